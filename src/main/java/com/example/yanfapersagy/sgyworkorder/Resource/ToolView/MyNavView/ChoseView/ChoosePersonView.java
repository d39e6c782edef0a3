/*
 * Shows a row with a label on the left and a tappable person field on the right, inflated from
 * item_choose_person and filled from the ChoosePersonView XML attributes. The left text, the right
 * text and the right hint are each applied only when the attribute is non-empty, so otherwise the
 * layout's own values stay. Callers later change the right field through setRightText and
 * setRightHint and react to taps through setOnRightClick with the OnRightClick callback.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ChoseView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;

/**
 * 【选择联系人】
 */

public class ChoosePersonView extends LinearLayout {

    /**
     * Unlike the other constructors, this one skips initView, so no layout is inflated and the
     * setters below find no TextView and do nothing.
     */
    public ChoosePersonView(Context context) {
        super(context);
    }

    public ChoosePersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChoosePersonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ChoosePersonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {

        LayoutInflater.from(context).inflate(R.layout.item_choose_person, this);

        TypedArray mTypeArray = context.obtainStyledAttributes(attributeSet, R.styleable.ChoosePersonView);
        //设置左侧选择内容
        String choiseLeftText = mTypeArray.getString(R.styleable.ChoosePersonView_choiseLeftText);
        // An empty or missing attribute leaves the text from the inflated layout unchanged.
        if (!TextUtils.isEmpty(choiseLeftText)) {
            TextView leftTV = ((TextView) findViewById(R.id.choose_text_tv));
            leftTV.setText(choiseLeftText);
        }
        //设置右侧选择内容
        String choiseRightText = mTypeArray.getString(R.styleable.ChoosePersonView_choiseRightText);
        if (!TextUtils.isEmpty(choiseRightText)) {
            TextView rightTV = ((TextView) findViewById(R.id.choose_person_tv));
            rightTV.setText(choiseRightText);
        }
        //设置右侧hint
        String choiseRightNull = mTypeArray.getString(R.styleable.ChoosePersonView_choiseRightHint);
        // The hint targets the same TextView as the right text, so it shows only while that text
        // is empty.
        if (!TextUtils.isEmpty(choiseRightNull)) {
            TextView rightTV = ((TextView) findViewById(R.id.choose_person_tv));
            rightTV.setHint(choiseRightNull);
        }

        // The TypedArray is returned to the pool after all three reads; reading from it after this
        // call is not allowed.
        mTypeArray.recycle();
    }

    /**
     * Replaces any earlier click listener on the right field; the callback runs on each tap.
     */
    public void setOnRightClick(OnRightClick onRightClick) {
        TextView rightTV = ((TextView) findViewById(R.id.choose_person_tv));
        if (rightTV != null) {
            rightTV.setOnClickListener(v -> onRightClick.rightClick());
        }
    }

    public interface OnRightClick {
        public void rightClick();
    }

    public void setRightHint(String rightHint) {
        TextView rightTV = ((TextView) findViewById(R.id.choose_person_tv));
        if (rightTV != null) {
            rightTV.setHint(rightHint);
        }
    }

    public void setRightText(String rightText) {
        TextView rightTV = ((TextView) findViewById(R.id.choose_person_tv));
        if (rightTV != null) {
            rightTV.setText(rightText);
        }
    }
}
