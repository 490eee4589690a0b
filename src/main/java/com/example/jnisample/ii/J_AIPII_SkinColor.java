/*
 * Plain holder for four integers (hue, saturation, lightness and tone), each 0 until set and
 * stored without range checks. J_AIPII_PreferenceUserParam reads and writes them through its
 * getSkinColor_ and setSkinColor_ forwarders on the instance it currently holds.
 */
package com.example.jnisample.ii;

public class J_AIPII_SkinColor {

    private int m_hue;
    private int m_saturation;
    private int m_lightness;
    private int m_tone;

    public int getHue() {
        return this.m_hue;
    }

    public void setHue(final int hue) {
        this.m_hue = hue;
    }

    public int getSaturation() {
        return this.m_saturation;
    }

    public void setSaturation(final int saturation){
        this.m_saturation = saturation;
    }

    public int getLightness() {
        return this.m_lightness;
    }

    public void setLightness(final int lightness){
        this.m_lightness = lightness;
    }

    public int getTone() {
        return this.m_tone;
    }

    public void setTone(final int tone){
        this.m_tone = tone;
    }
}
