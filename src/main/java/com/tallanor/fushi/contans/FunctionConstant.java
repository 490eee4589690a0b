/*
 * App-wide constants: photo selection and size limits, printer generation codes, print-mode codes
 * stored as strings, and the mutable currentPrinter, which starts at Printer (0). That starting
 * value matches none of the generation codes.
 */
package com.tallanor.fushi.contans;

public class FunctionConstant {
    public static final int WarningNumber = 10;

    public static final int ColorBandNumber = 60;

    public static final int PhotoAllowSelectNumber = 9;
    public static final int PhotoThresholdWidth = 640;
    public static final int PhotoThresholdHeight = 480;

    /**
     * 第一代打印机
     */
    public static final int PrinterFirstType = 1;
    /**
     * 第二代打印机
     */
    public static final int PrinterSecondType = 2;
    /**
     * 第二代打印机 Pro
     */
    public static final int PrinterSecondProType = 21;

    /**
     * Default value for currentPrinter, kept apart from the generation codes 1, 2 and 21.
     */
    public static final int Printer = 0;

    public static final int ColorBandNumber2 = 40;

    //      1:快捷-QUICK  2：打印-NORMAL  3：证件照-IDCARD
    public static String QuickPrint = "1";
    public static String NormalPrint = "2";
    public static String IdcardPrint = "3";
    /**
     * Codes 4 and 5 continue the numbered list in the comment above.
     */
    public static String TemplatePrint = "4";
    public static String PuzzlePrint = "5";

    public static final String LOCAL_FOLDER_NAME = "local_folder_name";

    /**
     * 当前打印机
     */
    public static int currentPrinter = Printer;
}
