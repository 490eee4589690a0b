/*
 * Holds three int values, resourceId, resourceIdSelected and color, each zero until set.
 */
package com.tallanor.fushi.bean;

public class TextColorBean {
    private int resourceId;
    private int resourceIdSelected;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceIdSelected() {
        return resourceIdSelected;
    }

    public void setResourceIdSelected(int resourceIdSelected) {
        this.resourceIdSelected = resourceIdSelected;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Declared after its accessors; it still defaults to zero until setColor is called.
     */
    private int color;
}
