/*
 * A compound view of a title, body text and a toggle label, inflated from expandable_tv. The body
 * is capped at num lines with an end ellipsis, and tapping the toggle flips isExpand between no
 * limit and that cap. A layout listener added by setContent decides whether the toggle shows: only
 * when the last line is ellipsized or the text runs past the cap. The setters return this so calls
 * can be chained.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;

public class ExpandableTextView extends RelativeLayout {
    private TextView mTitleTv;
    private TextView mContentTv;
    public TextView mStateTv;
    /**
     * Starts collapsed; only the toggle click and reSet change it.
     */
    private boolean isExpand = false;
    private View mInflate;
    /**
     * Line cap for the collapsed body; setMaxLine treats 0 as no cap.
     */
    private int num = 3;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mInflate = LayoutInflater.from(context).inflate(R.layout.expandable_tv, this, true);
        mTitleTv = mInflate.findViewById(R.id.expandable_tv_title);
        mContentTv = mInflate.findViewById(R.id.expandable_tv_content);
        mStateTv = mInflate.findViewById(R.id.expandable_tv_state);
        // Switching back to collapsed uses the current num, so a cap changed while expanded
        // applies on the next collapse.
        mStateTv.setOnClickListener((v) -> {
            isExpand = !isExpand;
            if (isExpand) {
                mStateTv.setText("收起");
                mContentTv.setMaxLines(Integer.MAX_VALUE);
                mContentTv.setEllipsize(null);
            } else {
                mStateTv.setText("展开更多");
                mContentTv.setMaxLines(num);
                mContentTv.setEllipsize(TextUtils.TruncateAt.END);
            }
        });
    }

    public ExpandableTextView setTitle(String title) {
        // An empty or null title hides the title row instead of leaving an empty gap.
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(GONE);
        } else {
            mTitleTv.setVisibility(VISIBLE);
        }
        mTitleTv.setText(title);
        return this;
    }

    public ExpandableTextView setContent(String content) {
        if (mContentTv == null) {
            mContentTv = mInflate.findViewById(R.id.expandable_tv_content);
        }
        // Each call adds another listener rather than replacing one; all of them read the same
        // fields.
        mContentTv.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int lineCount = mContentTv.getLineCount();
                if (lineCount > 0) {
                    Layout layout = mContentTv.getLayout();
                    //判断最后一行是否有内容省略或行数超过限制，已显示所有内容就隐藏展开更多按键
                    if (layout.getEllipsisCount(lineCount - 1) > 0) {
                        mStateTv.setVisibility(VISIBLE);
                    } else {
                        if (num > 0 && lineCount > num) {
                            mStateTv.setVisibility(VISIBLE);
                        } else {
                            mStateTv.setVisibility(GONE);
                        }
                    }
                } else {
                    mStateTv.setVisibility(GONE);
                }
            }
        });
        mContentTv.setText(content);
        return this;
    }

    /**
     * Does not touch isExpand or the toggle text, so it can leave a label that no longer matches
     * the line limit.
     */
    public ExpandableTextView setMaxLine(int num) {
        this.num = num;
        if (num == 0) {
            mContentTv.setMaxLines(Integer.MAX_VALUE);
            mStateTv.setVisibility(GONE);
        } else {
            mContentTv.setMaxLines(num);
            mContentTv.setEllipsize(TextUtils.TruncateAt.END);
        }
        return this;
    }

    /**
     * Restores the collapsed label and flag but not the line limit of the body.
     */
    public void reSet() {
        mStateTv.setVisibility(VISIBLE);
        isExpand = false;
        mStateTv.setText("展开更多");
    }

    /**
     * setLines fixes the body at exactly num lines even for shorter text, unlike setMaxLine; with
     * false, the layout listener from setContent can still show the toggle again when lineCount
     * exceeds num.
     */
    public ExpandableTextView setExpandable(boolean isExpandable, int num) {
        this.num = num;
        if (isExpandable) {
            mStateTv.setVisibility(VISIBLE);
            mContentTv.setLines(num);
            mContentTv.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            mStateTv.setVisibility(GONE);
            mContentTv.setMaxLines(Integer.MAX_VALUE);
        }
        return this;
    }
}
