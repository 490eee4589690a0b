/*
 * Holds x, y, width and height as private ints with no Java accessors.
 */
package com.example.jnisample;

/** Definition of AIP_Rect: the trim area of J_AIP_EditParam, read by the native side. */
public class J_AIP_Rect {
    private int m_x;
    private int m_y;
    private int m_width;
    private int m_height;
}
