/*
 * Inflates a completion-requirement item and uses a type attribute to choose which of its two
 * checkboxes and whether its completion-status text are shown. The type is read once during
 * construction. The child views are looked up only as local variables inside initView and are not
 * kept as fields.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;

/**
 * 完成要求项视图，mType 决定左右勾选框和完成状态的显示
 */
public class CompletionAskForTaskDetialOrReviewDetialView extends LinearLayout {
    /**
     * Stays 0 when the attribute is absent, when attrs is null or when the single-argument
     * constructor is used.
     */
    private  int mType=0;


    /**
     * This constructor does not call initView, so no layout is inflated and no type-based
     * visibility is applied.
     */
    public CompletionAskForTaskDetialOrReviewDetialView(Context context) {
        super(context);
    }

    public CompletionAskForTaskDetialOrReviewDetialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public CompletionAskForTaskDetialOrReviewDetialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public CompletionAskForTaskDetialOrReviewDetialView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs) {
        // Inflating with this as the root attaches the item's views to this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_task_detial_completion_ask, this);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.example.yanfapersagy.sgyworkorder.R.styleable.CompletionAskView);

            // Reads the first attribute of the CompletionAskView styleable by index rather than by
            // name, with 0 as the fallback.
            mType = a.getInt(0, 0);
            // After recycling, the TypedArray must not be read again, so the type is copied into
            // mType first.
            a.recycle();
        }
        CheckBox mCbTaskDetialCompletionAskLeft=findViewById(R.id.cb_task_detial_completion_ask_left);
            TextView    mTvTaskDetialCompletionAskName = findViewById(R.id.tv_task_detial_completion_ask_name);
            CheckBox    mCbTaskDetialCompletionAskRight = findViewById(R.id.cb_task_detial_completion_ask_right);
            TextView    mTvTaskDetialCompletionAskCompltStatus = findViewById(R.id.tv_task_detial_completion_ask_no_complt);
            RecyclerView    mRecyclerViewTaskDetialCompletionAskPhoto= findViewById(R.id.rv_task_detial_completion_ask_photo);
            EditText    mEtTaskDetialCompletionAskComment = findViewById(R.id.et_task_detial_completion_ask_text);
            TextView    mTvTaskDetialCompletionAskAddObj = findViewById(R.id.tv_task_detial_completion_ask_add_obj);
            WordWrapView    mWordWrapView = findViewById(R.id.wordWrapView);
            RecyclerView    mRecyclerViewTaskDetialCompletionAskPhotos= findViewById(R.id.rv_task_detial_completion_ask_photos);
        RecyclerView    mRecyclerViewTaskDetialCompletionAskAttachments= findViewById(R.id.rv_task_detial_completion_ask_attachments);
        View    mViewTaskDetialCompletionAskLineTwo = findViewById(R.id.v_task_detial_completion_ask_line_two);
        // Type 0 shows only the right checkbox. Type 1 shows only the status text. Type 2 shows
        // the left checkbox with the status text. Any other value leaves the visibility defined in
        // the layout.
        if (mType == 0) {
            setVisiable(false, mCbTaskDetialCompletionAskLeft);
            setVisiable(true,mCbTaskDetialCompletionAskRight);
            setVisiable(false,mTvTaskDetialCompletionAskCompltStatus);
        } else if (mType == 1) {
            setVisiable(false, mCbTaskDetialCompletionAskLeft);
            setVisiable(false,mCbTaskDetialCompletionAskRight);
            setVisiable(true,mTvTaskDetialCompletionAskCompltStatus);

        } else if (mType == 2) {
            setVisiable(true, mCbTaskDetialCompletionAskLeft);
            setVisiable(false,mCbTaskDetialCompletionAskRight);
            setVisiable(true,mTvTaskDetialCompletionAskCompltStatus);
        }
    }
    /**
     * Hidden views use INVISIBLE rather than GONE, so they keep their space and the row keeps the
     * same layout for every type.
     */
    public void setVisiable(boolean isVisiable,View view){
        if (isVisiable) {
            view .setVisibility(View.VISIBLE);
        } else {
            view .setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Overloads setEnabled with a target view: it changes that view's enabled state, not this
     * layout's.
     */
    public void setEnabled(boolean enabled,View view){
        if (enabled) {
            view.setEnabled(true);
        } else {
            view.setEnabled(false);
        }
    }

}
