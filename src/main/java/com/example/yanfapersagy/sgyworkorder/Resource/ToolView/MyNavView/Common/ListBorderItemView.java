/*
 * A bordered block that inflates list_border_item_view and exposes its title through setTitle and
 * its RecyclerView directly.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;

public class ListBorderItemView extends RelativeLayout {

    private View mContentView;
    private TextView mBorderTitle;
    /**
     * Public so callers can attach their own adapter and layout manager; this class sets neither.
     */
    public RecyclerView mRecyclerView;

    public ListBorderItemView(Context context) {
        this(context, null);
    }

    public ListBorderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListBorderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so mContentView is this view and the lookups run inside the
        // inflated layout.
        mContentView = LayoutInflater.from(context).inflate(R.layout.list_border_item_view, this, true);
        mBorderTitle = mContentView.findViewById(R.id.item_border_title);
        mRecyclerView=mContentView.findViewById(R.id.item_border_recycler);
    }

    public ListBorderItemView setTitle(String title) {
        mBorderTitle.setText(title);
        return this;
    }

}
