/*
 * Holds a byte buffer and a separate integer size. Both the getter and the setter copy the bytes
 * element by element, so neither side of a call shares an array with this object. The size is
 * stored independently and is not checked against the buffer length.
 */
package com.example.jnisample.ii;

public class J_AIPII_TagData {

    private byte[] m_tagDataBuf;
    private int m_tagDataSize;

    public byte[] getTagDataBuf() {

        if (this.m_tagDataBuf == null) {
            return null;
        }

        byte[] buf = new byte[this.m_tagDataBuf.length];
        for (int i = 0; i < this.m_tagDataBuf.length; i++) {
            buf[i] = this.m_tagDataBuf[i];
        }

        return buf;
    }

    /**
     * A null argument clears the buffer, after which getTagDataBuf returns null; a zero-length
     * array is kept as an empty buffer.
     */
    public void setTagDataBuf(final byte[] tagDataBuf) {
        if (tagDataBuf == null) {
            this.m_tagDataBuf = null;
            return;
        }

        this.m_tagDataBuf = new byte[tagDataBuf.length];
        for (int i = 0; i < this.m_tagDataBuf.length; i++) {
            this.m_tagDataBuf[i] = tagDataBuf[i];
        }
    }

    public int getTagDataSize() {
        return this.m_tagDataSize;
    }

    /**
     * Not derived from the buffer: after a 4-byte buffer is set, the size stays at whatever was
     * last stored here, 0 by default.
     */
    public void setTagDataSize(final int tagDataSize) {
        this.m_tagDataSize = tagDataSize;
    }

}
