/*
 * Shows in-progress work orders (RenWuProcessing) as rows of item_task_doing in a RecyclerView,
 * with the binding done through the base adapter's onBindDataToView. Each bind first resets the
 * row to its normal look. It then fills the summary, urgency and type, the optional custom state
 * and the recommended action, and a relative receive time cached per position. Next it sets an
 * offline marker that depends on isNetConn. When OffLineSPUtils holds a submit status for the
 * orderId, the row is greyed and the action becomes a dismiss button. That button saves the
 * offline model to SPUtils and removes the item from mBeans.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OffLineSPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * Each bind rewrites every colour, text and visibility it touches, because a holder bound to one
 * order can later be bound to another.
 */
public class TaskDoingAdapter extends BaseRecyclerViewAdapter<RenWuProcessing> {
    private Context context;
    /**
     * Relative receive-time text keyed by adapter position. It is filled the first time a position
     * is bound and emptied when an item is dismissed.
     */
    private HashMap<Integer, String> map;
    /**
     * Index of the row that shows the bottom layout. It is fixed from the constructor's list size,
     * and for an empty list it is -1, so no row matches.
     */
    private int adapterSize;
    private boolean isNetConn;//记录当前网络状态

    /**
     * datas must be non-null because its size is read here. isNetConn sets the initial mode for
     * the offline marker.
     */
    public TaskDoingAdapter(Context context, List<RenWuProcessing> datas, boolean isNetConn) {
        super(context, datas);
        this.context = context;
        map = new HashMap<Integer, String>();
        // With 5 items this is 4, so only position 4 shows layout_order_bottom.
        this.adapterSize = datas.size() - 1;
        this.isNetConn = isNetConn;
    }

