/*
 * Holds a signed int numerator and denominator with a validity flag. The getNumerator and
 * getDenominator overloads that take an int are the writers for those parts.
 */
package com.example.jnisample;

public class J_AIP_ExifSRational
{
    //numerator value
    private int m_numerator;
    
    //denominator value
    private int m_denominator;
    
    private boolean m_isValid;
    
    public J_AIP_ExifSRational()
    {}
    
    public J_AIP_ExifSRational( J_AIP_ExifSRational AIPSrat )
    {
        // All three fields come straight from the source, which must be non-null; signs and a zero
        // denominator are kept as given.
        m_isValid = AIPSrat.m_isValid;
        m_numerator = AIPSrat.m_numerator;
        m_denominator = AIPSrat.m_denominator;
    }
    
    public int getNumerator()
    {
        return m_numerator;
    }
    
    /**
     * Writing overload of getNumerator; a negative value such as -3 is stored unchanged.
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
