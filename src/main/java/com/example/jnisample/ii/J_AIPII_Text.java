/*
 * Describes one piece of text to draw: position, size, bold, italic and smooth flags, a font name,
 * the text and a J_AIPII_Color. Nothing is initialized, so the strings and the color start as null
 * and the numbers and flags as 0 and false. The geColorR, geColorG, geColorB and geColorA readers
 * go through the stored color, so setColor must first be called with a non-null color.
 */
package com.example.jnisample.ii;

public class J_AIPII_Text {

    private boolean m_bold;
    private int m_x, m_y;
    private int m_size;
    private boolean m_italic;
    private String m_font;
    private String m_text;
    private J_AIPII_Color m_color;
    private boolean m_smooth;

    public J_AIPII_Text() {
    }

    public String getText() {
        return m_text;
    }

    public void setText(String text) {
        this.m_text = text;
    }

    public int getX() {
        return this.m_x;
    }

    public void setX(final int x) {
        this.m_x = x;
    }

    public int getY() {
        return this.m_y;
    }

    public void setY(final int y) {
        this.m_y = y;
    }

    public int getSize() {
        return this.m_size;
    }

    public void setSize(final int size) {
        this.m_size = size;
    }

    public boolean getBold() {
        return this.m_bold;
    }

    public void setBold(final boolean bold) {
        this.m_bold = bold;
    }

    public boolean getItalic() {
        return this.m_italic;
    }

    public void setItalic(final boolean italic) {
        this.m_italic = italic;
    }

    public String getFont() {
        return m_font;
    }

    public void setFont(String font) {
        this.m_font = font;
    }


    public J_AIPII_Color geColor() {
        return this.m_color;
    }

    /**
     * Throws NullPointerException when no color has been set; the G, B and A readers behave the
     * same way.
     */
    public int geColorR() {
        return m_color.getR();
    }

    public int geColorG() {
        return m_color.getG();
    }

    public int geColorB() {
        return m_color.getB();
    }

    public int geColorA() {
        return m_color.getA();
    }

    /**
     * Stores the given object itself; null is accepted and makes the four channel readers throw.
     */
    public void setColor(final J_AIPII_Color color){
        this.m_color = color;
    }

    public boolean getSmooth() {
        return this.m_smooth;
    }

    /**
     * Writes the flag that getSmooth returns.
     */
    public void setMooth(final boolean smooth) {
        this.m_smooth = smooth;
    }
}
