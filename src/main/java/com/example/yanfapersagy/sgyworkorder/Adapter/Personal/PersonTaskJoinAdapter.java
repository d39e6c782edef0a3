/*
 * Renders rows of the user's participated or created tasks on a date timeline and opens a detail
 * screen when a row is tapped. Each row is a Universal_Cell_Class whose cell_Value holds a
 * QueryMyCreatedTaskModel. onBindViewHolder runs the parent binding first, then fills the date,
 * project, name, description, urgency, overdue flag, creation time, state badge (initState) and
 * type label (getType). The type string given at construction decides which detail activity a tap
 * launches, and those launches need the context to be a PersonTaskActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Personal;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.PersonTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeApplyDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeLowerDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.QueryMyCreatedTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;

/**
 *@Describe  我参与的任务适配器
 */
public class PersonTaskJoinAdapter extends MaintenanceDetails_Adapter {
    /**
     * The hosting activity; the click handler casts it to PersonTaskActivity, so another activity
     * type would fail on tap.
     */
    private FragmentActivity mContext;
    /**
     * Route selector: the value "create" sends every tap to the node-lower detail screen, and any
     * other value routes by task state.
     */
    private String type;

    public PersonTaskJoinAdapter(FragmentActivity context, ArrayList<Universal_Cell_Class> myDatas, String type) {
        super(myDatas);

        // The list is kept in the inherited arrayList field, which both create and bind index
        // into.
        this.arrayList = myDatas;
        this.mContext = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_task, parent, false);
        // viewType is used directly as an index into arrayList, so the view type must equal the
        // row position. That row's cell_Type configures the holder.
        MyViewHolder myViewHolder = new ViewHolder(view, arrayList.get(viewType).cell_Type);

        // Only rows flagged is_Select get the adapter itself as their whole-item click listener.
        if (arrayList.get(viewType).is_Select) {
            view.setOnClickListener(this);
        }
        // The tag records the index that was used to build this view.
        view.setTag(viewType);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final QueryMyCreatedTaskModel mbean= (QueryMyCreatedTaskModel) arrayList.get(position).cell_Value;
        // create_time is assumed to be at least 8 characters in yyyyMMdd... form. Parsing the
        // month through Integer drops its leading zero, so month digits 03 with day digits 05 give
        // "3.05".
        String  create_time= (Integer.parseInt(mbean.create_time.substring(4,6))+"."+mbean.create_time.substring(6,8));
        // A 4-character result means a one-digit month, so a zero is added back: "3.05" becomes
        // "03.05", while "12.05" stays as it is.
        if(create_time.length() == 4){
            create_time = "0"+create_time;
        }

        ((ViewHolder) holder).mItemTaskTime.setText(create_time);

        // Project names longer than 10 characters show their first 9 characters plus "...". A
        // 12-character name shows 9 characters and an ellipsis, and a 10-character name shows in
        // full.
        if(mbean.project_name.length()>10){
            ((ViewHolder) holder).mItemTaskProject.setText(mbean.project_name.substring(0,9)+"...");
        }else{
            ((ViewHolder) holder).mItemTaskProject.setText(mbean.project_name);
        }

        ((ViewHolder) holder).mItemTaskName.setText(mbean.name);
        ((ViewHolder) holder).mItemTaskDescribe.setText(mbean.describe);
        // An empty description is replaced by the "--" placeholder after the first setText.
        if(mbean.describe.equals("")){
            ((ViewHolder) holder).mItemTaskDescribe.setText("--");
        }

        ((ViewHolder) holder).mItemTaskUrgency.setText(mbean.urgency_name);
        // An empty urgency name is shown as "--".
        if(mbean.urgency_name.equals("")){
            ((ViewHolder) holder).mItemTaskUrgency.setText("--");
        }

