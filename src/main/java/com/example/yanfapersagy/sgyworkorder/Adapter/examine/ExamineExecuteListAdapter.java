/*
 * Renders each pending examine task as one list row: project and task names, four role lines, a
 * state badge, a date range, a round label and an offline download button. onBindDataToView reads
 * a QueryMyPendingHandleTaskModel out of each Universal_Cell_Class cell and works out whether the
 * current user may download by scanning the task's members for Constant.person_id. Tapping the
 * download button is handed to the OnBtnClickListener registered through setOnBtnClickListener.
 * Tapping the row opens a different activity depending on the task state. Every row uses the same
 * layout.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineClaimTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineClaimTaskDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineExecuteTaskListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineTaskDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.List;

/**
 * Each cell's cell_Value must hold a QueryMyPendingHandleTaskModel, because the bind step casts it
 * without checking.
 */
public class ExamineExecuteListAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Set through setOnBtnClickListener; while it is null, a tap on the download button neither
     * changes the label nor reports anything.
     */
    private OnBtnClickListener onBtnClickListener;
    /**
     * Receives a type string plus the tapped row's model; this adapter only ever sends
     * "offlineDownload".
     */
    public interface OnBtnClickListener {
        void onBtnClick(String type, QueryMyPendingHandleTaskModel bean);
    }

    public ExamineExecuteListAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);

    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class queryMyPendingHandleTaskModelUniversal_Cell_class) {
        // The cast fails for any cell whose cell_Value is not a QueryMyPendingHandleTaskModel.
        QueryMyPendingHandleTaskModel queryMyPendingHandleTaskModel=(QueryMyPendingHandleTaskModel)queryMyPendingHandleTaskModelUniversal_Cell_class.cell_Value;
        holder.setText(R.id.item_examine_execute_list_title,queryMyPendingHandleTaskModel.projectName);
        holder.setText(R.id.item_examine_execute_list_tips,queryMyPendingHandleTaskModel.taskName);
        // Reset the four role lines to "--" before applying members. A recycled row would
        // otherwise keep names from the task it showed before.
        holder.setText(R.id.item_examine_execute_list_leader,"--");
        holder.setText(R.id.item_examine_execute_list_qualityManager,"安品：--");
        holder.setText(R.id.item_examine_execute_list_propertyManager,"物业：--");
        holder.setText(R.id.item_examine_execute_list_projectManager,"工程：--");

        TextView tv_offline = holder.getView(R.id.tv_offline);

        // Each member overwrites the line for its roleCode, and an empty personName shows as "--".
        // A roleCode outside the four cases changes nothing, and when two members share a role the
        // later one in the list wins.
        if (!CommonUtils.IsNull(queryMyPendingHandleTaskModel.members) ) {
            for (int i = 0; i < queryMyPendingHandleTaskModel.members.size(); i++) {
                String personName = TextUtils.isEmpty(queryMyPendingHandleTaskModel.members.get(i).personName)? "--" : queryMyPendingHandleTaskModel.members.get(i).personName;
                switch (queryMyPendingHandleTaskModel.members.get(i).roleCode) {
                    case "leader":
                        // The leader line carries no label prefix, unlike the other three role
                        // lines.
                        holder.setTextNotNull(R.id.item_examine_execute_list_leader,personName);
                        break;
                    case "qualityManager":
                        holder.setText(R.id.item_examine_execute_list_qualityManager,"安品："+personName);
                        break;
                    case "propertyManager":
                        holder.setText(R.id.item_examine_execute_list_propertyManager,"物业："+personName);
                        break;
                    case "projectManager":
                        holder.setText(R.id.item_examine_execute_list_projectManager,"工程："+personName);
                        break;
                        default:
                }
            }
        }

        //【组长权限获取】======================================================================
        boolean isOperate = false ;  //操作权限控制
        // Finds the first member whose personId equals Constant.person_id, and the break stops at
        // that match. A matching non-leader gets permission. A matching leader gets it only when
        // its classifys is non-empty. A user who is not in members never gets it.
        if (!CommonUtils.IsNull(queryMyPendingHandleTaskModel.members)) {
            for (int i=0;i<queryMyPendingHandleTaskModel.members.size();i++) {
                if (queryMyPendingHandleTaskModel.members.get(i).personId.equals(Constant.person_id)) {
                     isOperate = true; //只要是该小组成员，就有权限进行离线下载

                    if ("leader".equals( queryMyPendingHandleTaskModel.members.get(i).roleCode)){
                        //是组长，判断是否分配类别
                        if (!CommonUtils.IsNull(queryMyPendingHandleTaskModel.members.get(i).classifys) ){
                            isOperate = true;  //能进行离线下载
                        }else {
                           isOperate = false; //【未分配类别】
                        }
                    }
                    break;
                }
            }
        }
        //【组长权限获取】======================================================================

        //离线下载按钮状态
        if ("3".equals(queryMyPendingHandleTaskModel.state)) {
            if ("1".equals(queryMyPendingHandleTaskModel.downloadStatus)) {
                tv_offline.setText("已下载");
                tv_offline.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_eeeeee_2));
                tv_offline.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_order_cache_success), null, null, null);
                tv_offline.setVisibility(View.VISIBLE);
            } else if ("2".equals(queryMyPendingHandleTaskModel.downloadStatus)) {
                tv_offline.setText("下载失败");
                tv_offline.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_989898_2));
                tv_offline.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_order_cache), null, null, null);
                tv_offline.setVisibility(View.VISIBLE);
            } else {
                if (isOperate) {
                    tv_offline.setText("离线下载");
                    tv_offline.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_989898_2));
                    tv_offline.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_order_cache), null, null, null);
                    tv_offline.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the text, background and icon as well as hiding the button stops a
                    // recycled row from carrying over a previous row's look.
                    tv_offline.setText("");
                    tv_offline.setBackground(null);
                    tv_offline.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv_offline.setVisibility(View.GONE);
                }
            }
        } else {
            tv_offline.setText("");
            tv_offline.setBackground(null);
            tv_offline.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_offline.setVisibility(View.GONE);
        }

        //列表离线下载按钮
        tv_offline.setOnClickListener(v -> {
            if ("1".equals(queryMyPendingHandleTaskModel.downloadStatus)) {
                return;
            }
            if (onBtnClickListener != null) {
                tv_offline.setText("下载中");
                onBtnClickListener.onBtnClick("offlineDownload", queryMyPendingHandleTaskModel);
            }
        });

        // State "1" hides both the ll2 and rl sections, and every other state shows them again, so
        // recycled rows stay correct.
        if ("1".equals(queryMyPendingHandleTaskModel.state)){
            holder.setInVisible(R.id.item_examine_execute_list_ll2);
            holder.setInVisible(R.id.item_examine_execute_list_rl);

        }else {
            holder.setVisible(R.id.item_examine_execute_list_ll2);
            holder.setVisible(R.id.item_examine_execute_list_rl);

        }

        TextView item_examine_execute_list_state = holder.getView(R.id.item_examine_execute_list_state);
        // Only the text changes for state "0", so its background and colour stay as they were set
        // for this view. A state outside "0" to "5" leaves the badge untouched.
        switch (queryMyPendingHandleTaskModel.state){
            case"0":
                item_examine_execute_list_state.setText("待认领");
                break;
            case"1":
                item_examine_execute_list_state.setText("组建成员");
                item_examine_execute_list_state.setBackgroundResource(R.drawable.shape_rectangle_gray_c0c0c0_f7f7f7);
                item_examine_execute_list_state.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;
            case"2":
                item_examine_execute_list_state.setText("待检查");
                item_examine_execute_list_state.setBackgroundResource(R.drawable.shape_rectangle_gray_c0c0c0_f7f7f7);
                item_examine_execute_list_state.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;
            case"3":
                item_examine_execute_list_state.setText("检查中");
                item_examine_execute_list_state.setBackgroundResource(R.drawable.bg_gray_5079d9_8);
                item_examine_execute_list_state.setTextColor(mContext.getResources().getColor(R.color.blue_5079d9));
                break;
            case"4":
                item_examine_execute_list_state.setText("额外扣分");
                item_examine_execute_list_state.setBackgroundResource(R.drawable.bg_gray_5079d9_8);
                item_examine_execute_list_state.setTextColor(mContext.getResources().getColor(R.color.blue_5079d9));
                break;
            case"5":
                item_examine_execute_list_state.setText("已完成");
                item_examine_execute_list_state.setBackgroundResource(R.drawable.bg_green_2c989e);
                item_examine_execute_list_state.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                break;
        }

        //设置日期范围
        holder.setText(R.id.item_examine_execute_list_time,DateUtil.fromatSysData(queryMyPendingHandleTaskModel.askStartTime,"yyyy.MM.dd")+"-"
                + DateUtil.fromatSysData(queryMyPendingHandleTaskModel.askEndTime,"yyyy.MM.dd"));

        // The tap is dropped when CommonUtils.is1Time() returns true. Otherwise states "4" and "5"
        // open the task detail, "1" opens the claim screen with 1, "2" opens the claim detail, and
        // "3" opens the execute task list with false. Any other state does nothing.
        holder.getView(R.id.root).setOnClickListener(v -> {
            if (CommonUtils.is1Time()) {
                return;
            }
            switch (queryMyPendingHandleTaskModel.state) {
                case "4":
                case "5":
                    ExamineTaskDetailActivity.launch(mContext, queryMyPendingHandleTaskModel.taskId);
                    break;
                case "1":
                    ExamineClaimTaskActivity.launch(mContext, queryMyPendingHandleTaskModel.taskId, 1);
                    break;
                case "2":
                    ExamineClaimTaskDetailActivity.launch(mContext, queryMyPendingHandleTaskModel.taskId, queryMyPendingHandleTaskModel.projectId, queryMyPendingHandleTaskModel.projectName);
                    break;
                case "3":
                    ExamineExecuteTaskListActivity.launch(mContext, queryMyPendingHandleTaskModel.taskId, queryMyPendingHandleTaskModel.projectId, queryMyPendingHandleTaskModel.projectName,false);
                    break;
                default:
                    break;
            }
        });

        // Builds the year followed by "年", then a suffix chosen by examineType. For example, QYJC
        // with round "2" appends the second-quarter text, and FDJC with month "7" appends "7月". A
        // ZBJC round other than "1" or "2", or an unknown type, leaves only the year part.
        final StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(queryMyPendingHandleTaskModel.year).append("年");
        switch (queryMyPendingHandleTaskModel.examineType){
            case"ZBJC":
                if ("1".equals(queryMyPendingHandleTaskModel.round)) {
                    stringBuffer.append("上半年");
                } else if ("2".equals(queryMyPendingHandleTaskModel.round)) {
                    stringBuffer.append("下半年");
                }
                break;
            case"QYJC":
                if ("1".equals(queryMyPendingHandleTaskModel.round)){
                    stringBuffer.append("第一季度");
                }else if ("2".equals(queryMyPendingHandleTaskModel.round)){
                    stringBuffer.append("第二季度");
                }else if ("3".equals(queryMyPendingHandleTaskModel.round)){
                    stringBuffer.append("第三季度");
                }else if ("4".equals(queryMyPendingHandleTaskModel.round)){
                    stringBuffer.append("第四季度");
                }
                break;
            case"FDJC":
                stringBuffer.append(queryMyPendingHandleTaskModel.month).append("月");
                break;
        }
        holder.setText(R.id.item_examine_execute_list_round,stringBuffer.toString());
    }

    /**
     * Replaces any listener set before; rows bound earlier pick up the new one because their
     * lambdas read the field at tap time.
     */
    public  void setOnBtnClickListener(OnBtnClickListener onBtnClickListener){
        this.onBtnClickListener=onBtnClickListener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Returns the one layout used by every row, which matches the constant view type below.
        return R.layout.item_examine_execute_list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so all rows share the same layout.
        return 0;
    }

}
