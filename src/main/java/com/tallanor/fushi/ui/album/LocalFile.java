/*
 * A value record that is filled only through setters. clone() copies every field; since they are
 * Strings and ints, a clone can be edited without touching the original.
 */
package com.tallanor.fushi.ui.album;

import java.io.Serializable;

/**
 * A picked photo: its path, date ("yyyy年MM月dd日"), orientation, size and what was done to it
 * (action 0 normal, 1 cropped, 2 ID layout, 3 template, 11 life four-fold).
 */
public class LocalFile implements Serializable, Cloneable {

    /**
     * No constructor sets fields, so a new LocalFile has null strings, action 0 (normal) and
     * orientation 0 until set.
     */
    private String originalData;
    private String date;
    private int orientation;
    private int width;
    private int height;
    private int action;

    @Override
    public Object clone() {
        // The class implements Cloneable, so super.clone cannot throw here; the catch only answers
        // the checked exception.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getOriginalData() { return originalData; }
    public void setOriginalData(String originalData) { this.originalData = originalData; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
}