        // The row's date and timeline dot show only when its month.day differs from the row above,
        // so a run of same-day rows shows the date once. Year is not compared, and row 0 always
        // shows the date.
        if(position!=0){
            QueryMyCreatedTaskModel mbean2= (QueryMyCreatedTaskModel) arrayList.get(position-1).cell_Value;
            String  create_time2= Integer.parseInt(mbean2.create_time.substring(4, 6))+"."+mbean2.create_time.substring(6,8);

            if(create_time2.equals(Integer.parseInt(mbean.create_time.substring(4, 6))+"."+mbean.create_time.substring(6,8))){
                ((ViewHolder) holder).mItemTaskTime.setVisibility(View.INVISIBLE);
                ((ViewHolder) holder).mItemTaskPot.setVisibility(View.INVISIBLE);
            }else {
                ((ViewHolder) holder).mItemTaskTime.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mItemTaskPot.setVisibility(View.VISIBLE);
            }
        }else {
            ((ViewHolder) holder).mItemTaskTime.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mItemTaskPot.setVisibility(View.VISIBLE);
        }

        // An overdue_state of "0" shows the overdue marker; any other value removes it from the
        // layout with GONE.
        if(mbean.overdue_state.equals("0")){
            ((ViewHolder) holder).mItemTaskOverdue.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) holder).mItemTaskOverdue.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).tv_creat_time.setText(CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd HH:mm", mbean.create_time));
        // initState picks between the coloured state label and the audit-progress block for this
        // task's state.
        initState(((ViewHolder) holder).mItemTaskState,  ((ViewHolder) holder).mTvShenhe, ((ViewHolder) holder).mLlShenhe,mbean);

        ((ViewHolder) holder).mItemTaskType.setText(getType(mbean.type));
        // An empty type shows "--". A non-empty type other than task or node shows blank, because
        // getType returns an empty string for it.
        if(mbean.type.equals("")){
            ((ViewHolder) holder).mItemTaskType.setText("--");
        }


        ((ViewHolder) holder).mItemTaskLinear.setOnClickListener((View v) -> {
            // For the "create" list, the last launch argument is "1" when task_node_id is empty
            // and "0" otherwise, and the remaining arguments are fixed.
            if(type.equals("create")){
                NodeLowerDetailActivity.launch((PersonTaskActivity)mContext,
                        mbean.task_node_id, mbean.project_id, mbean.task_id,
                        TextUtils.isEmpty(mbean.task_node_id)?"1":"0", true, "normal");

            }else if (mbean.state.equals("5")){
                // State 5 opens the apply-detail screen. It passes the node id, or the task id
                // when the node id is empty, and isNewTask is "1" when the node id is empty or
                // equals the task id.
                String isNewTask = TextUtils.isEmpty(mbean.task_node_id)?"1":(mbean.task_node_id.equals(mbean.task_id)?"1":"0");
                NodeApplyDetailActivity.launch((PersonTaskActivity)mContext, TextUtils.isEmpty(mbean.task_node_id)?mbean.task_id:mbean.task_node_id, mbean.project_id, isNewTask,mbean.task_id,mbean.application_type);
            }else{
                // All other states open the plain node detail screen with node, project and task
                // ids.
                NodeDetailActivity.launch((PersonTaskActivity)mContext,
                        mbean.task_node_id, mbean.project_id, mbean.task_id);
            }
        });
    }

    /**
     * Sets the state badge from mbean.state. Of states 0 to 7, every one except 5 shows the
     * coloured text label and hides the audit block.
     */
    private void initState(TextView itemTaskState, TextView tvShenhe,LinearLayout llShenhe,QueryMyCreatedTaskModel mbean) {
        // An empty or null state returns without touching either view, as does any code the switch
        // does not list.
        if (TextUtils.isEmpty(mbean.state)){
            return;
        }
        switch (mbean.state){
            case "0":
                itemTaskState.setVisibility(View.VISIBLE);
                llShenhe.setVisibility(View.GONE);
                itemTaskState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_violet));
                itemTaskState.setTextColor(mContext.getResources().getColor(R.color.BgBlue_949BCA));
                itemTaskState.setText("未提交");
                break;
            case "1":
                itemTaskState.setVisibility(View.VISIBLE);
                llShenhe.setVisibility(View.GONE);
                itemTaskState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_green));
                itemTaskState.setTextColor(mContext.getResources().getColor(R.color.TextGreen_3BACB2));
                itemTaskState.setText("已完成");
                break;
            case "2":
                itemTaskState.setVisibility(View.VISIBLE);
                llShenhe.setVisibility(View.GONE);
                itemTaskState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_red));
                itemTaskState.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                itemTaskState.setText("已驳回");
                break;
            case "3":
                itemTaskState.setVisibility(View.VISIBLE);
                llShenhe.setVisibility(View.GONE);
                itemTaskState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_red));
                itemTaskState.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                itemTaskState.setText("已终止");
                break;
            case "4":
                itemTaskState.setVisibility(View.VISIBLE);
                llShenhe.setVisibility(View.GONE);
                itemTaskState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_gray));
                itemTaskState.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                itemTaskState.setText("已删除");

                break;
            case "7":
                itemTaskState.setVisibility(View.VISIBLE);
                llShenhe.setVisibility(View.GONE);
                itemTaskState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_gray));
                itemTaskState.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                itemTaskState.setText("已失效");

                break;
            // State 5 hides the label and shows audit progress as current step over total. For
            // example, step 2 of 3 gives "审核2/3".
            case "5":
                itemTaskState.setVisibility(View.GONE);
                llShenhe.setVisibility(View.VISIBLE);
                tvShenhe.setText("审核"+mbean.current_audit_step+"/"+mbean.audit_step_count);

                break;
            case "6":
                itemTaskState.setVisibility(View.VISIBLE);
                llShenhe.setVisibility(View.GONE);
                itemTaskState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_red));
                itemTaskState.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                itemTaskState.setText("不同意");
                break;
        }
    }

    //类型对应的显示名称
    private String getType(String type) {
        String type_name="";
        if (!TextUtils.isEmpty(type)){
            if (type.equals("task")) {
                type_name = "任务";
            } else if (type.equals("node")) {
                type_name = "节点";
            }
        }else{
            return "";
        }
        return  type_name;
    }

    /**
     * Caches each child view of item_personal_task once per holder so that binding avoids repeated
     * findViewById calls.
     */
    class ViewHolder extends MyViewHolder {
        private TextView mItemTaskTime;
        private ImageView mItemTaskPot;
        private TextView mItemTaskProject;
        private TextView mItemTaskState;
        private TextView mItemTaskName;
        private TextView mItemTaskDescribe;
        private TextView mItemTaskUrgency;
        private TextView mItemTaskType;
        private LinearLayout mItemTaskOverdue;
        private LinearLayout mItemTaskLinear;
        private TextView mTvShenhe;
        private LinearLayout mLlShenhe;
        private TextView tv_creat_time;

        public ViewHolder(View view, String cell_Type) {
            super(view, cell_Type);
            mItemTaskTime = (TextView) view.findViewById(R.id.item_task_time);
            mItemTaskPot = (ImageView) view.findViewById(R.id.item_task_pot);
            mItemTaskProject = (TextView) view.findViewById(R.id.item_task_project);
            mItemTaskState = (TextView) view.findViewById(R.id.item_task_state);
            mItemTaskName = (TextView) view.findViewById(R.id.item_task_name);
            mItemTaskDescribe = (TextView) view.findViewById(R.id.item_task_describe);
            mItemTaskUrgency = (TextView) view.findViewById(R.id.item_task_urgency);
            mItemTaskType = (TextView) view.findViewById(R.id.item_task_type);
            mItemTaskOverdue =  view.findViewById(R.id.item_task_overdue);
            mItemTaskLinear = view.findViewById(R.id.item_task_linear);
            mTvShenhe = (TextView) view.findViewById(R.id.tv_shenhe);
            mLlShenhe = (LinearLayout) view.findViewById(R.id.ll_shenhe);
            tv_creat_time = (TextView) view.findViewById(R.id.tv_creat_time);
        }
    }
}
