/*
 * Shows one list row with a text label on the left and a single image slot, iv_choice, that can
 * act as a check mark or an expand arrow, inflated from common_list_item_choice. The constructor
 * reads the label and a type number from XML attributes, inflates the layout into this view, and
 * applies the decoration chosen by the type once. After that, callers change the label colour, the
 * selected flag and the icon of the same iv_choice. Every lookup goes through getView, which
 * searches mContentView, so no method works until the constructor has inflated the layout.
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

public class ListItemChoiceView extends RelativeLayout {

    private int type;
    private String leftText;
    private View mContentView;

    public ListItemChoiceView(Context context) {
        this(context,null);
    }

    public ListItemChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public ListItemChoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        if(attrs != null){
            // Attributes are read by position: index 0 is the label and index 2 the type; index 1
            // is not read in this class.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ListItemChoiceView);
            leftText = ta.getString(0);
            // A missing type gives 0, which matches none of the branches below, so the row keeps
            // its layout defaults.
            type = ta.getInt(2,0);
            ta.recycle();
        }

        // With attachToRoot true the inflated children are added to this layout, and the returned
        // view is this layout itself, so getView searches its own children.
        mContentView = LayoutInflater.from(context).inflate(R.layout.common_list_item_choice,this,true);

        //左侧文字
        setTvLeft(leftText);//设置文字

        // Type 1 hides iv_choice, 2 shows the expand arrow, 3 hides both iv_choice and the bottom
        // line, 4 uses the single-choice icon, and 5 moves the arrow to iv_expand.
        if(type==1){
            hideChoice(true);
        }else if(type==2){
            setExpandIcon(true);
        }else if(type==3){
            hideChoice(true);
            hideBottomLine(true);
        }else if(type==4){
            setSingleChoiceIcon(true);
        }else if(type==5){
            setExpandIcon2(true);
        }
    }

    public void setSingleChoiceIcon(boolean isSingle) {
        ImageView imageView = (ImageView) getView(R.id.iv_choice);
        if(isSingle){
            imageView.setImageResource(R.drawable.common_single_icon);
        }else {
            imageView.setImageResource(R.drawable.common_multi_icon);
        }
    }

    private ListItemChoiceView hideBottomLine(boolean b) {
        (getView(R.id.view_btmLine)).setVisibility(b?GONE:VISIBLE);
        return this;
    }

    /**
     * Only types 1 and 2 are handled here, and nothing is undone, so calling setType(2) after type
     * 1 changes the icon while iv_choice stays hidden.
     */
    public void setType(int type) {
        if(type==1){
            hideChoice(true);
        }else if(type==2){
            setExpandIcon(true);
        }
    }

    public ListItemChoiceView setTvLeft(String s) {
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
        TextView tvName = (TextView) getView(R.id.tv_name);
        if(b){
            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.black_272727));
        }else {
            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.gray_666666));
        }
    }

    //设置是否选中
    public ListItemChoiceView setItemSelected(boolean b) {
        // The selected flag of iv_choice holds the row's choice state, and choiceState reads the
        // same flag back.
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

    /**
     * Whatever b is, iv_choice is hidden and iv_expand is shown; b only picks the expand or shrink
     * arrow.
     */
    public void setExpandIcon2(boolean b) {
        ImageView iv_left = (ImageView) getView(R.id.iv_choice);
        ImageView iv_icon = (ImageView) getView(R.id.iv_expand);
        iv_left.setVisibility(GONE);
        iv_icon.setVisibility(VISIBLE);
        if(b){
            iv_icon.setImageResource(R.mipmap.icon_arrow_expand);
        }else {
            iv_icon.setImageResource(R.mipmap.icon_arrow_shrink);
        }
    }

}
