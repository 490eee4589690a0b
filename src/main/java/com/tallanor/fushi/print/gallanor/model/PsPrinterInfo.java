/*
 * Holds nine string fields describing a printer, each with a plain getter and setter that neither
 * checks nor converts values, so every field stays null until set. Accessor names copy the
 * underscored field names, as in getSn_pcba, so renaming a field means renaming its pair of
 * accessors to match.
 */
package com.tallanor.fushi.print.gallanor.model;

public class PsPrinterInfo {
    private String fw_ver;
    private String hw_ver;
    private String sn_pcba;
    private String sn_all;
    private String sn_alps;
    private String sku;
    private String mac;
    private String did;
    /**
     * paper_size is kept as text rather than a number or enum, so any parsing into a size happens
     * in the callers.
     */
    private String paper_size;

    public String getFw_ver() {
        return fw_ver;
    }

    public void setFw_ver(String fw_ver) {
        this.fw_ver = fw_ver;
    }

    public String getHw_ver() {
        return hw_ver;
    }

    public void setHw_ver(String hw_ver) {
        this.hw_ver = hw_ver;
    }

    public String getSn_pcba() {
        return sn_pcba;
    }

    public void setSn_pcba(String sn_pcba) {
        this.sn_pcba = sn_pcba;
    }

    public String getSn_all() {
        return sn_all;
    }

    public void setSn_all(String sn_all) {
        this.sn_all = sn_all;
    }

    public String getSn_alps() {
        return sn_alps;
    }

    public void setSn_alps(String sn_alps) {
        this.sn_alps = sn_alps;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getPaper_size() {
        return paper_size;
    }

    public void setPaper_size(String paper_size) {
        this.paper_size = paper_size;
    }
}
