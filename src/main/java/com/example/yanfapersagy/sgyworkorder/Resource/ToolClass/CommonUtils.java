/*
 * Static helpers shared by the screens, with no instances and only three pieces of state: the
 * timestamps the click throttles compare against. Text helpers treat null and blank input as a
 * normal case and fall back to "", "0", "--" or 0 instead of throwing. Date helpers work on
 * compact yyyyMMddHHmmss or yyyyMMdd text and build a fresh SimpleDateFormat on every call. View
 * helpers change only the layout params they find and convert dp through DensityUtils, while the
 * watermark and password check read the logged-in person, address and password from Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers of the screens: empty checks, date text, click throttling, version, margins.
 */
public class CommonUtils {
    /**
     * Updated on every call of isFastDoubleClick, so a steady stream of taps keeps being treated
     * as repeats.
     */
    private static long lastClickTime;
    /**
     * Moves only when is1Time lets a click through; rejected calls leave it unchanged.
     */
    private static long last1Time;
    /**
     * Starts at 0, so the first is10Time call after launch always passes.
     */
    private static long last10Time;

    /** null、空文本、"null"、空集合/Map/数组 */
    public static boolean IsNull(Object o) {
        if (o == null) {
            return true;
        }
        // Trimming first means " NULL " or a run of spaces also count as empty; any other type,
        // such as a number, is never empty.
        if (o instanceof CharSequence) {
            String s = o.toString().trim();
            return s.isEmpty() || "null".equalsIgnoreCase(s);
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        // Reflection also covers primitive arrays, which an Object[] cast would not.
        if (o.getClass().isArray()) {
            return Array.getLength(o) == 0;
        }
        return false;
    }

    /** 500ms 内的重复点击返回 true */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Example: taps at 0, 400 and 800 ms give false, true, true, because each tap becomes the
        // new reference even when it is rejected.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /** 距上次放行不足 1 秒（重复点击）时返回 true */
    public static synchronized boolean is1Time() {
        long now = System.currentTimeMillis();
        // Only a passing call moves the reference: taps at 0, 400, 800 and 1000 ms give false,
        // true, true, false.
        if (now - last1Time >= 1000) {
            last1Time = now;
            return false;
        }
        return true;
    }

    /** 距上次放行超过 10 秒时返回 true */
    public static synchronized boolean is10Time() {
        long now = System.currentTimeMillis();
        // True at most once per 10 s window, counted from the last passing call.
        if (now - last10Time >= 10000) {
            last10Time = now;
            return true;
        }
        return false;
    }

    /** 把 formatIn 格式的 date 转成 formatOut；空值为 ""，无法解析时原样返回 */
    public static String formatDate(String formatIn, String formatOut, String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            // A new SimpleDateFormat per call avoids sharing one across threads, as the class is
            // not thread-safe; Locale.CHINA fixes the names used by text patterns.
            Date d = new SimpleDateFormat(formatIn, Locale.CHINA).parse(date);
            return new SimpleDateFormat(formatOut, Locale.CHINA).format(d);
        } catch (ParseException e) {
            // Unparseable input comes back unchanged so the screen still shows something; an
            // invalid pattern is not caught here.
            return date;
        }
    }

    /** yyyyMMddHHmmss 转 yyyy.MM.dd HH:mm */
    public static String formatDate(String date) {
        // Example: an input whose time part is 083000 comes out ending in 08:30; the seconds are
        // dropped.
        return formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", date);
    }

    public static long dateToMillisecond(String format, String date) {
        try {
            // A null date throws NullPointerException inside parse and lands in the same catch, so
            // null and bad text both give 0, the epoch.
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String translateDateToCertain(Date date, String format) {
        // Formats in the device's default time zone.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static String translateMillionToCertain(long millis, String format) {
        return translateDateToCertain(new Date(millis), format);
    }

    /** 今天起 offset 天那天的 0 点，yyyyMMddHHmmss */
    public static String getCertainDate(int offset) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so offset -1 on the first of a month gives
        // the last day of the previous month.
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Dropping the clock time and appending six zeros gives midnight of that day.
        return translateDateToCertain(c.getTime(), "yyyyMMdd") + "000000";
    }

    /** 现在减 time（yyyyMMddHHmmss）的毫秒数，time 已过为正 */
    public static long compareTime(String time) {
        // A time that does not parse counts as 0, so the result is the whole current epoch time, a
        // large positive value.
        return System.currentTimeMillis() - dateToMillisecond("yyyyMMddHHmmss", time);
    }

    /** 今天减 date（yyyyMMdd）的毫秒数，date 早于今天为正 */
    public static long compareTimeTwo(String date) {
        return compareTimeNew(date, "yyyyMMdd");
    }

    /** 按 format 的精度比较：当前时间减 time，time 较早为正 */
    public static long compareTimeNew(String time, String format) {
        // Formatting now with the same pattern and parsing it back cuts now down to that
        // precision: with yyyyMMdd, today's date gives 0 and yesterday's gives 86400000, apart
        // from daylight-saving days.
        long now = dateToMillisecond(format, translateMillionToCertain(System.currentTimeMillis(), format));
        return now - dateToMillisecond(format, time);
    }

    public static boolean isThisDay(String time) {
        return isSame(time, "yyyyMMdd");
    }

    public static boolean isThisYear(String time) {
        return isSame(time, "yyyy");
    }

    private static boolean isSame(String time, String format) {
        // The length check keeps substring from throwing on a short string; only the leading
        // format.length() characters are compared, so a full yyyyMMddHHmmss value works.
        if (TextUtils.isEmpty(time) || time.length() < format.length()) {
            return false;
        }
        return time.substring(0, format.length()).equals(translateMillionToCertain(System.currentTimeMillis(), format));
    }

    /** 毫秒数转 "x小时x分钟" */
    public static String secondToTime(long millis) {
        // Example: 5400000 ms is 90 minutes, giving 1小时30分钟; 3600000 ms gives 1小时; anything under
        // a minute gives 0分钟.
        long minutes = millis / 60000;
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours > 0) {
            return minutes > 0 ? hours + "小时" + minutes + "分钟" : hours + "小时";
        }
        return minutes + "分钟";
    }

