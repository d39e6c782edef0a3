/*
 * Renders task objects in swipeable rows of item_examine_choose_object and reports taps to a
 * single OnBtnClickListener. Each bind sets the completion icon from state, the custom-object tag
 * and swipe from isCustom, and a scan or photo badge from controlState. The adapter never changes
 * its list itself. Both the delete view and the row tap only call the listener with an action
 * string, the current adapter position and the object.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.SwipMenuLayout.SwipeMenuLayout;

import java.util.List;

public class ExamineChoseObjectAdapter extends BaseRecyclerViewAdapter<TaskObject> {

    private OnBtnClickListener onBtnClickListener;

    public ExamineChoseObjectAdapter(Context context, List<TaskObject> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.item_examine_choose_object;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, TaskObject CellClass) {
        TaskObject cell_value = CellClass;
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getView(R.id.swipeMenuLayout);
        ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);
        TextView tv_custom_obj = (TextView) holder.getView(R.id.tv_custom_obj);
        TextView tv_scan_or_pic = (TextView) holder.getView(R.id.tv_scan_or_pic);

        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);

        //状态图片  1 已完成
        if ("1".equals(cell_value.state)) {
            iv_status.setImageResource(R.mipmap.choseicon_green);
        } else {
            iv_status.setImageResource(R.mipmap.choseicon_gray);
        }

        //页面 新增对象 前缀
        if (cell_value.isCustom) {
            // Swipe is enabled only for objects with isCustom set and turned off for all others,
            // since holders are reused.
            swipeMenuLayout.setSwipeEnable(true);
            tv_custom_obj.setVisibility(View.VISIBLE);
        } else {
            swipeMenuLayout.setSwipeEnable(false);
            tv_custom_obj.setVisibility(View.GONE);
        }

        //任务对象的状态 controlState 1 扫码 2 拍照 其他 不显示
        if ("1".equals(cell_value.controlState)) {
            tv_scan_or_pic.setText("已扫码");
            tv_scan_or_pic.setVisibility(View.VISIBLE);
        } else if ("2".equals(cell_value.controlState)) {
            tv_scan_or_pic.setText("已拍照");
            tv_scan_or_pic.setVisibility(View.VISIBLE);
        } else {
            tv_scan_or_pic.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_object_name, cell_value.objName);
        holder.setText(R.id.tv_object_id, cell_value.objCode);


        // The actions are the strings "del" and "rootClick", which the listener must match. The
        // position is read at click time, not at bind, so it follows moves; it can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed. Nothing happens until
        // setOnBtnClickListener is called.
        tvDelete.setOnClickListener(v -> {
            if (null != onBtnClickListener)
                onBtnClickListener.onBtnClick("del", holder.getAdapterPosition(), cell_value);
        });

        holder.getView(R.id.ll_root).setOnClickListener(v -> {
            if (null != onBtnClickListener)
                onBtnClickListener.onBtnClick("rootClick", holder.getAdapterPosition(), cell_value);
        });
    }

    public interface OnBtnClickListener {
        void onBtnClick(String action, int position, TaskObject taskObject);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