    // 也只负责将数据与widget绑定即可
    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<RenWuProcessing>.ViewHolder holder, final RenWuProcessing renWuProcessing) {

        RelativeLayout layout_order_bottom = (RelativeLayout) holder.getView(R.id.layout_order_bottom);
        //判断是否是最后一个，用于设置背景
        if (holder.getCurrentPosition() == adapterSize) {
            layout_order_bottom.setVisibility(View.VISIBLE);
        } else {
            layout_order_bottom.setVisibility(View.GONE);
        }
        final TextView tv_task_desc = (TextView) holder.getView(R.id.tv_task_desc);
        // Normal colours and backgrounds are set first on every bind, and the submitted branch
        // below overrides them with grey. Without this reset, a row reused after showing a
        // submitted order would stay grey.
        tv_task_desc.setTextColor(context.getResources().getColor(R.color.black_272727));
        final TextView tv_task_level = (TextView) holder.getView(R.id.tv_task_level);
        tv_task_level.setTextColor(context.getResources().getColor(R.color.black_272727));
        tv_task_level.setBackgroundResource(R.drawable.bg_task_item_type);
        final TextView tv_task_type = (TextView) holder.getView(R.id.tv_task_type);
        tv_task_type.setTextColor(context.getResources().getColor(R.color.black_272727));
        tv_task_type.setBackgroundResource(R.drawable.bg_task_item_type);
        final TextView tv_task_time = (TextView) holder.getView(R.id.tv_task_time);
        tv_task_time.setTextColor(context.getResources().getColor(R.color.black_272727));
        final TextView tv_task_lable = (TextView) holder.getView(R.id.tv_task_lable1);
        tv_task_lable.setTextColor(context.getResources().getColor(R.color.gray_A6A6A6));

        holder.setText(R.id.tv_task_desc, renWuProcessing.summary);
        holder.setText(R.id.tv_task_level, renWuProcessing.urgency);
        holder.setText(R.id.tv_task_type, renWuProcessing.orderTypeName);

        //自定义流程节点设置
        if (!TextUtils.isEmpty(renWuProcessing.custom_state_name)) {
            // The state label is shown only for a non-empty custom_state_name. It is hidden
            // otherwise, so a reused row does not keep an old label.
            holder.getView(R.id.tv_task_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_task_state, renWuProcessing.custom_state_name);
        } else {
            holder.getView(R.id.tv_task_state).setVisibility(View.GONE);
        }


        //自定义流程控制设置
        RecommendControl recommendControl = FatherActivity.getRecommendControl(renWuProcessing.recommend_control, "doing", "");
        if (recommendControl != null && !TextUtils.isEmpty(recommendControl.recommend_control_code)) {
            // The action label appears only when the lookup for the "doing" stage returns a
            // control with a non-empty code. Its name becomes the label text.
            holder.setText(R.id.tv_task_opertion, recommendControl.recommend_control_name);
            holder.getView(R.id.tv_task_opertion).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_task_opertion).setVisibility(View.GONE);

        }

        //收到时间转换成距离当前时间的时间
        if (TextUtils.isEmpty(map.get(holder.getCurrentPosition()))) {
            // The text is computed only when this position has no cached entry, so a row keeps the
            // same relative time across rebinds until map is cleared. For example, position 2
            // computes its text on the first bind and reuses it when scrolled back into view.
            String distanceTime = DateUtil.getDistanceTime(renWuProcessing.receive_time);
            map.put(holder.getCurrentPosition(), distanceTime);
        }
        holder.setText(R.id.tv_task_time, map.get(holder.getCurrentPosition()));

        // 如果当前断网了，则显示感叹号，如果当前本地记录有新的操作了，也显示感叹号
        if (isNetConn == true) {
            //有网
            holder.getView(R.id.iv_orderinfo_netdisable).setVisibility(View.GONE);
        } else {
            // Offline, the marker shows only if the application reports a newly saved local record
            // for this orderId.
            boolean want = MyApplication.getSelf().isLocalOrderHasNewRecord(renWuProcessing.orderId);
            if (want) {
                LogUtils.e("有保存的新操作记录");
                holder.getView(R.id.iv_orderinfo_netdisable).setVisibility(View.VISIBLE);
            } else {
                LogUtils.e("没有保存的新操作记录");
                holder.getView(R.id.iv_orderinfo_netdisable).setVisibility(View.GONE);
            }
        }

        //设置是否提交成功 获取本地保存的名字，判断本地对应的工单是否有提交成功
        String submitStatus = (String) OffLineSPUtils.get(renWuProcessing.orderId, "");
        // A non-empty status stored under the orderId key (default "") marks the order as
        // submitted. This check runs after the marker logic so that it can hide the marker again.
        if (!TextUtils.isEmpty(submitStatus)) {
            //有提交状态
            holder.getView(R.id.tv_task_state).setVisibility(View.GONE);
            holder.getView(R.id.iv_orderinfo_netdisable).setVisibility(View.GONE);
            holder.getView(R.id.layout_task_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.layout_task_state, submitStatus);
            tv_task_desc.setTextColor(context.getResources().getColor(R.color.gray_A6A6A6));
            tv_task_level.setTextColor(context.getResources().getColor(R.color.gray_666666));
            tv_task_level.setBackgroundResource(R.drawable.bg_task_item_type_disable);
            tv_task_type.setTextColor(context.getResources().getColor(R.color.gray_666666));
            tv_task_type.setBackgroundResource(R.drawable.bg_task_item_type_disable);
            tv_task_time.setTextColor(context.getResources().getColor(R.color.gray_A6A6A6));
            tv_task_lable.setTextColor(context.getResources().getColor(R.color.gray_666666));
            // The action button becomes a dismiss button for the submitted order, replacing any
            // recommended action set above.
            holder.setText(R.id.tv_task_opertion, "我知道了");
            holder.getView(R.id.tv_task_opertion).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_task_opertion).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isShow is cleared before the offline model is serialized below.
                    renWuProcessing.isShow = false;
                    Gson gson = new Gson();
                    // The whole offline model from the application is serialized and stored under
                    // the Constant.project_id key.
                    String string = gson.toJson(MyApplication.getSelf().getOfflineModel());

                    LogUtils.e("更新工单数据：" + gson.toJson(MyApplication.getSelf().getOfflineModel().processing));
                    SPUtils.put(Constant.project_id, string);

                    // Removes by object equality from the displayed list; the cached times in map
                    // are cleared because the positions shift.
                    mBeans.remove(renWuProcessing);
                    map.clear();
                    notifyDataSetChanged();
                }
            });
        } else {
            //没有提交状态
            holder.getView(R.id.layout_task_state).setVisibility(View.GONE);
            // A reused row may still carry the dismiss listener from a submitted order, so the
            // listener is removed and the button made non-clickable.
            holder.getView(R.id.tv_task_opertion).setOnClickListener(null);
            holder.getView(R.id.tv_task_opertion).setClickable(false);
        }
    }

    /**
     * Changing the mode rebinds every row so the offline markers are evaluated again.
     */
    public void setNetConn(boolean netConn) {
        isNetConn = netConn;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_task_doing;
    }

    /**
     * All rows share one layout, so a single view type is enough.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
