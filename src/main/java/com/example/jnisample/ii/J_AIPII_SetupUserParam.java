/*
 * Groups setup settings: a J_AIPII_DcmyKey and a J_AIPII_Hypertone created by the constructor,
 * plus gamma, an on/off switch, and auto white balance and auto exposure levels, which start at 0
 * and false. The underscore methods forward to the current dcmy or hypertone object, so they
 * follow any replacement made by setDcmy or setHypertone.
 */
package com.example.jnisample.ii;

public class J_AIPII_SetupUserParam {

    private J_AIPII_DcmyKey m_dcmy;
    private J_AIPII_Hypertone m_hypertone;
    private int m_gamma;
    private boolean m_setupSwitch;
    private int m_autoWhiteBalanceLevel;
    private int m_autoExposureLevel;


    public J_AIPII_SetupUserParam() {

        this.m_dcmy = new J_AIPII_DcmyKey();
        this.m_hypertone = new J_AIPII_Hypertone();
    }

    public boolean getSetupSwitch() {
        return this.m_setupSwitch;
    }

    public void setSetupSwitch(final boolean SetupSwitch) {
        this.m_setupSwitch = SetupSwitch;
    }

    public int getAutoWhiteBalanceLevel() {
        return this.m_autoWhiteBalanceLevel;
    }

    public void setAutoWhiteBalanceLevel(final int level) {
        this.m_autoWhiteBalanceLevel = level;
    }

    public int getAutoExposureLevel() {
        return this.m_autoExposureLevel;
    }

    public void setAutoExposureLevel(final int level) {
        this.m_autoExposureLevel = level;
    }

    public J_AIPII_DcmyKey getDcmy() {
        return this.m_dcmy;
    }

    /**
     * Reads entry index of the balance values through getBalance; getDcmy_Cmy and getDcmy_Density
     * work the same way with getCmy and getDensity.
     */
    public int getDcmy_Balance(final int index) {
        return this.m_dcmy.getBalance(index);
    }

    public int getDcmy_Cmy(final int index) {
        return this.m_dcmy.getCmy(index);
    }

    public int getDcmy_Density(final int index) {
        return this.m_dcmy.getDensity(index);
    }

    /**
     * Stores the reference as given; if it is null, every getDcmy_ and setDcmy_ forwarder throws
     * NullPointerException.
     */
    public void setDcmy(final J_AIPII_DcmyKey o) {
        this.m_dcmy = o;
    }

    /**
     * Passes index, shadow and highlight unchanged to setBalance; the Cmy and Density setters
     * below forward the same three arguments.
     */
    public void setDcmy_Balance(final int index, final int shadow, final int highlight) {
        this.m_dcmy.setBalance(index, shadow, highlight);
    }

    public void setDcmy_Cmy(final int index, final int shadow, final int highlight) {
        this.m_dcmy.setCmy(index, shadow, highlight);
    }

    public void setDcmy_Density(final int index, final int shadow, final int highlight) {
        this.m_dcmy.setDensity(index, shadow, highlight);
    }

    public int getGamma() {
        return this.m_gamma;
    }

    public void setGamma(final int gamma) {
        this.m_gamma = gamma;
    }

    public J_AIPII_Hypertone getHypertone(){
        return this.m_hypertone;
    }

    public int getHypertone_Mode(){
        return this.m_hypertone.getMode();
    }

    public int getHypertone_HighlightKey(){
        return this.m_hypertone.getHighlightKey();
    }

    public int getHypertone_ShadowKey(){
        return this.m_hypertone.getShadowKey();
    }

    /**
     * Replaces the hypertone by reference, so later edits through the old object no longer reach
     * this holder.
     */
    public void setHypertone(final J_AIPII_Hypertone o){
        this.m_hypertone = o;
    }

    public void setHypertone_Mode(final int mode){
        this.m_hypertone.setMode(mode);
    }

    public void setHypertone_HighlightKey(final int highlightKey){
        this.m_hypertone.setHighlightKey(highlightKey);
    }

    public void setHypertone_ShadowKey(final int shadowKey){
        this.m_hypertone.setShadowKey(shadowKey);
    }


}
