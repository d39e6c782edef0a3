/*
 * Renders one row of a work order's apply, audit and approval history in a RecyclerView list.
 * onBindDataToView first hides the four optional detail rows and pre-builds the joined name
 * strings and the pass/reject suffix. A chain of independent checks on controlCode then sets the
 * row title, reveals the detail rows that kind of record uses, and picks the wording for the
 * operator and time labels. Finally the opinion, operator and time rows are filled with those
 * labels. The adapter reports a single view type and a single item layout.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.List;

/**
 * Adapter whose items are execution-control records; the base class supplies the holder lookup and
 * setText helpers used below.
 */
public class OrderApplyAdapter extends BaseRecyclerViewAdapter<OrderContentWoExecControl>{
    public OrderApplyAdapter(Context context, List<OrderContentWoExecControl> datas) {
        super(context, datas);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, OrderContentWoExecControl data) {
        // All four optional rows are hidden before any branch runs because holders are recycled:
        // without this reset, a row reused from a people or delay record would keep showing stale
        // sections.
        RelativeLayout apply_layout1 = (RelativeLayout) holder.getView(R.id.apply_layout1);
        RelativeLayout apply_layout2 = (RelativeLayout) holder.getView(R.id.apply_layout2);
        RelativeLayout apply_layout3 = (RelativeLayout) holder.getView(R.id.apply_layout3);
        RelativeLayout apply_layout4 = (RelativeLayout) holder.getView(R.id.apply_layout4);
        apply_layout1.setVisibility(View.GONE);
        apply_layout2.setVisibility(View.GONE);
        apply_layout3.setVisibility(View.GONE);
        apply_layout4.setVisibility(View.GONE);
        TextView count = (TextView) holder.getView(R.id.tv_item_apply_count);
        TextView major = (TextView) holder.getView(R.id.tv_item_apply_major);
        TextView executors = (TextView) holder.getView(R.id.tv_item_apply_executors);
        TextView delaytime = (TextView) holder.getView(R.id.tv_item_apply_delaytime);

        // Joins the domain names with the enumeration comma, e.g. ["A","B","C"] becomes "A、B、C";
        // an empty list gives an empty string, and the list must be non-null since size() is
        // called unconditionally.
        StringBuffer major_buffer = new StringBuffer();
        for (int i = 0; i < data.domain_names.size(); i++) {
            major_buffer.append(data.domain_names.get(i));
            if(i != data.domain_names.size()-1){
                major_buffer.append("、");
            }
        }
        // Same join for the executor names shown by the adding-people branches.
        StringBuffer executor_buffer = new StringBuffer();
        for (int i = 0; i < data.person_names.size(); i++) {
            executor_buffer.append(data.person_names.get(i));
            if (i != data.person_names.size() - 1) {
                executor_buffer.append("、");
            }
        }
        // Same join for the next route names, used as the executor text for rejected close records
        // and assign records.
        StringBuffer route_name = new StringBuffer();
        for (int i = 0; i < data.next_route_names.size(); i++) {
            route_name.append(data.next_route_names.get(i));
            if (i != data.next_route_names.size() - 1) {
                route_name.append("、");
            }
        }
        // Builds the result suffix appended to audit and approval titles: auditResult "0" with at
        // least one next route gives " - 驳回给" (rejected to), "0" with no routes gives "不通过" (not
        // passed), and any other value, null included, gives "通过" (passed).
        StringBuffer isPass = new StringBuffer();
        if("0".equals(data.auditResult)){
            if(data.next_route_names!=null && data.next_route_names.size()>0){
                isPass.append(" - 驳回给");
            }
            else {
                isPass.append("不通过");
            }
        }
        else {
            isPass.append("通过");
        }
        // Unknown control codes leave both label prefixes empty
        String applyTimeString = "";
        String applyPeopleString = "";

        // Each code is tested in its own if with no else, but every literal is distinct, so at
        // most one branch runs; controlCode must be non-null because equals is called on it.
        if(data.controlCode.equals("applyMatters")){
            holder.setText(R.id.tv_apply_type,data.controlName);
            applyTimeString = "申请时间：";
            applyPeopleString = "申请人：";
        }

        if (data.controlCode.equals("auditMatters")) {
            holder.setText(R.id.tv_apply_type, data.controlName+"："+isPass.toString());
            applyPeopleString = "审核人：";
            applyTimeString = "审核时间：";
        }

        if (data.controlCode.equals("approvalMatters")) {
            holder.setText(R.id.tv_apply_type, data.controlName + "：" + isPass.toString());
            applyPeopleString = "审批人：";
            applyTimeString = "审批时间：";
        }

        // Adding-people records show the count, domain and executor rows; a null person_num shows
        // as "--人".
        if (data.controlCode.equals("applyAddingPeople")) {
            holder.setText(R.id.tv_apply_type,data.controlName);
            apply_layout1.setVisibility(View.VISIBLE);
            apply_layout2.setVisibility(View.VISIBLE);
            apply_layout3.setVisibility(View.VISIBLE);
            count.setText((data.person_num == null ? "--" :
                    data.person_num) + "人");
            major.setText(major_buffer.toString());
            executors.setText(executor_buffer.toString());
            applyTimeString = "申请时间：";
            applyPeopleString = "申请人：";
        }

        if (data.controlCode.equals("auditAddingPeople")) {
            holder.setText(R.id.tv_apply_type, data.controlName + "：" + isPass.toString());
            apply_layout1.setVisibility(View.VISIBLE);
            apply_layout2.setVisibility(View.VISIBLE);
            apply_layout3.setVisibility(View.VISIBLE);
            count.setText((data.person_num == null ? "--" :
                    data.person_num) + "人");
            major.setText(major_buffer.toString());
            executors.setText(executor_buffer.toString());
            applyPeopleString = "审核人：";
            applyTimeString = "审核时间：";
        }

        if (data.controlCode.equals("approvalAddingPeople")) {
            holder.setText(R.id.tv_apply_type, data.controlName + "：" + isPass.toString());
            apply_layout1.setVisibility(View.VISIBLE);
            apply_layout2.setVisibility(View.VISIBLE);
            apply_layout3.setVisibility(View.VISIBLE);
            count.setText((data.person_num == null ? "--" :
                    data.person_num) + "人");
            major.setText(major_buffer.toString());
            executors.setText(executor_buffer.toString());
            applyPeopleString = "审批人：";
            applyTimeString = "审批时间：";
        }

        // Replacement records reuse the executor row for the single replacement person's name
        // rather than the joined list.
        if (data.controlCode.equals("applyReplacePeople")) {
            holder.setText(R.id.tv_apply_type, data.controlName);
            apply_layout3.setVisibility(View.VISIBLE);
            executors.setText(data.replace_person_name);
            applyTimeString = "申请时间：";
            applyPeopleString = "申请人：";
        }

        if (data.controlCode.equals("auditReplacePeople")) {
            holder.setText(R.id.tv_apply_type, data.controlName + "：" + isPass.toString());
            apply_layout3.setVisibility(View.VISIBLE);
            executors.setText(data.replace_person_name);
            applyPeopleString = "审核人：";
            applyTimeString = "审核时间：";
        }

        if (data.controlCode.equals("approvalReplacePeople")) {
            holder.setText(R.id.tv_apply_type, data.controlName + "：" + isPass.toString());
            apply_layout3.setVisibility(View.VISIBLE);
            executors.setText(data.replace_person_name);
            applyPeopleString = "审批人：";
            applyTimeString = "审批时间：";
        }

        // Delay records show only the fourth row, with the requested hours followed by the hours
        // unit.
        if (data.controlCode.equals("applyDelay")) {
            holder.setText(R.id.tv_apply_type, data.controlName);
            apply_layout4.setVisibility(View.VISIBLE);
            delaytime.setText(data.delay_hour + "小时");
            applyTimeString = "申请时间：";
            applyPeopleString = "申请人：";
        }

        if (data.controlCode.equals("auditDelay")) {
            holder.setText(R.id.tv_apply_type, data.controlName + "：" + isPass.toString());
            apply_layout4.setVisibility(View.VISIBLE);
            delaytime.setText(data.delay_hour + "小时");
            applyPeopleString = "审核人：";
            applyTimeString = "审核时间：";
        }

        if (data.controlCode.equals("approvalDelay")) {
            holder.setText(R.id.tv_apply_type, data.controlName + "：" + isPass.toString());
            apply_layout4.setVisibility(View.VISIBLE);
            delaytime.setText(data.delay_hour + "小时");
            applyPeopleString = "审批人：";
            applyTimeString = "审批时间：";
        }

        // Close requests use a fixed title chosen by applyType instead of controlName; only
        // "finish" (normal end) and "stop" (abnormal termination) set one, and applyType must be
        // non-null.
        if (data.controlCode.equals("applyClose")) {
            if(data.applyType.equals("finish")){
                holder.setText(R.id.tv_apply_type, "申请正常结束");
            }else if(data.applyType.equals("stop")){
                holder.setText(R.id.tv_apply_type, "申请异常终止");
            }
            applyPeopleString = "申请人：";
            applyTimeString = "申请时间：";
        }

        if (data.controlCode.equals("auditClose")) {
            holder.setText(R.id.tv_apply_type, data.controlName + "：" + isPass.toString());
            // A rejected close shows the next route names in the executor row, matching the
            // "rejected to" suffix in the title; otherwise the row stays hidden.
            if("0".equals(data.auditResult)){
                apply_layout3.setVisibility(View.VISIBLE);
                executors.setText(route_name.toString());
            }
            else {
                apply_layout3.setVisibility(View.GONE);
            }
            applyPeopleString = "审核人：";
            applyTimeString = "审核时间：";
        }

        if (data.controlCode.equals("approvalClose")) {
            holder.setText(R.id.tv_apply_type, data.controlName + "：" + isPass.toString());
            if("0".equals(data.auditResult)){
                apply_layout3.setVisibility(View.VISIBLE);
                executors.setText(route_name.toString());
            }
            else {
                apply_layout3.setVisibility(View.GONE);
            }
            applyPeopleString = "审批人：";
            applyTimeString = "审批时间：";
        }

        // Both assign codes share one branch and list the next route names as the assigned
        // executors.
        if (data.controlCode.equals("assign")||data.controlCode.equals("god_assign")) {
            holder.setText(R.id.tv_apply_type, data.controlName);
            apply_layout3.setVisibility(View.VISIBLE);
            executors.setText(route_name.toString());
            applyPeopleString = "指派人：";
            applyTimeString = "指派时间：";
        }

        // The stop record uses its own operator labels and shows no executor row.
        if (data.controlCode.equals("stop")) {
            holder.setText(R.id.tv_apply_type, data.controlName);
            apply_layout3.setVisibility(View.GONE);
            applyPeopleString = "操作人：";
            applyTimeString = "操作时间：";
        }

        // Names longer than 8 characters are cut to their first 7 plus "...", e.g. a 10-character
        // name shows as 7 characters followed by "..."; a name of exactly 8 stays whole.
        String operatorName = data.operatorName;
        if(!TextUtils.isEmpty(operatorName) && operatorName.length()>8){
            operatorName = operatorName.substring(0,7)+"...";
        }
        // An empty or null opinion is shown as "--".
        holder.setText(R.id.tv_apply_option, TextUtils.isEmpty(data.opinion) ? "--" : data
                .opinion);
        // For an unrecognised controlCode the label prefix is empty, so this row shows only the
        // name or "未知" (unknown).
        holder.setText(R.id.tv_item_apply_people, TextUtils.isEmpty(operatorName) ?
                applyPeopleString + "未知" : applyPeopleString + operatorName);
        // The time is passed through DateUtil.fromatSysData in "date" mode; an empty or null time
        // shows the label followed by "未知".
        holder.setText(R.id.tv_item_apply_time, TextUtils.isEmpty(data.operateTime) ?
                applyTimeString + "未知" : applyTimeString + DateUtil.fromatSysData(data
                .operateTime, "date"));
    }

    /**
     * Every position reports type 0, so all rows share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * The type argument is ignored; every row inflates the same layout, which holds all four
     * optional sections.
     */
    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_orderinfo_apply;
    }
}
