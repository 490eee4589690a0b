/*
 * Reads the app's language marker from the string resources and forces the app's resource locale
 * from the system setting. A system language code ending in "zh" keeps the default locale, and
 * every other language switches the resources to English.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.tallanor.fushi.R;

import java.util.Locale;

public class AppLanguageUtils {
    /**
     * These public, non-final names are the values compared against the language string resource.
     */
    public static String Language_English = "English";
    public static String Language_SimplifiedChinese = "SimplifiedChinese";
    public static String Language_TraditionalChinese = "TraditionalChinese";
    private static final String TAG = "AppLanguageUtils";


    public static String getAppLanguage(Context context) {
        //取string.xml中的字段
        return context.getString(R.string.language);
    }

    public static boolean isAppLanguageEnglish(Context context) {
        String string = context.getString(R.string.language);

        // Any value other than the two Chinese names, including an unrecognised one, counts as
        // English.
        if (Language_SimplifiedChinese.equals(string) || Language_TraditionalChinese.equals(string))
            return false;
        else
            return true;
    }

    public static void configAppLanguage(Context context) {
        //检测系统语言设置：
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        Locale locale = config.locale;
        // 由于系统语言设置有些语言两个字，有些是三个字，这里根据系统语言设置选取！
        String language = locale.getLanguage();
        String country = locale.getCountry();
        Log.d(TAG, "language:" + language + ",country:" + country);
        // Only the language code is tested; the country is logged but does not affect the choice.
        if (language.endsWith("zh")) {
            setConfigLocale(config, Locale.getDefault());
        } else {
            setConfigLocale(config, Locale.ENGLISH);
        }
        // Only strings loaded from these resources after the update use the new locale.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        
    }

    private static void setConfigLocale(Configuration config, Locale locale) {
        // Configuration.setLocale exists from API 17; older versions assign the public locale
        // field directly.
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
    }


}
