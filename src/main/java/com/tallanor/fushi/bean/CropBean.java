/*
 * Holds one crop entry: two Integer values, a name and a Float ratio, all nullable and replaceable
 * through setters.
 */
package com.tallanor.fushi.bean;

public class CropBean {
    private Integer mPath;
    private Integer mPath2;
    private String mName;
    private Float mRatio;

    /**
     * Argument order differs from field order: ratio comes third and name last.
     */
    public CropBean(Integer path, Integer path2, Float ratio, String name) {
        mPath = path;
        mPath2 = path2;
        mRatio = ratio;
        mName = name;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public Integer getmPath() {
        return mPath;
    }

    public void setmPath(Integer mPath) {
        this.mPath = mPath;
    }

    public Integer getmPath2() {
        return mPath2;
    }

    public void setmPath2(Integer mPath2) {
        this.mPath2 = mPath2;
    }

    public Float getmRatio() {
        return mRatio;
    }

    public void setmRatio(Float mRatio) {
        this.mRatio = mRatio;
    }

    @Override
    public String toString() {
        // Includes only mPath and mRatio; mPath2 and mName are left out of the text.
        return "CropBean{" +
                "mPath=" + mPath +
                ", mRatio=" + mRatio +
                '}';
    }
}
