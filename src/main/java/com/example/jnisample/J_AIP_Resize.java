/*
 * Holds width and height as private ints with no Java accessors.
 */
package com.example.jnisample;

/** Definition of AIP_Resize: the output size of J_AIP_EditParam, read by the native side. */
public class J_AIP_Resize {
    private int m_width;
    private int m_height;
}
