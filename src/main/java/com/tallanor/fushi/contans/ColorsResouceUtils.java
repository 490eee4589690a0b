/*
 * Builds the text-color palette. For each hex code in mColorName, in order, it creates a bean
 * holding the parsed color and two drawable ids looked up by name: "color_<hex>" for the normal
 * state and "color_<hex>_1" for the selected one.
 */
package com.tallanor.fushi.contans;

import android.content.Context;
import android.graphics.Color;

import com.tallanor.fushi.bean.TextColorBean;

import java.util.ArrayList;
import java.util.List;

public class ColorsResouceUtils {

    public static List<TextColorBean> getColors(Context context) {
        List<TextColorBean> calendarColors = new ArrayList<TextColorBean>();
        for (int i = 0; i < mColorName.length; i++) {
            TextColorBean color = new TextColorBean();
            // parseColor needs six or eight hex digits after "#", so entries must be bare hex
            // codes with no prefix.
            color.setColor(Color.parseColor("#" + mColorName[i]));
            color.setResourceId(getResource(context, "color_" + mColorName[i]));
            color.setResourceIdSelected(getResource(context, "color_" + mColorName[i] + "_1"));
            calendarColors.add(color);
        }
        return calendarColors;

    }

    /**
     * There are 31 entries. Each new code also needs drawables named after it; getIdentifier
     * returns 0 when no such drawable exists.
     */
    public static String[] mColorName = {"000000", "ffffff", "7f7f7f", "cccccc",
            "ffe0f0", "fd5aa5", "ff2a7f", "ff033b",
            "c62130", "fc663c", "ffd802", "ffd264",
            "fff5b6", "feff02", "a9ff00", "688d6c",
            "05871a", "c2d1b4", "55d0b4", "cde9fe",
            "86d5fe", "4eb6ff", "1178de", "89abd9",
            "434ccd", "e2d3fe", "8d72fd", "8c83b8", "cd66ff", "8a2c9c",
            "3c0067"};

    private static int getResource(Context context, String resource) {
        return context.getResources().getIdentifier(resource, "drawable",
                context.getPackageName());

    }
}
