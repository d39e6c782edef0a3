/*
 * Builds a form row with a label on the left and, chosen by a type attribute, a text, an icon, one
 * or two edit fields, or a number control on the right. The constructor takes the hosting context
 * as OnEditTextListener when it implements that interface, then initView reads the attributes,
 * inflates one of six layouts and attaches text watchers. The watchers cut the input to et_max
 * characters and pass every change to the listener. The chainable setters look views up by id in
 * the inflated layout, so each one only works when the layout chosen by the type contains that id.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

public class ListItemView extends RelativeLayout {

    private String leftText, rightText;
    private int mType,rightTextColor;
    /**
     * This defaults to 1, so type 1 and type 8 fields keep a single character unless
     * setEditTextMax is called.
     */
    private int et_max=1;
    private OnEditTextListener mListener_et;
    private ImageView mIvMust;
    private View mContentView;
    private String rightHint;

    public ListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The listener is only taken from the context, so edits are reported only when the hosting
        // context implements OnEditTextListener.
        if (context instanceof OnEditTextListener) {
            mListener_et = (OnEditTextListener) context;
        }
        initView(context,attrs);

    }


    public ListItemView(Context context) {
        this(context, null);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    /**
     * The view passed is the watched EditText, or the CommonNumberControl itself for type 8, and
     * the string is the text after trimming to et_max.
     */
    public interface OnEditTextListener {
        void getData(View v, String s);
    }


    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attribute indices are 0 for the left text, 1 for the hint, 2 for the right text, 3
            // for the right colour and 4 for the type, which defaults to 0.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);
            mType = ta.getInt(4, 0);
            leftText = ta.getString(0);
            rightText = ta.getString(2);
            rightHint = ta.getString(1);
            rightTextColor=ta.getColor(3,context.getResources().getColor(R.color.TextBlack_272727));
            ta.recycle();
        }

        //type=0：	  下标文字			  icon
        //type=1：	  下标文字   编辑框
        //type=2：	  下标文字   图片
        //type=3：	 (售后工单）下标文字   两个编辑框
        //type=4：	  下标文字   文字

        switch (mType) {
            // Cases 0, 2 and 4 have no break and fall into the case 5 block, so all four share
            // layout_common_list_item and differ only in the if checks inside it.
            case 0:
            case 2:
            case 4:
                //type=4：	  下标文字   文字
            case 5:
            {
                //type=5：	  下标文字   文字跟图标
                mContentView = LayoutInflater.from(context).inflate(R.layout.layout_common_list_item, this, true);

                //左侧文字
                TextView tv_left = (TextView) mContentView.findViewById(R.id.tv_left);
                // The label is capped at half the screen width so the right side keeps room; on a
                // 1080 px wide screen the label stops at 540 px.
                int screenWidth = ScreenUtils.getScreenWidth(context);
                tv_left.setMaxWidth(screenWidth / 2);//设置最长只到屏幕一半

                //右侧文字
                TextView   tv_right = (TextView) mContentView.findViewById(R.id.tv_right);
                mIvMust = (ImageView) mContentView.findViewById(R.id.iv_must);
                tv_right.setHint(rightHint);
                //右侧图片
                ImageView iv_icon = (ImageView) mContentView.findViewById(R.id.iv_right);
                if(mType==2){
                    // Type 2 collapses the icon by giving it zero width rather than changing its
                    // visibility; this happens before the first layout pass.
                    iv_icon.getLayoutParams().width=0;
                }
                if(mType==4){
                    //type=4：	  下标文字   文字
                    iv_icon.setVisibility(View.INVISIBLE);
                    // Type 4 makes the icon INVISIBLE, so it still takes space, and moves tv_right
                    // 16 dp in from the right edge.
                    CommonUtils.setRightMargin(tv_right, DensityUtils.dp2px(context,16));
                }
                if(mType==5){
                    CommonUtils.setMarginsRl((TextView)mContentView.findViewById(R.id.tv_line),16,0,16,0);
                }
                    break;
            }
            // Type 1 uses one EditText, and its watcher trims input to et_max.
            case 1:{
                //type=1： 下标文字   编辑框
                mContentView = LayoutInflater.from(context).inflate(R.layout.layout_common_list_item1, this, true);

                // 编辑框
                EditText et_right = (EditText) getView(R.id.et_right);
                mIvMust = (ImageView) mContentView.findViewById(R.id.iv_must);
                setEditTextListener(et_right);
                break;
            }
            case 3:{
                //type=3：	 (售后工单）
                mContentView = LayoutInflater.from(context).inflate(R.layout.layout_common_list_item2, this, true);
                // 编辑框
                EditText et_right1 = (EditText) getView(R.id.et_right1);
                EditText et_right = (EditText) getView(R.id.et_right);
                mIvMust = (ImageView) mContentView.findViewById(R.id.iv_must);
                // In type 3, both fields are limited to 2 characters each until setEditTextMax sets another limit.
                et_max = 2;
                setEditTextListener(et_right1);
                setEditTextListener(et_right);
                break;

            }
            // Types 6 and 7 set no views here and are skipped by the label setup below, so they
            // show only what their layout holds.
            case 6:{
                //type=6：	  下标文字
                mContentView = LayoutInflater.from(context).inflate(R.layout.layout_common_list_item3, this, true);
                break;
            }
            case 7:{
                //type=7：	  下标文字   图片
                mContentView = LayoutInflater.from(context).inflate(R.layout.layout_common_list_item4, this, true);
                break;
            }
            // Type 8 uses a CommonNumberControl, which is watched through its inner EditText by
            // the second overload.
            case 8:{
                //type=8： 下标文字   数字控件
                mContentView = LayoutInflater.from(context).inflate(R.layout.layout_common_list_item5, this, true);
                // 编辑框
                CommonNumberControl et_right = (CommonNumberControl) getView(R.id.et_right);
                mIvMust = (ImageView) mContentView.findViewById(R.id.iv_must);
                setEditTextListener(et_right);
                break;
            }
        }

        if(mType!=6 && mType!=7){
            setTvLeft(leftText);//设置下标有汉字
            setTvRight(rightText);//设置右侧文字
            setTvRightColor(rightTextColor);

        }


    }




    /**
     * 编辑框监听
     */
    private void setEditTextListener(final EditText et) {
        // Only afterTextChanged does work; the other two callbacks are left empty.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With et_max 2, typing "123" deletes back to "12", writes it back and puts the
                // caret at 2. Because setText runs inside the watcher, the nested change also
                // reaches the listener.
                if (s.length() > et_max) {
                    s.delete(et_max, s.length());
                    et.setText(s);
                    et.setSelection(et_max);
                }
                if (mListener_et != null) {
                    mListener_et.getData(et, s.toString());

                }
            }
        });
    }

    /**
     * This does the same trimming as the EditText overload, but reports the control, not its inner
     * EditText, to the listener.
     */
    private void setEditTextListener(final CommonNumberControl et) {

        et.getEditText()
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > et_max) {
                            s.delete(et_max, s.length());
                            et.getEditText().setText(s);
                            et.getEditText().setSelection(et_max);
                        }
                        if (mListener_et != null) {
                            mListener_et.getData(et, s.toString());

                        }
                    }
                });


    }


    /**
     * Only type 3 layouts have both fields. This setter fills et_right, and in any other type it
     * does nothing.
     */
    public ListItemView setETRight1(String s) {
        if (mType == 3) {
            EditText et_right1 = (EditText) getView(R.id.et_right);
            et_right1.setText(s);
        }
        return this;
    }

    /**
     * This fills et_right1, not et_right, then moves focus to it with the caret after the last
     * character.
     */
    public ListItemView setETRight2(String s) {
        if (mType == 3) {
            EditText et_right = (EditText) getView(R.id.et_right1);
            et_right.setText(s);
            et_right.requestFocus();
            et_right.setSelection(et_right.getText().length());
        }
        return this;
    }

    /**
     * The width is given to the layout params as is, in pixels.
     */
    public ListItemView setIvRight(int width) {
        ImageView   iv_icon = (ImageView) getView(R.id.iv_right);
        iv_icon.getLayoutParams().width=width;
        return this;
    }


    public ListItemView setTvLeft(String s) {
        ((TextView) getView(R.id.tv_left)).setText(s);
        return this;
    }

    private View getView(int id){
        return mContentView.findViewById(id);
    }

    public ListItemView setTvRight(String s) {
        ((TextView) getView(R.id.tv_right)).setText(s);
        return this;
    }
    public ListItemView setTvRightSize(float s) {
        ((TextView) getView(R.id.tv_right)).setTextSize(s);
        return this;
    }
    public ListItemView setTvRightColor(int color) {
        ((TextView) getView(R.id.tv_right)).setTextColor(color);
        return this;
    }

    /**
     * A null or empty string is ignored, so this cannot clear the field. Otherwise the class of
     * et_right decides whether text and caret are set or setCurrentNum is called.
     */
    public ListItemView setEtRight(String s) {
        if (TextUtils.isEmpty(s))return this;
        if(getView(R.id.et_right) instanceof EditText){
            ((EditText) getView(R.id.et_right)).setText(s);
            ((EditText) getView(R.id.et_right)).setSelection(((EditText) getView(R.id.et_right)).getText().length());
        }else if(getView(R.id.et_right) instanceof CommonNumberControl){
            ((CommonNumberControl) getView(R.id.et_right)).setCurrentNum(s);
        }
        return this;
    }


    /**
     * This casts et_right to CommonNumberControl without checking, so it fits only the type 8
     * layout.
     */
    public ListItemView setControlRight(String s) {
        if (TextUtils.isEmpty(s))return this;

            ((CommonNumberControl) getView(R.id.et_right)).setCurrentNum(s);
            ((CommonNumberControl) getView(R.id.et_right)).setSelection(((CommonNumberControl) getView(R.id.et_right)).getEditText().length());
        return this;
    }



    public ListItemView setTvRightVisible(boolean b) {
        if (b) {
            ((TextView) getView(R.id.tv_right)).setVisibility(View.VISIBLE);
        } else {

            ((TextView) getView(R.id.tv_right)).setVisibility(View.INVISIBLE);
        }
        return this;
    }


    /**
     * Passing false changes nothing; it does not restore a width that was set to zero.
     */
    public void setRightIconGone(boolean b) {
        if(b){
            getView(R.id.iv_right).getLayoutParams().width=0;
        }
    }

    public ListItemView setIcon(int id) {
        ((ImageView) getView(R.id.iv_right)).setImageResource(id);
        return this;
    }

    public ListItemView setIconVisible(boolean b) {
        if (b) {
            ((ImageView) getView(R.id.iv_right)).setVisibility(View.VISIBLE);
        } else {

            ((ImageView) getView(R.id.iv_right)).setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * The new limit applies from the next edit on; text that is already longer is trimmed only
     * when it next changes.
     */
    public ListItemView setEditTextMax(int i) {
        this.et_max = i;
        return this;
    }

    /**
     * Zero hides the error row and any other count shows it, and the text is always set, so 3
     * gives "异常点3个".
     */
    public void setErrorCount(int s) {
        if(s==0){
            getView(R.id.error_state_linear).setVisibility(View.GONE);
        }else {

            getView(R.id.error_state_linear).setVisibility(View.VISIBLE);
        }
        ((TextView) getView(R.id.error_state_tv)).setText("异常点"+s+"个");

    }

    public ListItemView setEditTextFocus() {
        // In the type 8 layout, et_right is checked as an EditText first; if it is not one, the
        // call leaves focus unchanged.
        if(getView(R.id.et_right) instanceof EditText){
            EditText   et_right = (EditText) getView(R.id.et_right);
            et_right.setFocusable(true);
            et_right.setFocusableInTouchMode(true);
            et_right.requestFocus();
        }
        return this;
    }

    public ListItemView setBackGroundWhite() {
        setBackground(getResources().getDrawable(R.drawable.common_line_ffffff_single_16));
        return this;
    }
    public ListItemView setBackGroundGray() {
        setBackground(getResources().getDrawable(R.color.gray_F2F3F6));
        return this;
    }

    /**
     * mIvMust is only looked up for types 0 to 5 and 8, so for types 6 and 7 it stays null and the
     * call does nothing.
     */
    public void setMustVisibility(int visable) {
        if(mIvMust!=null){
            mIvMust.setVisibility(visable);
        }
    }
}
