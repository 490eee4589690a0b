/*
 * Wraps one named private SharedPreferences file. put picks the editor method from the value's
 * runtime type, and getSharedPreference picks the reader from the default's type.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed put/get on a named SharedPreferences file. */
public class SharedPreferencesUtils {

    private final SharedPreferences sp;

    public SharedPreferencesUtils(Context context, String file) {
        sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other value, including Double and null, is stored as String.valueOf text. For
            // example, 1.5d becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public Object getSharedPreference(String key, Object def) {
        // The default's type must match what was stored. Reading a key stored as Long with an
        // Integer default throws ClassCastException.
        if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        // With a null default, a missing key returns null; any other non-matching type is read
        // back as text.
        return sp.getString(key, def == null ? null : String.valueOf(def));
    }
}
