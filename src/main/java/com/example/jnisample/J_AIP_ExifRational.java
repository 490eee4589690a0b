/*
 * Holds an int numerator and denominator with a validity flag. The one-argument getNumerator and
 * getDenominator overloads store their argument rather than return anything, so they are how each
 * part is written.
 */
package com.example.jnisample;

public class J_AIP_ExifRational
{
    //numerator value
    private int m_numerator;
    
    //denominator value
    private int m_denominator;
    
    private boolean m_isValid;
    
    public J_AIP_ExifRational()
    {}
    
    
    public J_AIP_ExifRational(J_AIP_ExifRational AIPRat)
    {
        // Fields are copied as they are, so a zero denominator or an unreduced fraction such as
        // 2/4 carries over unchanged; a null source throws.
        m_isValid = AIPRat.m_isValid;
        m_numerator = AIPRat.m_numerator;
        m_denominator = AIPRat.m_denominator;
    }
    
    public int getNumerator()
    {
        return m_numerator;
    }
    
    /**
     * Same name as the reader above, told apart only by the int parameter, and it assigns that
     * parameter.
     */
    public void getNumerator(int numerator)
    {
        m_numerator = numerator;
    }
    
    public int getDenominator()
    {
        return m_denominator;
    }
    
    public void getDenominator(int denominator)
    {
        m_denominator = denominator;
    }
    
    public boolean getIsValid()
    {
        return m_isValid;
    }
    
    public void setIsValid(boolean isValid)
    {
        m_isValid = isValid;
    }
}
