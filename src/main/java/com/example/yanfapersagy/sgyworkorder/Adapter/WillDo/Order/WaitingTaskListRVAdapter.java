/*
 * Binds each row of the waiting-to-accept order list from a GetCheckAssignExecuteListBean stored
 * in the cell's cell_Value. It formats the three timestamps from yyyyMMddHHmmss to yyyy.MM.dd
 * HH:mm and puts "--" where a value is empty. It also sets the overdue, unread and project-name
 * markers and colours the urgency badge. After layout, a posted task measures the row and chooses
 * between the short and the long order-type view. Clicks on the ignore and receive buttons go to
 * the shared item click listener together with the row position.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.List;

/**
 * Units: 待接单列表适配器
 */
public class WaitingTaskListRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public WaitingTaskListRVAdapter(Context mContext, List<Universal_Cell_Class> mList) {
        super(mContext, mList);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // The cast requires every cell's cell_Value to be a GetCheckAssignExecuteListBean. Any
        // other type throws ClassCastException during binding.
        GetCheckAssignExecuteListBean mBean = (GetCheckAssignExecuteListBean) bean.cell_Value;
        String order_from_type = "";
        // An empty source gets the "--" placeholder with its prefix. The codes "1", "2" and "3"
        // map to their labels. Any other non-empty code leaves order_from_type as "", so
        // tv_resource shows blank.
        if (TextUtils.isEmpty(mBean.order_from_type)) {
            order_from_type = "工单来源：--";
        } else {
            switch (mBean.order_from_type) {
                case "1":
                    order_from_type = "正常创建";
                    break;
                case "2":
                    order_from_type = "工单计划";
                    break;
                case "3":
                    order_from_type = "事件";
                    break;
            }
        }
        String startTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mBean.ask_start_time);
        String endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mBean.ask_end_time);
        String create_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mBean.create_time);
        // tv_introduce prefers wo_name and falls back to summary. tv_order_type_long receives the
        // raw order_type_name with no "--" fallback, unlike the short view.
        holder.setTextNotNull(R.id.tv_urgency, TextUtils.isEmpty(mBean.urgency) ? "--" : mBean.urgency)
                .setTextNotNull(R.id.tv_work_type, TextUtils.isEmpty(mBean.work_type_name) ? "--" : mBean.work_type_name)
                .setTextNotNull(R.id.tv_order_type, TextUtils.isEmpty(mBean.order_type_name) ? "--" : mBean.order_type_name)
                .setTextNotNull(R.id.tv_order_type_long, mBean.order_type_name)
                .setTextNotNull(R.id.tv_introduce, TextUtils.isEmpty(mBean.wo_name) ? mBean.summary : mBean.wo_name)
                .setTextNotNull(R.id.tv_startTime, TextUtils.isEmpty(startTime) ? "--" : startTime)
                .setTextNotNull(R.id.tv_endTime, TextUtils.isEmpty(endTime) ? "--" : endTime)
                .setTextNotNull(R.id.tv_publishTime, TextUtils.isEmpty(create_time) ? "--" : create_time)
                .setTextNotNull(R.id.tv_resource, order_from_type)
                .setProjectName(R.id.tv_project_name, mBean.project_name);
        // The project row appears only when no current project_id is set and the bean has a
        // project name. This applies when orders from several projects are listed together.
        if (CommonUtils.IsNull(Constant.project_id) && !CommonUtils.IsNull(mBean.project_name)) {//当前项目为null并且项目名称不为null时展示
            holder.setVisible(R.id.ll_project_name);
        } else {
            holder.setInVisible(R.id.ll_project_name);
        }
        //紧急程度tv设置背景色
        TextView tv_urgency = (TextView) holder.getView(R.id.tv_urgency);
        // The text is read back from the view, so it is urgency or "--". Only the exact text 高
        // gets the red background, and every other value, "--" included, gets grey.
        if (tv_urgency.getText().equals("高")) {
            tv_urgency.setBackgroundResource(R.drawable.bg_red_fff0f0);
        } else {
            tv_urgency.setBackgroundResource(R.drawable.bg_gray_f2f3f6);
        }
        //注册按钮的点击事件
        holder.setClickListener(R.id.btn_ignore)
                .setClickListener(R.id.btn_receive);
        //设置超期标识
        if (!TextUtils.isEmpty(mBean.ask_end_time) && CommonUtils.compareTime(mBean.ask_end_time) > 0) {
            holder.setVisible(R.id.tv_overdue);
        } else {
            holder.setInVisible(R.id.tv_overdue);
        }
        //设置小红点
        if (mBean.recommend_control != null && !mBean.recommend_control.isEmpty() && mBean.recommend_control.get(0) != null && "1".equals(mBean.recommend_control.get(0).read_flag)) {
            holder.setInVisible(R.id.iv_isRead);
        } else {
            holder.setVisible(R.id.iv_isRead);
        }
        //动态计算最长文字是否减短控件宽度。
        holder.getView(R.id.tv_order_type).post(() -> {
            int allTvwidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext,84)
                    - holder.getView(R.id.tv_work_type).getWidth()
                    - holder.getView(R.id.tv_urgency).getWidth();
            int width = holder.getView(R.id.tv_order_type).getWidth();
            int visibility = holder.getView(R.id.tv_overdue).getVisibility();
            if (width > allTvwidth) {
                holder.setInVisible(R.id.tv_order_type);
                holder.setVisible(R.id.tv_order_type_long);
            } else {
                holder.setVisible(R.id.tv_order_type);
                holder.setInVisible(R.id.tv_order_type_long);
            }
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.acativity_waiting_task_list_item;
    }

    /**
     * Both buttons make the same call. The listener tells ignore from receive by v.getId(), and
     * nothing is forwarded when no listener is set.
     */
    @Override
    protected void onSingleViewClick(View v, int pos) {
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                case R.id.btn_ignore:
                    mOnItemClickListener.onItemClick(this, v, pos);
                    break;
                case R.id.btn_receive:
                    mOnItemClickListener.onItemClick(this, v, pos);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
