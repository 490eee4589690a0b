/*
 * Plain mutable holder with no validation; the fields stay null and 0 until set.
 */
package com.tallanor.fushi.bean;

/** One entry of the edit bottom bar (e.g. a filter): its name and icon. */
public class PhotoEditBean {

    private String mName;
    private int resourceId;

    public String getmName() { return mName; }
    public void setmName(String mName) { this.mName = mName; }
    public int getResourceId() { return resourceId; }
    public void setResourceId(int resourceId) { this.resourceId = resourceId; }
}
