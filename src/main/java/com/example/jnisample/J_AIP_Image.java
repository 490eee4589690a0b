package com.example.jnisample;

/** Definition of AIP_Image */
public class J_AIP_Image {
    /** Definition of Buffered Image Type */
    private int m_type;
    /** Definition of file path */
    private String m_file;
    /** Definition of buffer address */
    private byte[] m_buf;
    /** Definition of File Image Format */
    private int m_fileFormat;
    /** Definition of Buffered Image Format */
    private int m_memFormat;
    /** Definition of width of the buffered image */
    private int m_width;
    /** Definition of height of the buffered image */
    private int m_height;

    public int getType() {
        return m_type;
    }

    public void setType(int m_type) {
        this.m_type = m_type;
    }

    public String getFile() {
        return m_file;
    }

    public void setFile(String m_file) {
        this.m_file = m_file;
    }

    /**
     * Returns the stored array itself, not a copy, so writes by the caller change this image's
     * buffer.
     */
    public byte[] getBuf() {
        return m_buf;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through here. Null
     * is accepted.
     */
    public void setBuf(byte[] m_buf) {
        this.m_buf = m_buf;
    }

    public int getFileFormat() {
        return m_fileFormat;
    }

    public void setFileFormat(int m_fileFormat) {
        this.m_fileFormat = m_fileFormat;
    }

    public int getMemFormat() {
        return m_memFormat;
    }

    public void setMemFormat(int m_memFormat) {
        this.m_memFormat = m_memFormat;
    }

    public int getWidth() {
        return m_width;
    }

    /**
     * Nothing ties width and height to the buffer length. Any int, zero or negative included, is
     * stored as given.
     */
    public void setWidth(int m_width) {
        this.m_width = m_width;
    }

    public int getHeight() {
        return m_height;
    }

    public void setHeight(int m_height) {
        this.m_height = m_height;
    }
}
