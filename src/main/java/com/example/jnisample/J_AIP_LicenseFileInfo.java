package com.example.jnisample;

/**
 * Definition of AIP_LicenseFileInfo
 * <BR>Definition of information of license file
 */
public class J_AIP_LicenseFileInfo {
    //	Number of remaining days of license file

    private int m_remainingDays = 0;

    /**
     * Stays 0 until set. The setter stores any int, negatives included.
     */
    public int getRemainingDays() {
        return m_remainingDays;
    }

    public void setRemainingDays(int m_remainingDays) {
        this.m_remainingDays = m_remainingDays;
    }
}
