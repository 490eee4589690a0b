/*
 * Label, preview and path tables for filters, borders and stickers. Arrays in the same group share
 * index order, so one index picks matching entries across languages.
 */
package com.tallanor.fushi.contans;

import com.tallanor.fushi.R;

public class ImageResouceUtils {

    /**
     * mNameList, nNameList_en, nNameList_TW and mImage each hold nine entries, and filter i takes
     * its label and preview drawable from position i.
     */
    public static String[] mNameList = {"原图", "软化", "胶片黑边", "经典", "华丽", "胶片复古", "优雅", "电影", "回忆"};

    public static String[] nNameList_en = {"Master map", "Soften", "B&W", "Classical", "Gorgeous", "R&W", "Grace", "Movie", "Memory"};

    public static String[] nNameList_TW = {"原圖", "軟化", "膠片黑邊", "經典", "華麗", "膠片復古", "優雅", "電影", "回憶"};

    public static Integer[] mImage = {R.drawable.photofilter, R.drawable.photofilter1,
            R.drawable.photofilter2, R.drawable.photofilter3, R.drawable.photofilter4,
            R.drawable.photofilter5, R.drawable.photofilter6, R.drawable.photofilter7,
            R.drawable.photofilter8,};

    /**
     * Each of the three border label arrays holds seven entries, one array per language, in the
     * same order.
     */
    public static String[] mBianList = {"边框1", "边框2", "边框3", "边框4", "边框5", "边框6", "边框7"};
    public static String[] mBianList_TW = {"邊框1", "邊框2", "邊框3", "邊框4", "邊框5", "邊框6", "邊框7"};
    public static String[] mBianList_en = {"Border1",
            "Border2",
            "Border3",
            "Border4",
            "Border5",
            "Border6",
            "Border7"};

    /**
     * Seven relative folder paths. The array reference is final, but its elements can still be
     * reassigned.
     */
    public final static String[] stickerPath = new String[]{
            "stickers/type1",
            "stickers/type2",
            "stickers/type3",
            "stickers/type4",
            "stickers/type5",
            "stickers/type6",
            "stickers/type7",
    };

}
