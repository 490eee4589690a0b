/*
 * Each test sets the system locale through Robolectric qualifiers and then checks the language
 * chosen at start-up. French maps to English, and simplified and traditional Chinese are kept.
 */
package com.tallanor.fushi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** MyApplication.onCreate sets the app language from the system one. */
@RunWith(RobolectricTestRunner.class)
public class AppLanguageUtilsTest {

    @Test
    @Config(qualifiers = "fr-rFR")
    public void otherSystemLanguagesGetEnglish() {
        Context c = RuntimeEnvironment.getApplication();
        // A French system ends up with the English locale in the app's resources.
        assertEquals(Locale.ENGLISH, c.getResources().getConfiguration().getLocales().get(0));
        assertEquals(AppLanguageUtils.Language_English, AppLanguageUtils.getAppLanguage(c));
        assertTrue(AppLanguageUtils.isAppLanguageEnglish(c));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void simplifiedChineseSystemKeepsIt() {
        Context c = RuntimeEnvironment.getApplication();
        // Simplified Chinese is kept, so the app language is not English.
        assertEquals(AppLanguageUtils.Language_SimplifiedChinese, AppLanguageUtils.getAppLanguage(c));
        assertFalse(AppLanguageUtils.isAppLanguageEnglish(c));
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void traditionalChineseSystemKeepsIt() {
        // Traditional Chinese is kept as its own language.
        assertEquals(AppLanguageUtils.Language_TraditionalChinese, AppLanguageUtils.getAppLanguage(RuntimeEnvironment.getApplication()));
    }
}
