/*
 * Feeds an expandable list in which each group is a ToReceive project and its children are that
 * project's work orders. Group rows show the project name. Child rows reuse the item_task_wait
 * layout and are filled the same way as the flat pending list, with the bottom layout shown only
 * on the last child of each group. Both row kinds keep their widgets in a holder stored as the
 * view's tag, so recycled views skip findViewById.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ToReceive;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.ArrayList;

/**
 * 待处理--全部
 * group存放项目
 * child存放工单
 */

public class TaskWaitAllAdatper extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Every group's work_orders list must be non-null, because counts, lookups and binding all
     * read it directly.
     */
    private ArrayList<ToReceive> bean;

    public TaskWaitAllAdatper(Context context, ArrayList<ToReceive> bean) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.bean = bean;
    }

    @Override
    public int getGroupCount() {
        return bean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return bean.get(groupPosition).work_orders.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return bean.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return bean.get(groupPosition).work_orders.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves: the group id is groupPosition and the child id is
        // childPosition.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A new view is inflated without a parent and its holder saved as the tag; a recycled view
        // reuses the holder from its tag.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.item_task_all_title, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_project_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.tv_title.setText(bean.get(groupPosition).project_name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildeHolder holder;
        if (convertView == null) {
            holder = new ChildeHolder();
            convertView = inflater.inflate(R.layout.item_task_wait, null);
            holder.tv_task_type = (TextView) convertView.findViewById(R.id.tv_task_type);
            holder.tv_task_level = (TextView) convertView.findViewById(R.id.tv_task_level);
            holder.tv_task_state = (TextView) convertView.findViewById(R.id.tv_task_state);
            holder.tv_task_desc = (TextView) convertView.findViewById(R.id.tv_task_desc);
            holder.tv_task_time = (TextView) convertView.findViewById(R.id.tv_task_time);
            holder.tv_task_opertion = (TextView) convertView.findViewById(R.id.tv_task_opertion);
            holder.layout_order_bottom = (RelativeLayout) convertView.findViewById(R.id.layout_order_bottom);
            holder.iv_notview = (ImageView) convertView.findViewById(R.id.iv_notview);
            convertView.setTag(holder);
        } else {
            holder = (ChildeHolder) convertView.getTag();
        }
        // Reads the order straight from the group's work_orders, so both indexes must be in range.
        RenWuProcessing renWuProcessing = bean.get(groupPosition).work_orders.get(childPosition);

        holder.tv_task_desc.setText(renWuProcessing.summary);
        // Same text as the flat list: createTime as yyyy.MM.dd HH:mm, then the creator's name and
        // 新建.
        holder.tv_task_time.setText(DateUtil.fromatSysData(renWuProcessing.createTime, "yyyy.MM.dd HH:mm") + " " + renWuProcessing.creatorName + "新建");
        holder.tv_task_level.setText(renWuProcessing.urgency);
        holder.tv_task_type.setText(renWuProcessing.orderTypeName);
        // Each visibility is set in both branches so a recycled child view does not show the
        // previous order's state.
        if (!TextUtils.isEmpty(renWuProcessing.custom_state_name)) {
            holder.tv_task_state.setVisibility(View.VISIBLE);
            holder.tv_task_state.setText(renWuProcessing.custom_state_name);
        } else {
            holder.tv_task_state.setVisibility(View.GONE);
        }
        // The bottom layout marks the end of a group: in a group of 3 orders only childPosition 2
        // shows it.
        if (childPosition == bean.get(groupPosition).work_orders.size() - 1)
            holder.layout_order_bottom.setVisibility(View.VISIBLE);
        else
            holder.layout_order_bottom.setVisibility(View.GONE);

        if (renWuProcessing.is_viewed) {
            holder.iv_notview.setVisibility(View.GONE);
        } else {
            holder.iv_notview.setVisibility(View.GONE);
        }

        // The operation label shows only when the "wait" lookup yields a control with a non-empty
        // code.
        RecommendControl recommendControl = FatherActivity.getRecommendControl(renWuProcessing.recommend_control, "wait", "");
        if (recommendControl != null && !TextUtils.isEmpty(recommendControl.recommend_control_code)) {
            holder.tv_task_opertion.setText(recommendControl.recommend_control_name);
            holder.tv_task_opertion.setVisibility(View.VISIBLE);
        } else {
            holder.tv_task_opertion.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    class GroupHolder {
        TextView tv_title;
    }

    /**
     * Holds a child row's widgets, looked up once when the view is first inflated.
     */
    class ChildeHolder {
        RelativeLayout layout_order_bottom;
        TextView tv_task_state, tv_task_time, tv_task_type, tv_task_desc, tv_task_level;
        TextView tv_task_opertion;
        ImageView iv_notview;
    }
}
