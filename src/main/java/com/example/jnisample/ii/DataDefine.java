package com.example.jnisample.ii;

/** Constants shared with the native SDK (libffaipii). */
public class DataDefine {
    /** Output channel: normal enhancement */
    public static final int AIPII_OUTPUT_TYPE_AGX_NORMAL = 0;
    /** Image held in a file (J_AIP_Image.m_file) */
    public static final int AIP_IMAGE_TYPE_FILE = 1;
    /** File format: JPEG with EXIF */
    public static final int AIP_FILE_FORMAT_EXIFJPEG = 1;
}
