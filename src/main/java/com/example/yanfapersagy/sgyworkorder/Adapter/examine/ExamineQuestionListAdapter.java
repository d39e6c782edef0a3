/*
 * Renders rows of the problem management list. Each Universal_Cell_Class carries a
 * QueryProblemListModel in cell_Value, whose description, appeal state, safety level, processing
 * state and problem type fill the row. Tapping a row opens ExamineQuestionDetailActivity with the
 * whole model. The problem type text is written only after layout, once the row's badges have been
 * measured, so its width can be capped to the room they leave.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineQuestionDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

import java.util.List;

/**
 * Description: 检查-问题管理
 */
public class ExamineQuestionListAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public ExamineQuestionListAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_examine_question_list;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // Every cell_Value must be a QueryProblemListModel, or the cast throws ClassCastException.
        QueryProblemListModel queryProblemListModel = (QueryProblemListModel) universal_cell_class.cell_Value;
        //标题
        holder.setTextNotNull(R.id.item_examine_question_list_title, queryProblemListModel.problemDesc);

        //申述状态
        TextView appealState = (TextView) holder.getView(R.id.item_examine_question_list_appealState);
        // appealState must be non-null, since a switch on a null String throws. "0" hides the
        // appeal badge, and "1" to "3" show it, each with its own text, color and background. Any
        // other value leaves the badge as it was.
        switch (queryProblemListModel.appealState) {
            case "0":
                holder.setInVisible(R.id.item_examine_question_list_appealState);
                break;
            case "1":
                holder.setVisible(R.id.item_examine_question_list_appealState);
                holder.setText(R.id.item_examine_question_list_appealState, "申诉中");

                appealState.setTextColor(mContext.getResources().getColor(R.color.blue_5079d9));
                appealState.setBackgroundResource(R.drawable.bg_blue_cce1ff_2);
                break;
            case "2":
                holder.setVisible(R.id.item_examine_question_list_appealState);
                holder.setText(R.id.item_examine_question_list_appealState, "申诉失败");
                appealState.setTextColor(mContext.getResources().getColor(R.color.red_F76B65));
                appealState.setBackgroundResource(R.drawable.bg_red_f76b65_2);
                break;
            case "3":
                holder.setVisible(R.id.item_examine_question_list_appealState);
                holder.setText(R.id.item_examine_question_list_appealState, "申诉成功");
                appealState.setTextColor(mContext.getResources().getColor(R.color.green_3BACB2));
                appealState.setBackgroundResource(R.drawable.bg_green_cdeceee_2);
                break;
            default:
                break;
        }

        //安全等级
        if (TextUtils.isEmpty(queryProblemListModel.securityLevelName)) {
            holder.setVisibility(R.id.item_examine_question_list_securityLevel, View.GONE);
            holder.setText(R.id.item_examine_question_list_securityLevel, "");
        } else {
            holder.setVisibility(R.id.item_examine_question_list_securityLevel, View.VISIBLE);
            holder.setText(R.id.item_examine_question_list_securityLevel, queryProblemListModel.securityLevelName);

        }
        //状态
        TextView state_tv = (TextView) holder.getView(R.id.item_examine_question_list_state);

        // state must also be non-null. Values "1" to "4" each set label, text color and
        // background. There is no default, so any other value keeps the previous styling.
        switch (queryProblemListModel.state) {
            case "1":
                state_tv.setText("待处理");
                state_tv.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                state_tv.setBackgroundResource(R.drawable.shape_rectangle_gray_c0c0c0_f7f7f7);
                break;
            case "2":
                state_tv.setText("整改中");
                state_tv.setTextColor(mContext.getResources().getColor(R.color.blue_5079d9));
                state_tv.setBackgroundResource(R.drawable.bg_gray_5079d9_8);
                break;
            case "3":
                state_tv.setText("审核中");
                state_tv.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                state_tv.setBackgroundResource(R.drawable.bg_yellow_e88946);
                break;
            case "4":
                state_tv.setText("已完成");
                state_tv.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                state_tv.setBackgroundResource(R.drawable.bg_blue_3bacb2_8);
                break;
        }
        //详情
        holder.getView(R.id.root).setOnClickListener(view -> {
            // The detail screen opens only when CommonUtils.is1Time() returns false.
            if (!CommonUtils.is1Time()) {
                ExamineQuestionDetailActivity.launch(mContext, queryProblemListModel);
            }
        });
        TextView itemNameTv = (TextView) holder.getView(R.id.item_examine_question_list_type);
        // Posting defers the width calculation until the row has been laid out, so getWidth
        // returns measured sizes instead of 0.
        itemNameTv.post(new Runnable() {
            @Override
            public void run() {
                // The type label gets the container width minus the appeal badge, the level badge
                // and a fixed 21dp margin. For example, a 700px container, a 120px appeal badge, a
                // 100px level badge and 21dp at density 2 (42px) leave 438px.
                int maxWidths = (holder.getView(R.id.ques_list_rl)).getWidth()
                        - holder.getView(R.id.item_examine_question_list_appealState).getWidth()
                        - holder.getView(R.id.item_examine_question_list_securityLevel).getWidth()
                        - DensityUtils.dp2px(mContext, 21);

                itemNameTv.setMaxWidth(maxWidths);
                // The text is set here, after the width limit, rather than with the other fields
                // during binding.
                holder.setTextNotNull(R.id.item_examine_question_list_type, queryProblemListModel.problemTypeName);
            }
        });
    }
}
