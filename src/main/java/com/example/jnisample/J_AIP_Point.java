/*
 * Pixel position with a copy constructor that copies both coordinates from another point.
 */
package com.example.jnisample;

/** Definition of AIP_Point: a pixel position. */
public class J_AIP_Point {
    private int m_x;
    private int m_y;

    public J_AIP_Point() {
    }

    public J_AIP_Point(final J_AIP_Point o) {
        this.m_x = o.m_x;
        this.m_y = o.m_y;
    }
}
