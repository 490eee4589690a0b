/*
 * Getters take a raw entry 0 to 5 and setters a channel 0 to 2; e.g. setRgb(0, 5, 9) fills entries
 * 0 and 1, so getRgb(1) returns 9.
 */
package com.example.jnisample.ii;

/**
 * R, G and B values, each a pair (shadow, highlight) kept in one array: channel i uses entries
 * 2i and 2i+1.
 */
public class J_AIPII_RgbKey {
    private int[] m_rgb = new int[6];

    public int getRgb(final int i) {
        return this.m_rgb[i];
    }

    public void setRgb(final int index, final int shadow, final int highlight) {
        this.m_rgb[2 * index] = shadow;
        this.m_rgb[2 * index + 1] = highlight;
    }
}
