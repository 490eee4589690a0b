/*
 * Groups preference settings: four sub-objects (monotone, color table, skin color, RGB/CMY)
 * created by the constructor, plus a scene curve, a chroma and a color-correction flag. Most
 * methods are forwarders that reach into one sub-object, so they act on whatever object the
 * matching setter last stored. The getters return those live objects, so edits made through a
 * getter and through a forwarder land in the same place. Replacing the monotone, color table or
 * skin color with null makes its forwarders throw NullPointerException.
 */
package com.example.jnisample.ii;

public class J_AIPII_PreferenceUserParam {
    private J_AIPII_MonotoneParam m_monotone;
    private J_AIPII_ColorTable m_colorTable;
    private J_AIPII_SkinColor m_skinColor;
    private J_AIPII_RgbCmy m_rgbcmy;
    private int m_sceneCurve;
    private int m_chroma;
    private boolean m_colorCorrection;

    public J_AIPII_PreferenceUserParam() {

        this.m_monotone = new J_AIPII_MonotoneParam();
        this.m_colorTable = new J_AIPII_ColorTable();
        this.m_skinColor = new J_AIPII_SkinColor();
        this.m_rgbcmy = new J_AIPII_RgbCmy();
    }

    public J_AIPII_MonotoneParam getMonotone() {
        return this.m_monotone;
    }

    /**
     * Reads balance entry index from the monotone's J_AIPII_CmyKey via getMonotoneBalance(int).
     */
    public int getMonotone_monotoneBalance(final int index) {
        return m_monotone.getMonotoneBalance(index);
    }

    /**
     * Forwards to setMonotoneLevel, so this writes the monotone level and leaves the balance
     * entries unchanged.
     */
    public void setMonotone_monotoneBalance(final int o_monotone) {
        m_monotone.setMonotoneLevel(o_monotone);
    }

    /**
     * Stores the reference without copying; later monotone forwarders act on this object.
     */
    public void setMonotone(final J_AIPII_MonotoneParam o) {
        this.m_monotone = o;
    }

    public int getSceneCurve() {
        return this.m_sceneCurve;
    }

    public void setSceneCurve(final int sceneCurve) {
        this.m_sceneCurve = sceneCurve;
    }

    public J_AIPII_ColorTable getColorTable() {
        return this.m_colorTable;
    }

    /**
     * Reads entry index of the shadow balance key through getCmy; the middle and highlight readers
     * below work the same way on their own keys.
     */
    public int getColorTable_ShadowBalance(final int index) {
        return this.m_colorTable.getShadowBalance().getCmy(index);
    }

    public int getColorTable_MiddleBalance(final int index) {
        return this.m_colorTable.getMiddleBalance().getCmy(index);
    }

    public int getColorTable_HighlightBalance(final int index) {
        return this.m_colorTable.getHighlightBalance().getCmy(index);
    }

    public void setColorTable(final J_AIPII_ColorTable o) {
        this.m_colorTable = o;
    }

    /**
     * Passes index and both values straight to setCmy on the shadow balance key; no range check
     * happens here.
     */
    public void setColorTable_ShadowBalance(final int index,
                                            final int c_shadowbalance, final int m_shadowbalance) {
        m_colorTable.getShadowBalance().setCmy(index, c_shadowbalance, m_shadowbalance);
    }

    public void setColorTable_MiddleBalance(final int index,
                                            final int c_shadowbalance, final int y_shadowbalance) {
        m_colorTable.getMiddleBalance().setCmy(index, c_shadowbalance, y_shadowbalance);
    }

    public void setColorTable_HighlightBalance(final int index,
                                               final int c_shadowbalance, final int k_shadowbalance) {
        m_colorTable.getHighlightBalance().setCmy(index, c_shadowbalance, k_shadowbalance);
    }

    public int getColorTable_ShadowGamma() {
        return this.m_colorTable.getShadowGamma();
    }

    public int getColorTable_MiddleGamma() {
        return this.m_colorTable.getMiddleGamma();
    }

    public int getColorTable_HighlightGamma() {
        return this.m_colorTable.getHighlightGamma();
    }

    public void setColorTable_ShadowGamma(final int shadowGamma) {
        this.m_colorTable.setShadowGamma(shadowGamma);
    }

    public void setColorTable_MiddleGamma(final int middleGamma) {
        this.m_colorTable.setMiddleGamma(middleGamma);
    }

    public void setColorTable_HighlightGamma(final int highlightGamma) {
        this.m_colorTable.setHighlightGamma(highlightGamma);
    }

    /**
     * Writes chroma into the color table, which is a different value from m_chroma handled by
     * setChroma and getChroma; neither setter updates the other.
     */
    public void setColorTable_Chroma(final int chroma){
        this.m_colorTable.setChroma(chroma);
    }

    public void setColorTable_Mode(final int mode){
        this.m_colorTable.setMode(mode);
    }

    public void setColorTable_WhiteKeep(final boolean whiteKeep){
        this.m_colorTable.setWhiteKeep(whiteKeep);
    }

    public int getChroma() {
        return this.m_chroma;
    }

    public void setChroma(final int chroma) {
        this.m_chroma = chroma;
    }

    public boolean getColorCorrection() {
        return this.m_colorCorrection;
    }

    public void setColorCorrection(final boolean colorCorrection) {
        this.m_colorCorrection = colorCorrection;
    }

    public J_AIPII_SkinColor getSkinColor() {
        return this.m_skinColor;
    }

    public int getSkinColor_Hue() {
        return this.m_skinColor.getHue();
    }

    public int getSkinColor_Saturation() {
        return this.m_skinColor.getSaturation();
    }

    public int getSkinColor_Lightness() {
        return this.m_skinColor.getLightness();
    }

    public int getSkinColor_Tone() {
        return this.m_skinColor.getTone();
    }

    /**
     * Stores the reference as given; the four skin-color forwarders then act on this object.
     */
    public void setSkinColor(final J_AIPII_SkinColor o) {
        this.m_skinColor = o;
    }

    public void setSkinColor_Hue(final int hue) {
        this.m_skinColor.setHue(hue);
    }

    public void setSkinColor_Saturation(final int saturation) {
        this.m_skinColor.setSaturation(saturation);
    }

    public void setSkinColor_Lightness(final int lightness) {
        this.m_skinColor.setLightness(lightness);
    }
    public void setSkinColor_Tone(final int tone) {
        this.m_skinColor.setTone(tone);
    }


    /**
     * Only a getter exists, so m_rgbcmy stays the object built in the constructor and is never
     * null; callers edit it through the returned reference.
     */
    public J_AIPII_RgbCmy getRgbcmy(){
        return this.m_rgbcmy;
    }
}
