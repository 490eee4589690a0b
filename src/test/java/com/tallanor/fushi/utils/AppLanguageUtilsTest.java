package com.tallanor.fushi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLanguageUtilsTest {

    private static Context configured(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Context c = RuntimeEnvironment.getApplication();
        AppLanguageUtils.configAppLanguage(c);
        return c;
    }

    @Test
    public void otherSystemLanguagesGetEnglish() {
        Context c = configured("fr-rFR");
        assertEquals(Locale.ENGLISH, c.getResources().getConfiguration().locale);
        assertEquals(AppLanguageUtils.Language_English, AppLanguageUtils.getAppLanguage(c));
        assertTrue(AppLanguageUtils.isAppLanguageEnglish(c));
    }

    @Test
    public void chineseSystemKeepsItsChinese() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        Context c = configured("zh-rCN");
        assertEquals(AppLanguageUtils.Language_SimplifiedChinese, AppLanguageUtils.getAppLanguage(c));
        assertFalse(AppLanguageUtils.isAppLanguageEnglish(c));
        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        assertEquals(AppLanguageUtils.Language_TraditionalChinese, AppLanguageUtils.getAppLanguage(configured("zh-rTW")));
    }
}
