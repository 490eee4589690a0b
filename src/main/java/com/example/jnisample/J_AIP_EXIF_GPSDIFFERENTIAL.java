/*
 * Pairs each of three differential-correction constants with a fixed integer code, convertible
 * both ways through getCode and fromCode.
 */
package com.example.jnisample;

public enum  J_AIP_EXIF_GPSDIFFERENTIAL {
	AIP_GPSDifferential_WithoutDiffCorrection(0),
	AIP_GPSDifferential_DiffCorrection(1),
	AIP_GPSDifferential_Unspecified(2);

	private int code;

	private J_AIP_EXIF_GPSDIFFERENTIAL(int code)
	{
		this.code = code;
	}

	public int getCode()
	{
		return this.code;
	}
	
	/**
	 * Checks codes 0, 1 and 2 in order; any other value, such as -1, returns null instead of
	 * throwing.
	 */
	public static J_AIP_EXIF_GPSDIFFERENTIAL fromCode(int code)
    {
        if(code == AIP_GPSDifferential_WithoutDiffCorrection.getCode())
            return AIP_GPSDifferential_WithoutDiffCorrection;
        if(code == AIP_GPSDifferential_DiffCorrection.getCode())
            return AIP_GPSDifferential_DiffCorrection;
        if(code == AIP_GPSDifferential_Unspecified.getCode())
            return AIP_GPSDifferential_Unspecified;
        return null;
    }
}
