/*
 * A bottom bar with a keyboard button, a microphone button and a close button that switches a
 * multimedia screen between text input and voice recording. Showing the recording panel slides the
 * whole view up by 245dp through translationY; closing or choosing text slides it back to 0. The
 * selected state of the two buttons records which mode is active. Through the host Context it
 * hides or toggles the soft keyboard when the host is a FatherActivity and focuses the description
 * EditText when the host is a BaseMultiMediaActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.widget.LongPressRecordView;

/**
 * 多媒体底部按钮View
 */
public class CommonMediaBottomButtonView extends LinearLayout {
    public LongPressRecordView mLongPressRecordView;
    private TextView mTv_time;
    private View mContentView;
    private ImageButton btn_text;
    private ImageButton btn_microphone;
    private TextView btn_close;

    public CommonMediaBottomButtonView(Context context) {
        // Delegates to the three-argument constructor, which runs initView.
        this(context, null, -1);
    }

    public CommonMediaBottomButtonView(Context context, AttributeSet attr) {
        this(context, attr, -1);
    }

    public CommonMediaBottomButtonView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {

        // Inflated without a parent, so getView can look up children before the content is
        // attached; this assignment must come before the getView calls.
        mContentView = LayoutInflater.from(context).inflate(R.layout.common_multiple_media_layout_bottom_button_view, null);

        mTv_time = (TextView) getView(R.id.tv_time);
        mLongPressRecordView = (LongPressRecordView) getView(R.id.longPressRecordView);
        btn_text = (ImageButton) getView(R.id.btn_text);
        btn_microphone = (ImageButton) getView(R.id.btn_microphone);
        btn_close = (TextView) getView(R.id.btn_close);

        // -1 for width and height is MATCH_PARENT.
        addView(mContentView, -1, -1);

        btn_text.setSelected(false);
        btn_microphone.setSelected(false);

        //文字布局
        //键盘  默认不显示键盘
        btn_text.setOnClickListener((View view) -> {
            // Taps while text mode is already active are ignored, so the keyboard is not toggled
            // twice.
            if (btn_text.isSelected()) {
                return;
            }
            btn_text.setSelected(true);
            btn_microphone.setSelected(false);
            btn_close.setVisibility(VISIBLE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", 0);
            anim.setDuration(100);
            anim.start();
            // Posted so that focus is requested after the click has been handled.
            post(() -> setTextFocus(context));
        });
        //话筒布局
        // 点击话筒  默认不显示话筒
        btn_microphone.setOnClickListener((View view) -> {
            btn_text.setSelected(false);
            btn_microphone.setSelected(true);
            // Posting defers the slide-up until after the selection changes are applied.
            post(() -> startAnim(context, true));
        });
        //关闭话筒或键盘布局
        btn_close.setOnClickListener(view -> {
            btn_text.setSelected(false);
            btn_microphone.setSelected(false);
            startAnim(context, false);
        });
    }

    /**
     * Leaves the microphone selection as it is and only clears text mode.
     */
    public void showCloseBtn(){
        btn_text.setSelected(false);
        btn_close.setVisibility(VISIBLE);
    }

    // 点击话筒  默认不显示话筒 并显示关闭button
public void hideRecord(){
    if (btn_text.isSelected()) {
        return;
    }
    btn_text.setSelected(true);
    btn_microphone.setSelected(false);
    btn_close.setVisibility(VISIBLE);
    ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", 0);
    anim.setDuration(100);
    anim.start();
}

    public void setTextFocus(Context context) {
        if (context instanceof FatherActivity) {
            ((FatherActivity) context).changedSoftKeyboard();
        }
        if (context instanceof BaseMultiMediaActivity) {
            BaseMultiMediaActivity sc = (BaseMultiMediaActivity) context;
            sc.quesDesView.mEditText.setFocusable(true);
            sc.quesDesView.mEditText.setFocusableInTouchMode(true);
            sc.quesDesView.mEditText.requestFocus();
        }
    }

    /**
     * With isShow true the view moves up by 245dp, for example -490px at a density of 2; false
     * moves it back to 0. The keyboard is dismissed in both cases.
     */
    public void startAnim(Context context, boolean isShow) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(
                this, "translationY", isShow ? -(DensityUtils.dp2px(context, 245f)) : 0);
        anim.setDuration(300);
        anim.start();
        btn_microphone.setSelected(isShow);
        //话筒布局弹出时，键盘布局消失
        if (context instanceof FatherActivity) {
            ((FatherActivity) context).dismissSoftKeyboard();
        }
    }

    /**
     * Only moves the view back; the button selections are left unchanged.
     */
    public void endAnim() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", 0);
        anim.setDuration(300);
        anim.start();
    }

    public void setTime(String time) {
        mTv_time.setText(time);
    }

    public void setImage(boolean flag) {
        mLongPressRecordView.setImageResource(flag ? R.mipmap.speak2 : R.mipmap.speak);
    }

    private View getView(int id) {
        return mContentView.findViewById(id);
    }

    public void setSoftBoardGone(){
        btn_text.setVisibility(GONE);
    }

    /**
     * Runs the close button's listener, which clears both selections and lowers the panel.
     */
    public void setDismiss(){
        btn_close.performClick();
    }
}
