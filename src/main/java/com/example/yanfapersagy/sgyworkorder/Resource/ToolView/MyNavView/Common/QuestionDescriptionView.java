/*
 * Inflates the shared question-description layout into this RelativeLayout and configures it from
 * an integer type read from XML attributes. Types 0 and 1 keep the image RecyclerView visible and
 * only change the input hint. Types 2 and 3 hide that list and set the character counter to
 * "0/200". getView looks children up inside the inflated layout, and getChildWidth sizes the image
 * list from the counter's text width.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

public class QuestionDescriptionView extends RelativeLayout {
    private View mCurrentView;
    /**
     * Stays 0 when the view is built without attributes, which selects the branch that keeps the
     * image list visible.
     */
    private int mType = 0;

    public QuestionDescriptionView(Context context) {
        this(context, null);
    }

    public QuestionDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public QuestionDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the getView calls below, because getView dereferences mCurrentView,
        // which is only set here.
        initView(context);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QuestionDescriptionView);
            // Reads the first attribute of the styleable by index and falls back to type 0 when it
            // is unset.
            mType = array.getInt(0, 0);
            array.recycle();
        }
        EditText view = (EditText) getView(R.id.descEt);
        // Values outside 0–3 match no case, so the hint and list visibility stay as the layout
        // defines them.
        switch (mType) {
            case 0:
                getRecyclerView().setVisibility(VISIBLE);
                view.setHint("请输入问题的文字描述");
                break;
            case 1:
                getRecyclerView().setVisibility(VISIBLE);
                view.setHint("请输入备注文字");
                break;
            case 2:
                view.setHint("添加审批意见（选填，不超出200个汉字）");
                getRecyclerView().setVisibility(GONE);
                initNotice((TextView) getView(R.id.descNum), "200");
                break;
            case 3:
                view.setHint("添加备注");
                getRecyclerView().setVisibility(GONE);
                initNotice((TextView) getView(R.id.descNum), "200");
                break;
        }
    }

    private void initView(Context context) {
        // With a null root, the layout's own root layout_ attributes are not applied, and addView
        // gives it this RelativeLayout's default params.
        mCurrentView = LayoutInflater.from(context).inflate(R.layout.common_question_description, null);
        addView(mCurrentView);
    }

    private RecyclerView getRecyclerView() {
        return (RecyclerView) getView(R.id.recyclerviewImage);
    }

    /**
     * Side effect: resets the counter text to "0/max". For "200", it measures the string "200/200"
     * with the counter's paint and adds 40dp converted to pixels.
     */
    private int getMargin(String maxNotice) {
        TextView view = (TextView) getView(R.id.descNum);
        initNotice(view, maxNotice);
        return (int) view.getPaint().measureText(maxNotice + "/" + maxNotice) + DensityUtils.dp2px(mCurrentView.getContext(), 40);
    }

    private void initNotice(TextView tv, String maxNotice) {
        tv.setText("0/" + maxNotice);
    }

    public View getView(int id) {
        return mCurrentView.findViewById(id);
    }

    /**
     * Returns whatever CommonUtils.setImageRecyclerViewHeight computes from the image list and the
     * margin reserved for the counter.
     */
    public int getChildWidth(String maxNotice) {
        return CommonUtils.setImageRecyclerViewHeight(getRecyclerView(), getMargin(maxNotice));
    }

    /**
     * Only writes height 0 into the existing params without requesting layout, so the change shows
     * at the next layout pass.
     */
    public void setRecyclerViewInVisible() {
        getRecyclerView().getLayoutParams().height = 0;
    }
}
