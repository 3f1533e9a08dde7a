/*
 * Formats epoch milliseconds as month, day and time text through a shared SimpleDateFormat.
 */
package com.tencent.qqphoto.image;

import java.text.SimpleDateFormat;

public final class TimeFormatter
{
    /**
     * Each formatter is built once when the class loads, fixing the default locale and time zone
     * current at that moment.
     */
    private static final java.text.SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private static final java.text.SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy/MM");
    private static final java.text.SimpleDateFormat compactTimestampFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    private static final java.text.SimpleDateFormat dashDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final java.text.SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy\u5E74MM\u6708dd\u65E5");
    private static final java.text.SimpleDateFormat chineseMonthDayTimeFormat = new SimpleDateFormat("MM\u6708dd\u65E5 HH:mm");
    private static final java.text.SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
    private static final java.text.SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    private static final java.text.SimpleDateFormat hourMinuteSecondFormat = new SimpleDateFormat("HH:mm:ss");
    private static final java.text.SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String formatMonthDayTime(long l)
    {
        // Boxing to Long lets Format.format treat the number as milliseconds since the epoch; the
        // output is month and day around the pattern's literal characters, then hours and minutes
        // on a 24-hour clock.
        return chineseMonthDayTimeFormat.format(Long.valueOf(l));
    }

}
