/*
 * Pairs an integer monotone level with a J_AIPII_CmyKey balance that the constructor creates, so a
 * new instance can answer getMonotoneBalance(int) at once.
 */
package com.example.jnisample.ii;

public class J_AIPII_MonotoneParam {
    private int m_monotoneLevel;
    private J_AIPII_CmyKey m_monotoneBalance;

    public J_AIPII_MonotoneParam() {
        this.m_monotoneBalance = new J_AIPII_CmyKey();
    }

    public int getMonotoneLevel() {
        return this.m_monotoneLevel;
    }

    public void setMonotoneLevel(final int level) {
        this.m_monotoneLevel = level;
    }

    public J_AIPII_CmyKey getMonotoneBalance() {
        return this.m_monotoneBalance;
    }

    public int getMonotoneBalance(final int i) {
        return this.m_monotoneBalance.getCmy(i);
    }

    /**
     * Stores the reference as given; after a null, getMonotoneBalance(int) throws
     * NullPointerException.
     */
    public void setMonotoneBalance(final J_AIPII_CmyKey o){
        this.m_monotoneBalance = o;
    }
}
