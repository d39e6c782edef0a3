/*
 * A row with a name, optional content and right-hand text, and an iv_choice image that acts as
 * either a check mark or an expand/collapse arrow. XML attributes from ListItemChoiceView set the
 * initial name and mode. The checked state is kept in iv_choice's selected flag, which choiceState
 * reads back.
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

/**
 * <pre>
 *
 *     desc   : 选择框的view
 * </pre>
 */
public class ListItemCheckView extends RelativeLayout {

    private View mContentView;
    private String leftText;
    private int type;

    public ListItemCheckView(Context context) {
        this(context, null,-1);
    }

    public ListItemCheckView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public ListItemCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs) {
        if(attrs!=null){
            // Attributes are read by index: index 0 gives the name text and index 2 the mode,
            // which defaults to 0. Without attrs, leftText stays null and type stays 0.
            TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.ListItemChoiceView);
             leftText=typedArray.getString(0);
             type=typedArray.getInt(2,0);
            typedArray.recycle();
        }
        mContentView = LayoutInflater.from(context).inflate(R.layout.common_list_item_check, this, true);
        // Runs after inflation because setTvLeft looks up its view in mContentView.
        setTvLeft(leftText);
        // Mode 1 hides the check image. Mode 2 keeps it but shows the expand arrow. Any other
        // value leaves the default check image.
        if(type==1){
            hideChoice(true);
        }else if(type==2){
            setExpandIcon(true);
        }
    }
    public ListItemCheckView setTvLeft(String title) {
        ((TextView)getView(R.id.tv_name)).setText(title);
        return this;
    }
    public ListItemCheckView setTvLeftContent(String title) {
        ((TextView)getView(R.id.tv_content)).setText(title);
        return this;
    }

    public ListItemCheckView setTvRightContent(String count){
        ((TextView)getView(R.id.tv_setting)).setText(count);
        return this;
    }


    /**
     * Looks the child up again on every call. Each accessor below depends on this lookup.
     */
    public View getView(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * Only recolors the name: black when true, gray when false. The check image is not changed.
     */
    public void setChoiceState(boolean state) {
        TextView v =(TextView) getView(R.id.tv_name);
        if(state){
            v.setTextColor(v.getContext().getResources().getColor(R.color.black_272727));
        }else{
            v.setTextColor(v.getContext().getResources().getColor(R.color.gray_666666));
        }
    }
    /**
     * The selected flag is the checked state, so choiceState returns the last value set here
     * unless the image's selected state is changed elsewhere.
     */
    public ListItemCheckView setItemSelected(boolean state) {
        getView(R.id.iv_choice).setSelected(state);
        return this;
    }

    public boolean choiceState(){
        return getView(R.id.iv_choice).isSelected();
    }

    private void hideChoice(boolean hide){
        getView(R.id.iv_choice).setVisibility(hide?GONE:VISIBLE);
    }

    public void hideContent(boolean hide){
      getView(R.id.tv_content).setVisibility(hide?GONE:VISIBLE);
    }

    /**
     * Reuses iv_choice, so in expand mode the selected flag and this arrow share one view.
     */
    public void setExpandIcon(boolean showMore){
        ImageView imageView=(ImageView) getView(R.id.iv_choice);
        if(showMore){
            imageView.setImageResource(R.mipmap.icon_arrow_expand);
        }else{
            imageView.setImageResource(R.mipmap.icon_arrow_shrink);
        }
    }
}
