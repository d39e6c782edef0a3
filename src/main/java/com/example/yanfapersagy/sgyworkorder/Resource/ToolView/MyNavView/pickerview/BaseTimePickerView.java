/*
 * Builds a bottom dialog in code: a cancel and confirm row above three NumberPicker wheels for
 * year, month and day. Every wheel change first fits the day wheel's maximum to the chosen month.
 * In immediate mode it then passes the date to the listener; in confirm mode only the confirm
 * button does. The constructor ends in immediate mode, so setChecked(true) must be called to show
 * the buttons.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom date picker with year, month and day wheels. With setChecked(true) the choice is handed
 * over when "确定" is pressed; with false every turn of a wheel hands it over and the button row
 * is hidden.
 */
public class BaseTimePickerView {
    public enum Type {
        YEAR_MONTH_DAY
    }

    private final Dialog mDialog;
    private final NumberPicker mYear, mMonth, mDay;
    private final LinearLayout mButtons;
    private boolean mChecked;
    private OnTimeSelectListener mListener;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public BaseTimePickerView(Context context, Type type) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mButtons = new LinearLayout(context);
        TextView cancel = button(context, "取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView sure = button(context, "确定", Gravity.END | Gravity.CENTER_VERTICAL);
        // Each button takes half the row and is 44 dp tall, scaled by the screen density.
        mButtons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (44 * d), 1));
        mButtons.addView(sure, new LinearLayout.LayoutParams(0, (int) (44 * d), 1));
        root.addView(mButtons);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mYear = new NumberPicker(context);
        mMonth = new NumberPicker(context);
        mDay = new NumberPicker(context);
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mDay.setMinValue(1);
        Calendar now = Calendar.getInstance();
        // The range is set before setTime below, because NumberPicker.setValue keeps a value
        // inside the current minimum and maximum.
        setRange(now.get(Calendar.YEAR) - 100, now.get(Calendar.YEAR) + 100);
        for (NumberPicker p : new NumberPicker[]{mYear, mMonth, mDay}) {
            // Blocks focus to the wheels' text fields, so tapping a wheel does not open the soft
            // keyboard.
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                updateDays();
                if (!mChecked) fireSelect();
            });
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        mDialog.setContentView(root);
        // Cancel only closes the dialog; the listener is not called.
        cancel.setOnClickListener(v -> mDialog.dismiss());
        sure.setOnClickListener(v -> {
            fireSelect();
            mDialog.dismiss();
        });
        setTime(now.getTime());
        setChecked(false);
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#5079D9"));
        tv.setGravity(gravity);
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, 0, p, 0);
        return tv;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months count from 0, so wheel month 2 becomes 1. For February of a leap year
        // the maximum is 29, and setMaxValue pulls a day wheel standing on 31 down to 29.
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void fireSelect() {
        if (mListener != null) mListener.onTimeSelect(getTime());
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        // clear removes the time of day, so the date handed over is midnight in the default time
        // zone.
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
        return c.getTime();
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        mButtons.setVisibility(checked ? LinearLayout.VISIBLE : LinearLayout.GONE);
    }

    /** The years the year wheel offers, both ends included. */
    public void setRange(int startYear, int endYear) {
        mYear.setMinValue(startYear);
        mYear.setMaxValue(endYear);
    }

    public void setCyclic(boolean cyclic) {
        mYear.setWrapSelectorWheel(cyclic);
        mMonth.setWrapSelectorWheel(cyclic);
        mDay.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.mListener = listener;
    }

    /** Turns the wheels to date (today when null). */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        mYear.setValue(c.get(Calendar.YEAR));
        mMonth.setValue(c.get(Calendar.MONTH) + 1);
        // The day maximum is fitted to the new month before the day is set; otherwise the 31st,
        // set while the wheel still allows only 30, would stay at 30. setValue does not call the
        // change listener, so setTime never hands over a date.
        updateDays();
        mDay.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            // The window is placed after show, at the bottom of the screen and as wide as it.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
