/*
 * Holds a sticky-header row and lets the adapter set the project name shown in it; the TextView is
 * looked up once at construction, so binding only sets text.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;

/**
 * 描    述：带头部悬浮的ViewHolder
 */
public class StickyHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView tv;

    public StickyHeaderViewHolder(View itemView) {
        super(itemView);
        tv = itemView.findViewById(R.id.tv_project_name);
    }

    public void setTitle(String project_name) {
        tv.setText(project_name);
    }
}
