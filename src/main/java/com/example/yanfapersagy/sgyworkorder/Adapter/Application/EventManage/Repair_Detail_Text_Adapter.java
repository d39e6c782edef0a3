/*
 * Shows a plain list of strings, one text row per item, in a RecyclerView. setItems supplies the
 * strings and a context. Each row's choice_name text is set from its item.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.BaseViewHolder;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;

public class Repair_Detail_Text_Adapter extends RecyclerView.Adapter<Repair_Detail_Text_Adapter.BuildViewHolder> {
    /**
     * Starts as an empty list, so the count is zero until setItems is called.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and holds the context from the last setItems call
     * on any of them.
     */
    private static Context context;
    /**
     * Stores the given list itself, not a copy, and does not notify the adapter, so new items
     * appear only once the adapter is refreshed.
     */
    public void setItems(ArrayList<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public BuildViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.repair_detail_text_item, viewGroup, false);
        return new BuildViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final BuildViewHolder myHolder, final int i) {
        final String item = items.get(i);
        myHolder.choice_name.setText(item);
        // The layout gets a click listener whose body does nothing.
        myHolder.choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    @Override
    public int getItemCount() {
        // One row per string in items.
        return items.size();
    }



    //点击回调接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the clicked view and its string.
         */
        void onItemClick(View view, String str);
    }
    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //定义方法并传给外面的使用者
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Looks up the name text, the code image and the row layout once per inflated row.
     */
    static class BuildViewHolder extends BaseViewHolder {
        TextView  choice_name;
        LinearLayout choice_layout;
        ImageView choice_code;
        public BuildViewHolder(View mRootView) {
            super(mRootView);
            choice_name = mRootView.findViewById(R.id.choice_name);
            choice_code = mRootView.findViewById(R.id.choice_code);
            choice_layout = mRootView.findViewById(R.id.choice_layout);
        }
    }


}
