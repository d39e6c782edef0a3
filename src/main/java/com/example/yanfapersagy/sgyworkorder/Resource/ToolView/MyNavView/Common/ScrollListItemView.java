/*
 * Row view with a left and a right text field, inflated into itself. Both setters return this so
 * they can be chained.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;

public class ScrollListItemView extends RelativeLayout {
    private View mContentView;

    public ScrollListItemView(Context context) {
        this(context, null);
    }

    public ScrollListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScrollListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns this view itself, so getView searches this
        // view's own children.
        mContentView = LayoutInflater.from(context).inflate(R.layout.common_scroll_list_item_2children, this, true);
    }

    /**
     * Writes into the left text, tv_state; setRightText writes into tv_details.
     */
    public ScrollListItemView setLeftText(String text) {
        TextView leftTv = (TextView) getView(R.id.tv_state);
        leftTv.setText(text);
        return this;
    }

    private View getView(int viewId) {
        return mContentView.findViewById(viewId);
    }

    public ScrollListItemView setRightText(String text) {
        TextView valueTv = (TextView) getView(R.id.tv_details);
        valueTv.setText(text);
        return this;
    }
}
