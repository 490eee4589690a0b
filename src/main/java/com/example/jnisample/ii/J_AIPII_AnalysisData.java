/*
 * Holds the analysis bytes in one private array with no Java accessors.
 */
package com.example.jnisample.ii;

/** Analysis result written by AIPII_AnalyzeImage and read back by AIPII_EnhanceImage(Extend). */
public class J_AIPII_AnalysisData {
    private byte[] m_data;
}
