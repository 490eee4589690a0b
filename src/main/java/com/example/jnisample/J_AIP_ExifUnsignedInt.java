/*
 * Holds one int value with a validity flag behind plain getters and setters.
 */
package com.example.jnisample;

public class J_AIP_ExifUnsignedInt
{
    /**
     * Kept in a signed Java int; no unsigned conversion is done anywhere in this class.
     */
    private int m_value;
    
    private boolean m_isValid;
    
    public J_AIP_ExifUnsignedInt()
    {}
    
    public J_AIP_ExifUnsignedInt( J_AIP_ExifUnsignedInt  jaipeui )
    {
        // A null source leaves the new object at its defaults, 0 and false, instead of throwing.
        if( null == jaipeui )
        {
            return;
        }
        m_isValid = jaipeui.m_isValid;
        m_value   = jaipeui.m_value;
    }
    
    public boolean getIsValid()
    {
        return m_isValid;
    }
    
    public void setIsValid( boolean isValid )
    {
        m_isValid = isValid;
    }
    
    public int getValue()
    {
        return m_value;
    }
    
    public void setValue( int value )
    {
        m_value = value;
    }
}
