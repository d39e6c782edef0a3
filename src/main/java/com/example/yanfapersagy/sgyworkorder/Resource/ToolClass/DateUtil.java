/*
 * Parses the server's compact yyyyMMddHHmmss text through parseSys, which every other helper calls
 * first, then formats, shifts or compares the result against the device clock. Text that cannot be
 * parsed never throws; each helper has its own fallback, such as returning the input, "", 0, -1,
 * false or true. Formatting uses Locale.CHINA and the default time zone, and the pattern name
 * "timehm" is mapped to HH:mm.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the server come as yyyyMMddHHmmss text; these helpers parse, format and compare them.
 */
public class DateUtil {
    public static final String SYS_FORMAT = "yyyyMMddHHmmss";
    /**
     * Fixed millisecond spans. DAY is always 24 hours, so day counts built on it ignore calendar
     * rules.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** 解析 yyyyMMddHHmmss（可只给前面几位），失败返回 null */
    public static Date parseSys(String sysDate) {
        if (TextUtils.isEmpty(sysDate)) {
            return null;
        }
        String s = sysDate.trim();
        // After trimming, only 4 to 14 digits are accepted, so "2024-01-05" or a 15-digit string
        // gives null.
        if (!s.matches("\\d{4,14}")) {
            return null;
        }
        StringBuilder b = new StringBuilder(s);
        // A year alone gets month and day 01 ("2024" becomes "20240101"), and year plus month gets
        // day 01 ("202403" becomes "20240301").
        if (b.length() < 8) {
            b.append("0101".substring(b.length() - 4));
        }
        // Missing time fields become zero, so "20240301" is parsed as 20240301000000.
        while (b.length() < 14) {
            b.append('0');
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(SYS_FORMAT, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next unit.
            f.setLenient(false);
            return f.parse(b.toString());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * yyyyMMddHHmmss 转成 format 的文本；"timehm" 即 HH:mm。无法解析时原样返回，空值返回 ""。
     */
    public static String fromatSysData(String sysDate, String format) {
        if (TextUtils.isEmpty(sysDate)) {
            return "";
        }
        Date date = parseSys(sysDate);
        // Unparsable text is shown to the user unchanged.
        if (date == null) {
            return sysDate;
        }
        return formatDate(date, "timehm".equals(format) ? "HH:mm" : format);
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat("timehm".equals(format) ? "HH:mm" : format, Locale.CHINA).format(date);
    }

    public static String getCurrTime(String format) {
        return formatDate(new Date(), format);
    }

    /** 当前时间是否已到 time */
    public static boolean isTimeArrive(String time) {
        Date date = parseSys(time);
        // Text that cannot be parsed counts as already arrived.
        return date == null || System.currentTimeMillis() >= date.getTime();
    }

    /** 距离 time 还有多少毫秒，已过为负 */
    public static long timeDiff(String time) {
        Date date = parseSys(time);
        return date == null ? 0 : date.getTime() - System.currentTimeMillis();
    }

    /** 距离 time 的剩余时间，如 "1天2小时3分钟" */
    public static String getDiffCustome(String time) {
        // A past time is clamped to 0. With 1 day, 2 hours and 30 seconds left, the fields are
        // days 1, hours 2 and minutes 1, giving "1天2小时1分钟". With 90 seconds left the result is
        // "2分钟".
        long diff = Math.max(0, timeDiff(time));
        long days = diff / DAY;
        long hours = diff % DAY / HOUR;
        // Minutes are rounded up, so any leftover seconds still show as a whole minute.
        long minutes = (diff % HOUR + MINUTE - 1) / MINUTE;
        StringBuilder b = new StringBuilder();
        if (days > 0) {
            b.append(days).append("天");
        }
        // Hours appear whenever days do, even when the hour count is zero, as in "1天0小时5分钟".
        if (days > 0 || hours > 0) {
            b.append(hours).append("小时");
        }
        b.append(minutes).append("分钟");
        return b.toString();
    }

    /** first 不晚于 second 时为 true */
    public static boolean timeCompire(String first, String second) {
        Date a = parseSys(first);
        Date b = parseSys(second);
        if (a == null || b == null) {
            return false;
        }
        // Equal times give true, and if either side cannot be parsed the answer is false.
        return !a.after(b);
    }

    /**
     * time 加上 amount 个 unit（yyyy / MM / dd / HH / mm / ss），以 outFormat 输出。
     */
    public static String dateAdd(String time, String unit, int amount, String outFormat) {
        Date date = parseSys(time);
        if (date == null) {
            return time;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries overflow into larger fields, so adding 1 month to Jan 31 gives the
        // last day of February.
        c.add(calendarField(unit), amount);
        return formatDate(c.getTime(), outFormat);
    }

    /**
     * Unit codes are case-sensitive: "MM"/"M" is month and "mm"/"m" is minute. Any other code,
     * including "HH", falls through to hour of day.
     */
    private static int calendarField(String unit) {
        if ("yyyy".equals(unit) || "y".equals(unit)) return Calendar.YEAR;
        if ("MM".equals(unit) || "M".equals(unit)) return Calendar.MONTH;
        if ("dd".equals(unit) || "d".equals(unit)) return Calendar.DAY_OF_MONTH;
        if ("mm".equals(unit) || "m".equals(unit)) return Calendar.MINUTE;
        if ("ss".equals(unit) || "s".equals(unit)) return Calendar.SECOND;
        return Calendar.HOUR_OF_DAY;
    }

    /** time 之后 days 天的日期，yyyy.MM.dd */
    public static String getDateStr(String time, long days) {
        Date date = parseSys(time);
        if (date == null) {
            return "";
        }
        // Days are added as whole 24-hour spans of milliseconds, and a negative count goes back in
        // time.
        return formatDate(new Date(date.getTime() + days * DAY), "yyyy.MM.dd");
    }

    /** 今天的 hour:minute:second.millisecond */
    public static Date getNeedTime(int hour, int minute, int second, int millisecond) {
        // The date stays today's date. Only the time-of-day fields are overwritten.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, millisecond);
        return c.getTime();
    }

    /** time 距今天数：今天 0，昨天 1 */
    public static int getDistanceDay(String time) {
        Date date = parseSys(time);
        if (date == null) {
            return -1;
        }
        // Both calendars are cut to midnight so the time of day does not count: yesterday 23:59
        // and today 00:01 are one day apart.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Dividing by a double and rounding turns the span between the two midnights into whole
        // days. A future date gives a negative count.
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (double) DAY);
    }

    /** 收到时间距现在多久，如 "5分钟前" */
    public static String getDistanceTime(String time) {
        Date date = parseSys(time);
        return date == null ? "" : friendly(date);
    }

    static String friendly(Date date) {
        // A future time gives a negative diff and therefore "刚刚". Something 90 minutes ago is
        // 5400000 ms, which is below DAY, so 5400000 / HOUR = 1 and the text is "1小时前". At 30 days
        // or more the full date is shown instead.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDate(date, "yyyy.MM.dd HH:mm");
    }

    /** 周期代码的中文：y 年、m 月、w 周、d 天、h 小时 */
    public static String formatChinese(String cycle) {
        if ("y".equals(cycle)) return "年";
        if ("m".equals(cycle)) return "月";
        if ("w".equals(cycle)) return "周";
        if ("d".equals(cycle)) return "天";
        if ("h".equals(cycle)) return "小时";
        // Any other code, including null, gives an empty string.
        return "";
    }
}
