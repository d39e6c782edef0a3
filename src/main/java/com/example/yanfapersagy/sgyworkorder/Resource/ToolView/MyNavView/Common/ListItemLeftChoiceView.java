/*
 * Shows a list row with a left label and an iv_choice image, inflated from
 * common_list_item_left_choice. It shares the attribute set of ListItemChoiceView and also reads
 * index 1 as the label colour. The constructor reads the attributes, inflates the layout, sets the
 * label text and colour, and applies type 1 or 2. Afterwards callers switch the label colour and
 * the selected flag or icon of iv_choice through getView, which needs the inflated mContentView.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;

public class ListItemLeftChoiceView extends RelativeLayout {

    private int type;
    private String leftText;
    private View mContentView;
    private int leftColor;

    public ListItemLeftChoiceView(Context context) {
        this(context,null);
    }

    public ListItemLeftChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public ListItemLeftChoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        if(attrs != null){
            // The styleable of ListItemChoiceView is used here, so both rows take the same XML
            // attributes: 0 is the text, 1 the colour and 2 the type.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ListItemChoiceView);
            leftText = ta.getString(0);
            // The default colour applies only when attrs exist but lack index 1. With no attrs at
            // all, leftColor stays 0 and is applied to the label as it is.
            leftColor = ta.getInt(1,context.getResources().getColor(R.color.TextBlack_272727));
            type = ta.getInt(2,0);
            ta.recycle();
        }

        mContentView = LayoutInflater.from(context).inflate(R.layout.common_list_item_left_choice,this,true);

        //左侧文字
        setTvLeft(leftText);//设置文字
        setTvLeftColor(leftColor);

        // Only types 1 and 2 have an effect here; 1 hides iv_choice and 2 gives it the expand
        // arrow.
        if(type==1){
            hideChoice(true);
        }else if(type==2){
            setExpandIcon(true);
        }
    }

    private void setTvLeftColor(int color) {
        ((TextView)getView(R.id.tv_name)).setTextColor(color);
    }

    public void setType(int type) {
        if(type==1){
            hideChoice(true);
        }else if(type==2){
            setExpandIcon(true);
        }
    }

    public ListItemLeftChoiceView setTvLeft(String s) {
        ((TextView)getView(R.id.tv_name)).setText(s);
        return this;
    }

    public View getView(int id){
        return mContentView.findViewById(id);
    }

    /**
     * 修改文字的状态
     * @param b 是否点亮
     */
    public void setChoiceState(boolean b) {
        // This replaces the colour set from the XML attribute, so after any call the label shows
        // one of these two colour resources.
        TextView tvName = (TextView) getView(R.id.tv_name);
        if(b){
            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.black_272727));
        }else {
            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.gray_ff272727));
        }
    }

    //设置是否选中
    public ListItemLeftChoiceView setItemSelected(boolean b) {
        getView(R.id.iv_choice).setSelected(b);
        return this;
    }

    public boolean choiceState(){
        return getView(R.id.iv_choice).isSelected();
    }

    //隐藏/显示选框/箭头
    private void hideChoice(boolean b){
        getView(R.id.iv_choice).setVisibility(b?GONE:VISIBLE);
    }

    public void setExpandIcon(boolean b) {
        ImageView imageView = (ImageView) getView(R.id.iv_choice);
        if(b){
            imageView.setImageResource(R.mipmap.icon_arrow_expand);
        }else {
            imageView.setImageResource(R.mipmap.icon_arrow_shrink);
        }
    }

}
