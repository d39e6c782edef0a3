/*
 * Shows a list of strings as single-choice rows, each drawn selected or unselected from a parallel
 * flag list. A row tap clears every flag, sets the tapped one, rebinds all rows so only that row
 * shows the selected colour and drawable, and then passes the row view, its TextView and its index
 * to the registered listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.List;

public class ShaixuanSopAdapter extends RecyclerView.Adapter<ShaixuanSopAdapter.ViewHoder> {

    private Context context;
    private List<String> list;
    /**
     * One flag per entry of list, filled with false when the adapter is built, so it matches the
     * size list had at that moment.
     */
    private List<Boolean> isClicks;

    public ShaixuanSopAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        isClicks = new ArrayList<>();
        for (int i=0; i<list.size(); i++) {
            isClicks.add(false);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, TextView textView, int position);
    }

    /**
     * Rows only get a click handler if a listener is already set when they bind, so set it before
     * the list is shown or rebind afterwards.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public ViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addsop_shaixuan_item ,null);
        ViewHoder holder = new ViewHoder(view) ;
        return holder;
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHoder holder, @SuppressLint("RecyclerView") final int position) {
        holder.textView.setText(list.get(position));
        // The row view carries its TextView as its tag, so code holding only the row can still
        // reach the label.
        holder.itemView.setTag(holder.textView);
        if (isClicks.get(position)) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.TextBlue_3895f3));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.text_bg_select));
        }
        else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black_272727));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_corner2));
        }

        // With no listener set, rows show their state but taps do nothing.
        if(mOnItemClickListener!=null){

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clearing every flag before setting one keeps the choice single: with three
                    // rows and row 1 tapped, the flags become [false, true, false].
                    for (int i=0; i<isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    // A full rebind is needed because the previously selected row, wherever it is,
                    // must be redrawn unselected.
                    notifyDataSetChanged();
                    int pos = position;
                    mOnItemClickListener.onItemClick(holder.itemView,holder.textView,pos);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoder extends RecyclerView.ViewHolder {
        TextView textView;
        public ViewHoder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.shaixuan_tv);
        }
    }
}
