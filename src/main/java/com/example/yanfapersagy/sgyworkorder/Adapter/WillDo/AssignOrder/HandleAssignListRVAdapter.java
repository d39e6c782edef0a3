/*
 * Binds one assign-order row per list cell, where each cell carries a
 * GetCheckAssignExecuteListBean. onBindDataToView turns the bean's source code and timestamps into
 * display text, fills the row's text views, then sets the visibility of the project row, overdue
 * badge and unread dot from the bean's fields. A final pass is posted to run after layout, so
 * measured widths decide whether the order type shows in its short or its long text view. A single
 * layout is used for every row.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.AssignOrder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.List;

public class HandleAssignListRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public HandleAssignListRVAdapter(Context mContext, List<Universal_Cell_Class> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {

        // Every cell passed to this adapter must hold a GetCheckAssignExecuteListBean in
        // cell_Value, or this cast throws.
        GetCheckAssignExecuteListBean data = (GetCheckAssignExecuteListBean) universal_cell_class.cell_Value;
        String resource = "--";
        if(TextUtils.isEmpty(data.order_from_type)){
            resource = "--";
        }else {
            // Codes "1", "2" and "3" get a label; any other non-empty code shows as an empty
            // string rather than "--".
            switch (data.order_from_type){
                case "1":
                    resource = "正常创建";
                    break;
                case "2":
                    resource = "工单计划";
                    break;
                case "3":
                    resource = "事件";
                    break;
                default:
                    resource = "";
                    break;
            }
        }

        // Server times arrive as yyyyMMddHHmmss and are shown as yyyy.MM.dd HH:mm; an empty
        // formatting result is replaced by "--", and the same rule holds for the end and publish
        // times below.
        String startTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", data.ask_start_time);
        if(TextUtils.isEmpty(startTime)){
            startTime = "--";
        }

        String endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", data.ask_end_time);
        if(TextUtils.isEmpty(endTime)){
            endTime = "--";
        }

        String result = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", data.create_time);
        if(TextUtils.isEmpty(result)){
            result = "--";
        }

        // The order type is written into both the short and the long view, so the post() step
        // below can switch between them without binding the text again.
        holder.setTextNotNull(R.id.tv_urgency, data.urgency)
                .setTextNotNull(R.id.tv_work_type, data.work_type_name)
                .setTextNotNull(R.id.tv_order_type, data.order_type_name)
                .setTextNotNull(R.id.tv_order_type_long, data.order_type_name)
                .setTextNotNull(R.id.tv_introduce, TextUtils.isEmpty(data.wo_name) ? data.summary : data.wo_name)
                .setProjectName(R.id.tv_project_name, data.project_name)
                .setTextNotNull(R.id.tv_startTime, startTime)
                .setTextNotNull(R.id.tv_endTime, endTime)
                .setTextNotNull(R.id.tv_publishTime,result)
                .setTextNotNull(R.id.tv_resource,resource);

        // The project row is shown only when CommonUtils.IsNull holds for the global
        // Constant.project_id and does not hold for this row's project name.
        if(CommonUtils.IsNull(Constant.project_id) && !CommonUtils.IsNull(data.project_name)){
            holder.setVisible(R.id.ll_project_name);
            holder.setVisible(R.id.view_space1);
        }else {
            holder.setInVisible(R.id.ll_project_name);
            holder.setInVisible(R.id.view_space1);
        }

        // Only the exact urgency "高" gets the red background; any other value, including null,
        // gets gray.
        if ("高".equals(data.urgency)){
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_red_fff0f0);
        } else {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.bg_gray_f2f3f6);
        }

        // The overdue badge appears only when overdue_flag is exactly "1".
        if (TextUtils.isEmpty(data.overdue_flag)||!data.overdue_flag.equals("1")){
            holder.setInVisible(R.id.tv_overdue);
        } else {
            holder.setVisible(R.id.tv_overdue);
        }

        //1为已读 0为未读
        if (data.recommend_control != null && !data.recommend_control.isEmpty() && data.recommend_control.get(0) != null&&"1".equals(data.recommend_control.get(0).read_flag)){
            holder.setInVisible(R.id.iv_isRead);
        } else {
            holder.setVisible(R.id.iv_isRead);
        }

        // Posting defers this until the row has been laid out, because getWidth() is 0 before
        // layout. Example at density 3 on a 1080px screen: 1080 - 252 = 828, minus a 200px work
        // type and a 100px urgency gives 528, and a visible 120px overdue badge plus its 24px gap
        // leaves 384. An order type 400px wide then exceeds 384, so the long view is shown.
        holder.getView(R.id.tv_order_type).post(() -> {

            int screenwidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 84);
            int result1 = screenwidth - holder.getView(R.id.tv_work_type).getWidth() - holder.getView(R.id.tv_urgency).getWidth();
            if(holder.getView(R.id.tv_overdue).getVisibility() != View.GONE){
                result1 = result1 - DensityUtils.dp2px(mContext, 8) - holder.getView(R.id.tv_overdue).getWidth();
            }

            // Both branches set both views, so a recycled holder never keeps the choice made for
            // an earlier row.
            if(holder.getView(R.id.tv_order_type).getWidth() > result1){
                holder.setInVisible(R.id.tv_order_type);
                holder.setVisible(R.id.tv_order_type_long);
            }else {
                holder.setVisible(R.id.tv_order_type);
                holder.setInVisible(R.id.tv_order_type_long);
            }
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.fragment_will_do_item4;
    }
}
