/*
 * Colour table whose three balance keys are created with the table and handed out by reference, so
 * callers change them in place, e.g. getShadowBalance().setCmy(0, s, h). The gammas have getters
 * and setters.
 */
package com.example.jnisample.ii;

/** Colour table: balances for shadow, middle and highlight, their gammas, chroma and mode. */
public class J_AIPII_ColorTable {
    /**
     * Never reassigned, so each balance getter always returns the same object for this table.
     */
    private J_AIPII_CmyKey m_shadowBalance = new J_AIPII_CmyKey();
    private J_AIPII_CmyKey m_middleBalance = new J_AIPII_CmyKey();
    private J_AIPII_CmyKey m_highlightBalance = new J_AIPII_CmyKey();
    private int m_shadowGamma;
    private int m_middleGamma;
    private int m_highlightGamma;
    /**
     * Chroma, mode and white-keep have setters only, so Java cannot read them back from this
     * class.
     */
    private int m_chroma;
    private int m_mode;
    private boolean m_whiteKeep;

    public J_AIPII_CmyKey getShadowBalance() {
        return this.m_shadowBalance;
    }

    public J_AIPII_CmyKey getMiddleBalance() {
        return this.m_middleBalance;
    }

    public J_AIPII_CmyKey getHighlightBalance() {
        return this.m_highlightBalance;
    }

    public int getShadowGamma() {
        return this.m_shadowGamma;
    }

    public void setShadowGamma(final int gamma) {
        this.m_shadowGamma = gamma;
    }

    public int getMiddleGamma() {
        return this.m_middleGamma;
    }

    public void setMiddleGamma(final int gamma) {
        this.m_middleGamma = gamma;
    }

    public int getHighlightGamma() {
        return this.m_highlightGamma;
    }

    public void setHighlightGamma(final int gamma) {
        this.m_highlightGamma = gamma;
    }

    public void setChroma(final int chroma) {
        this.m_chroma = chroma;
    }

    public void setMode(final int mode) {
        this.m_mode = mode;
    }

    public void setWhiteKeep(final boolean whiteKeep) {
        this.m_whiteKeep = whiteKeep;
    }
}
