/*
 * Plain holder for image-structure settings: a double magnification, on/off flags for beautiful
 * skin, sharpness, noise reduction and soft focus, each paired with an integer power, and texture
 * enhance, which is an int with its own power rather than a flag. Nothing is validated or linked,
 * and a flag and its power are set separately.
 */
package com.example.jnisample.ii;

public class J_AIPII_StructureUserParam {
    private double m_magnify;
    private boolean m_beautifulSkin;
    private int m_beautifulSkinPower;
    private boolean m_sharpness;
    private int m_sharpnessPower;
    private boolean m_noiseReduction;
    private int m_noiseReductionPower;
    private int m_textureEnhance;
    private int m_textureEnhancePower;
    private boolean m_softFocus;
    private int m_softFocusPower;

    /**
     * Initializes nothing, so a new instance starts with magnify 0.0, every flag false and every
     * power 0.
     */
    public J_AIPII_StructureUserParam() {

    }

    public double getMagnify() {
        return this.m_magnify;
    }

    /**
     * Stored with no range check.
     */
    public void setMagnify(final double magnify) {
        this.m_magnify = magnify;
    }

    public boolean getBeautifulSkin() {
        return this.m_beautifulSkin;
    }

    public void setBeautifulSkin(final boolean BeautifulSkin) {
        this.m_beautifulSkin = BeautifulSkin;
    }

    public int getBeautifulSkinPower() {
        return this.m_beautifulSkinPower;
    }

    public void setBeautifulSkinPower(final int beautifulSkinPower) {
        this.m_beautifulSkinPower = beautifulSkinPower;
    }

    public boolean getSharpness() {
        return this.m_sharpness;
    }

    public void setSharpness(final boolean sharpness) {
        this.m_sharpness = sharpness;
    }

    public int getSharpnessPower() {
        return this.m_sharpnessPower;
    }

    public void setSharpnessPower(final int sharpnessPower) {
        this.m_sharpnessPower = sharpnessPower;
    }

    /**
     * Returns the flag written by setNoiseReduction; the two method names differ in spelling.
     */
    public boolean getNnoiseReduction() {
        return this.m_noiseReduction;
    }

    public void setNoiseReduction(final boolean NoiseReduction) {
        this.m_noiseReduction = NoiseReduction;
    }

    public int getNoiseReductionPower() {
        return this.m_noiseReductionPower;
    }

    public void setNoiseReductionPower(final int noiseReductionPower) {
        this.m_noiseReductionPower = noiseReductionPower;
    }

    public int getTextureEnhance() {
        return this.m_textureEnhance;
    }

    public void setTextureEnhance(final int textureEnhance) {
        this.m_textureEnhance = textureEnhance;
    }

    public int getTextureEnhancePower() {
        return this.m_textureEnhancePower;
    }

    public void setTextureEnhancePower(final int textureEnhancePower) {
        this.m_textureEnhancePower = textureEnhancePower;
    }

    public boolean getSoftFocus() {
        return this.m_softFocus;
    }

    public void setSoftFocus(final boolean softFocus) {
        this.m_softFocus = softFocus;
    }

    public int getSoftFocusPower() {
        return this.m_softFocusPower;
    }

    public void setSoftFocusPower(final int softFocusPower) {
        this.m_softFocusPower = softFocusPower;
    }
}
