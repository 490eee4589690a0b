/*
 * Read-only RGBA from Java: nothing here writes the channels, so a new instance reads 0 on each.
 */
package com.example.jnisample.ii;

/** RGBA colour of J_AIPII_Text. */
public class J_AIPII_Color {
    private int m_r, m_g, m_b, m_a;

    public int getR() {
        return this.m_r;
    }

    public int getG() {
        return this.m_g;
    }

    public int getB() {
        return this.m_b;
    }

    public int getA() {
        return this.m_a;
    }
}
