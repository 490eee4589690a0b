/*
 * Typed getters and setters over the private "share_data_local" preferences, shared through one
 * instance per application context. Each getter returns its own default when the key is absent.
 * Each setter uses apply, so the value is visible at once and written to disk in the background.
 * Date position and colour are stored as R.string ids, and their readers resolve them as
 * resources.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallanor.fushi.R;

/**
 * App settings kept in one SharedPreferences file; date stamp position and colour are kept as
 * string resource ids.
 */
public class ShareDataLocal {

    private static ShareDataLocal instance;
    private final Context app;
    private final SharedPreferences sp;

    private ShareDataLocal(Context context) {
        app = context.getApplicationContext();
        // Every instance opens the same file name, so a rebuilt instance sees values written by
        // earlier ones.
        sp = app.getSharedPreferences("share_data_local", Context.MODE_PRIVATE);
    }

    /** One per running application. */
    public static synchronized ShareDataLocal getInstance(Context context) {
        // A new instance is built when the caller's application context differs from the stored
        // one; otherwise the cached instance is reused.
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new ShareDataLocal(context);
        }
        return instance;
    }

    /**
     * Returns 0 when no printer type has been stored.
     */
    public int getPrinterType() { return sp.getInt("printerType", 0); }
    public void setPrinterType(int type) { sp.edit().putInt("printerType", type).apply(); }

    /**
     * Returns false until setUserAgreed(true) has been called.
     */
    public boolean getUserAgreed() { return sp.getBoolean("userAgreed", false); }
    public void setUserAgreed(boolean agreed) { sp.edit().putBoolean("userAgreed", agreed).apply(); }

    public boolean getUserExperience() { return sp.getBoolean("userExperience", false); }
    public void setUserExperience(boolean on) { sp.edit().putBoolean("userExperience", on).apply(); }

    public void setAPKVersionCode(int code) { sp.edit().putInt("apkVersionCode", code).apply(); }

    public void setDatZipCopyed(boolean copied) { sp.edit().putBoolean("datZipCopyed", copied).apply(); }

    /**
     * The default is true, so the tip counts as shown until it is set false.
     */
    public boolean getSelectPageTipShow() { return sp.getBoolean("selectPageTipShow", true); }
    public void setSelectPageTipShow(boolean show) { sp.edit().putBoolean("selectPageTipShow", show).apply(); }

    /**
     * putString with null removes the key, so this getter returns "" rather than null.
     */
    public String getSerialNumber() { return sp.getString("serialNumber", ""); }
    public void setSerialNumber(String sn) { sp.edit().putString("serialNumber", sn).apply(); }

    public int getPrintedPhotosNumber() { return sp.getInt("printedPhotosNumber", 0); }
    /**
     * The count is overwritten, not added to, so a caller that increments must read it, add, and
     * write it back.
     */
    public void setPrintedPhotosNumber(int n) { sp.edit().putInt("printedPhotosNumber", n).apply(); }

    public boolean getColorBandRemine() { return sp.getBoolean("colorBandRemine", false); }
    public void setColorBandRemine(boolean remind) { sp.edit().putBoolean("colorBandRemine", remind).apply(); }

    /**
     * 0 means no time has been stored. The unit is whatever the caller passes to the setter.
     */
    public long getLocationDeniedTime() { return sp.getLong("locationDeniedTime", 0); }
    public void setLocationDeniedTime(long time) { sp.edit().putLong("locationDeniedTime", time).apply(); }

    public String getDateFormat() { return sp.getString("dateFormat", "dd/mm/yy"); }
    public void setDateFormat(String format) { sp.edit().putString("dateFormat", format).apply(); }

    /**
     * Defaults to the R.string.bottom_left id; stored values are expected to be string ids too.
     */
    public int getDateTextPosition() { return sp.getInt("dateTextPosition", R.string.bottom_left); }
    public void setDateTextPosition(int position) { sp.edit().putInt("dateTextPosition", position).apply(); }

    /**
     * Defaults to the R.string.White id, with stored values likewise being string ids.
     */
    public int getDateTextColor() { return sp.getInt("dateTextColor", R.string.White); }
    public void setDateTextColor(int color) { sp.edit().putInt("dateTextColor", color).apply(); }
}
