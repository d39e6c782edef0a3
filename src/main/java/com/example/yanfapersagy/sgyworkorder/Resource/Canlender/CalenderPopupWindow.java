/*
 * Builds the whole calendar in code as one vertical LinearLayout: a header row with two arrows and
 * a title, a fixed weekday row starting on Sunday, and a days container that fillMonth empties and
 * refills. mMonth is the only state that changes; it stays on the first day of the shown month,
 * and leftClick or rightClick move it before redrawing. Each day cell keeps its own Calendar copy,
 * so its click handler compares that day with the moment the grid was last drawn.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.Canlender;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Month calendar dropped below a title bar. The arrows reach the constructor's listener with tag
 * 0 (left) or 1 (right), which turn the month with leftClick / rightClick. A tapped day up to
 * today goes to selectChange; a later day goes to selectError.
 * type, projectId, objId, orderType and orderState name the records the calendar is opened for
 * (2/3 work orders joined/created, 4 tasks) and are kept with it.
 */
public class CalenderPopupWindow extends PopupWindow {
    /**
     * Weekday headers start on Sunday to match the DAY_OF_WEEK - 1 offset used in fillMonth.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Activity mActivity;
    private final int type;
    private final String projectId, objId, orderType, orderState;
    /**
     * Pinned to day 1 in the constructor, so month steps never clamp the day and DAY_OF_WEEK gives
     * the weekday of the first.
     */
    private final Calendar mMonth = Calendar.getInstance();
    private final TextView mTitle;
    private final LinearLayout mDays;
    /**
     * May stay null; taps on days are then ignored.
     */
    private OnSelectPopChangeListener mListener;

    public interface OnSelectPopChangeListener {
        void selectChange(Date date);

        void selectError(String text);
    }

    public CalenderPopupWindow(Activity context, int type, String projectId, String objId, String orderType,
                               String orderState, View.OnClickListener arrowClick) {
        super(context);
        mActivity = context;
        this.type = type;
        this.projectId = projectId;
        this.objId = objId;
        this.orderType = orderType;
        this.orderState = orderState;
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout head = new LinearLayout(context);
        TextView left = cell("‹", Color.parseColor("#272727"));
        left.setTag(0);
        left.setOnClickListener(arrowClick);
        TextView right = cell("›", Color.parseColor("#272727"));
        right.setTag(1);
        right.setOnClickListener(arrowClick);
        mTitle = cell("", Color.parseColor("#272727"));
        head.addView(left, weight(1));
        head.addView(mTitle, weight(5));
        head.addView(right, weight(1));
        root.addView(head);
        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) week.addView(cell(w, Color.parseColor("#A6A6A6")), weight(1));
        root.addView(week);
        mDays = new LinearLayout(context);
        mDays.setOrientation(LinearLayout.VERTICAL);
        root.addView(mDays);
        setContentView(root);
        // Width fills the screen and the height follows the rows, four to six rows of days
        // depending on the month.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a transparent background together let a touch outside
        // or the back key dismiss the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The first fill happens here, so the window shows the current month as soon as it is
        // built.
        fillMonth();
    }

    private LinearLayout.LayoutParams weight(float w) {
        // Width 0 with a weight shares the row by weight; the 40 dp height is converted to px,
        // e.g. 120 px at density 3.
        return new LinearLayout.LayoutParams(0, (int) (40 * mActivity.getResources().getDisplayMetrics().density), w);
    }

    private TextView cell(String text, int color) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(color);
        return tv;
    }

    public void setOnSelectPopChangeListener(OnSelectPopChangeListener listener) {
        this.mListener = listener;
    }

    /** Shows the previous month. */
    public void leftClick() {
        mMonth.add(Calendar.MONTH, -1);
        fillMonth();
    }

    /** Shows the next month. */
    public void rightClick() {
        mMonth.add(Calendar.MONTH, 1);
        fillMonth();
    }

    private void fillMonth() {
        // Calendar.MONTH counts from 0, hence the + 1 in the title.
        mTitle.setText(mMonth.get(Calendar.YEAR) + "年" + (mMonth.get(Calendar.MONTH) + 1) + "月");
        // Old rows are removed first, otherwise each month would stack under the previous one.
        mDays.removeAllViews();
        // Taken once per fill and shared by every cell's click check.
        Calendar today = Calendar.getInstance();
        // 0 for Sunday through 6 for Saturday: the number of blank cells before day 1.
        int first = mMonth.get(Calendar.DAY_OF_WEEK) - 1;
        int count = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // Cells round up to whole weeks: a 31-day month whose first falls on a Wednesday has first
        // 3, so (3 + 31 + 6) / 7 * 7 = 35 cells, i = 3 is day 1, i = 33 is day 31 and i = 34 is a
        // trailing blank.
        for (int i = 0; i < (first + count + 6) / 7 * 7; i++) {
            // A new row starts every seven cells; because i starts at 0, row is set before any
            // cell is added.
            if (i % 7 == 0) {
                row = new LinearLayout(mActivity);
                mDays.addView(row);
            }
            int day = i - first + 1;
            // Blank cells keep the weekday columns aligned.
            if (day < 1 || day > count) {
                row.addView(cell("", Color.TRANSPARENT), weight(1));
                continue;
            }
            // Each cell needs its own copy because the lambda keeps it, while mMonth must stay on
            // day 1.
            final Calendar date = (Calendar) mMonth.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            // Same year and day of year marks the current day in blue; the time of day is ignored.
            boolean isToday = date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            TextView tv = cell(String.valueOf(day), Color.parseColor(isToday ? "#5079D9" : "#272727"));
            tv.setOnClickListener(v -> {
                if (mListener == null) return;
                // date carries mMonth's clock time from when the window was built, while today is
                // taken at each fill, so the current day's cell normally counts as not after today
                // and can be picked.
                if (date.after(today)) {
                    mListener.selectError("不能选择今天之后的日期");
                } else {
                    mListener.selectChange(date.getTime());
                }
            });
            row.addView(tv, weight(1));
        }
    }
}
