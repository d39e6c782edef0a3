/*
 * Provides a numeric stepper made of a minus button, an editable number field and a plus button,
 * inflated from a layout into this RelativeLayout. The buttons only rewrite the field's text. The
 * single TextWatcher then strips leading zeros, caps the value at maxNum, moves the cursor to the
 * end, reports the text to the listener, and enables or greys out each button against minNum and
 * maxNum. A focus listener raises empty or too-small values to minNum when the field loses focus.
 * Setters return this so calls can be chained, and setShowPop can replace typing with a dialog
 * callback.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.yanfapersagy.sgyworkorder.R;

/**
 * 增减数字View
 */
public class CommonNumberControl extends RelativeLayout {
    private ImageView mMinus;
    private EditText mNum;
    private ImageView mAdd;
    private Context context;
    private onCommonNumberControlListener mListener;
    /**
     * Lower bound shared by the minus button, the focus check, the watcher's button state and the
     * exception fallback; it is public, so it can also be changed without setMinNum resetting the
     * text.
     */
    public int minNum = 0;    // 默认最小值为0
    /**
     * Upper bound: the watcher replaces any larger typed value with it and greys out the plus
     * button at or above it.
     */
    private long maxNum = 99;
    /**
     * Read only in initView, which runs from the constructor, to fill the field's first text.
     */
    private int defaltNum = 0;      // 默认值
    /**
     * One-slot array reused by setMaxLength, so each call replaces the previous length filter
     * instead of adding another.
     */
    private InputFilter[] fArray = new InputFilter[1];  //输入框长度的拦截器
    /**
     * When false the watcher skips zero stripping, capping and button updates and passes the raw
     * text to the listener; canEdit() also disables the field and hides both buttons.
     */
    private boolean canEdit = true;   // 是否能编辑 + - 符号
    private boolean isShowPop = false;
    private TextWatcher textWatcher;
    private OnShowDialogListener onShowDialogListener;

    public interface onCommonNumberControlListener {
        void setCurrentNum(String currentNum);
    }

    public interface OnShowDialogListener {
        void onShowDialog();
    }

    public CommonNumberControl(Context context) {
        this(context, null);
        this.context = context;
    }

    public CommonNumberControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Every constructor ends here, so the layout is inflated and the listeners are wired exactly
     * once per instance.
     */
    public CommonNumberControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this means the returned view is this layout, so the lookups below search
        // its new children.
        View view = inflater.inflate(R.layout.common_number_control, this, true);
        mMinus = (ImageView) view.findViewById(R.id.number_control_minus);
        mNum = (EditText) view.findViewById(R.id.number_control_num);
        mAdd = (ImageView) view.findViewById(R.id.number_control_add);

        // This runs before the watcher is attached at the end of initView, so the first text
        // neither notifies the listener nor sets the button images.
        mNum.setText(defaltNum + "");
        mNum.setSelection(mNum.getText().length());

        // 添加点击事件
        mMinus.setOnClickListener(v -> {
            // Empty text counts as 0. The value drops only while it is above minNum, for example
            // "3" becomes "2" with minNum 0. The new text runs through the watcher, which notifies
            // the listener and updates both buttons.
            long num = 0;
            if (!TextUtils.isEmpty(mNum.getText().toString())) {
                num = Long.parseLong(mNum.getText().toString());
            }
            if (num > minNum) {
                mNum.setText((num - 1) + "");

            }
        });

        mAdd.setOnClickListener(v -> {
            long num = 0;
            if (!TextUtils.isEmpty(mNum.getText().toString())) {
                num = Long.parseLong(mNum.getText().toString());
            }
            // The value rises only while it is below maxNum, so "99" stays at 99 with the default
            // bound.
            if (num < maxNum) {
                mNum.setText((num + 1) + "");
            }
        });

        // EditText 失去焦点时校验，不小于最小值
        mNum.setOnFocusChangeListener((v, hasFocus) -> {
            // An empty field is first filled with minNum. Parsing as a double lets decimals
            // compare too, for example "0.5" with minNum 1 becomes "1".
            if (!hasFocus) {
                if (TextUtils.isEmpty(mNum.getText().toString())) {
                    mNum.setText(minNum + "");
                }
                if (Double.parseDouble(mNum.getText().toString()) < minNum) {
                    mNum.setText(minNum + "");
                }
            }
        });

