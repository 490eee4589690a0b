/*
 * Wraps one text value and a validity flag; the copy constructor and setValue store the String
 * reference as given.
 */
package com.example.jnisample;

public class J_AIP_ExifChar
{
    //flag valid
    private boolean m_isValid;
    
    //value of ASCII string
    private String  m_value;
    
    //MAX LEN
    private static final int AIP_EXIF_MAX_ASCII_LEN = 256;
    
    public J_AIP_ExifChar()
    {}
    
    //copy constructor
    public J_AIP_ExifChar( J_AIP_ExifChar jaipec )
    {
        // A null source leaves the new object at its defaults, false and null, instead of
        // throwing.
        if( null == jaipec )
        {
            return;
        }
        m_isValid = jaipec.m_isValid;
        m_value   = jaipec.m_value;
    }
    
    public boolean getIsValid()
    {
        return m_isValid;
    }
    
    public void setIdValid( boolean isValid )
    {
        m_isValid = isValid;
    }
    
    public String getValue()
    {
        return m_value;
    }
    
    public void setValue( String value )
    {
        // Null and non-null values are both stored unchanged; no length limit is applied here.
        if(null == value)
        {
            m_value = null;
            return;
        }
        
        m_value = value;
    }
}
