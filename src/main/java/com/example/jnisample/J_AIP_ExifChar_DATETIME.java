/*
 * Holds a text value with two flags, one for validity and one for whether a time stamp is used.
 * Each field is read and written directly through its own getter and setter. The copy constructor
 * takes all three fields from another instance.
 */
package com.example.jnisample;

public class J_AIP_ExifChar_DATETIME
{
    //flag valid
    private boolean  m_isValid;
    
    //value
    private String  m_value;
    
    // Whether to use time stamp
    private boolean m_useTimeStamp;
    
    private static final int AIP_EXIF_MAX_DATETIME_LEN = 20;
    
    public J_AIP_ExifChar_DATETIME()
    {}
    
    public J_AIP_ExifChar_DATETIME( J_AIP_ExifChar_DATETIME  jaipecdt )
    {
        // The source must be non-null; otherwise reading its first field throws
        // NullPointerException.
        m_isValid        = jaipecdt.m_isValid;
        m_value          = jaipecdt.m_value;
        m_useTimeStamp   = jaipecdt.m_useTimeStamp;
    }
    
    public boolean getIsValid()
    {
        return m_isValid;
    }
    
    public void setIsValid( boolean isValid )
    {
        m_isValid = isValid;
    }
    
    public String getValue()
    {
        return m_value;
    }
    
    /**
     * Any non-null String is accepted whatever its length, and null clears the value.
     */
    public void setValue( String value )
    {
        if(null == value)
        {
            m_value = null;
            return;
        }
        m_value = value;
    }
    
    public boolean getUseTimeStamp()
    {
        return m_useTimeStamp;
    }
    
    public void setUseTimeStamp( boolean useTimeStamp )
    {
        m_useTimeStamp = useTimeStamp;
    }
}
