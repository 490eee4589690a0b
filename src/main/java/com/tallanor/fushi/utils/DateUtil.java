/*
 * Formats and parses dates as text: the year-month-day pattern with Chinese unit characters used
 * for local file dates, an English display form, and compact timestamps. Every method builds its
 * own SimpleDateFormat, so no formatter state is shared between calls or threads.
 */
package com.tallanor.fushi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of local files are kept as "yyyy年MM月dd日" text. */
public class DateUtil {

    private static final String FILE_DATE = "yyyy年MM月dd日";

    public static String getTimeString(long time) {
        // time is in milliseconds since the epoch and is rendered in the default time zone.
        return new SimpleDateFormat(FILE_DATE, Locale.CHINESE).format(new Date(time));
    }

    public static String getCurrentDate() {
        return getTimeString(System.currentTimeMillis());
    }

    /** Parses a file date; null when it is not one. */
    public static Date getFileDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            // Parsing reads from the start of the text and stops after a match, so text after a
            // valid date is ignored, not rejected.
            return new SimpleDateFormat(FILE_DATE, Locale.CHINESE).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getLongTimeFromString(String date) throws ParseException {
        // Unlike getFileDate, malformed text throws ParseException here instead of returning null.
        return new SimpleDateFormat(FILE_DATE, Locale.CHINESE).parse(date).getTime();
    }

    /** e.g. "Mar 05, 2024"; "" for null. */
    public static String getEnglishFileDateString(Date date) {
        return date == null ? "" : new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(date);
    }

    /** A stamp usable in file names, e.g. "20240305143012123". */
    public static String getCurrentDateTimeString() {
        // The stamp has 17 digits down to milliseconds, so two calls within the same millisecond
        // give the same stamp.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    public static String getCurrentDateHourMinit() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
