/*
 * Minimal RecyclerView holder that only hands the item view to the superclass.
 */
package com.example.yanfapersagy.sgyworkorder.Base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
