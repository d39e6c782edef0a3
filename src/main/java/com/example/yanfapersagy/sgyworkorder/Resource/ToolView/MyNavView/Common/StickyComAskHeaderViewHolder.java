/*
 * Holds a sticky-header row and switches its add view between visible and gone; GONE removes the
 * view from layout instead of leaving blank space.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;

/**
 * 描    述：带头部悬浮的ViewHolder
 */
public class StickyComAskHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView task_cell5_add;

    public StickyComAskHeaderViewHolder(View itemView) {
        super(itemView);
        task_cell5_add = itemView.findViewById(R.id.task_cell5_add);
    }

    public void isVisible(boolean isVisible) {
        if (isVisible) {
            task_cell5_add.setVisibility(View.VISIBLE);
        } else {
            task_cell5_add.setVisibility(View.GONE);
        }
    }
}
