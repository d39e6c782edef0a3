/*
 * Builds a dialog with a title, a content line, a count line, an embedded number control and three
 * text buttons, styled with R.style.InputDialog. onCreate inflates the layout and binds every
 * view. The chainable setters write straight into those views, so they can only be called after
 * the dialog has been created. Each button first runs its abstract callback and then dismisses the
 * dialog unless isDismiss has been cleared. Clearing it lets a subclass keep the dialog open, for
 * example to read or check the value held by the public commonNumberControl.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;

public abstract class MyDialogNumberControlView extends Dialog {
    /**
     * Read on every button tap after the callback returns. Setting it to false inside onLeftClick,
     * onCenterClick or onRightClick keeps that click from closing the dialog. This class never
     * resets it, so the setting carries over to later taps.
     */
    public boolean isDismiss = true;
    /**
     * Public so callers can read or adjust the number control directly; it is only assigned in
     * onCreate and stays null until then.
     */
    public CommonNumberControl commonNumberControl;
    private TextView tv_left;
    private TextView tv_center;
    private TextView tv_right;

    private TextView titleContent;
    private TextView content;
    private Context context;
    private LinearLayout ll_number_control;
    private TextView tv_count;

    public MyDialogNumberControlView(Context context) {
        super(context, R.style.InputDialog);  //设置自定义样式
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features cannot be added after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_myview_number_control);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_right = (TextView) findViewById(R.id.tv_right);

        titleContent = (TextView) findViewById(R.id.titleContent);
        content = (TextView) findViewById(R.id.content);
        ll_number_control = (LinearLayout) findViewById(R.id.ll_number_control);
        tv_count = findViewById(R.id.tv_count);
        commonNumberControl = findViewById(R.id.commonNumberControl);

        // One listener serves all three buttons and dispatches on the view id. Every branch runs
        // the callback first and the dismissal second, so the callback can change isDismiss before
        // it is checked.
        View.OnClickListener onClickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_left:
                        onLeftClick();
                        if(isDismiss){
                            dismiss();
                        }
                        break;

                    case R.id.tv_center:
                        onCenterClick();
                        if(isDismiss){
                            dismiss();
                        }
                        break;

                    case R.id.tv_right:
                        onRightClick();
                        if(isDismiss){
                            dismiss();
                        }
                        break;
                }

        };
        tv_left.setOnClickListener(onClickListener);
        tv_center.setOnClickListener(onClickListener);
        tv_right.setOnClickListener(onClickListener);
    }

    protected abstract void onLeftClick();

    protected abstract void onCenterClick();

    protected abstract void onRightClick();

    public MyDialogNumberControlView setLeftButtonText(String leftText) {
        tv_left.setText(leftText);
        return this;
    }

    public MyDialogNumberControlView setCenterButtonText(String rightText) {
        tv_center.setText(rightText);

        return this;
    }

    public MyDialogNumberControlView setRightButtonText(String rightText) {
        tv_right.setText(rightText);
        return this;
    }

    /**
     * Passing false hides the title; the text is written in both cases.
     */
    public MyDialogNumberControlView setTitleText(boolean bool, String titleText) {
        titleContent.setVisibility(bool ? View.VISIBLE : View.GONE);
        titleContent.setText(titleText);
        return this;
    }

    public MyDialogNumberControlView setContentText(String titleText) {
        content.setText(titleText);
        return this;
    }

    /**
     * TextView.setTextSize(float) reads the number as scaled pixels, so 16 means 16sp whatever the
     * screen density.
     */
    public MyDialogNumberControlView setContentTextSize(int contentTextSize) {
        content.setTextSize(contentTextSize);
        return this;
    }

    /**
     * Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for anything it cannot parse; the other String color setters behave
     * the same way.
     */
    public MyDialogNumberControlView setContentTextColor(String contentTextColor) {
        content.setTextColor(Color.parseColor(contentTextColor));
        return this;
    }

    public MyDialogNumberControlView setLeftButtonTextSize(int leftButtonTextSize) {
        tv_left.setTextSize(leftButtonTextSize);
        return this;
    }

    public MyDialogNumberControlView setCenterButtonTextSize(int centerButtonTextSize) {
        tv_center.setTextSize(centerButtonTextSize);
        return this;
    }

    public MyDialogNumberControlView setRightButtonTextSize(int rightButtonTextSize) {
        tv_right.setTextSize(rightButtonTextSize);
        return this;
    }

    public MyDialogNumberControlView setLeftButtonTextColor(String leftButtonTextColor) {
        tv_left.setTextColor(Color.parseColor(leftButtonTextColor));
        return this;
    }

    public MyDialogNumberControlView setCenterButtonTextColor(String centerButtonTextColor) {
        tv_center.setTextColor(Color.parseColor(centerButtonTextColor));
        return this;
    }

    public MyDialogNumberControlView setRightButtonTextColor(String rightButtonTextColor) {
        tv_right.setTextColor(Color.parseColor(rightButtonTextColor));
        return this;
    }

    /**
     * GONE removes the center button from layout, so the remaining buttons take up its space.
     */
    public MyDialogNumberControlView setCenterButtonGone() {
        tv_center.setVisibility(View.GONE);
        return this;
    }

    public MyDialogNumberControlView setTitleTextGone() {
        titleContent.setVisibility(View.GONE);
        return this;
    }

    public MyDialogNumberControlView setContentTextGone() {
        content.setVisibility(View.GONE);
        return this;
    }

    /**
     * The margins are given in dp, and each one passes through DensityUtils.dp2px before reaching
     * setMargins, which takes pixels. The cast requires the parent of ll_number_control to be a
     * LinearLayout. setLayoutParams is called again so the changed margins take effect in the next
     * layout pass.
     */
    public MyDialogNumberControlView setNumberControlLlMargin(float left,float top,float right,float bottom) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_number_control.getLayoutParams();
        layoutParams.setMargins(
                DensityUtils.dp2px(context,left),
                DensityUtils.dp2px(context,top),
                DensityUtils.dp2px(context,right),
                DensityUtils.dp2px(context,bottom)
        );
        ll_number_control.setLayoutParams(layoutParams);
        return this;
    }

    public MyDialogNumberControlView setCountText(String countText){
        tv_count.setText(countText);
        return this;
    }

}
