/*
 * Holds a variable-length byte payload with a validity flag and a byte count that is stored
 * separately. setByteArray and getByteArray copy element by element, so callers never share the
 * internal array through them. The copy constructor takes the source's array reference as it is.
 */
package com.example.jnisample;

public class J_AIP_ExifByteArray
{
    // isValid
    private boolean m_isValid;
    
    // The total number of bytes in the content
    private int m_size;
    
    // Byte array
    private byte m_byteArray[];
    
    public J_AIP_ExifByteArray()
    {}
    
    public J_AIP_ExifByteArray( J_AIP_ExifByteArray jaipeba )
    {
        m_isValid = jaipeba.m_isValid;
        m_size = jaipeba.m_size;
        m_byteArray = jaipeba.m_byteArray;
    }
    
    public boolean getIsValid()
    {
        return m_isValid;
    }
    
    public void setIsValid( boolean isValid )
    {
        m_isValid = isValid;
    }
    
    public int getSize()
    {
        return m_size;
    }
    
    public void setSize( int s )
    {
        m_size = s;
    }
 
    public byte[] getByteArray()
    {
        // Returns null, not an empty array, when no array has been set yet.
        if( m_byteArray == null ) return null;
        byte temp[] = new byte[m_byteArray.length];
        for( int i = 0; i < m_byteArray.length; i++ )
        {
            temp[i] = m_byteArray[i];
        }
        return temp;
    }
    
    public void setByteArray( byte a[] )
    {
        // The new array's length follows a, not m_size, which only setSize changes; a null a
        // throws NullPointerException at a.length.
        m_byteArray = new byte[a.length];
        for( int i = 0; i < a.length; i++ )
        {
            m_byteArray[i] = a[i];
        }
    }
}
