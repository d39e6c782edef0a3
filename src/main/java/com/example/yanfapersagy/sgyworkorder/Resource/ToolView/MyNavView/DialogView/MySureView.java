/*
 * Builds its whole layout in code: a title 280 dp wide above a row of two equal-width buttons 48
 * dp tall. Both buttons start with default labels that the chained setters can replace. Subclasses
 * supply what each button does through onLeftClick and onRightClick.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog with a title and two buttons. Either button closes the dialog after its
 * callback has run.
 */
public abstract class MySureView extends Dialog {
    private final TextView mTitle, mLeft, mRight;

    public MySureView(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView below, because requesting a window feature after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTitle = text(context, "", "#272727");
        mTitle.setPadding((int) (20 * d), (int) (28 * d), (int) (20 * d), (int) (28 * d));
        root.addView(mTitle, new LinearLayout.LayoutParams((int) (280 * d), ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        // The row's grey background shows through the 1 px margins as a line above the buttons and
        // another between them.
        buttons.setBackgroundColor(Color.parseColor("#E6E6E6"));
        mLeft = text(context, "取消", "#A6A6A6");
        mRight = text(context, "确定", "#5079D9");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * d), 1);
        lp.topMargin = 1;
        buttons.addView(mLeft, lp);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(0, (int) (48 * d), 1);
        rp.topMargin = 1;
        rp.leftMargin = 1;
        buttons.addView(mRight, rp);
        root.addView(buttons);
        setContentView(root);
        mLeft.setOnClickListener(v -> {
            onLeftClick();
            dismiss();
        });
        mRight.setOnClickListener(v -> {
            onRightClick();
            dismiss();
        });
    }

    /**
     * All three texts share this style, centred 16 sp text on white, and that white is what hides
     * the grey row except at the margins.
     */
    private static TextView text(Context context, String s, String color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor(color));
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }

    protected abstract void onLeftClick();

    protected abstract void onRightClick();

    /**
     * Each setter returns the dialog so that calls can be chained before show().
     */
    public MySureView setLeftButtonText(String text) {
        mLeft.setText(text);
        return this;
    }

    public MySureView setRightButtonText(String text) {
        mRight.setText(text);
        return this;
    }

    public MySureView setTitleText(String text) {
        mTitle.setText(text);
        return this;
    }
}
