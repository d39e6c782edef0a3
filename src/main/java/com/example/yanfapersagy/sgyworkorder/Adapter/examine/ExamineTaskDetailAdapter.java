/*
 * Binds the rows of an examine task detail list, where each row is a Universal_Cell_Class whose
 * cell_Type string picks both the layout and the binding. getItemViewType turns cell1 to cell11
 * into view types 1 to 11, getItemLayoutId turns each view type into a layout resource, and
 * onBindDataToView copies the row's HashMap of values into that layout. Several row kinds attach
 * click listeners that open the question list or the deduction screen with the row's taskId and
 * related ids.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAddDeductionActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineQuestionListActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemStatisticsByTaskIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Subitems;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.SimpleRoundProgress;

import java.util.HashMap;
import java.util.List;

public class ExamineTaskDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public ExamineTaskDetailAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    /**
     * Dispatches on cell_Type. Every key a branch reads must be present in the row's map, because
     * calling toString on a missing value throws NullPointerException. Types without a case here,
     * such as cell8 and cell9, bind nothing.
     */
    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class cell_class) {
        HashMap cellValue = (HashMap) cell_class.cell_Value;
        switch (cell_class.cell_Type) {
            case "cell1": {
                holder.setText(R.id.item_examine_task_detail_cell1_name, cellValue.get("name").toString());
                // Empty area, project or leader strings are shown as "--", so a blank area yields
                // 区域：--.
                holder.setText(R.id.item_examine_task_detail_cell1_area, "区域：" + ((TextUtils.isEmpty(cellValue.get("area").toString())) ? "--" : cellValue.get("area").toString()));
                holder.setText(R.id.item_examine_task_detail_cell1_project, "项目：" + ((TextUtils.isEmpty(cellValue.get("project").toString())) ? "--" : cellValue.get("project").toString()));
                holder.setText(R.id.item_examine_task_detail_cell1_leader, "组长：" + ((!TextUtils.isEmpty(cellValue.get("leader").toString())) ? cellValue.get("leader").toString() : "--"));
                break;
            }
            case "cell2": {
                SimpleRoundProgress view = (SimpleRoundProgress) holder.getView(R.id.item_examine_task_detail_cell2_progress);
                // Both values are parsed as floats, so they must be numeric strings; with maxGoal
                // "100" and trueGoal "85" the ring shows 85 of 100 and the label shows 85.
                view.setMax(Float.parseFloat(cellValue.get("maxGoal").toString()));
                view.setProgress(Float.parseFloat(cellValue.get("trueGoal").toString()));

                holder.setText(R.id.item_examine_task_detail_cell2_goal, cellValue.get("trueGoal").toString());
                holder.setText(R.id.item_examine_task_detail_cell2_time, "检查时间：\n" + cellValue.get("time").toString());
                break;
            }
            case "cell3": {
                holder.setText(R.id.item_examine_task_detail_size, cellValue.get("size").toString());
                holder.setText(R.id.item_examine_task_detail_goal, cellValue.get("goal").toString());
                // Opens the question list with only the taskId filled in and blank text arguments.
                holder.getView(R.id.root).setOnClickListener(v -> ExamineQuestionListActivity.launch(mContext, cellValue.get("taskId").toString(), "", "", 3));
                break;
            }
            case "cell4":
                holder.setText(R.id.item_examine_task_detail_cell4_name, cellValue.get("name").toString());
                // The size view is set visible on every bind, so a reused view shows it whatever
                // state it was left in.
                holder.getView(R.id.item_examine_task_detail_cell4_size).setVisibility(View.VISIBLE);
                holder.setText(R.id.item_examine_task_detail_cell4_size, cellValue.get("size").toString());
                holder.setText(R.id.item_examine_task_detail_cell4_goal, cellValue.get("goal").toString());
                // Same launch as cell3, but the row's taskClassifyId is also passed as the third
                // argument.
                holder.getView(R.id.root).setOnClickListener(v -> ExamineQuestionListActivity.launch(mContext, cellValue.get("taskId").toString(), "", cellValue.get("taskClassifyId").toString(), 3));
                break;
            case "cell5":
                holder.setText(R.id.item_examine_task_detail_size, cellValue.get("goal").toString());
                break;
            case "cell6": {
                // Only the add button is wired here; it opens the deduction screen with edit type
                // "1" and no existing deduction.
                holder.getView(R.id.item_examine_task_detail_cell6_add).setOnClickListener(v -> ExamineAddDeductionActivity.launch(mContext, cellValue.get("taskId").toString(),
                        "1", null, cellValue.get("projectId").toString()));
            }
            break;
            case "cell7":
                holder.setText(R.id.item_examine_task_detail_cell4_name, cellValue.get("name").toString());
                holder.setText(R.id.item_examine_task_detail_cell4_goal, cellValue.get("goal").toString());
                // The deduction is read once at bind time and captured by the listener, together
                // with the row's editType and projectId.
                QueryTaskById.Deductions deduction = (QueryTaskById.Deductions) cellValue.get("deductions");
                holder.getView(R.id.root).setOnClickListener(v -> {
                    // The launch is skipped whenever CommonUtils.is1Time() returns true.
                    if (CommonUtils.is1Time()) return;
                    ExamineAddDeductionActivity.launch(mContext,
                            cellValue.get("taskId").toString(),
                            cellValue.get("editType").toString(),
                            deduction,
                            cellValue.get("projectId").toString());
                });
                break;
            case "cell10": {
                QueryProblemStatisticsByTaskIdModel model = (QueryProblemStatisticsByTaskIdModel) cellValue.get("model");
                holder.setText(R.id.cell10_title, model.problemTypeName);
                // An empty or null count is written back as "0" into the model itself, so a null
                // count shows 0个问题 both now and on later binds.
                if (TextUtils.isEmpty(model.problemTotalNum)) {
                    model.problemTotalNum = "0";
                }
                holder.setText(R.id.cell10_content, model.problemTotalNum + "个问题");
                holder.getView(R.id.root).setOnClickListener(v ->
                        ExamineQuestionListActivity.launch(mContext, cellValue.get("taskId").toString(), "", "", 3, model.problemTypeId, ""));

                // The root's layout params must be RecyclerView.LayoutParams, so root has to be
                // the item's top view. Both branches set the margin, so a reused cell10 view never
                // keeps spacing from an earlier row.
                RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) holder.getView(R.id.root).getLayoutParams();
                if ((boolean) cellValue.get("hasNode")) {
                    layoutParams1.topMargin = 0;
                } else {
                    // Rows without hasNode get a 10dp gap, converted to pixels by
                    // DensityUtils.dp2px.
                    layoutParams1.topMargin = DensityUtils.dp2px(mContext, 10);
                }
            }
            break;
            case "cell11": {
                QueryProblemStatisticsByTaskIdModel model = (QueryProblemStatisticsByTaskIdModel) cellValue.get("model");
                // model supplies the problem type id, and subitems supplies this row's security
                // level name, count and code.
                Subitems subItem = (Subitems) cellValue.get("subitems");
                holder.setText(R.id.cell11_title, subItem.securityLevelName);
                if (TextUtils.isEmpty(subItem.problemTotalNum)) {
                    subItem.problemTotalNum = "0";
                }
                holder.setText(R.id.cell11_content, subItem.problemTotalNum + "个");

                // Opens the question list filtered by both the parent problem type and this
                // subitem's security level code.
                holder.getView(R.id.root).setOnClickListener(v ->
                        ExamineQuestionListActivity.launch(mContext, cellValue.get("taskId").toString(), "", "", 3, model.problemTypeId, subItem.securityLevelCode));

                // The last subitem gets a plain white background; the others use the
                // common_line_ffffff_single_16 drawable.
                if ((boolean) cellValue.get("last")) {
                    holder.getView(R.id.root).setBackgroundResource(R.color.white);
                } else {
                    holder.getView(R.id.root).setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                }
            }
            break;
        }
    }

    /**
     * Maps each cell_Type string to its number, so cell7 gives 7; any other string gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        Universal_Cell_Class cell_class = mBeans.get(position);
        switch (cell_class.cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
                return 4;
            case "cell5":
                return 5;
            case "cell6":
                return 6;
            case "cell7":
                return 7;
            case "cell8":
                return 8;
            case "cell9":
                return 9;
            case "cell10":
                return 10;
            case "cell11":
                return 11;
            default:
                return 0;
        }
    }

    /**
     * Maps each view type to its layout. Type 8 uses the question-detail cell4 layout, and unknown
     * types return 0.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_examine_task_detail_cell1;
            case 2:
                return R.layout.item_examine_task_detail_cell2;
            case 3:
                return R.layout.item_examine_task_detail_cell3;
            case 4:
                return R.layout.item_examine_task_detail_cell4;
            case 5:
                return R.layout.item_examine_task_detail_cell5;
            case 6:
                return R.layout.item_examine_task_detail_cell6;
            case 7:
                return R.layout.item_examine_task_detail_cell7;
            case 8:
                return R.layout.item_examine_question_detail_cell4;
            case 9:
                return R.layout.item_examine_task_detail_cell9;
            case 10:
                return R.layout.item_examine_task_detail_cell10;
            case 11:
                return R.layout.item_examine_task_detail_cell11;
            default:
                return 0;
        }
    }
}
