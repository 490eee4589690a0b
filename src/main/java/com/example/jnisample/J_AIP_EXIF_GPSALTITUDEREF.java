/*
 * Pairs each of three altitude reference constants with a fixed integer code, convertible both
 * ways through getCode and fromCode.
 */
package com.example.jnisample;

public enum  J_AIP_EXIF_GPSALTITUDEREF {
	AIP_GPSAltitudeRef_SeaLevel(0),
	AIP_GPSAltitudeRef_SeaLevelReference(1),
	AIP_GPSAltitudeRef_Unspecified(2);

	private int code;

	private J_AIP_EXIF_GPSALTITUDEREF(int code)
	{
		this.code = code;
	}

	public int getCode()
	{
		return this.code;
	}
	
	/**
	 * Codes other than 0, 1 or 2, such as 5, return null instead of throwing, so callers must
	 * null-check.
	 */
	public static J_AIP_EXIF_GPSALTITUDEREF fromCode(int code)
    {
        if (code == AIP_GPSAltitudeRef_SeaLevel.getCode())
            return AIP_GPSAltitudeRef_SeaLevel;
        if (code == AIP_GPSAltitudeRef_SeaLevelReference.getCode())
            return AIP_GPSAltitudeRef_SeaLevelReference;
        if (code == AIP_GPSAltitudeRef_Unspecified.getCode() )
            return AIP_GPSAltitudeRef_Unspecified;
        return null;
    }
}
