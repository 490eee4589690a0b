/*
 * Holds compile-time int constants, one per named area of the program, and every one is set to 0.
 */
package com.evreza.debug;

public class DebugLog
{
    /**
     * As static final primitives, these values are inlined by the compiler into the code that
     * reads them.
     */
    public static final int MobilePrint_DEBUG_LOG = 0;
    public static final int MainActivity_DEBUG_LOG = 0;
    public static final int PrinterActivity_DEBUG_LOG = 0;
    public static final int MDNS_DEBUG_LOG = 0;

    public static final int HitiPPR_PrinterCommand_DEBUG_LOG = 0;

    public static final int SDcard_DEBUG_LOG = 0;
    public static final int GlobalVariable_DEBUG_LOG = 0;
    public static final int CLEAN_MODE_DEBUG_LOG = 0;

    public static final int MAKE_PHOTO_DEBUG_LOG = 0;
}
