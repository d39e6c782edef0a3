/*
 * A numeric stepper that moves an EditText value up or down in steps of 0.5, with image buttons on
 * each side and the field also open to typing. Both buttons and the text watcher parse the current
 * text the same way, counting empty or unparseable text as 0. Any text change passes through
 * afterTextChanged, which clamps values above maxNum, reports the text to the listener and greys
 * out a button at either limit. Focus clears the field and blurring an empty field restores "0".
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.yanfapersagy.sgyworkorder.R;

public class CommonHalfNumberControl extends RelativeLayout {

    private ImageView mMinus;
    public EditText mNum;
    private ImageView mAdd;
    private double minNum = 0; // 最小值
    private double maxNum = 9999;//最大值
    /**
     * Being a double, this starts the field as "0.0", not "0".
     */
    private double defaltNum = 0; // 默认值
    private OnCommonHalfNumberControlListener mListener;

    public CommonHalfNumberControl(Context context) {
        this(context, null);
    }

    public CommonHalfNumberControl(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CommonHalfNumberControl(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_half_number_control, this, true);
        mMinus = view.findViewById(R.id.number_control_minus);
        mNum = view.findViewById(R.id.number_control_num);
        mAdd = view.findViewById(R.id.number_control_add);
        mNum.setText(defaltNum + "");
        mNum.setSelection(mNum.getText().length());

        mMinus.setOnClickListener((View view1) -> {
            double current;
            // Empty or unparseable text, such as a lone ".", counts as 0.
            if (!TextUtils.isEmpty(mNum.getText().toString()) && isNumber(mNum.getText().toString()))
                current = Double.parseDouble(mNum.getText().toString());
            else
                current = 0;
            // Only the value before the step is checked against the limit; for example, with min
            // 0, text "1.0" becomes "0.5".
            if (current > minNum) {
                mNum.setText((current - 0.5) + "");
                mNum.setSelection(mNum.getText().length());
            }
        });

        mAdd.setOnClickListener((View view1) -> {
            double current;
            if (!TextUtils.isEmpty(mNum.getText().toString()) && isNumber(mNum.getText().toString()))
                current = Double.parseDouble(mNum.getText().toString());
            else
                current = 0;
            if (current < maxNum) {
                mNum.setText((current + 0.5) + "");
            mNum.setSelection(mNum.getText().length());
            }
        });

        // Gaining focus clears the field for fresh input, which also runs the watcher with empty
        // text. Losing focus with nothing typed puts back "0".
        mNum.setOnFocusChangeListener((view1, b) -> {
            if (b) {
                mNum.setText("");
            } else {
                if (TextUtils.isEmpty(mNum.getText().toString())) {
                    mNum.setText("0");
                }
            }
        });

        mNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "12000" with maxNum 9999 sets "9999"; this setText runs the watcher
                // again, where the value equals maxNum and is not clamped a second time.
                if (!TextUtils.isEmpty(s.toString()) && isNumber(s.toString()) && (Double.parseDouble(s.toString()) > maxNum)) {
                    mNum.setText(((int) maxNum) + "");
                }
                // Runs on every change, including the empty text from gaining focus, so the
                // listener can receive "".
                if (mListener != null) {
                    mListener.setCurrentNum(mNum.getText().toString().trim());
                }
                // Keeps the cursor at the end after each change, including the clamped rewrite.
                mNum.setSelection(mNum.getText().toString().length());
                String text = s.toString();
                // Empty or unparseable text skips the icon update, so the icons keep their previous
                // state.
                if (!TextUtils.isEmpty(text) && isNumber(text)) {
                    if (Float.parseFloat(text) >= maxNum) {
                        mAdd.setImageResource(R.mipmap.plus_unclick);
                    } else {
                        mAdd.setImageResource(R.mipmap.plus);
                    }
                    if (Float.parseFloat(text) <= minNum) {
                        mMinus.setImageResource(R.mipmap.minus_unclick);
                    } else {
                        mMinus.setImageResource(R.mipmap.minus);
                    }
                }
            }
        });

        setMinMax();
    }

    /**
     * Also resets the shown value to the new minimum, which goes through the text watcher and
     * notifies the listener.
     */
    public CommonHalfNumberControl setMinNum(int min) {
        this.minNum = min;
        mNum.setText(min+"");
        setMinMax();
        return this;
    }

    public CommonHalfNumberControl setMaxNum(int max) {
        this.maxNum = max;
        setMinMax();
        return this;
    }

    /**
     * Only stores the value; the text shown at start was already set from this field during
     * construction.
     */
    public CommonHalfNumberControl setDefaultNum(int defaltNum) {
        this.defaltNum = defaltNum;
        return this;
    }

    public String getCurrentNum() {
        return mNum.getText().toString();
    }

    public CommonHalfNumberControl setEditTextListener(OnCommonHalfNumberControlListener listener) {
        this.mListener = listener;
        return this;
    }

    public EditText getEditText() {
        return mNum;
    }

    /**
     * Null and empty input both give an empty field.
     */
    public CommonHalfNumberControl setCurrentNum(String num) {
        if (TextUtils.isEmpty(num)) {
            mNum.setText("");
        } else {
            mNum.setText(num);
        }
        return this;
    }

    public void setSelection(int length) {
        mNum.setSelection(length);
    }

    /**
     * When editing is off, the field loses its stroked background and both step buttons are
     * removed from the layout.
     */
    public void setCanEdit(boolean canEdit) {
        mNum.setEnabled(canEdit);
        if (canEdit) {
            mNum.setBackground(getResources().getDrawable(R.drawable.bg_rect_stroke_gray_top_bottom));
            mAdd.setVisibility(View.VISIBLE);
            mMinus.setVisibility(View.VISIBLE);
        } else {
            mNum.setBackground(getResources().getDrawable(R.color.white_FFFFFF));
            mAdd.setVisibility(View.GONE);
            mMinus.setVisibility(View.GONE);
        }
    }

    private void setMinMax() {

    }

    /**
     * Uses Double.parseDouble, so any form it accepts, such as "1e3", counts as a number; "." and
     * "-" do not.
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public interface OnCommonHalfNumberControlListener {
        /**
         * 设置数量
         *
         * @param num 具体的数量
         */
        void setCurrentNum(String num);
    }
}
