/*
 * Binds event list rows. Each Universal_Cell_Class carries an EventListBean Contents_Child in
 * cell_Value. Empty text fields are shown as "--". The notice line and the deadline line are set
 * in more than one place in the same method: a non-empty closeTime replaces the notice set from
 * isOutTime, and a non-empty closeType replaces the deadline text. Clicking a row only writes a
 * log line.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

public class RepairListRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public interface ItemClickListener{
        void onItemClick(final int location);
    }



    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // The cast expects every cell in the list to carry a Contents_Child. Any other type throws
        // ClassCastException.
        EventListBean.Content.Contents.Contents_Child cell_value = (EventListBean.Content.Contents.Contents_Child) bean.cell_Value;
        holder.setText(R.id.tv_name,cell_value.creater);//创建者
        holder.setText(R.id.tv_type,TextUtils.isEmpty(cell_value.eventTypeName)?"--":cell_value.eventTypeName);//类型
        holder.setText(R.id.tv_time,cell_value.createTime);//时间
        holder.setText(R.id.tv_repairProblem_introduce,!TextUtils.isEmpty(cell_value.problemType)?cell_value.problemType:"--"); //问题描述
        holder.setText(R.id.tv_department_name,TextUtils.isEmpty(cell_value.deptName)?"--":cell_value.deptName);
        holder.setText(R.id.tv_urgency,TextUtils.isEmpty(cell_value.urgency)?"--":cell_value.urgency);
        holder.setText(R.id.tv_state,TextUtils.isEmpty(cell_value.eventDescribe)?"--":cell_value.eventDescribe);

        // The associated-object row and its spacer are hidden only for eventViewType SJLX040200.
        if ("SJLX040200".equals(cell_value.eventViewType)){
            holder.getView(R.id.rl_obj).setVisibility(View.GONE);
            holder.getView(R.id.view_space).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.rl_obj).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_space).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_objName,!TextUtils.isEmpty(cell_value.associationObject)?cell_value.associationObject:"--");
        // isOutTime sets the notice: "0" hides it, while "1" and "2" show a fixed message. Any
        // other value leaves the notice as the recycled view last had it.
        if ("0".equals(cell_value.isOutTime)){
            holder.getView(R.id.tv_notice).setVisibility(View.GONE);
        }else if ("1".equals(cell_value.isOutTime)){
            holder.getView(R.id.tv_notice).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_notice,"已到达开始服务时间");
        }else if ("2".equals(cell_value.isOutTime)){
            holder.getView(R.id.tv_notice).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_notice,"已超24小时无人处理");
        }
        // Which field fills the deadline line depends on eventViewType. An empty field shows a
        // label for that type followed by "--". A non-empty field is shown raw, without the label.
        if("SJLX040100".equals(cell_value.eventViewType)){
            holder.setText(R.id.tv_deadTime,TextUtils.isEmpty(cell_value.infoCollectionTime)?"数据采集时间：--":cell_value.infoCollectionTime);
        }else if ("SJLX040200".equals(cell_value.eventViewType)){
            holder.setText(R.id.tv_deadTime,TextUtils.isEmpty(cell_value.createTime)?"工单超时时间：--":cell_value.createTime);
        }else if ("SJLX010000".equals(cell_value.eventViewType)){
            holder.setText(R.id.tv_deadTime,TextUtils.isEmpty(cell_value.endTime)?"距离开始服务时间：--":cell_value.endTime);
        }else {
            holder.setText(R.id.tv_deadTime,TextUtils.isEmpty(cell_value.endTime)?"距离要求完成时间：--":cell_value.endTime);
        }


        // The red dot is shown only when isRead is exactly "0".
        holder.getView(R.id.iv_redPoint).setVisibility("0".equals(cell_value.isRead)?View.VISIBLE:View.GONE);
        CustomHeadImageView headImageView=(CustomHeadImageView) holder.getView(R.id.iv_header);
        GlideUtils.loadHeadImg(mContext,cell_value.head_portrait,cell_value.creater,headImageView);
        TextView tv_notice=(TextView) holder.getView(R.id.tv_notice);

        // Runs after the isOutTime block, so a non-empty closeTime overrides any notice set there.
        if(!TextUtils.isEmpty(cell_value.closeTime)){ //取消（关闭）工单原因，时间
            tv_notice.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_notice,cell_value.closeTime);
        }
        // closeType values "0" to "3" map to a reason text. Any other non-empty value sets the
        // deadline line to an empty string.
        if (!TextUtils.isEmpty(cell_value.closeType)){
            String typeName="";
            switch (cell_value.closeType){
                case "0":
                    typeName="原因：误报";
                    break;
                case "1":
                    typeName="原因：重复报修";
                    break;
                case "2":
                    typeName="原因：其他";
                    break;
                case "3":
                    typeName="原因：工单已完成";
                    break;
            }
            holder.setText(R.id.tv_deadTime,typeName); //判断取消（关闭）工单原因
        }
        // The urgency badge is red only for the exact value "高". Every other value, including
        // "--", gets the gray background.
        if ("高".equals(cell_value.urgency)){
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_red);
        }else {
            holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_gray);
        }
    }

    @Override
    protected void onItemClick(int position) {
            MyLog.e(position+"location="+position);

    }

    public RepairListRVAdapter(Context context, List<Universal_Cell_Class> mData) {
        super(context, mData);

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_main_repair_list_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
