/*
 * Holds one write-only string, ap_pwd, with no getter.
 */
package com.gallanor.avocado.lib.wlan;

public class ApPwdBean {

    private String ap_pwd;

    public void setAp_pwd(String ap_pwd) {
        this.ap_pwd = ap_pwd;
    }
}
