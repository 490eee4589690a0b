/*
 * Holds structure and preference settings, both created with each instance; no Java accessors
 * reach them.
 */
package com.example.jnisample.ii;

/** Enhancement parameters of the plain AIPII_SetEnhanceParam/AIPII_EnhanceImage calls. */
public class J_AIPII_EnhanceParam {
    private J_AIPII_StructureUserParam m_structureUserParam = new J_AIPII_StructureUserParam();
    private J_AIPII_PreferenceUserParam m_preferenceUserParam = new J_AIPII_PreferenceUserParam();
}
