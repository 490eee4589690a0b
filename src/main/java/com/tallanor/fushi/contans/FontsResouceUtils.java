/*
 * Parallel font tables: index i holds one font's English, simplified Chinese and traditional
 * Chinese names and its file name, so all four arrays must keep the same order and length.
 */
package com.tallanor.fushi.contans;

public class FontsResouceUtils {


    public static String[] nNameList_en = {"AR ZhongyuanGB", "AR XingsuGB", "AR DAkantingliuGB", "AR YuanGB", "AR MaoKaiGB", "AR CuxingkaiGB",};

    public static String[] mNameList_cn = {"文鼎中圆", "文鼎行书", "文鼎大堪亭流", "文鼎粗圆", "文鼎粗毛楷体", "文鼎行楷体",};

    public static String[] nNameList_TW = {"文鼎中圓", "文鼎行書", "文鼎大堪亭流", "文鼎粗圓", "文鼎粗毛楷體", "文鼎行楷體",};

    public static String[] mFontFileList = {"中", "中行", "大堪亭流体", "粗", "粗毛楷体", "粗行楷体",};

}
