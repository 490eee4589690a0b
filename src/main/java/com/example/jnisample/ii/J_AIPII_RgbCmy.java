/*
 * Holds three J_AIPII_RgbCmyKey objects, for hue, brightness and saturation, each created by the
 * constructor. Getters return the live objects, so callers edit them in place; setters replace
 * them by reference and accept and store null.
 */
package com.example.jnisample.ii;

public class J_AIPII_RgbCmy {
    private J_AIPII_RgbCmyKey m_hue;
    private J_AIPII_RgbCmyKey m_brightness;
    private J_AIPII_RgbCmyKey m_saturation;

    public J_AIPII_RgbCmy() {

        this.m_hue = new J_AIPII_RgbCmyKey();
        this.m_brightness = new J_AIPII_RgbCmyKey();
        this.m_saturation = new J_AIPII_RgbCmyKey();
    }

    public J_AIPII_RgbCmyKey getHue() {
        return this.m_hue;
    }

    public void setHue(final J_AIPII_RgbCmyKey hue){
        this.m_hue = hue;
    }

    public J_AIPII_RgbCmyKey getSaturation() {
        return this.m_saturation;
    }

    public void setSaturation(final J_AIPII_RgbCmyKey saturation){
        this.m_saturation = saturation;
    }

    public J_AIPII_RgbCmyKey getBrightness() {
        return this.m_brightness;
    }

    public void setBrightness(final J_AIPII_RgbCmyKey brightness){
        this.m_brightness = brightness;
    }
}
