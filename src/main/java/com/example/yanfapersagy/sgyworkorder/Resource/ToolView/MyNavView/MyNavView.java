/*
 * A configurable navigation bar built on RelativeLayout. The constructor inflates a fixed layout,
 * shows only the title texts and images whose styleable attributes are set, and caps the width of
 * the centre title. Callers then change texts, images, visibility and check boxes through setters
 * that look each child up by id on every call. menuClick installs one MyNavClick callback on the
 * clickable children and tags each click with one of the int constants, so a single handler can
 * tell them apart. setTitleClickable reuses that callback, so menuClick must run first, and the
 * two check boxes report user changes through the separate CheckChange listener.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
    /**
     * Every listener installed by menuClick and setTitleClickable reads this field when the click
     * happens. It stays null until menuClick runs, and calling menuClick again redirects all those
     * listeners to the new callback.
     */
    private MyNavClick interfactObject;

    public MyNavView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.my_nav_view, this);
        // Attributes are read below by raw position in the R.styleable.MyNavView array. Adding or
        // reordering attributes in that styleable shifts the positions, so these reads would pick
        // other attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyNavView);

        // getString returns null for an absent attribute, so an unset text leaves the layout's own
        // text and visibility as they are.
        String titleName = typedArray.getString(8);
        if (titleName != null) {
            TextView viewById = (TextView) findViewById(R.id.MyNavTitle);
            viewById.setText(titleName);
        }
        String leftTitle = typedArray.getString(1);
        if (leftTitle != null) {
            TextView navLeftTitle = (TextView) findViewById(R.id.MyNavLeftTitle);
            navLeftTitle.setText(leftTitle);
            navLeftTitle.setVisibility(VISIBLE);
        }
        String rightTitle = typedArray.getString(7);
        if (rightTitle != null) {
            TextView rightTitleTextView = (TextView) findViewById(R.id.MyNavRightTitle);
            rightTitleTextView.setText(rightTitle);
            rightTitleTextView.setVisibility(VISIBLE);
        }

        // getResourceId returns the default 0 when the attribute is missing, and 0 is not a valid
        // resource id, so 0 means the image keeps its layout state.
        int leftImage_ID = typedArray.getResourceId(3, 0);
        if (leftImage_ID != 0) {
            ImageView leftImageView = (ImageView) findViewById(R.id.MyNavLeftImage);
            leftImageView.setVisibility(VISIBLE);
            leftImageView.setImageResource(leftImage_ID);
        }

        int leftImage_1_ID = typedArray.getResourceId(2, 0);
        if (leftImage_1_ID != 0) {
            ImageView leftImage1View = (ImageView) findViewById(R.id.MyNavLeftImage1);
            leftImage1View.setVisibility(VISIBLE);
            leftImage1View.setImageResource(leftImage_1_ID);
        }

        int rightImage_ID = typedArray.getResourceId(6, 0);
        if (rightImage_ID != 0) {
            ImageView rightImageView = (ImageView) findViewById(R.id.MyNavRightImage);
            rightImageView.setVisibility(VISIBLE);
            rightImageView.setImageResource(rightImage_ID);
        }

        int right_1_Image_ID = typedArray.getResourceId(4, 0);
        if (right_1_Image_ID != 0) {
            ImageView right_1_ImageView = (ImageView) findViewById(R.id.MyNavRight1Image);
            right_1_ImageView.setVisibility(VISIBLE);
            right_1_ImageView.setImageResource(right_1_Image_ID);
        }

        // This attribute fills MyNavRight2Image. The RightImageToLeftOfRightTitle view is shown
        // only through setRightImageToLeftOfRightTitle.
        int rightImageToLeftOfRightTitle = typedArray.getResourceId(5, 0);
        if (rightImageToLeftOfRightTitle != 0) {
            ImageView imageViewById = (ImageView) findViewById(R.id.MyNavRight2Image);
            ImageView imageViewById2 = (ImageView) findViewById(R.id.MyNavRight1Image);
            imageViewById.setVisibility(VISIBLE);
            imageViewById.setImageResource(rightImageToLeftOfRightTitle);
        }

        int centerImage_ID = typedArray.getResourceId(0, 0);
        if (centerImage_ID != 0) {
            ImageView centerImageView = (ImageView) findViewById(R.id.MyNavCenterImage);
            centerImageView.setVisibility(VISIBLE);
            centerImageView.setImageResource(centerImage_ID);
        }

        // The title is kept on one line and capped at the screen width minus 185 dp, which leaves
        // room for the side items. For example, on a 1080-pixel-wide screen where dp2px turns 185
        // into 555, the title may use at most 525 pixels.
        TextView textView = (TextView) findViewById(R.id.MyNavTitle);
        textView.setSingleLine();
        int Width = ScreenUtils.getScreenWidth(MyApplication.getContext())
                - DensityUtils.dp2px(MyApplication.getContext(), 185);
        textView.setMaxWidth(Width);


        // Recycling must come after the last read, because a recycled TypedArray must not be used
        // again.
        typedArray.recycle();
    }

    public void setRightImageSelected(boolean isSelected) {
        ImageView viewById = (ImageView) findViewById(R.id.MyNavRightImage);
        viewById.setSelected(isSelected);
    }

    public boolean getRightImageSelected() {
        ImageView viewById = (ImageView) findViewById(R.id.MyNavRightImage);
        return viewById.isSelected();
    }

    public void setRightTextEnabled(boolean isEnabled) {
        TextView viewById = (TextView) findViewById(R.id.MyNavRightTitle);
        viewById.setEnabled(isEnabled);
    }

    /**
     * These codes are the second argument passed to MyNavClick: left codes go to leftClick, right
     * codes to rightClick and centre codes to centerClick. LEFT_CLICK_IMAGE1 and IMAGE2 map to
     * MyNavLeftImage and MyNavLeftImage1. RIGHT_CLICK_IMAGE1 to IMAGE4 map, in order, to
     * MyNavRightImage, MyNavRight1Image, MyNavRight2Image and RightImageToLeftOfRightTitle.
     */
    public static final int LEFT_CLICK_TEXT = 0;
    public static final int LEFT_CLICK_IMAGE1 = 1;
    public static final int LEFT_CLICK_IMAGE2 = 2;
    public static final int CENTER_CLICK_TEXT = 3;
    public static final int CENTER_CLICK_IMAGE = 4;
    public static final int RIGHT_CLICK_TEXT = 5;
    public static final int RIGHT_CLICK_IMAGE1 = 6;
    public static final int RIGHT_CLICK_IMAGE2 = 7;
    public static final int RIGHT_CLICK_IMAGE3 = 8;
    public static final int RIGHT_CLICK_IMAGE4 = 9;
    public static final int RIGHT_CLICK_TEXT2 = 10;

    /**
     * Listeners are attached to hidden children too, so a child made visible later needs no
     * rewiring. Until this runs, the children have no listeners from this class.
     */
    public void menuClick(MyNavClick myNavClick) {
        interfactObject = myNavClick;

        ImageView leftClick = (ImageView) findViewById(R.id.MyNavLeftImage);
        leftClick.setOnClickListener(view -> interfactObject.leftClick(view, LEFT_CLICK_IMAGE1));
        ImageView Left_1_Click = (ImageView) findViewById(R.id.MyNavLeftImage1);
        Left_1_Click.setOnClickListener(view -> interfactObject.leftClick(view, LEFT_CLICK_IMAGE2));

        ImageView right_Click = (ImageView) findViewById(R.id.MyNavRightImage);
        right_Click.setOnClickListener(view -> interfactObject.rightClick(view, RIGHT_CLICK_IMAGE1));
        ImageView right_1_Click = (ImageView) findViewById(R.id.MyNavRight1Image);
        right_1_Click.setOnClickListener(view -> interfactObject.rightClick(view, RIGHT_CLICK_IMAGE2));

        ImageView right_2_Click = (ImageView) findViewById(R.id.MyNavRight2Image);
        right_2_Click.setOnClickListener(view -> interfactObject.rightClick(view, RIGHT_CLICK_IMAGE3));
        ImageView rightImageToLeftOfRightTitle = (ImageView) findViewById(R.id.RightImageToLeftOfRightTitle);
        rightImageToLeftOfRightTitle.setOnClickListener(view -> interfactObject.rightClick(view, RIGHT_CLICK_IMAGE4));

        TextView leftTextView = (TextView) findViewById(R.id.MyNavLeftTitle);
        leftTextView.setOnClickListener(view -> interfactObject.leftClick(view, LEFT_CLICK_TEXT));
        TextView rightTextView = (TextView) findViewById(R.id.MyNavRightTitle);
        rightTextView.setOnClickListener(view -> interfactObject.rightClick(view, RIGHT_CLICK_TEXT));

        TextView rightTextView2 = (TextView) findViewById(R.id.MyNavRightTitle2);
        rightTextView2.setOnClickListener(view -> interfactObject.rightClick(view, RIGHT_CLICK_TEXT2));

        TextView title = (TextView) findViewById(R.id.MyNavTitle);
        title.setOnClickListener(view -> interfactObject.centerClick(view, CENTER_CLICK_TEXT));

        ImageView centerImage = (ImageView) findViewById(R.id.MyNavCenterImage);
        centerImage.setOnClickListener(view -> interfactObject.centerClick(view, CENTER_CLICK_IMAGE));
    }

    /**
     * The null checks in these setters and getters guard a layout that lacks the id. In that case
     * the getters return an empty string rather than null.
     */
    public void setTitle(String str) {
        TextView view = (TextView) findViewById(R.id.MyNavTitle);
        if (view != null) {
            view.setText(str);
        }
    }

    public String getTitle() {
        TextView view = (TextView) findViewById(R.id.MyNavTitle);
        if (view != null) {
            return view.getText().toString();
        }
        return "";
    }

    /**
     * Setting the left or right text also makes it visible, the same as the constructor does for
     * attribute texts. setRightTitleGone is the only method here that hides the right text again.
     */
    public void setLeftTitle(String str) {
        TextView view = (TextView) findViewById(R.id.MyNavLeftTitle);
        if (view != null) {
            view.setText(str);
            view.setVisibility(VISIBLE);
        }
    }

    public String getLeftTitle() {
        TextView view = (TextView) findViewById(R.id.MyNavLeftTitle);
        if (view != null) {
            return view.getText().toString();
        }
        return "";
    }


    public void setRightTitle(final String str) {
        TextView view = (TextView) findViewById(R.id.MyNavRightTitle);
        if (view != null) {
            view.setText(str);
            view.setVisibility(VISIBLE);
        }
    }

    public void setRightTitleGone() {
        TextView view = (TextView) findViewById(R.id.MyNavRightTitle);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    public void setRightTitle2(String str) {
        TextView view = (TextView) findViewById(R.id.MyNavRightTitle2);
        if (view != null) {
            view.setText(str);
            view.setVisibility(VISIBLE);
        }
    }

    public void setRightTitleColor(int color) {
        TextView view = (TextView) findViewById(R.id.MyNavRightTitle);
        if (view != null) {
            view.setTextColor(color);
        }
    }

    public void setRightTitleAlpha(float num) {
        TextView view = (TextView) findViewById(R.id.MyNavRightTitle);
        if (view != null) {
            view.setAlpha(num);
        }
    }

    /**
     * An id of 0 hides the image. The left and centre images use GONE, which frees their space so
     * siblings laid out relative to them may move. setRightImage and setRight_1_Image use
     * INVISIBLE instead, which keeps the slot occupied.
     */
    public void setLeftImage(int image_ID) {
        ImageView view = (ImageView) findViewById(R.id.MyNavLeftImage);
        if (view != null) {
            if (image_ID == 0) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
                view.setImageResource(image_ID);
            }
        }
    }

    public void setLeft_1_Image(int image_ID) {
        ImageView view = (ImageView) findViewById(R.id.MyNavLeftImage1);
        if (view != null) {
            if (image_ID == 0) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
                view.setImageResource(image_ID);
            }
        }
    }

    public void setRightImage(int image_ID) {
        ImageView view = (ImageView) findViewById(R.id.MyNavRightImage);
        if (view != null) {
            if (image_ID == 0) {
                view.setVisibility(INVISIBLE);
            } else {
                view.setVisibility(VISIBLE);
                view.setImageResource(image_ID);
            }
        }
    }

    public void setRightImageTag(Object tag) {
        ImageView view = (ImageView) findViewById(R.id.MyNavRightImage);
        if (view != null) {
            view.setTag(tag);
        }
    }

    public Object getRightImageTag() {
        ImageView view = (ImageView) findViewById(R.id.MyNavRightImage);
        if (view != null) {
            return view.getTag();
        }
        return null;
    }

    /**
     * Hides the right image with GONE and adds ALIGN_PARENT_RIGHT to the second check box's
     * existing rules, so the box moves to the right edge. setLayoutParams requests a new layout
     * with the changed rule. Nothing here removes the rule, so showing the image again does not
     * move the box back.
     */
    public void setRightImageGoneAndCheckBoxAlignRight() {
        ImageView view = (ImageView) findViewById(R.id.MyNavRightImage);
        if (view != null) {
            view.setVisibility(GONE);
        }
        CheckBox checkBox = (CheckBox) findViewById(R.id.MyNavRightCheckBox2);
        if (checkBox != null) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) checkBox.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            checkBox.setLayoutParams(layoutParams);
        }
    }


    public void setRight_1_Image(int image_ID) {
        ImageView view = (ImageView) findViewById(R.id.MyNavRight1Image);
        if (view != null) {
            if (image_ID == 0) {
                view.setVisibility(INVISIBLE);
            } else {
                view.setVisibility(VISIBLE);
                view.setImageResource(image_ID);
            }
        }
    }

    public void setRightImageToLeftOfRightTitle(int imageID) {
        ImageView imageView = (ImageView) findViewById(R.id.RightImageToLeftOfRightTitle);
        if (imageView != null) {
            if (imageID == 0) {
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(imageID);
            }
        }
    }

    /**
     * This changes the right padding of MyNavRight1Image, in pixels, and keeps the other three
     * paddings. The drawable therefore shifts inside the view's bounds rather than the view itself
     * moving.
     */
    public void setRight_1_Image_MarginRight(int marginRight) {
        ImageView view = (ImageView) findViewById(R.id.MyNavRight1Image);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), marginRight, view.getPaddingBottom());
    }

    public void setCenter_Image(int image_ID) {
        ImageView view = (ImageView) findViewById(R.id.MyNavCenterImage);
        if (view != null) {
            if (image_ID == 0) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
                view.setImageResource(image_ID);
            }
        }
    }

    /**
     * The enabling branch installs a listener that reads interfactObject at click time, so
     * menuClick must have run before the title is tapped. Passing false removes the listener, so
     * title taps reach no callback.
     */
    public void setTitleClickable(boolean clickable) {
        TextView view = (TextView) findViewById(R.id.MyNavTitle);
        if (clickable) {
            view.setOnClickListener((v) -> interfactObject.centerClick(v, CENTER_CLICK_TEXT));
        } else {
            view.setOnClickListener(null);
        }
    }

    /**
     * checkChange is read on each change, so it may be set before or after this call, or not at
     * all.
     */
    public void setSelectAll() {
        CheckBox viewById = (CheckBox) findViewById(R.id.MyNavRightCheckBox);
        viewById.setVisibility(VISIBLE);
        viewById.setOnCheckedChangeListener((compoundButton, b) -> {
            if (checkChange != null) {
                checkChange.OnCheckChange(b);
            }
        });
    }

    /**
     * The listener is removed before setChecked so that this change from code is not reported to
     * checkChange as if the user had tapped the box. It is then put back.
     */
    public void setSelectCheck(boolean isChecked) {
        CheckBox viewById = (CheckBox) findViewById(R.id.MyNavRightCheckBox);
        viewById.setOnCheckedChangeListener(null);
        viewById.setChecked(isChecked);
        viewById.setOnCheckedChangeListener((compoundButton, b) -> {
            if (checkChange != null) {
                checkChange.OnCheckChange(b);
            }
        });
    }

    public void setSelectAll2() {
        CheckBox viewById = (CheckBox) findViewById(R.id.MyNavRightCheckBox2);
        viewById.setVisibility(VISIBLE);
        viewById.setOnCheckedChangeListener((compoundButton, b) -> {
            if (checkChange != null) {
                checkChange.OnCheckChange(b);
            }
        });
    }

    /**
     * The listener set by setSelectAll2 or setSelectCheck2 stays attached here. If the box was
     * checked, unchecking it therefore sends false to checkChange.
     */
    public void setSelectAll2Gone() {
        CheckBox viewById = (CheckBox) findViewById(R.id.MyNavRightCheckBox2);
        viewById.setVisibility(GONE);
        viewById.setChecked(false);
    }

    public void setSelectCheck2(boolean isChecked) {
        CheckBox viewById = (CheckBox) findViewById(R.id.MyNavRightCheckBox2);
        viewById.setOnCheckedChangeListener(null);
        viewById.setChecked(isChecked);
        viewById.setOnCheckedChangeListener((compoundButton, b) -> {
            if (checkChange != null) {
                checkChange.OnCheckChange(b);
            }
        });
    }

    public void setSelectCheck2Enable(boolean enable) {
        CheckBox viewById = (CheckBox) findViewById(R.id.MyNavRightCheckBox2);
        viewById.setEnabled(enable);
    }

    /**
     * Both check boxes share this one callback, so the boolean alone does not say which box
     * changed.
     */
    public interface CheckChange {
        void OnCheckChange(boolean isCheck);
    }

    private CheckChange checkChange;

    public void setOnCheckChange(CheckChange checkChange) {
        this.checkChange = checkChange;
    }
}
