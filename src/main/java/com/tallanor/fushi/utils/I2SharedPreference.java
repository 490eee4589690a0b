/*
 * Keeps on/off switches in the private "i2_switch" preferences: one per key in MODES plus a master
 * key, all reading false when unset. setMasterSwitch writes every key. checkMasterSwitch
 * recomputes the master as the OR of the modes, so call it after changing a single mode to keep
 * the master consistent. Writes go through apply, so later reads in the same process see them at
 * once.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The I2 (beauty) switches: one per print mode and a master that is on when any mode is on;
 * setting the master sets every mode.
 */
public class I2SharedPreference {

    /**
     * The per-mode accessors below index this array by position, so reordering it changes which
     * key each accessor reads and writes.
     */
    private static final String[] MODES = {"FastModeSwitch", "CommonModeSwitch", "IdModeSwitch", "TemplateModeSwitch", "PuzzleSwitch"};

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("i2_switch", Context.MODE_PRIVATE);
    }

    private static boolean get(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    private static void set(Context context, String key, boolean on) {
        // apply updates the in-memory values immediately and writes to disk in the background.
        sp(context).edit().putBoolean(key, on).apply();
    }

    public static boolean getMasterSwitch(Context context) { return get(context, "MasterSwitch"); }

    public static void setMasterSwitch(Context context, boolean on) {
        set(context, "MasterSwitch", on);
        // Every mode follows the master, so turning the master off also clears modes that were set
        // on one by one.
        for (String mode : MODES) {
            set(context, mode, on);
        }
    }

    public static void checkMasterSwitch(Context context) {
        boolean any = false;
        for (String mode : MODES) {
            // The non-short-circuit OR reads every mode. For example, only Id on makes the master
            // true.
            any |= get(context, mode);
        }
        set(context, "MasterSwitch", any);
    }

    public static boolean getFastModeSwitch(Context context) { return get(context, MODES[0]); }
    public static void setFastModeSwitch(Context context, boolean on) { set(context, MODES[0], on); }
    public static boolean getCommonModeSwitch(Context context) { return get(context, MODES[1]); }
    public static void setCommonModeSwitch(Context context, boolean on) { set(context, MODES[1], on); }
    public static boolean getIdModeSwitch(Context context) { return get(context, MODES[2]); }
    public static void setIdModeSwitch(Context context, boolean on) { set(context, MODES[2], on); }
    public static boolean getTemplateModeSwitch(Context context) { return get(context, MODES[3]); }
    public static void setTemplateModeSwitch(Context context, boolean on) { set(context, MODES[3], on); }
    public static boolean getPuzzleSwitch(Context context) { return get(context, MODES[4]); }
    public static void setPuzzleSwitch(Context context, boolean on) { set(context, MODES[4], on); }
}
