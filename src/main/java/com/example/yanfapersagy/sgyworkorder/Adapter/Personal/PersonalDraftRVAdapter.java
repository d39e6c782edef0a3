/*
 * Binds a mixed list of drafts for a personal draft screen, with work-order drafts, event drafts,
 * task drafts and section headers, each wrapped in a Universal_Cell_Class whose cell_Type string
 * selects both the layout and the binding branch. getItemViewType turns "cell1" to "cell4" into 1
 * to 4, and getItemLayoutId maps those same numbers to the four item layouts. onBindDataToView
 * casts cell_Value to the bean type for its branch and fills the views. Each draft row registers
 * its delete button, and onSingleViewClick forwards only that button's clicks to the item click
 * listener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.CaoGaoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.EventDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.TaskDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AutoNewLineLayout;

import java.util.List;

public class PersonalDraftRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public PersonalDraftRVAdapter(Context mContext, List<Universal_Cell_Class> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // The cell_Type string must match the bean stored in cell_Value, because each branch casts
        // cell_Value straight to its own bean class.
        if (bean.cell_Type.equals("cell1")){
            //工单草稿数据
            CaoGaoBean cell_value = (CaoGaoBean) bean.cell_Value;
            //要求开始时间
            String ask_start_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell_value.ask_start_time);
            // When formatDate gives an empty result, "--" is shown, so a missing start time still
            // gets its label text.
            ask_start_time = TextUtils.isEmpty(ask_start_time) ? "--" : ask_start_time;
            ask_start_time = "要求开始时间：" + ask_start_time;
            //要求完成时间
            String ask_end_time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell_value.ask_end_time);
            ask_end_time = TextUtils.isEmpty(ask_end_time) ? "--" : ask_end_time;
            ask_end_time = "要求完成时间：" + ask_end_time;
            //编辑时间
            String edit_time = CommonUtils.translateMillionToCertain(cell_value.currentTime, "yyyy.MM.dd HH:mm");
            edit_time = TextUtils.isEmpty(edit_time) ? "--" : edit_time;
            edit_time = "编辑时间：" + edit_time;
            //工单名
            if (!TextUtils.isEmpty(cell_value.wo_name)){
                holder.setTextNotNull(R.id.tv_introduce,cell_value.wo_name);
            }else if (!CommonUtils.IsNull(cell_value.matters)){
                holder.setTextNotNull(R.id.tv_introduce,cell_value.matters.get(0).matter_name);
            }else {
                holder.setTextNotNull(R.id.tv_introduce,"--");
            }
            //其他绑定
            holder
                    .setTextNotNull(R.id.tv_urgency,cell_value.urgency)                 //紧急度
                    .setTextNotNull(R.id.tv_work_type,cell_value.work_type_name)        //工单类型
                    .setTextNotNull(R.id.tv_order_type,cell_value.order_type_name)      //工单子类型
                    .setTextNotNull(R.id.tv_startTime,ask_start_time)                         //要求开始时间
                    .setTextNotNull(R.id.tv_endTime,ask_end_time)                             //要求完成时间
                    .setTextNotNull(R.id.tv_editTime,edit_time)                               //编辑时间
                    .setTextNotNull(R.id.tv_project_name,cell_value.project_name); //工程名称
            //删除按钮的点击事件
            holder.setClickListener(R.id.btn_delete);
            //绑定紧急度的颜色
            if ("高".equals(cell_value.urgency)){
                // Both branches set a background because row views are reused, and a red
                // background left from a high-urgency row would otherwise carry over to a normal
                // one.
                holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_red);
            }else {
                holder.getView(R.id.tv_urgency).setBackgroundResource(R.drawable.shape_rectangle_small_gray);
            }
        }else if (bean.cell_Type.equals("cell2")){
            //事件草稿数据
            EventDraftBean cell_value = (EventDraftBean) bean.cell_Value;
            // Both start as null, so if the field list has no such key, TextUtils.isEmpty still
            // treats the value as empty in the title step below.
            String eventTitle = null,problemTypeName = null;
            // Event drafts keep their fields as a list of key/value entries, so each wanted field
            // is found by comparing fieldKey. A null fieldValue shows "--" on the screen, or
            // becomes "" for the two title parts.
            for (int i = 0; i < cell_value.beans.size(); i++) {
                if ("projectName".equals(cell_value.beans.get(i).fieldKey)) {       //工程名称
                    if (cell_value.beans.get(i).fieldValue != null) {
                        holder.setTextNotNull(R.id.tv_project_name,cell_value.beans.get(i).fieldValue.toString()); //工程名称显示
                    } else {
                        holder.setTextNotNull(R.id.tv_project_name,"--");
                    }
                }
                if ("eventTitle".equals(cell_value.beans.get(i).fieldKey)) {        //事件名称
                    if (cell_value.beans.get(i).fieldValue != null) {
                        eventTitle = cell_value.beans.get(i).fieldValue.toString();
                    } else {
                        eventTitle = "";
                    }
                }
                if ("problemTypeName".equals(cell_value.beans.get(i).fieldKey)) {    //问题类型名称
                    if (cell_value.beans.get(i).fieldValue != null) {
                        problemTypeName = cell_value.beans.get(i).fieldValue.toString();
                    } else {
                        problemTypeName = "";
                    }
                }
                if ("urgentName".equals(cell_value.beans.get(i).fieldKey)) {        //紧急度名字
                    if (cell_value.beans.get(i).fieldValue != null) {
                        holder.setTextNotNull(R.id.tv_urgency,cell_value.beans.get(i).fieldValue.toString());
                    }else {
                        holder.setTextNotNull(R.id.tv_urgency,"--");
                    }
                }
                if ("eventDescribe".equals(cell_value.beans.get(i).fieldKey)) { //事件的描述
                    if (cell_value.beans.get(i).fieldValue != null){
                        // For type "5" the description is the row's main line (tv_introduce), and
                        // for the other types it goes into the separate question line.
                        if ("5".equals(cell_value.type)){
                            holder.setTextNotNull(R.id.tv_introduce,cell_value.beans.get(i).fieldValue.toString());
                        }else {
                            holder.setTextNotNull(R.id.tv_question,cell_value.beans.get(i).fieldValue.toString());
                        }
                    }else {
                        if ("5".equals(cell_value.type)){
                            holder.setTextNotNull(R.id.tv_introduce,"--");
                        }else {
                            holder.setTextNotNull(R.id.tv_question,"--");
                        }
                    }
                }
            }

            // Type "5" already has its title from the description, so the title is built only for
            // the other types. Example: problemTypeName "Leak" and eventTitle "Room 3" give
            // "Leak-Room 3", and if only one is non-empty, that one is shown alone.
            if (!"5".equals(cell_value.type)){
                if (!TextUtils.isEmpty(eventTitle) && !TextUtils.isEmpty(problemTypeName)){
                    holder.setText(R.id.tv_introduce, problemTypeName+"-"+eventTitle);
                }else if (!TextUtils.isEmpty(eventTitle)){
                    holder.setText(R.id.tv_introduce, eventTitle);
                }else if (!TextUtils.isEmpty(problemTypeName)){
                    holder.setText(R.id.tv_introduce, problemTypeName);
                }else {
                    holder.setText(R.id.tv_introduce, "--");
                }
            }

            // The creator shown is always the current user from Constant.person_name, not a value
            // stored in the draft.
            holder.setTextNotNull(R.id.tv_createPerson,"创建人："+Constant.person_name);  //创建人
            String createTime = CommonUtils.translateMillionToCertain(cell_value.currentTime, "yyyy.MM.dd HH:mm");
            createTime =  TextUtils.isEmpty(createTime) ? "--" : createTime;
            holder.setTextNotNull(R.id.tv_createTime,"编辑时间："+createTime); //编辑时间
            //删除按钮
            holder.setClickListener(R.id.btn_delete);
            //事件的类型
            if ("0".equals(cell_value.type)){
                holder.setTextNotNull(R.id.tv_work_type,"内部报修");
            }else if ("1".equals(cell_value.type)){
                holder.setTextNotNull(R.id.tv_work_type,"承接查验");
            }else if ("2".equals(cell_value.type)){
                holder.setTextNotNull(R.id.tv_work_type,"数据异常");
            }else if ("5".equals(cell_value.type)){
                holder.setTextNotNull(R.id.tv_work_type,"快速报修");
            }
            //快速报修不需要显示问题描述
            holder.setVisibility(R.id.tv_project_name,View.VISIBLE);
            holder.setVisibility(R.id.tv_question,View.VISIBLE);
            if ("5".equals(cell_value.type)){
                holder.setVisibility(R.id.tv_question,View.GONE);
            }
        }else if (bean.cell_Type.equals("cell3")){
            //任务草稿数据
            TaskDraftBean cell_value = (TaskDraftBean) bean.cell_Value;
            //编辑时间
            String editTimeStr = CommonUtils.translateMillionToCertain(cell_value.currentTime, "yyyy.MM.dd HH:mm");
            editTimeStr = TextUtils.isEmpty(editTimeStr) ? "--" : editTimeStr;
            editTimeStr = "编辑时间："+editTimeStr;
            //其他绑定
            holder
                    .setTextNotNull(R.id.tv_introduce, cell_value.mTaskBean.name)               //任务名字
                    .setTextNotNull(R.id.tv_question, cell_value.mTaskBean.describe)            //任务的描述
                    .setTextNotNull(R.id.tv_createTime, editTimeStr);                           //编辑时间
            //标签布局
            AutoNewLineLayout autoNewLinearLayout = (AutoNewLineLayout) holder.getView(R.id.autoNewLinearLayout);
            //设置自定义子布局不存在点击
            autoNewLinearLayout.setChildViewIsClick(false);
            // The tag layout is cleared first because row views are reused, and without this the
            // tags from earlier binds would pile up.
            autoNewLinearLayout.removeAllViews();
            //创建一个view对象
            View view_tv_urgency = inflater.inflate(R.layout.item_tv_type, null);
            TextView tv_urgency = (TextView) view_tv_urgency.findViewById(R.id.tv);
            //紧急度
            String urgency_name = "--";
            if (!TextUtils.isEmpty(cell_value.mTaskBean.urgency_name)){
                urgency_name = cell_value.mTaskBean.urgency_name;
            }
            tv_urgency.setText(urgency_name);
            autoNewLinearLayout.addView(view_tv_urgency);
            //创建一个view对象
            View view_tv_typeName = inflater.inflate(R.layout.item_tv_type, null);
            TextView tv_typeName = (TextView) view_tv_typeName.findViewById(R.id.tv);
            //任务类型
            String type_name = "--";
            if (!TextUtils.isEmpty(cell_value.mTaskBean.type_name)){
                type_name = cell_value.mTaskBean.type_name;
            }
            tv_typeName.setText(type_name);
            autoNewLinearLayout.addView(view_tv_typeName);
            //删除按钮
            holder.setClickListener(R.id.btn_delete);
        }else if (bean.cell_Type.equals("cell4")){
            //分类标题数据，数量为0时隐藏
            String dateTitle = (String) bean.cell_Value;
            holder.setTextNotNull(R.id.tv_title,dateTitle);
            View linearLayout = holder.getView(R.id.root);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            // Matching the literal "(0)" means "Drafts(0)" collapses, while "Drafts(10)" does not,
            // since it holds "(10)" and not "(0)".
            if (dateTitle.contains("(0)")){
                layoutParams.height = 0;
            }else {
                // The height is given in dp and turned into pixels, so the header is 30dp tall on
                // any screen density.
                layoutParams.height = DensityUtils.dp2px(mContext,30);
            }
            linearLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onSingleViewClick(View v, int position) {
        // When no listener is set, clicks are ignored.
        if (mOnItemClickListener == null) {
            return;
        }
        // btn_delete is the only view whose clicks are forwarded, and the adapter and position are
        // passed so the listener can find which draft to delete.
        if (v.getId() == R.id.btn_delete){
            mOnItemClickListener.onItemClick(this, v, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers returned here are the cases that getItemLayoutId uses. An unknown cell_Type
        // gives 0, for which getItemLayoutId has no layout and returns 0.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
                return 4;
            default:
                return 0;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // layoutId stays 0 for any view type other than 1 to 4.
        int layoutId = 0;
        switch (viewType) {
            case 1:
                layoutId = R.layout.activity_personal_draft_item_order;
                break;
            case 2:
                layoutId = R.layout.activity_personal_draft_item_event;
                break;
            case 3:
                layoutId = R.layout.activity_personal_draft_item_task;
                break;
            case 4:
                layoutId = R.layout.activity_personal_draft_item_header;
                break;
            default:
        }
        return layoutId;
    }
}
