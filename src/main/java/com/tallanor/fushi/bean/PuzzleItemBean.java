/*
 * Plain mutable holder for one choice; the fields stay null and 0 until their setters run.
 */
package com.tallanor.fushi.bean;

/** One puzzle layout choice: its name and thumbnail. */
public class PuzzleItemBean {

    private String name;
    private int drawableid;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getDrawableid() { return drawableid; }
    public void setDrawableid(int drawableid) { this.drawableid = drawableid; }
}
