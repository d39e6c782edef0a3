/*
 * Static date helpers that leave formatting and wording to DateUtil. sFormat is shared by the
 * whole process and starts as DateUtil.SYS_FORMAT, so setFormat changes how every later
 * friendly_time call parses.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Current date/time strings and the friendly form of a time parsed with the format set through
 * setFormat (DateUtil does the wording).
 */
public class TimeUtils {
    private static String sFormat = DateUtil.SYS_FORMAT;

    public static void setFormat(String format) {
        sFormat = format;
    }

    public static String getCurrentDate() {
        return DateUtil.getCurrTime("yyyy-MM-dd");
    }

    public static String getCurrentHour() {
        return DateUtil.getCurrTime("HH:mm:ss");
    }

    public static String friendly_time(String time) {
        try {
            // A new SimpleDateFormat is built for each call, so no formatter instance is shared
            // between calls.
            Date date = new SimpleDateFormat(sFormat, Locale.CHINA).parse(time);
            return DateUtil.friendly(date);
        } catch (ParseException | NullPointerException e) {
            // Text that doesn't parse comes back unchanged. A null time makes parse throw
            // NullPointerException, which ends here as an empty string.
            return time == null ? "" : time;
        }
    }

    /** 日期部分 yyyy.MM.dd */
    public static String getTimeByDay(String time) {
        return DateUtil.fromatSysData(time, "yyyy.MM.dd");
    }

    /** 时间部分 HH:mm */
    public static String getTimeByMin(String time) {
        return DateUtil.fromatSysData(time, "HH:mm");
    }
}
