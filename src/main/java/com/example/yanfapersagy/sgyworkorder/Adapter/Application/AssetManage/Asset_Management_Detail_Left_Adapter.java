/*
 * Shows a vertical list of tag names with a dot and connector lines, and lets a tap change which
 * item is selected. The selection is the isChoice flag stored on the beans in mBeans, so it
 * survives rebinding and scrolling. Tapping an unselected item clears the flag on every bean, sets
 * it on the tapped one and reports it to the listener. Tapping the selected item clears its flag
 * without a callback, so after any tap at most one item is selected.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.ManageEquipTagAndCountModel;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class Asset_Management_Detail_Left_Adapter extends BaseRecyclerViewAdapter<ManageEquipTagAndCountModel.Contents> {

    /**
     * Stays null until setOnItemClickListener is called; selection still changes without it.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public Asset_Management_Detail_Left_Adapter(Context context, List<ManageEquipTagAndCountModel.Contents> beans) {
        super(context,beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder2, ManageEquipTagAndCountModel.Contents data) {
        holder2.setText(R.id.choice_name,data.tag);
        // Hides the outer connector at each end. With three items, position 0 hides the top line,
        // position 2 hides the bottom line and position 1 shows both. With a single item only the
        // first branch runs, so its bottom line stays visible.
        if (holder2.getCurrentPosition() == 0) {
            holder2.getView(R.id.choice_line_top).setVisibility(View.INVISIBLE);
            holder2.getView(R.id.choice_line_bottom).setVisibility(View.VISIBLE);
        } else if (holder2.getCurrentPosition() == mBeans.size()-1) {
            holder2.getView(R.id.choice_line_top).setVisibility(View.VISIBLE);
            holder2.getView(R.id.choice_line_bottom).setVisibility(View.INVISIBLE);
        } else {
            holder2.getView(R.id.choice_line_top).setVisibility(View.VISIBLE);
            holder2.getView(R.id.choice_line_bottom).setVisibility(View.VISIBLE);
        }

        ImageView choice_code = (ImageView) holder2.getView(R.id.choice_code);
        TextView choice_name = (TextView) holder2.getView(R.id.choice_name);
        // The selected item gets the green dot and the unselected ones get the blue dot; each
        // branch sets both the image and the text color so a recycled view never keeps the other
        // state.
        if (data.isChoice) {
            choice_code.setImageResource(R.mipmap.dot_green);
            choice_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextBlack_272727));
        } else {
            choice_code.setImageResource(R.mipmap.dot_blue);
            choice_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black_272727));
        }

        // The listener is set again on each bind and captures this row's bean; the position is
        // read when the tap happens, not when the row is bound.
        holder2.getView(R.id.choice_layout).setOnClickListener(view -> {
            if (data.isChoice == true) {
                data.isChoice = false;
                notifyItemChanged(holder2.getCurrentPosition());
            } else {
                // Clearing every bean before setting the tapped one is what keeps the selection to
                // a single item.
                for (int i = 0; i < mBeans.size(); i++) {
                    mBeans.get(i).isChoice = false;
                }
                data.isChoice = true;
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(holder2.getView(R.id.choice_layout), data, holder2.getCurrentPosition());
            }
            // The full refresh runs after both branches, so every dot and color is redrawn to
            // match the flags.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.management_equipment_detail_left_item;
    }

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Item点击回调
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ManageEquipTagAndCountModel.Contents data, int position);
    }
}
