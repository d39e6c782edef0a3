/*
 * Custom navigation bar. It inflates my_nav_view into this RelativeLayout, and the constructor
 * fills titles and images from the MyNavView styleable attributes, showing only those that are
 * set. The setters look views up by id on every call instead of holding references. menuClick
 * stores one MyNavClick and routes eleven views to leftClick, rightClick or centerClick, each with
 * a position code from the constants. Two header checkboxes report changes through the single
 * CheckChange given to setOnCheckChange.
 */
package com.example.yanfapersagy.sgyworkorder.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

public class MyNavView extends RelativeLayout {
    //点击位置标记，回调时传给接口
    public static final int LEFT_CLICK_TEXT = 0;
    /**
     * Codes group by side: left uses 0–2, center 3–4 and right 5–10, so the number alone
     * identifies the part that was tapped.
     */
    public static final int LEFT_CLICK_IMAGE2 = 2;
    public static final int LEFT_CLICK_IMAGE1 = 1;
    public static final int RIGHT_CLICK_TEXT = 5;
    public static final int RIGHT_CLICK_TEXT2 = 10;
    public static final int RIGHT_CLICK_IMAGE1 = 6;
    public static final int RIGHT_CLICK_IMAGE2 = 7;
    public static final int RIGHT_CLICK_IMAGE3 = 8;
    public static final int RIGHT_CLICK_IMAGE4 = 9;
    public static final int CENTER_CLICK_IMAGE = 4;
    public static final int CENTER_CLICK_TEXT = 3;

    /**
     * Shared by both checkboxes and null until setOnCheckChange. Every checkbox listener checks
     * for null before forwarding.
     */
    private CheckChange checkChange;

    //定义一个接口
    private MyNavClick interfactObject;

