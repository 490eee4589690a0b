/*
 * Holds bytes in a fixed 256-byte buffer with a validity flag and a size that is set separately.
 * setValue writes into that buffer starting at index 0. getValue returns a full-length copy.
 */
package com.example.jnisample;

public class J_AIP_ExifUnsignedChar
{
    // isValid
    private boolean m_isValid;
    
    // The total number of bytes in the content
    private int m_size;
    
    // Byte array
    private byte m_value[] = new byte[AIP_EXIF_MAX_BYTE_LEN];
    
    /**
     * As a compile-time constant, this is usable by the m_value initializer above although it is
     * declared later.
     */
    private static final int AIP_EXIF_MAX_BYTE_LEN = 256;
    
    public J_AIP_ExifUnsignedChar()
    {}
    
    public J_AIP_ExifUnsignedChar( J_AIP_ExifUnsignedChar jaipeuc )
    {
        m_isValid = jaipeuc.m_isValid;
        m_size = jaipeuc.m_size;
        // clone gives the new object its own buffer, so later setValue calls on either object
        // leave the other unchanged.
        m_value = jaipeuc.m_value.clone();
    }
    
    public boolean getIsValid()
    {
        return m_isValid;
    }
    
    public void setIsValid( boolean isValid )
    {
        m_isValid = isValid;
    }
    
    public byte[] getValue()
    {
        // The copy is always 256 bytes long, whatever m_size says.
        byte temp[] = new byte[m_value.length];
        for( int i = 0; i < m_value.length; i++ )
        {
            temp[i] = m_value[i];
        }
        return temp;
    }
    
    public void setValue( byte value[] )
    {
        // A 10-byte value overwrites indices 0 to 9 and leaves 10 to 255 as they were. Anything
        // over 256 bytes throws ArrayIndexOutOfBoundsException after the first 256 are written.
        // m_size is not updated.
        for( int i = 0; i < value.length; i++ )
        {
            m_value[i] = value[i];
        }
    }
    
    public int getSize()
    {
        return m_size;
    }
    
    public void setSize( int s )
    {
        m_size = s;
    }
}
