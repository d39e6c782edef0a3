/*
 * A RecyclerView adapter that shows many kinds of picker items as centred text rows. A long
 * if/else chain keyed on the type string from setItems casts each element to one model class and
 * picks its display field. Some kinds replace an empty field with a fixed placeholder. Each row is
 * coloured in two passes: first blue for the 1-based selected position and black otherwise, then,
 * while red mode is on, red for one 0-based position and black for all other rows. Taps on a row
 * go to the registered listener along with the row position.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.BaseViewHolder;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.WarehouseListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryUrgenciesByTypeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryProblemTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.PositionInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleConfigModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryPersonDetailByIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.QuestionTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Deduction;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryAttributionDeptListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemTypeListModel;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.List;

public class Personal_Select_Text_Adapter extends RecyclerView.Adapter<Personal_Select_Text_Adapter.BuildViewHolder> {

    private Context context;
    private List<?> items = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int selectPosition;
    private String type;
    /**
     * Red mode flag and its 0-based row, both set together by setRedText.
     */
    private boolean isRed;
    private int redPosition;
    private Boolean flag;

    /**
     * Like the other setters it stores values only, but it does not call notifyDataSetChanged, so
     * the caller must refresh the list itself.
     */
    public void setItems(List<?> items, Context context, int position, String type) {
        this.items = items;
        this.context = context;
        this.selectPosition = position;
        this.type = type;
    }

    @Override
    public BuildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_select_text_item, parent, false);
        return new BuildViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BuildViewHolder holder, final int position) {

        // Each key expects one element class; a mismatch throws ClassCastException, and an unknown
        // key leaves the recycled row's previous text in place.
        Object obj = items.get(position);
        if (type.equals("String")) {
            // Under the "String" key, the list may mix PositionInfoBean items, which are shown by
            // position name, with plain strings.
            if (obj instanceof PositionInfoBean) {
                PositionInfoBean bean = (PositionInfoBean) obj;
                holder.choice_name.setText(bean.position_name);
            } else {
                String bean = (String) obj;
                holder.choice_name.setText(bean);
            }
        } else if (type.equals("UserContent")) {
            UserContent bean = (UserContent) obj;
            holder.choice_name.setText(bean.projectName);
        } else if (type.equals("ScheduleConfigModel")) {
            ScheduleConfigModel.Content bean = (ScheduleConfigModel.Content) obj;
            // Only the first time plan is shown, and an empty time_plan list shows code and name
            // only. E.g. code "A", name "Day", 08:00 to 17:00 gives "A: Day 08:00-17:00".
            if (bean.time_plan.isEmpty()) {
                holder.choice_name.setText(bean.code + ": " + bean.name);
            } else {
                holder.choice_name.setText(bean.code + ": " + bean.name + " " + bean.time_plan.get(0).start + "-" + bean.time_plan.get(0).end);
            }
        } else if (type.equals("Matters")) {
            Matters bean = (Matters) obj;
            holder.choice_name.setText(bean.matter_name);
        } else if (type.equals("ChuanZhiBean")) {
            ChuanZhiBean bean = (ChuanZhiBean) obj;
            holder.choice_name.setText(bean.obj_name);
        } else if (type.equals("EVENTMANAGER_QuestionType")) {
            QuestionTypeBean.Content bean = (QuestionTypeBean.Content) obj;
            holder.choice_name.setText(bean.problemTypeName);
        } else if (type.equals("HAS_RIGHT_PROJECT_LIST")) {
            QueryHasCreatedRightProjectListBean.Content bean = (QueryHasCreatedRightProjectListBean.Content) obj;
            holder.choice_name.setText(bean.project_name);
        } else if (type.equals("list_urgency")) {
            QueryUrgenciesByTypeIdModel bean = (QueryUrgenciesByTypeIdModel) obj;
            holder.choice_name.setText(bean.urgentName);
        }else if (type.equals("list_major")) {
            OrderTypeModel.Content bean = (OrderTypeModel.Content) obj;
            holder.choice_name.setText(bean.name);
        }else if (type.equals("string"))
        {
             // The lowercase "string" key uses toString, so it accepts any element class, while
             // "String" requires real String or PositionInfoBean elements.
             String bean = obj.toString();
             holder.choice_name.setText(bean);
        }else if (type.equals("question_type"))
        {
            QueryProblemTypeBean bean = (QueryProblemTypeBean) obj;
            holder.choice_name.setText(bean.problemTypeName);
        }else if (type.equals("event_type")) {
            QueryEventTypesForCreateBean bean = (QueryEventTypesForCreateBean) obj;
            holder.choice_name.setText(bean.eventTypeName);
        }else if ("WarehouseList".equals(type)) {
            WarehouseListModel bean = (WarehouseListModel) obj;
            holder.choice_name.setText(bean.warehouse_name);
        }else if ("SubtenancyList".equals(type)){
            ToolListModel.SubtenancyList bean = (ToolListModel.SubtenancyList) obj;
            holder.choice_name.setText(bean.borrow_person_name);
        }else if ("deptList".equals(type)) {
            QueryPersonDetailByIdBean.PositionDeputy bean = (QueryPersonDetailByIdBean.PositionDeputy) obj;
            // A null or empty deputy name shows "--" rather than a blank row.
            holder.choice_name.setText(TextUtils.isEmpty(bean.dept_deputy_name)?"--":bean.dept_deputy_name);
        }else if ("examine_question_type".equals(type)) {
            QueryProblemTypeListModel bean = (QueryProblemTypeListModel) obj;
            holder.choice_name.setText(TextUtils.isEmpty(bean.problemTypeName)?"--":bean.problemTypeName);
        }else if ("examine_question_reason".equals(type)) {
            Deduction bean = (Deduction) obj;
            // An empty reason shows the fixed label "其他" instead of "--".
            holder.choice_name.setText(TextUtils.isEmpty(bean.reasonDesc)?"其他":bean.reasonDesc);
        }else if ("examine_dept".equals(type)) {
            QueryAttributionDeptListModel bean = (QueryAttributionDeptListModel) obj;
            holder.choice_name.setText(TextUtils.isEmpty(bean.deptName)?"--":bean.deptName);
        }
        else if ("add_custom_obj_list".equals(type)) {
            // Same cast as plain strings, so every element must be a String.
            String  bean = (String) obj;
            holder.choice_name.setText(bean);
        }

        // selectPosition is 1-based; 0 means nothing is selected
        if (selectPosition > 0 && selectPosition - 1 == position) {
            // selectPosition 3 colours row 2 blue.
            holder.choice_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextBlue_2f48b7));
        } else {
            holder.choice_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.TextBlack_272727));
        }

        // When red mode is on, this pass replaces the selection colour. Example: with isRed true,
        // redPosition 2 and selectPosition 3, row 2 turns red instead of blue and every other row
        // turns black. With isRed false, the selection colours stay.
        if (isRed&&position==redPosition)
        {
            holder.choice_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.red_D44D44));
        }else if (isRed)
        {
            holder.choice_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.black_272727));
        }
        // Attached on every bind and captures the position at bind time; taps are ignored until a
        // listener is set.
        holder.choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.choice_layout, position);
                }
            }
        });
        // Centring is set on every bind so each row is centred, whatever its item kind.
        holder.choice_name.setGravity(Gravity.CENTER);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * position is 0-based, unlike the 1-based selectPosition in setItems. Passing false turns red
     * mode off and brings back the plain selection colours.
     */
    public void setRedText(int position, boolean flag) {
        this.isRed = flag;
        redPosition = position;
        // A full refresh is needed because turning red mode on or off recolours every row, not
        // just one.
        notifyDataSetChanged();
    }

    /**
     * Stores the value and redraws the list.
     */
    public void setFlag(Boolean flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    static class BuildViewHolder extends BaseViewHolder {
        TextView choice_name;
        LinearLayout choice_layout;

        public BuildViewHolder(View mRootView) {
            super(mRootView);
            this.choice_name = (TextView) mRootView.findViewById(R.id.choice_name);
            this.choice_layout = mRootView.findViewById(R.id.choice_layout);
        }
    }
}