    public MyNavView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        //首先导入布局
        LayoutInflater.from(context).inflate(R.layout.my_nav_view, this);
        //有了布局然后控件可以设置图片了啊  根据我们的需求 首先获取我们设置的值
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyNavView);

        //是否存在文本 有则赋值 没有则默认不写中间文本
        String name = array.getString(8);
        // getString returns null for an absent attribute, so the layout's own title text stays.
        if (null != name) {
            ((TextView) findViewById(R.id.MyNavTitle)).setText(name);
        }
        String myLeftTitle = array.getString(1);
        // The left title is forced VISIBLE only when the attribute has a value. Otherwise its
        // layout visibility is kept.
        if (null != myLeftTitle) {
            TextView MyNavLeftTitle = (TextView) findViewById(R.id.MyNavLeftTitle);
            MyNavLeftTitle.setText(myLeftTitle);
            MyNavLeftTitle.setVisibility(VISIBLE);
        }
        String myRightTitle = array.getString(7);
        if (null != myRightTitle) {
            TextView MyNavRightTitle = (TextView) findViewById(R.id.MyNavRightTitle);
            MyNavRightTitle.setText(myRightTitle);
            MyNavRightTitle.setVisibility(VISIBLE);
        }

        //是否存在文本左边的图片
        int MyNavLeftImage = array.getResourceId(3, 0);
        if (MyNavLeftImage != 0) {
            ImageView MyNavLeftImage2 = findViewById(R.id.MyNavLeftImage);
            MyNavLeftImage2.setVisibility(View.VISIBLE);
            MyNavLeftImage2.setImageResource(MyNavLeftImage);
        }
        //左边多一张图片
        int MyNavLeftImage1 = array.getResourceId(2, 0);
        if (MyNavLeftImage1 != 0) {
            ImageView MyNavLeftImage2 = findViewById(R.id.MyNavLeftImage1);
            MyNavLeftImage2.setVisibility(View.VISIBLE);
            MyNavLeftImage2.setImageResource(MyNavLeftImage1);
        }

        //是否存在文本右边的图片
        int MyNavRightImage = array.getResourceId(6, 0);
        if (MyNavRightImage != 0) {
            ImageView MyNavRightImage2 = findViewById(R.id.MyNavRightImage);
            MyNavRightImage2.setVisibility(View.VISIBLE);
            MyNavRightImage2.setImageResource(MyNavRightImage);
        }

        //是否存在文本右边中间的图片
        int myNavCenterImage = array.getResourceId(4, 0);
        if (myNavCenterImage != 0) {
            ImageView MyNavRight1Image2 = findViewById(R.id.MyNavRight1Image);
            MyNavRight1Image2.setVisibility(View.VISIBLE);
            MyNavRight1Image2.setImageResource(myNavCenterImage);
        }

        //是否存在文本紧接着过后紧邻中间的图片
        int myRightImage2 = array.getResourceId(5, 0);
        // Slot 5 shows MyNavRight2Image. The MyNavRight1Image lookup in this block changes
        // nothing.
        if (myRightImage2 != 0) {
            ImageView MyNavRight2Image = findViewById(R.id.MyNavRight2Image);
            ImageView MyNavRight1Image2 = findViewById(R.id.MyNavRight1Image);
            MyNavRight2Image.setVisibility(View.VISIBLE);
            MyNavRight2Image.setImageResource(myRightImage2);
        }






        //是否存在中间的图片
        int MyNavCenterImage = array.getResourceId(0, 0);
        if (MyNavCenterImage != 0) {
            ImageView MyNavCenterImage1 = findViewById(R.id.MyNavCenterImage);
            MyNavCenterImage1.setVisibility(View.VISIBLE);
            MyNavCenterImage1.setImageResource(MyNavCenterImage);
        }


        TextView title = findViewById(R.id.MyNavTitle);
        // Keeps the title on a single line, so long text is limited by the width cap below instead
        // of wrapping.
        title.setSingleLine();
        //设置文本框的最大长度
        title.setMaxWidth(ScreenUtils.getScreenWidth(MyApplication.getContext())-DensityUtils.dp2px(MyApplication.getContext(),185));//185dp为计算的左右文本的宽度  可能按情况相加

        // Returns the TypedArray once every slot has been read; no read may follow this call.
        array.recycle();
    }

    //右边图片选中
    public void setRightImageSelected(boolean isSelected) {
        // The selected state lives only on the view, and getRightImageSelected reads it back from
        // there.
        ImageView MyNavRightImage = findViewById(R.id.MyNavRightImage);
        MyNavRightImage.setSelected(isSelected);
    }

    public boolean getRightImageSelected(){
        ImageView MyNavRightImage = findViewById(R.id.MyNavRightImage);
        return MyNavRightImage.isSelected();
    }

    public void setRightTextEnabled(boolean b) {
        TextView MyNavRightTitle = findViewById(R.id.MyNavRightTitle);
        MyNavRightTitle.setEnabled(b);
    }

    //注册接口
    public void menuClick(MyNavClick myNavClick) {
        // Calling again replaces the receiver and re-sets all eleven listeners.
        interfactObject = myNavClick;
        //点击事件 调用接口传递接口实现类
        ImageView MyNavLeftImage = findViewById(R.id.MyNavLeftImage);
        ImageView MyNavLeftImage1 = findViewById(R.id.MyNavLeftImage1);
        ImageView MyNavRightImage = findViewById(R.id.MyNavRightImage);
        ImageView MyNavRight1Image = findViewById(R.id.MyNavRight1Image);
        ImageView MyNavRight2Image = findViewById(R.id.MyNavRight2Image);
        ImageView RightImageToLeftOfRightTitle = findViewById(R.id.RightImageToLeftOfRightTitle);
        TextView MyNavLeftTitle = findViewById(R.id.MyNavLeftTitle);
        TextView MyNavRightTitle = findViewById(R.id.MyNavRightTitle);
        TextView MyNavRightTitle2 = findViewById(R.id.MyNavRightTitle2);
        TextView MyNavTitle = findViewById(R.id.MyNavTitle);
        ImageView MyNavCenterImage = findViewById(R.id.MyNavCenterImage);
        MyNavLeftImage.setOnClickListener(v -> interfactObject.leftClick(v, LEFT_CLICK_IMAGE1));
        MyNavLeftImage1.setOnClickListener(v -> interfactObject.leftClick(v, LEFT_CLICK_IMAGE2));
        MyNavRightImage.setOnClickListener(v -> interfactObject.rightClick(v, RIGHT_CLICK_IMAGE1));
        MyNavRight1Image.setOnClickListener(v -> interfactObject.rightClick(v, RIGHT_CLICK_IMAGE2));
        MyNavRight2Image.setOnClickListener(v -> interfactObject.rightClick(v, RIGHT_CLICK_IMAGE3));
        RightImageToLeftOfRightTitle.setOnClickListener(v -> interfactObject.rightClick(v, RIGHT_CLICK_IMAGE4));
        MyNavLeftTitle.setOnClickListener(v -> interfactObject.leftClick(v, LEFT_CLICK_TEXT));
        MyNavRightTitle.setOnClickListener(v -> interfactObject.rightClick(v, RIGHT_CLICK_TEXT));
        MyNavRightTitle2.setOnClickListener(v -> interfactObject.rightClick(v, RIGHT_CLICK_TEXT2));
        // The title's listener is also set or cleared by setTitleClickable.
        MyNavTitle.setOnClickListener(v -> interfactObject.centerClick(v, CENTER_CLICK_TEXT));
        MyNavCenterImage.setOnClickListener(v -> interfactObject.centerClick(v, CENTER_CLICK_IMAGE));

    }

    //设置标题
    public void setTitle(String name) {
        TextView MyNavTitle = findViewById(R.id.MyNavTitle);
        // Each setter skips the update when the id is not found. The getters return "" in that
        // case.
        if (null != MyNavTitle) {
            MyNavTitle.setText(name);
        }
    }

    //获取标题
    public String getTitle() {
        TextView MyNavTitle = findViewById(R.id.MyNavTitle);
        return null != MyNavTitle ? MyNavTitle.getText().toString() : "";
    }

    //设置左边标题
    public void setLeftTitle(String name) {
        TextView MyNavLeftTitle = findViewById(R.id.MyNavLeftTitle);
        if (null != MyNavLeftTitle) {
            MyNavLeftTitle.setText(name);
            // Setting text also reveals the title, even when the text is empty.
            MyNavLeftTitle.setVisibility(VISIBLE);
        }
    }

    //获取左标题
    public String getLeftTitle() {
        TextView MyNavLeftTitle = findViewById(R.id.MyNavLeftTitle);
        return null != MyNavLeftTitle ? MyNavLeftTitle.getText().toString() : "";
    }

    //设置右边标题
    public void setRightTitle(String name) {
        TextView MyNavRightTitle = findViewById(R.id.MyNavRightTitle);
        if (null != MyNavRightTitle) {
            MyNavRightTitle.setText(name);
            MyNavRightTitle.setVisibility(VISIBLE);
        }
    }

    public void setRightTitleGone() {
        TextView MyNavRightTitle = findViewById(R.id.MyNavRightTitle);
        if (null != MyNavRightTitle) {
            // GONE removes the title from layout, so neighbours positioned relative to it can
            // move.
            MyNavRightTitle.setVisibility(GONE);
        }
    }

    //设置右边标题2
    public void setRightTitle2(String name) {
        TextView MyNavRightTitle2 = findViewById(R.id.MyNavRightTitle2);
        if (null != MyNavRightTitle2) {
            MyNavRightTitle2.setText(name);
            MyNavRightTitle2.setVisibility(VISIBLE);
        }
    }

    //设置右边标题颜色
    public void setRightTitleColor(int color) {
        TextView MyNavRightTitle = findViewById(R.id.MyNavRightTitle);
        if (null != MyNavRightTitle) {
            MyNavRightTitle.setTextColor(color);
            // Changing the color also makes the right title visible.
            MyNavRightTitle.setVisibility(VISIBLE);
        }
    }

    //设置左边图片
    public void setLeftImage(int resName) {
        ImageView MyNavLeftImage = findViewById(R.id.MyNavLeftImage);
        if (null != MyNavLeftImage) {
            // A resource id of 0 hides the left image with GONE, which frees its space.
            if (0 == resName) {
                MyNavLeftImage.setVisibility(GONE);
            } else {
                MyNavLeftImage.setVisibility(VISIBLE);
                MyNavLeftImage.setImageResource(resName);
            }
        }
    }

    //设置左边图片1
    public void setLeft_1_Image(int resName) {

            // Has no 0 check: the image is always made visible and given resName.
            ImageView MyNavLeftImage = findViewById(R.id.MyNavLeftImage1);
            if (null != MyNavLeftImage) {
                MyNavLeftImage.setVisibility(VISIBLE);
                MyNavLeftImage.setImageResource(resName);
            }


    }

    //设置右边图片
    public void setRightImage(int resName) {
        ImageView MyNavRightImage = findViewById(R.id.MyNavRightImage);
        if (null != MyNavRightImage) {
            if (0 == resName) {
                // Unlike the left image, 0 here uses INVISIBLE, so the image keeps its space and
                // the views around it stay in place.
                MyNavRightImage.setVisibility(INVISIBLE);
            } else {
                MyNavRightImage.setVisibility(VISIBLE);
                MyNavRightImage.setImageResource(resName);
            }
        }
    }

    //设置右边隐藏图片
    public void setRightImageGoneAndCheckBoxAlignRight(){
        ImageView color = findViewById(R.id.MyNavRightImage);
        if (color!= null)
            color.setVisibility(GONE);

        CheckBox checkBox = findViewById(R.id.MyNavRightCheckBox2);
        if (checkBox != null) {
            // The cast holds because the checkbox's params come from a RelativeLayout parent.
            // setLayoutParams then requests a new layout so the ALIGN_PARENT_RIGHT rule takes
            // effect.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) checkBox.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            checkBox.setLayoutParams(layoutParams);
        }
    }


    //设置右边图片1
    public void setRight_1_Image(int resName) {
        ImageView MyNavRightImage = findViewById(R.id.MyNavRight1Image);
        if (null != MyNavRightImage) {
            if (0 == resName) {
                // INVISIBLE again keeps the slot's space when resId is 0.
                MyNavRightImage.setVisibility(INVISIBLE);
            } else {
                MyNavRightImage.setVisibility(VISIBLE);
                MyNavRightImage.setImageResource(resName);
            }
        }
    }

    //设置右标题左边的图片
    public void setRightImageToLeftOfRightTitle(int resId){
        ImageView RightImageToLeftOfRightTitle = findViewById(R.id.RightImageToLeftOfRightTitle);
        if (null != RightImageToLeftOfRightTitle){
            if (resId==0){
                // GONE here, so the right title can move into the freed space.
                RightImageToLeftOfRightTitle.setVisibility(GONE);
            }else {
                RightImageToLeftOfRightTitle.setVisibility(VISIBLE);
                RightImageToLeftOfRightTitle.setImageResource(resId);
            }
        }
    }

    //设置右边图片1的右内边距
    public void setRight_1_Image_MarginRight(int margin) {
        ImageView right1Image = findViewById(R.id.MyNavRight1Image);
        // Changes only the right padding and keeps the other three, so the drawable moves inward
        // while the view's bounds stay the same. There is no null check here.
        right1Image.setPadding(right1Image.getPaddingLeft() , right1Image.getPaddingTop() , margin, right1Image.getPaddingBottom());
    }

    //设置中间图片
    public void setCenter_Image(int resName) {
        ImageView MyNavRightImage = findViewById(R.id.MyNavCenterImage);
        if (null != MyNavRightImage) {
            if (0 == resName) {
                // GONE for 0, as with the left image.
                MyNavRightImage.setVisibility(GONE);
            } else {
                MyNavRightImage.setVisibility(VISIBLE);
                MyNavRightImage.setImageResource(resName);
            }
        }
    }


    //设置标题可点击
    public void setTitleClickable(boolean isClickAble) {
        TextView MyNavTitle = findViewById(R.id.MyNavTitle);

        // true rebinds the same listener that menuClick sets. false removes the title's listener.
        if (isClickAble) {
            MyNavTitle.setOnClickListener(v -> interfactObject.centerClick(v, CENTER_CLICK_TEXT));
        } else {
            MyNavTitle.setOnClickListener(null);
        }

    }

    public void setSelectAll(){
        // Shows the first checkbox and forwards every change, including user taps, to checkChange.
        CheckBox checkBox = findViewById(R.id.MyNavRightCheckBox);
        checkBox.setVisibility(VISIBLE);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkChange != null)
                checkChange.OnCheckChange(isChecked);
        });

    }

    public void setSelectCheck(boolean isChecked){
        CheckBox checkBox = findViewById(R.id.MyNavRightCheckBox);
        // The listener is detached before setChecked so a change made in code does not call
        // OnCheckChange, then reattached. For example, a parent that checks every row can call
        // setSelectCheck(true) without its own callback running again.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            if (checkChange != null)
                checkChange.OnCheckChange(isChecked1);
        });

    }

    public void setSelectAll2(){
        // Works on the second checkbox. Both boxes report through the same checkChange, so the
        // receiver cannot tell which box fired.
        CheckBox checkBox = findViewById(R.id.MyNavRightCheckBox2);
        checkBox.setVisibility(VISIBLE);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkChange != null)
                checkChange.OnCheckChange(isChecked);
        });
    }

    public void setSelectAll2Gone(){
        CheckBox checkBox = findViewById(R.id.MyNavRightCheckBox2);
        checkBox.setVisibility(GONE);
        // The listener is still attached here, so a box that was checked reports
        // OnCheckChange(false) as it is hidden.
        checkBox.setChecked(false);
    }

    public void setSelectCheck2(boolean isChecked){
        CheckBox checkBox = findViewById(R.id.MyNavRightCheckBox2);
        // Same detach, set, reattach order as setSelectCheck, applied to the second checkbox.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            if (checkChange != null)
                checkChange.OnCheckChange(isChecked1);
        });
    }





    public void setSelectCheck2Enable(boolean isChecked){
        CheckBox checkBox = findViewById(R.id.MyNavRightCheckBox2);
        // Despite the parameter's name, this sets whether the second checkbox accepts input, not
        // whether it is checked.
        checkBox.setEnabled(isChecked);

    }


    //自定义接口对象  改变checkbox选中改变 需要之后改变上层checkbox逻辑
    public interface CheckChange{
        /**
         * Receives the new checked state from whichever checkbox changed.
         */
        void OnCheckChange(boolean p);
    }

    //传进来一个接口
    public void setOnCheckChange(CheckChange checkChange1){
        // Replaces any earlier receiver. Passing null stops forwarding because every listener
        // checks for null.
        checkChange = checkChange1;
    }
}
