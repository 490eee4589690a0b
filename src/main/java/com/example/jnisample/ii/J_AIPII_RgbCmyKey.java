/*
 * Pairs a J_AIPII_RgbKey with a J_AIPII_CmyKey, both made in the constructor and never reassigned,
 * so neither is ever null. The indexed get and set methods pass index and values unchanged to
 * getRgb/setRgb and getCmy/setCmy on those objects.
 */
package com.example.jnisample.ii;

public class J_AIPII_RgbCmyKey {
    private J_AIPII_RgbKey m_rgb;
    private J_AIPII_CmyKey m_cmy;

    public J_AIPII_RgbCmyKey() {

        this.m_rgb = new J_AIPII_RgbKey();
        this.m_cmy = new J_AIPII_CmyKey();
    }

    public J_AIPII_RgbKey getRGB() {
        return this.m_rgb;
    }

    public int getRgbKey(final int i) {
        return this.m_rgb.getRgb(i);
    }

    public void setRgbKey(final int i, final int o_RgbKey, final int r_RgbKey) {
        m_rgb.setRgb(i, o_RgbKey, r_RgbKey);
    }

    public J_AIPII_CmyKey getCMY() {
        return this.m_cmy;
    }

    public int getCmyKey(final int i) {
        return this.m_cmy.getCmy(i);
    }

    public void setCmyKey(final int i, final int o_CmyKey, final int r_CmyKey){
        m_cmy.setCmy(i, o_CmyKey, r_CmyKey);
    }
}