        // TextWather 文本监听
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Only an editable, non-empty field is normalised here. Any other text goes
                // straight to the listener in the else branch.
                if (canEdit && !TextUtils.isEmpty(string)) {
                    // 当第一位输入 0 之后，去0
                    if (!string.contains(".")) {
                        // 没有带"."
                        if (string.length() > 1 && string.startsWith("0")) {
                            // 移除输入的“0”
                            string = String.valueOf(Long.parseLong(string));
                            // 移除监听文本输入
                            mNum.removeTextChangedListener(this);
                            mNum.setText(string);
                            // 重新添加这个监听输入
                            mNum.addTextChangedListener(textWatcher);
                        }
                    }

                    try {
                        // 对输入的数字进行判断
                        if (Long.parseLong(string) > maxNum) {
                            mNum.setText(maxNum + "");
                        }
                        //设置光标是一直保持在最后
                        mNum.setSelection(mNum.getText().length());

                        if (null != mListener) {
                            mListener.setCurrentNum(mNum.getText().toString());
                        }


                        // 设置 + - 的状态
                        if (Long.parseLong(mNum.getText().toString()) >= maxNum) {
                            mAdd.setImageResource(R.mipmap.plus_unclick);
                            mAdd.setEnabled(false);
                        } else {
                            mAdd.setImageResource(R.mipmap.plus);
                            mAdd.setEnabled(true);
                        }

                        if (Long.parseLong(mNum.getText().toString()) <= minNum) {
                            mMinus.setImageResource(R.mipmap.minus_unclick);
                            mMinus.setEnabled(false);
                        } else {
                            mMinus.setImageResource(R.mipmap.minus);
                            mMinus.setEnabled(true);
                        }

                    } catch (Exception e) {
                        mNum.setText(minNum + "");

                    }
                } else {
                    if (null != mListener) {
                        mListener.setCurrentNum(string);
                    }
                }

            }
        };
        mNum.addTextChangedListener(textWatcher);
    }


    /**
     * 设置最小值
     */
    public CommonNumberControl setMinNum(int minNum) {
        // Rewriting the text fires the watcher, so the listener is told the new value and the
        // buttons are refreshed.
        this.minNum = minNum;
        mNum.setText(minNum + "");
        return this;
    }

    /**
     * 设置最大值
     */
    public CommonNumberControl setMaxNum(long maxNum) {
        // Only stores the bound; the current text is not checked again until it next changes.
        this.maxNum = maxNum;
        return this;
    }

    /**
     * 设置输入框的限制字数
     */
    public CommonNumberControl setMaxLength(int maxNumLength) {
        // LengthFilter limits the number of characters typed, not the numeric value.
        fArray[0] = new InputFilter.LengthFilter(maxNumLength);
        mNum.setFilters(fArray);
        return this;
    }

    /**
     * 设置输入框的内容
     */
    public CommonNumberControl setText(String text) {
        mNum.setText(text);
        return this;
    }

    public String getText() {
        return mNum.getText().toString();
    }

    /**
     * 设置默认值
     */
    public CommonNumberControl setDefaultNum(int defaltNum) {
        this.defaltNum = defaltNum;
        return this;
    }

    public String getCurrentNum() {
        return mNum.getText().toString();
    }

    public CommonNumberControl setEditTextListener(onCommonNumberControlListener listener) {
        this.mListener = listener;
        return this;
    }

    public EditText getEditText() {
        return mNum;
    }

    public CommonNumberControl setCurrentNum(String num) {
        this.mNum.setText(num);
        return this;
    }

    public void setSelection(int length) {
        mNum.setSelection(length);
    }

    /**
     * 设置是否让 + - 符号可以编辑 false为不可编辑 true为可编辑  默认可编辑
     */
    public void canEdit(boolean canEdit) {
        // Turning editing off both disables the field and stops the watcher from clamping, and it
        // hides the buttons so the value can't be stepped.
        this.canEdit = canEdit;
        mNum.setEnabled(canEdit);
        if (canEdit) {
            mNum.setBackground(getResources().getDrawable(R.drawable.bg_rect_stroke_gray_top_bottom));
            mAdd.setVisibility(VISIBLE);
            mMinus.setVisibility(VISIBLE);
        } else {
            mNum.setBackground(getResources().getDrawable(R.color.white_FFFFFF));
            mAdd.setVisibility(GONE);
            mMinus.setVisibility(GONE);
        }
    }

    /**
     * 设置是否显示 弹出框  默认 false
     */
    public void setShowPop(boolean showPop) {
        // The mode takes effect immediately through setListener.
        this.isShowPop = showPop;
        setListener();
    }

    public CommonNumberControl setOnShowDialogListener(OnShowDialogListener onShowDialogListener) {
        this.onShowDialogListener = onShowDialogListener;
        return this;
    }

    /**
     * 设置相应的监听
     */
    private void setListener() {
        //  弹出框
        if (isShowPop) {
            // A non-focusable field can't be typed into, so each tap is forwarded to the dialog
            // listener, if one is set.
            mNum.setFocusable(false);
            mNum.setOnClickListener(v -> {
                if (onShowDialogListener != null) {
                    onShowDialogListener.onShowDialog();
                }
            });
        } else {
            // 正常
            mNum.setFocusable(true);
            // Puts back the same empty-or-below-minNum check that initView installs, replacing the
            // current focus listener.
            mNum.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mNum.getText().toString())) {
                        mNum.setText(minNum + "");
                    }
                    if (Double.parseDouble(mNum.getText().toString()) < minNum) {
                        mNum.setText(minNum + "");
                    }
                }
            });
        }
    }

}
