/*
 * Shows work orders grouped by project in an ExpandableListView. Each ToReceive is a group headed
 * by its project_name, and its work_orders list supplies the child rows. Group and child views are
 * inflated once and reused through holders stored as view tags. Child binding sets the same
 * fields, colours, offline marker and submitted-state look as the RecyclerView adapter for
 * in-progress orders. It differs in three ways: the relative time is recomputed on every bind, the
 * bottom layout marks the last child of each group, and dismissing a submitted order only removes
 * it from its group's list.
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

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ToReceive;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OffLineSPUtils;

import java.util.ArrayList;

public class TaskDoingAllAdatper extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Group list held by reference as passed to the constructor, so dismissing a child also
     * changes the caller's list. Every group's work_orders must be non-null, since the child count
     * and lookups read it directly.
     */
    private ArrayList<ToReceive> bean;
    private boolean isNetConn;//记录当前网络状态



    public TaskDoingAllAdatper(Context context, ArrayList<ToReceive> bean, boolean isNetConn) {
        this.context = context;
        this.isNetConn = isNetConn;
        this.inflater = LayoutInflater.from(context);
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
        // Ids are just positions: a group id equals its index, and a child id equals its index
        // within its group.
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
        if (convertView == null) {
            holder = new GroupHolder();
            // The layout is inflated without a parent. The holder caches the title view so reused
            // group views skip the lookup.
            convertView = inflater.inflate(R.layout.item_task_all_title, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_project_name);

            convertView.setTag(holder);
        } else {
            // A reused group view already carries its holder from the inflate branch above.
            holder = (GroupHolder) convertView.getTag();
        }
        holder.tv_title.setText(bean.get(groupPosition).project_name);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildeHolder holder;
        if (convertView == null) {
            holder = new ChildeHolder();
            // Child rows reuse the in-progress row layout. Each view is looked up once here and
            // cached in a ChildeHolder set as the tag.
            convertView = inflater.inflate(R.layout.item_task_doing, null);
            holder.iv_orderinfo_netdisable = (ImageView) convertView.findViewById(R.id.iv_orderinfo_netdisable);
            holder.tv_task_lable1 = (TextView) convertView.findViewById(R.id.tv_task_lable1);

            holder.layout_task_state = (TextView) convertView.findViewById(R.id.layout_task_state);
            holder.tv_task_type = (TextView) convertView.findViewById(R.id.tv_task_type);
            holder.tv_task_level = (TextView) convertView.findViewById(R.id.tv_task_level);
            holder.tv_task_state = (TextView) convertView.findViewById(R.id.tv_task_state);
            holder.tv_task_desc = (TextView) convertView.findViewById(R.id.tv_task_desc);
            holder.tv_task_time = (TextView) convertView.findViewById(R.id.tv_task_time);
            holder.tv_task_opertion = (TextView) convertView.findViewById(R.id.tv_task_opertion);
            holder.layout_order_bottom = (RelativeLayout) convertView.findViewById(R.id.layout_order_bottom);

            convertView.setTag(holder);
        } else {
            holder = (ChildeHolder) convertView.getTag();
        }
        // The order is read fresh for each bind, because the same convertView may be handed back
        // for a different child.
        final RenWuProcessing renWuProcessing = bean.get(groupPosition).work_orders.get(childPosition);
        holder.tv_task_desc.setText(renWuProcessing.summary);
        holder.tv_task_level.setText(renWuProcessing.urgency);
        holder.tv_task_type.setText(renWuProcessing.orderTypeName);

        //自定义流程节点设置
        if (!TextUtils.isEmpty(renWuProcessing.custom_state_name)) {
            holder.tv_task_state.setVisibility(View.VISIBLE);
            // The state label shows only for a non-empty custom_state_name and is hidden
            // otherwise, which clears it on reused views.
            holder.tv_task_state.setText(renWuProcessing.custom_state_name);
        } else {
            holder.tv_task_state.setVisibility(View.GONE);
        }


        //自定义流程控制设置
        RecommendControl recommendControl = FatherActivity.getRecommendControl(renWuProcessing.recommend_control, "doing", "");
        if (recommendControl != null && !TextUtils.isEmpty(recommendControl.recommend_control_code)) {
            // The action label shows only when the "doing" lookup returns a control with a
            // non-empty code.
            holder.tv_task_opertion.setText(recommendControl.recommend_control_name);
            holder.tv_task_opertion.setVisibility(View.VISIBLE);
        } else {
            holder.tv_task_opertion.setVisibility(View.GONE);

        }
        // Unlike the RecyclerView adapter, nothing is cached here, so the relative time is
        // recalculated each time the child is bound.
        String distanceTime = DateUtil.getDistanceTime(renWuProcessing.receive_time);
        holder.tv_task_time.setText(distanceTime);

        //设置每组的底部背景
        if(childPosition == bean.get(groupPosition).work_orders.size()-1){
            // The bottom layout appears only on the last child of a group. For a group of 3
            // orders, that is the child at position 2.
            holder.layout_order_bottom.setVisibility(View.VISIBLE);
        }else{
            holder.layout_order_bottom.setVisibility(View.GONE);
        }

        // 如果当前断网了，则显示感叹号，如果当前本地记录有新的操作了，也显示感叹号
        if (isNetConn == true) {
            //有网
            holder.iv_orderinfo_netdisable.setVisibility(View.GONE);
        } else {
            // Offline, the marker depends on whether the application holds a newly saved local
            // record for this orderId. Online, it is hidden.
            boolean want = MyApplication.getSelf().isLocalOrderHasNewRecord(renWuProcessing.orderId);
            if (want) {
                LogUtils.e("有保存的新操作记录");
                holder.iv_orderinfo_netdisable.setVisibility(View.VISIBLE);
            } else {
                LogUtils.e("没有保存的新操作记录");
                holder.iv_orderinfo_netdisable.setVisibility(View.GONE);
            }
        }

        //设置是否提交成功 获取本地保存的名字，判断本地对应的工单是否有提交成功
        String submitStatus = (String) OffLineSPUtils.get(renWuProcessing.orderId, "");
        // A non-empty status stored under the orderId key marks the order as submitted. Because
        // this runs after the marker logic, it can hide the marker again.
        if(!TextUtils.isEmpty(submitStatus)){
            //有提交状态
            holder.tv_task_state.setVisibility(View.GONE);
            holder.iv_orderinfo_netdisable.setVisibility(View.GONE);
            holder.layout_task_state.setVisibility(View.VISIBLE);
            // The saved status text replaces the custom state label, which is hidden just above.
            holder.layout_task_state.setText(submitStatus);
            // Text colours and backgrounds are greyed here; the non-submitted branch sets them back,
            // as a reused child view may have shown a submitted order.
            holder.tv_task_desc.setTextColor(context.getResources().getColor(R.color.gray_A6A6A6));
            holder.tv_task_level.setTextColor(context.getResources().getColor(R.color.gray_666666));
            holder.tv_task_level.setBackgroundResource(R.drawable.bg_task_item_type_disable);
            holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.gray_666666));
            holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_item_type_disable);
            holder.tv_task_time.setTextColor(context.getResources().getColor(R.color.gray_A6A6A6));
            holder.tv_task_lable1.setTextColor(context.getResources().getColor(R.color.gray_666666));
            // The action button becomes a dismiss button, overriding any recommended action label
            // set earlier in this bind.
            holder.tv_task_opertion.setText("我知道了");
            holder.tv_task_opertion.setVisibility(View.VISIBLE);
            holder.tv_task_opertion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler captures this order and the groupPosition from the bind.
                    // It clears isShow on the order object.
                    renWuProcessing.isShow = false;
                    // The order is removed from its group's list by object equality, and the group
                    // stays in the list even if it becomes empty. Nothing is persisted here.
                    bean.get(groupPosition).work_orders.remove(renWuProcessing);
                    // Refreshing makes the list read the reduced child count, and the previous
                    // last child becomes the one with the bottom layout.
                    notifyDataSetChanged();
                }
            });
        }else{
            //没有提交状态
            holder.layout_task_state.setVisibility(View.GONE);
            holder.tv_task_desc.setTextColor(context.getResources().getColor(R.color.black_272727));
            holder.tv_task_level.setTextColor(context.getResources().getColor(R.color.black_272727));
            holder.tv_task_level.setBackgroundResource(R.drawable.bg_task_item_type);
            holder.tv_task_type.setTextColor(context.getResources().getColor(R.color.black_272727));
            holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_item_type);
            holder.tv_task_time.setTextColor(context.getResources().getColor(R.color.black_272727));
            holder.tv_task_lable1.setTextColor(context.getResources().getColor(R.color.gray_A6A6A6));
            // Dropping the listener and clickability stops a reused view from dismissing an order
            // that is not submitted.
            holder.tv_task_opertion.setOnClickListener(null);
            holder.tv_task_opertion.setClickable(false);
        }
        return convertView;
    }

    /**
     * Changing the mode redraws every visible row so the offline markers are evaluated again.
     */
    public void setNetConn(boolean netConn) {
        isNetConn = netConn;
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {
        TextView tv_title;
    }

    /**
     * Views of item_task_doing found once per inflated child and reused on every later bind of
     * that view.
     */
    class ChildeHolder {
        RelativeLayout layout_order_bottom;
        TextView layout_task_state;
        TextView tv_task_state;
        TextView tv_task_level;
        TextView tv_task_type;
        TextView tv_task_desc;
        TextView tv_task_time;
        TextView tv_task_lable1;
        TextView tv_task_opertion;
        ImageView iv_orderinfo_netdisable;
    }
}
