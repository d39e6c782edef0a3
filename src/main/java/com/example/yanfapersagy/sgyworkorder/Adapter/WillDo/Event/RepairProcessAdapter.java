/*
 * Renders a process timeline in which each row is either an event processing record
 * (EventProcessRecordBean) or a review operation (ReviewProblemOperationBean), both using
 * item_repair_process. onBindDataToView branches on the runtime type of cell_Value and sets the
 * first-row connector, name, time, operation text, avatar, result link and jump button for that
 * kind of record. Event rows of type "order" call back through the SkipOrderActivity listener
 * installed with setOnSkipOrderActivity. Rows of type "task" open NodeLowerDetailActivity with the
 * projectId given to the constructor. Review rows with an opinion open CheckReviewOpinionActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckReviewOpinionActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeLowerDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.EventProcessRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.ReviewProblemOperationBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

public class RepairProcessAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Receives the relationId of "order" rows. While this is null, tapping the jump button on such
     * rows does nothing.
     */
    private SkipOrderActivity skipOrderActivity;
    /**
     * Forwarded to NodeLowerDetailActivity.launch when a "task" row's jump button is tapped.
     */
    private String projectId = "";

    public RepairProcessAdapter(Context context, List<Universal_Cell_Class> beans, String projectId) {
        super(context, beans);
        this.projectId = projectId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_repair_process;
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // Cells whose value is neither bean type are left unbound, so their views keep whatever a
        // previous binding set.
        if(universal_cell_class.cell_Value instanceof EventProcessRecordBean){
            EventProcessRecordBean eventProcessRecordBean = (EventProcessRecordBean)universal_cell_class.cell_Value;
            // Event rows never show the review-opinion arrow. Both branches set it explicitly
            // because holders are reused across the two kinds of row.
            holder.setInVisible(R.id.item_repair_process_iv);
            // Only the row at position 0 shows the top connector view. Every other row hides it
            // with GONE.
            if (holder.getCurrentPosition() == 0) {
                holder.getView(R.id.item_repair_process_view).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.item_repair_process_view).setVisibility(View.GONE);
            }
            holder.setText(R.id.item_repair_process_name, eventProcessRecordBean.personName)
                    .setText(R.id.item_repair_process_time, CommonUtils.formatDate("yyyyMMddHHmmss", "MM.dd HH:mm", eventProcessRecordBean.operateTime))
                    .setText(R.id.item_repair_process_operate, eventProcessRecordBean.operateTypeName);
            // The result line hides when approvalResult is null or empty. Otherwise it shows in
            // gray, because the review branch recolors the same view blue.
            if (TextUtils.isEmpty(eventProcessRecordBean.approvalResult)) {
                holder.getView(R.id.item_repair_process_result).setVisibility(View.GONE);
            } else {
                holder.setText(R.id.item_repair_process_result, eventProcessRecordBean.approvalResult);
                holder.setTextColor(R.id.item_repair_process_result,mContext.getResources().getColor(R.color.gray_666666));
                holder.getView(R.id.item_repair_process_result).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_repair_process_result).setOnClickListener(v -> {
                });
            }
            CustomHeadImageView customHeadImageView = (CustomHeadImageView) holder.getView(R.id.item_repair_process_head);
            GlideUtils.loadHeadImg(mContext, eventProcessRecordBean.headPortrait, eventProcessRecordBean.personName, customHeadImageView);
            // operateType decides where the jump button leads: "order" goes to the external
            // callback, "task" opens the node detail screen with relationId, and any other value,
            // including null, hides the button.
            if ("order".equals(eventProcessRecordBean.operateType)) {
                holder.getView(R.id.item_repair_process_skip).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_repair_process_skip).setOnClickListener(view -> {
                    if (skipOrderActivity != null) {
                        skipOrderActivity.onSkipOrderActivity(eventProcessRecordBean.relationId);
                    }
                });
            } else if ("task".equals(eventProcessRecordBean.operateType)) {
                holder.getView(R.id.item_repair_process_skip).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_repair_process_skip).setOnClickListener(view -> {
                    NodeLowerDetailActivity.launch(mContext,"",projectId,eventProcessRecordBean.relationId,"1",true,"");
                });
            } else {
                holder.getView(R.id.item_repair_process_skip).setVisibility(View.GONE);
            }
        }else if(universal_cell_class.cell_Value instanceof ReviewProblemOperationBean){
            ReviewProblemOperationBean reviewProblemOperationBean = (ReviewProblemOperationBean)universal_cell_class.cell_Value;
            if (holder.getCurrentPosition() == 0) {
                holder.getView(R.id.item_repair_process_view).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.item_repair_process_view).setVisibility(View.GONE);
            }
            holder.setText(R.id.item_repair_process_name, reviewProblemOperationBean.reviewPersonName)
                    .setText(R.id.item_repair_process_time, CommonUtils.formatDate("yyyyMMddHHmmss", "MM.dd HH:mm", reviewProblemOperationBean.reviewTime));
            if("0".equals(reviewProblemOperationBean.reviewType)){
                // Builds "第{round}期第{frequency}次" plus a state label. State "0" gives "复核中", "2"
                // gives "通过", and anything else, including null, gives "不通过". For example, round
                // 2, frequency 3 and state "2" give "第2期第3次通过".
                holder.setText(R.id.item_repair_process_operate,"第"+reviewProblemOperationBean.round+"期第"+reviewProblemOperationBean.frequency+"次"+("0".equals(reviewProblemOperationBean.state)?"复核中":("2".equals(reviewProblemOperationBean.state)?"通过":"不通过")));
            }else{
                // Any reviewType other than "0", including null, uses the fixed "复核验收" prefix with
                // the same state mapping.
                holder.setText(R.id.item_repair_process_operate,"复核验收"+("0".equals(reviewProblemOperationBean.state)?"复核中":("2".equals(reviewProblemOperationBean.state)?"通过":"不通过")));
            }
            // The opinion link and arrow hide only when reviewDesc is empty and iconList also
            // passes the IsNull check. Either a description or icons alone keep the link visible.
            if(TextUtils.isEmpty(reviewProblemOperationBean.reviewDesc)&& CommonUtils.IsNull(reviewProblemOperationBean.iconList)){
                holder.setInVisible(R.id.item_repair_process_result);
                holder.setInVisible(R.id.item_repair_process_iv);
            }else{
                holder.setText(R.id.item_repair_process_result, "查看复核意见");
                holder.setTextColor(R.id.item_repair_process_result,mContext.getResources().getColor(R.color.blue_0091ff));
                holder.setVisible(R.id.item_repair_process_result);
                holder.setVisible(R.id.item_repair_process_iv);
                holder.getView(R.id.item_repair_process_result).setOnClickListener(view -> {
                    // The cast requires the adapter's Context to be an Activity. Any other Context
                    // throws ClassCastException on tap.
                    CheckReviewOpinionActivity.launch((Activity) mContext,reviewProblemOperationBean);
                });
            }
            CustomHeadImageView customHeadImageView = (CustomHeadImageView) holder.getView(R.id.item_repair_process_head);
            GlideUtils.loadHeadImg(mContext, reviewProblemOperationBean.headPortrait, reviewProblemOperationBean.reviewPersonName, customHeadImageView);
            // Review rows never offer the jump button.
            holder.getView(R.id.item_repair_process_skip).setVisibility(View.GONE);
        }
    }


    /**
     * Installs the receiver for "order" jumps. Passing null turns those taps into no-ops.
     */
    public void setOnSkipOrderActivity(SkipOrderActivity skipOrderActivity) {
        this.skipOrderActivity = skipOrderActivity;
    }

    /**
     * Callback through which the host screen handles opening an order by the relationId of an
     * event record.
     */
    public interface SkipOrderActivity {
        void onSkipOrderActivity(String orderId);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
