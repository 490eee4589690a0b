/*
 * Three six-entry arrays share one packing rule, applied by set(); setters take a channel 0 to 2,
 * while getters take the raw entry 0 to 5.
 */
package com.example.jnisample.ii;

/**
 * Balance, CMY and density keys of the setup step, each channel a pair (shadow, highlight): channel
 * i uses entries 2i and 2i+1.
 */
public class J_AIPII_DcmyKey {
    private int[] m_balance = new int[6];
    private int[] m_cmy = new int[6];
    private int[] m_density = new int[6];

    public int getBalance(final int i) {
        return this.m_balance[i];
    }

    public int getCmy(final int i) {
        return this.m_cmy[i];
    }

    public int getDensity(final int i) {
        return this.m_density[i];
    }

    public void setBalance(final int index, final int shadow, final int highlight) {
        set(this.m_balance, index, shadow, highlight);
    }

    public void setCmy(final int index, final int shadow, final int highlight) {
        set(this.m_cmy, index, shadow, highlight);
    }

    public void setDensity(final int index, final int shadow, final int highlight) {
        set(this.m_density, index, shadow, highlight);
    }

    /**
     * Writes the pair for one channel; e.g. index 2 fills entries 4 and 5, and index 3 or above
     * throws ArrayIndexOutOfBoundsException.
     */
    private static void set(final int[] a, final int index, final int shadow, final int highlight) {
        a[2 * index] = shadow;
        a[2 * index + 1] = highlight;
    }
}
