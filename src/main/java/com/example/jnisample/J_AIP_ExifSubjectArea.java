/*
 * Holds up to four int subject-area values in a fixed array, plus a count and a validity flag, and
 * the count is not tied to the array contents. The copy constructor uses setSubjectArea, so a copy
 * gets its own array.
 */
package com.example.jnisample;

public class J_AIP_ExifSubjectArea
{
    // isValid
    private boolean m_isValid;
    
    // The total number of subject area regions
    private int m_subjectAreaNum;
    
    // The value of the subject area
    private int m_subjectArea[] = new int[AIP_EXIF_MAX_SUBJECT_AREA];
    
    /**
     * As a compile-time constant, this value is available to the m_subjectArea initializer above
     * even though it is declared later.
     */
    private static final int AIP_EXIF_MAX_SUBJECT_AREA = 4;
    
    public J_AIP_ExifSubjectArea()
    {}
    
    public J_AIP_ExifSubjectArea( J_AIP_ExifSubjectArea jaipsa )
    {
        m_isValid = jaipsa.m_isValid;
        m_subjectAreaNum = jaipsa.m_subjectAreaNum;
        setSubjectArea( jaipsa.m_subjectArea );
    }
    
    public boolean getIsValid()
    {
        return m_isValid;
    }
    
    public void setIsValid( boolean isValid )
    {
        m_isValid = isValid;
    }
    
    public int getSubjectAreaNum()
    {
        return m_subjectAreaNum;
    }
    
    public void setSubjectAreaNum( int  num )
    {
        m_subjectAreaNum = num;
    }
    
    public int[] getSubjectArea()
    {
        // Returns the internal array itself, so changes the caller makes alter this object.
        return m_subjectArea;
    }
    
    public void setSubjectArea( int subArea[] )
    {
        // Exactly four entries are always copied: a shorter subArea throws
        // ArrayIndexOutOfBoundsException, extra entries are ignored, and m_subjectAreaNum is not
        // consulted.
        for( int i = 0; i < AIP_EXIF_MAX_SUBJECT_AREA; i++ )
        {
            m_subjectArea[i] = subArea[i];
        }
    }
    
}