    /** 毫秒数转 "x天x小时x分x秒"，略去为 0 的单位；0 返回 "" */
    public static String secondToTimeDHMS(long millis) {
        // Example: 90061000 ms is 90061 s, i.e. 1 day, 1 hour, 1 minute and 1 second, giving
        // 1天1小时1分1秒; sub-second and negative values also give "".
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder b = new StringBuilder();
        if (days > 0) b.append(days).append("天");
        if (hours > 0) b.append(hours).append("小时");
        if (minutes > 0) b.append(minutes).append("分");
        if (secs > 0) b.append(secs).append("秒");
        return b.toString();
    }

    /** 两个 yyyyMMddHHmmss 之间的时长 */
    public static String getTimeMoment(String start, String end) {
        // Each end is parsed on its own, so an unparseable end counts as the epoch; an end before
        // the start gives "".
        return secondToTimeDHMS(dateToMillisecond("yyyyMMddHHmmss", end) - dateToMillisecond("yyyyMMddHHmmss", start));
    }

    /** {versionCode, versionName} */
    public static String[] getVersionMsg(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new String[]{String.valueOf(info.versionCode), info.versionName};
        } catch (Exception e) {
            // Any failure yields code "0" and an empty name rather than an exception.
            return new String[]{"0", ""};
        }
    }

    public static String getVersionName(Context context) {
        return getVersionMsg(context)[1];
    }

    public static int getVersionCode(Context context) {
        try {
            // Parses the code text back into an int; a failed lookup gives 0 through the "0"
            // fallback.
            return Integer.parseInt(getVersionMsg(context)[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String MD5(String text) {
        try {
            // Hashes the UTF-8 bytes; null text throws inside the try and yields "".
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte d : digest) {
                // Masking with 0xff turns each signed byte into 0 to 255, so every byte gives
                // exactly two lowercase hex digits and the result has 32 characters.
                b.append(String.format("%02x", d & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 操作词的说明：waiting 为 true 时是待办的操作名，否则是已完成的结果名（见 OrderDataHelper）。
     */
    public static String getCheckDescription(String controlCode, boolean waiting) {
        return waiting ? OrderDataHelper.getControlName(controlCode) : OrderDataHelper.getSimpleControlName(controlCode);
    }

    public static void setTextNotNull(TextView textView, String text) {
        // Null and empty both show "--"; text made of spaces is shown as it is.
        textView.setText(TextUtils.isEmpty(text) ? "--" : text);
    }

    /** 移除之前绑定时存放在 tag(key) 中的 TextWatcher，并清空该 tag（复用的列表行用） */
    public static void removeTaggedWatcher(TextView textView, int key) {
        // Finds a watcher only if the binder stored it under the same key; any other tag value is
        // just cleared.
        Object old = textView.getTag(key);
        if (old instanceof TextWatcher) {
            textView.removeTextChangedListener((TextWatcher) old);
        }
        textView.setTag(key, null);
    }

    /** 去掉小数末尾的 0 和小数点 */
    public static String subZeroAndDot(String s) {
        if (TextUtils.isEmpty(s)) {
            return "0";
        }
        // The dot must be past position 0, so integers such as "100" keep their zeros and ".50" is
        // left alone.
        if (s.indexOf('.') > 0) {
            // The pattern is anchored at the end, so it strips every trailing zero, and then a
            // bare trailing dot goes: "1.500" becomes "1.5" and "2.00" becomes "2".
            s = s.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return s;
    }

    public static int getNum(String s) {
        try {
            // Null, blank or decimal text such as "1.5" all fall to 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isNumeric(String s) {
        return SystemUtils.isNumeric(s);
    }

    public static boolean CheckPhone(String phone) {
        // matches needs the whole string, so the phone must be exactly eleven digits starting with
        // 1; spaces or a leading + fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isContainLetterAndNum(String s) {
        // Needs at least one ASCII letter and one digit anywhere; other letters do not count.
        return s != null && s.matches(".*[a-zA-Z].*") && s.matches(".*\\d.*");
    }

    /** 保存的登录密码过于简单：少于 6 位或不同时含字母和数字 */
    public static boolean checkEasyPsd() {
        String password = Constant.password;
        // Reads the password kept in Constant; an empty one counts as easy.
        return TextUtils.isEmpty(password) || password.length() < 6 || !isContainLetterAndNum(password);
    }

    /** 去掉文中的汉字，如 "3月" 得 "3" */
    public static String filterChinese(String s) {
        // The range covers the common CJK ideographs; Chinese punctuation is kept.
        return s == null ? "" : s.replaceAll("[\\u4e00-\\u9fa5]", "");
    }

    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; NEW_TASK lets a
        // non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 外边距，单位 dp */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view whose params carry no margins is left unchanged; setLayoutParams is needed for
        // the new margins to trigger a relayout.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            Context c = view.getContext();
            ((ViewGroup.MarginLayoutParams) lp).setMargins(DensityUtils.dp2px(c, left), DensityUtils.dp2px(c, top),
                    DensityUtils.dp2px(c, right), DensityUtils.dp2px(c, bottom));
            view.setLayoutParams(lp);
        }
    }

    public static void setMarginsRl(View view, int left, int top, int right, int bottom) {
        // Same as setMargins; RelativeLayout params extend MarginLayoutParams, so the check there
        // already covers them.
        setMargins(view, left, top, right, bottom);
    }

    /** 左外边距，单位 px */
    public static void setLeftMargin(View view, int px) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Unlike setMargins, the value is used as pixels, with no dp conversion.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = px;
            view.setLayoutParams(lp);
        }
    }

    /** 右外边距，单位 px */
    public static void setRightMargin(View view, int px) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).rightMargin = px;
            view.setLayoutParams(lp);
        }
    }

    /**
     * 图片九宫格：按屏宽减去 space 后 columns 列计算每格边长，设置列表高度并返回边长。
     * 非只读时多算一格“添加”。
     */
    public static int setImageRecyclerViewHeight(RecyclerView recyclerView, int space, int columns, int size, boolean onlyRead) {
        // Example: screen 1080 px, space 60, 4 columns, 5 images, editable: cell 255, 6 cells with
        // the add cell, rows (6 + 3) / 4 = 2, height 510.
        int itemSize = (ScreenUtils.getScreenWidth(recyclerView.getContext()) - space) / columns;
        int count = onlyRead ? size : size + 1;
        // Rounds up, so a partly filled last row still gets full height; zero read-only items give
        // height 0.
        int rows = (count + columns - 1) / columns;
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        if (lp != null) {
            lp.height = rows * itemSize;
            recyclerView.setLayoutParams(lp);
        }
        return itemSize;
    }

    /** 图片九宫格（三列）每格边长，列表高度不变 */
    public static int setImageRecyclerViewHeight(RecyclerView recyclerView, int space) {
        return (ScreenUtils.getScreenWidth(recyclerView.getContext()) - space) / 3;
    }

    /** 长文本默认收起三行，按钮切换“全文/收起” */
    public static void showCheckAll(TextView content, TextView button) {
        // Posting waits for layout, since getLineCount is 0 before the text has been laid out.
        content.post(() -> {
            if (content.getLineCount() > 3) {
                content.setMaxLines(3);
                button.setVisibility(View.VISIBLE);
                button.setText("全文");
                button.setOnClickListener(v -> {
                    // The button's current text decides the toggle, so no extra state is kept per
                    // view.
                    boolean expand = "全文".contentEquals(button.getText());
                    content.setMaxLines(expand ? Integer.MAX_VALUE : 3);
                    button.setText(expand ? "收起" : "全文");
                });
            } else {
                button.setVisibility(View.GONE);
            }
        });
    }

    /** 照片水印：右下角写拍摄时间、人员和位置 */
    public static Bitmap canvasOnPic(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Copying to a mutable ARGB_8888 bitmap lets the canvas draw even when the input is
        // immutable, and leaves the input untouched.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // Text scales with width, e.g. 1200 px wide gives 40 px text, with 12 px as the floor.
        paint.setTextSize(Math.max(12f, out.getWidth() / 30f));
        paint.setTextAlign(Paint.Align.RIGHT);
        String[] lines = {
                translateMillionToCertain(System.currentTimeMillis(), "yyyy.MM.dd HH:mm:ss"),
                TextUtils.isEmpty(Constant.person_name) ? "" : Constant.person_name,
                TextUtils.isEmpty(Constant.Location.address) ? "" : Constant.Location.address};
        // Right-aligned text is anchored half a text size in from the right and bottom edges.
        float x = out.getWidth() - paint.getTextSize() / 2;
        float y = out.getHeight() - paint.getTextSize() / 2;
        // Drawn from the last line upward, so the address sits at the bottom; an empty line is
        // skipped without leaving a gap, and each drawn line moves up 1.3 text sizes.
        for (int i = lines.length - 1; i >= 0; i--) {
            if (!lines[i].isEmpty()) {
                canvas.drawText(lines[i], x, y, paint);
                y -= paint.getTextSize() * 1.3f;
            }
        }
        return out;
    }
}
