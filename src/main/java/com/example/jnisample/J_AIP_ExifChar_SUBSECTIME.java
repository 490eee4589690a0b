/*
 * Holds a short text value with a validity flag; setValue accepts null but rejects strings longer
 * than four characters.
 */
package com.example.jnisample;

public class J_AIP_ExifChar_SUBSECTIME
{
    //flag valid
    private boolean m_isValid;
    
    //value
    private String  m_value;
    
    private static final int AIP_EXIF_MAX_SUBSECTIME_LEN = 4;
    
    public J_AIP_ExifChar_SUBSECTIME()
    {}
    
    public J_AIP_ExifChar_SUBSECTIME( J_AIP_ExifChar_SUBSECTIME jaipesubtime)
    {
        // This copies the value without the length check that setValue applies; a null source
        // throws NullPointerException.
        m_isValid   = jaipesubtime.m_isValid;
        m_value     = jaipesubtime.m_value;
    }
    
    public boolean getIsValid()
    {
        return m_isValid;
    }
    
    public void setIsValid(boolean isValid)
    {
        m_isValid = isValid;
    }
    
    public String getValue()
    {
        return m_value;
    }
    
    public void setValue( String value )
    {
        if(null == value)
        {
            m_value = null;
            return;
        }
        int length = value.length();
        // An over-long value is ignored silently: "12345" (length 5) keeps the previous value,
        // while "123" replaces it.
        if( length > AIP_EXIF_MAX_SUBSECTIME_LEN )
        {
            return;
        }
        m_value = value;
    }
    
}
