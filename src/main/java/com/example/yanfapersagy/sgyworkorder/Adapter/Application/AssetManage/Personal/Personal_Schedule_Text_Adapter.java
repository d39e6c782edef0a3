/*
 * A RecyclerView adapter that renders a mixed list as single text rows, where the type key passed
 * to setItems decides how each element is cast and labelled. setItems must run before the first
 * bind, because onBindViewHolder reads type and context without null checks. Rows other than the
 * "String" kind are coloured by the 1-based selected position. A tap on a row is forwarded to the
 * registered listener with that row's adapter position.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.BaseViewHolder;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleConfigModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;

public class Personal_Schedule_Text_Adapter extends RecyclerView.Adapter<Personal_Schedule_Text_Adapter.BuildViewHolder>
{


    /**
     * Set by setItems and used only to resolve the gray colour for "String" rows.
     */
    private  static Context context;
    /**
     * Element classes must match the type key, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    private ArrayList<?> items=new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int selectPosition;
    private  String type;

    /**
     * Stores the list, context, selected position and type key without calling
     * notifyDataSetChanged, so the caller must refresh the list after changing them.
     */
    public void setItems(ArrayList<?> items, Context context, int position, String type) {
        this.items = items;
        this.context=context;
        this.selectPosition=position;
        this.type=type;
    }

    @Override
    public BuildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_schedule_text_item, parent, false);
        return new BuildViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BuildViewHolder holder, final int position)
    {
        // If the type key matches none of the branches, the text is not set, and a recycled row
        // keeps the label it showed before.
        Object obj = items.get(position);
        if (type.equals("String")) {
            String bean = (String) obj;
            holder.choice_name.setText(bean);
            // Plain string rows are gray and left-aligned.
            holder.choice_name.setTextColor(context.getResources().getColor(R.color.gray_666666));
            holder.choice_name.setGravity(Gravity.LEFT);
        } else if (type.equals("UserContent")) {
            UserContent bean = (UserContent) obj;
            holder.choice_name.setText(bean.projectName);
        } else if (type.equals("ScheduleConfigModel")) {
            ScheduleConfigModel.Content bean = (ScheduleConfigModel.Content) obj;
            // Only the first time plan is shown, and an empty time_plan list shows code and name only. E.g.
            // code "A", name "Day", start 08:00, end 17:00 gives "A: Day 08:00-17:00".
            if (bean.time_plan.isEmpty()) {
                holder.choice_name.setText(bean.code + ": " + bean.name);
            } else {
                holder.choice_name.setText(bean.code + ": " + bean.name+" " + bean.time_plan.get(0).start + "-" + bean.time_plan.get(0).end);
            }
        }

        if (type!="String"){
            // selectPosition is 1-based; 0 means nothing is selected
            if (selectPosition>0&&selectPosition-1==position){
                holder.choice_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextBlue_3895f3));
            }else {
                holder.choice_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black_272727));
            }
        }


        // The listener is attached again on every bind and captures the position at bind time;
        // with no listener set, taps do nothing.
        holder.choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.choice_layout, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Looks up the label and the clickable row layout once per inflated view.
     */
    static class BuildViewHolder extends BaseViewHolder {
        TextView choice_name;
        LinearLayout choice_layout;

        public BuildViewHolder(View mRootView) {
            super(mRootView);
            this.choice_name = (TextView) mRootView.findViewById(R.id.choice_name);
            this.choice_layout=mRootView.findViewById(R.id.choice_layout);
        }
    }
}
