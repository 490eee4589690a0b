/*
 * The nested objects are assigned only in the constructor and never replaced, so the underscore
 * setters never meet null; the setup settings have no setter here.
 */
package com.example.jnisample.ii;

/**
 * Extended enhancement parameters: setup, structure and preference settings, each created in the
 * constructor. The underscore setters write through to the nested objects.
 */
public class J_AIPII_EnhanceParamExtend {
    private J_AIPII_SetupUserParam m_setupUserParam;
    private J_AIPII_StructureUserParam m_structureUserParam;
    private J_AIPII_PreferenceUserParam m_preferenceUserParam;

    public J_AIPII_EnhanceParamExtend() {
        this.m_setupUserParam = new J_AIPII_SetupUserParam();
        this.m_structureUserParam = new J_AIPII_StructureUserParam();
        this.m_preferenceUserParam = new J_AIPII_PreferenceUserParam();
    }

    /**
     * Delegates to the structure settings; nothing here checks the range of power.
     */
    public void setStructureUserParam_SharpnessPower(final int power) {
        this.m_structureUserParam.setSharpnessPower(power);
    }

    /**
     * Passes the gamma on to the preference settings' own setter.
     */
    public void setPreferenceUserParam_ColorTable_HighlightGamma(final int gamma) {
        this.m_preferenceUserParam.setColorTable_HighlightGamma(gamma);
    }
}
