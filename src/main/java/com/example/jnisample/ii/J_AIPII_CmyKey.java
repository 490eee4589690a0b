/*
 * Getters take a raw entry 0 to 5 and setters a channel 0 to 2; e.g. setCmy(1, 10, 20) fills
 * entries 2 and 3, so getCmy(3) returns 20.
 */
package com.example.jnisample.ii;

/**
 * C, M and Y values, each a pair (shadow, highlight) kept in one array: channel i uses entries
 * 2i and 2i+1.
 */
public class J_AIPII_CmyKey {
    private int[] m_cmy = new int[6];

    public int getCmy(final int i) {
        return this.m_cmy[i];
    }

    public void setCmy(final int index, final int shadow, final int highlight) {
        this.m_cmy[2 * index] = shadow;
        this.m_cmy[2 * index + 1] = highlight;
    }
}
