/*
 * Plain holder for three integers, a mode plus highlight and shadow keys, each 0 until set;
 * J_AIPII_SetupUserParam reaches them through its getHypertone_ and setHypertone_ forwarders.
 */
package com.example.jnisample.ii;

public class J_AIPII_Hypertone {
    private int m_mode;
    private int m_highlightKey;
    private int m_shadowKey;

    public int getMode() {
        return this.m_mode;
    }

    public void setMode(final int mode) {
        this.m_mode = mode;
    }

    public int getHighlightKey() {
        return this.m_highlightKey;
    }

    public void setHighlightKey(final int highlightKey) {
        this.m_highlightKey = highlightKey;
    }


    public int getShadowKey() {
        return this.m_shadowKey;
    }

    public void setShadowKey(final int shadowKey) {
        this.m_shadowKey = shadowKey;
    }
}
