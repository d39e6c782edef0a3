// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served): a date/time picker of NumberPicker wheels (one per field switched on by setType, kept inside the range) under the inflated custom layout, laid over the decor view; returnData() hands the chosen Date to onTimeSelect.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final ViewGroup decorView;
    private final boolean outSideCancelable;
    private boolean keyBackCancelable = true;
    private final Calendar start;
    private final Calendar end;
    /** year, month (0-11), day, hour, minute, second */
    private final int[] values = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final FrameLayout overlay;
    private View clickView;

    public TimePickerView(TimePickerBuilder b) {
        context = b.context;
        listener = b.timeSelectListener;
        decorView = b.decorView;
        outSideCancelable = b.cancelable;
        start = copyOr(b.startDate, 1900, 0, 1, 0, 0, 0);
        end = copyOr(b.endDate, 2100, 11, 31, 23, 59, 59);

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(b.backgroundId);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (outSideCancelable) {
                dismiss();
            }
        });
        overlay.setFocusableInTouchMode(true);
        overlay.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !isShowing()) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && keyBackCancelable) {
                dismiss();
            }
            return true;
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ViewGroup wheelBox = null;
        if (b.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(b.layoutRes, content, false);
            content.addView(custom);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = id != 0 ? custom.findViewById(id) : null;
            if (holder instanceof ViewGroup) {
                wheelBox = (ViewGroup) holder;
            }
            if (b.customListener != null) {
                b.customListener.customLayout(custom);
            }
        }
        if (wheelBox == null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wheelBox = row;
        }
        for (int i = 0; i < 6; i++) {
            if (b.type == null || i >= b.type.length || !b.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // Below API 29 the wheels keep NumberPicker's own text size in this stub, while the
            // library's wheels always take textSizeContent.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.textSizeContent, context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                readWheels();
                fit();
            });
            wheels[i] = wheel;
            wheelBox.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            String label = b.labels != null && i < b.labels.length ? b.labels[i] : "";
            if (label != null && label.length() > 0) {
                TextView t = new TextView(context);
                t.setText(label);
                t.setTextColor(0xFF2A2A2A);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSizeContent * 0.8f);
                wheelBox.addView(t);
            }
        }
        setDate(b.date != null ? b.date : Calendar.getInstance());
    }

    private static Calendar copyOr(Calendar c, int y, int m, int d, int h, int mi, int s) {
        Calendar r = Calendar.getInstance();
        if (c != null) {
            r.setTimeInMillis(c.getTimeInMillis());
        } else {
            r.set(y, m, d, h, mi, s);
        }
        return r;
    }

    public void setDate(Calendar date) {
        Calendar c = date.before(start) ? start : date.after(end) ? end : date;
        for (int i = 0; i < 6; i++) {
            values[i] = c.get(FIELDS[i]);
        }
        fit();
    }

    private void readWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                values[i] = wheels[i].getValue() - (i == 1 ? 1 : 0);
            }
        }
    }

    /** Keeps every field inside the range, given the fields above it, and sets the wheels' bounds. */
    private void fit() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            if (i == 2) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1], 1);
                min = 1;
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                min = i == 0 ? 1 : 0;
                max = i == 0 ? 9999 : i == 1 ? 11 : i == 3 ? 23 : 59;
            }
            if (atStart) {
                min = Math.max(min, start.get(FIELDS[i]));
            }
            if (atEnd) {
                max = Math.min(max, end.get(FIELDS[i]));
            }
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart = atStart && values[i] == start.get(FIELDS[i]);
            atEnd = atEnd && values[i] == end.get(FIELDS[i]);
            NumberPicker w = wheels[i];
            if (w != null) {
                int shift = i == 1 ? 1 : 0;
                w.setMinValue(Math.min(min + shift, w.getMaxValue()));
                w.setMaxValue(max + shift);
                w.setMinValue(min + shift);
                w.setValue(values[i] + shift);
            }
        }
    }

    /** Shows the picker over the decor view; v is handed back to onTimeSelect. */
    public void show(View v, boolean withAnim) {
        // withAnim is ignored in this stub, so the picker appears at once, while the library
        // animates it in when withAnim is true.
        clickView = v;
        if (isShowing()) {
            return;
        }
        ViewGroup parent = decorView;
        if (!(parent instanceof FrameLayout) && !(parent instanceof RelativeLayout)) {
            View root = parent != null ? parent.getRootView() : null;
            if (root == null) {
                Activity a = activity(context);
                root = a != null ? a.getWindow().getDecorView() : null;
            }
            parent = root != null ? (ViewGroup) root.findViewById(android.R.id.content) : null;
        }
        if (parent == null) {
            return;
        }
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.bringToFront();
        overlay.requestFocus();
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        // Removes the overlay at once in this stub, while the library may first play an exit
        // animation.
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        keyBackCancelable = isCancelable;
    }

    /** Hands the wheels' date to the OnTimeSelectListener, with the view given to show(). */
    public void returnData() {
        if (listener == null) {
            return;
        }
        readWheels();
        fit();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        listener.onTimeSelect(c.getTime(), clickView);
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
