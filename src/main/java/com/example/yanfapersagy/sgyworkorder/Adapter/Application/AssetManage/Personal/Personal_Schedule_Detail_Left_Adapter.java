/*
 * Feeds the left column of the schedule page, with one text row per string coloured by its
 * position. setItems replaces the whole list, and onCreateViewHolder inflates one row layout per
 * holder. onBindViewHolder applies a fixed stripe pattern and sets the text. A click listener can
 * be registered through setOnItemClickListener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.BaseViewHolder;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;

/*
日程页：左侧适配器
 */

public class Personal_Schedule_Detail_Left_Adapter extends RecyclerView.Adapter<Personal_Schedule_Detail_Left_Adapter.BuildViewHolder> {

    private  ArrayList<String> items = new ArrayList<>();
    /**
     * Copies the given strings into the adapter's own list, so later changes to the argument do
     * not reach the adapter. A null argument makes addAll throw. No notify call is made here, so
     * the shown rows change only when the caller notifies the adapter or the view rebinds.
     */
    public void setItems(ArrayList<String> item){
        //清空，重新设置list
        items.clear();
        items.addAll(item);
    }

    //点击事件
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public BuildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_schedule_detail_left_item, parent, false);
        BuildViewHolder holder = new BuildViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BuildViewHolder holder, final int position) {

        // Pattern by index: row 0 is white with gray text, no right divider and a blue bottom
        // line. Row 1 is blue with black text. Other even rows are white with a right divider, and
        // other odd rows are gray. For example, index 4 is even and not 0, so it is white with
        // gray text, a visible right line and a gray bottom line.
        final String str = items.get(position);
        ///双数行为白色，单数行中第1行为蓝色，其余为灰色
        if(position%2==0){
            holder.item_layout.setBackgroundResource(R.color.TextWhite_ffffff);
            holder.personal_schedule_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_A6A6A6));
            //第0行隐藏右侧分割线，底部分割线为蓝色
            if(position==0){
                holder.rightLine.setVisibility(View.GONE);
                holder.bottomLine.setBackgroundResource(R.color.LineBlue_9accff);
            }else{
                holder.rightLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setBackgroundResource(R.color.LineGray_e6e6e6);
            }
        }
        else{
            // Every odd row gets the gray bottom line; only index 1 also gets the blue background
            // and dark text.
            holder.bottomLine.setBackgroundResource(R.color.LineGray_e6e6e6);
            if(position==1){
                holder.personal_schedule_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black_272727));
                holder.item_layout.setBackgroundResource(R.color.BgBlue_f1f7ff);
            }
            else{
                holder.personal_schedule_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_A6A6A6));
                holder.item_layout.setBackgroundResource(R.color.BgGray_f9f9f9);
            }
        }

        // 设置日程名称
        holder.personal_schedule_name.setText(str);

    }

    @Override
    public int getItemCount() {
        // One row per string held after the last setItems; the count is 0 before any call.
        return items.size();
    }

    /**
     * Finds the row's views once per inflated layout, so each bind only sets their properties.
     */
    static class BuildViewHolder extends BaseViewHolder {

        //日程主要控件
        LinearLayout item_layout = null;
        TextView personal_schedule_name=null;
        View rightLine=null;
        View bottomLine=null;
        public BuildViewHolder(View mRootView) {
            super(mRootView);
            item_layout=mRootView.findViewById(R.id.item_layout);
            personal_schedule_name=mRootView.findViewById(R.id.personal_schedule_name);
            rightLine=mRootView.findViewById(R.id.rightLine);
            bottomLine=mRootView.findViewById(R.id.bottomLine);
        }
    }

    //点击事件接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any listener set before; null clears it.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
