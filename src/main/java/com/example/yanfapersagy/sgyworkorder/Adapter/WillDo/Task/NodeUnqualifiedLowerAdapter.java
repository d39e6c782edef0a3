/*
 * Binds the rows of a node list. Each row's cell map holds a node model, a display number, a check
 * flag and a parent flag. Parent rows get a gray background and a long divider, and child rows get
 * a white background and a divider that depends on the following row. Toggling a row's checkbox
 * reports the node through the AddNodes callback. Checking a node whose state is "1" turns its
 * status label into a tappable prompt; confirming that prompt's dialog calls changeStatus and
 * redraws the label as state "0".
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetNodesByTaskNodeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Modified_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;

import java.util.HashMap;
import java.util.List;

public class NodeUnqualifiedLowerAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * Receives the check and status-change events. The listeners call it without a null check, so
     * setOnAddNodes must run before any row can be toggled.
     */
    AddNodes addNodes;
    public NodeUnqualifiedLowerAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // The cell map must hold the keys "value", "number", "isCheck" and "father". The three
        // read through toString throw if they are missing.
        HashMap<String, Object> cell_Value = (HashMap<String, Object>) universal_cell_class.cell_Value;
        GetNodesByTaskNodeIdModel value = (GetNodesByTaskNodeIdModel) cell_Value.get("value");
        holder
                .setText(R.id.node_lower_number,cell_Value.get("number").toString())
                .setText(R.id.node_lower_title,value.name)
                .setText(R.id.node_lower_tv_status,getStatus(value.state));
        CheckBox node_lower_check = (CheckBox) holder.getView(R.id.node_lower_check);
        // The listener is removed before setChecked, so restoring the saved check state on a
        // recycled view does not fire the previous row's listener and send an extra addNodes call.
        node_lower_check.setOnCheckedChangeListener(null);
        // The flag is compared as text, so both a Boolean true and the string "true" count as
        // checked.
        node_lower_check.setChecked(cell_Value.get("isCheck").toString().equals("true"));
        node_lower_check.setOnCheckedChangeListener((view,isCheck)->{
            if (isCheck){
                // Only completed nodes (state "1", shown as 已完成) offer the status change. Checking
                // a node in any other state only reports it through addNodes below.
                if (value.state.equals("1")){
                    TextView node_lower_tv_status = (TextView) holder.getView(R.id.node_lower_tv_status);
                    node_lower_tv_status.setText("修改状态");
                    node_lower_tv_status.setTextColor(mContext.getResources().getColor(R.color.TextBlue_2f48b7));
                    node_lower_tv_status.setTextSize(DensityUtils.px2sp(mContext, 30));
                    node_lower_tv_status.setBackgroundResource(R.color.BgWhite_ffffff);
                    // Tapping the relabelled status opens a confirmation dialog. Reject only
                    // dismisses it.
                    node_lower_tv_status.setOnClickListener(v -> {
                        MyDialogView dialogView = new MyDialogView(mContext) {
                            @Override
                            protected void onRejectClick() {
                                dismiss();
                            }

                            @Override
                            protected void onApproveClick() {
                                dismiss();
                                // The change request carries the node id and name with an empty
                                // opinion. After changeStatus, the label is redrawn as state "0":
                                // 进行中 on the purple background, size 24, white text.
                                Modified_nodes modified_nodes = new Modified_nodes();
                                modified_nodes.task_node_id =value.task_node_id;
                                modified_nodes.task_node_name =value.name;
                                modified_nodes.opinion ="";
                                addNodes.changeStatus(modified_nodes);
                                holder.setText(R.id.node_lower_tv_status,getStatus("0"));
                                TextView node_lower_tv_status = (TextView) holder.getView(R.id.node_lower_tv_status);
                                node_lower_tv_status.setBackgroundResource(getStatusDrawale("0"));
                                node_lower_tv_status.setTextSize(DensityUtils.px2sp(mContext,24));
                                node_lower_tv_status.setTextColor(mContext.getResources().getColor(R.color.TextWhite_ffffff));
                            }
                        };
                        dialogView.show();
                        dialogView.setTitleText(true,"修改节点状态");
                        dialogView.setContentText("当前节点状态可修改为“未提交”，修改完成后该节点需重新执行，是否确定修改");
                        dialogView.setApproveText("修改");
                        dialogView.setRejectText("不修改");
                    });
                }
            }else {
                // Unchecking restores the label to the node's own state style and removes the
                // click handler, so the dialog can no longer be opened from this row.
                holder.setText(R.id.node_lower_tv_status,getStatus(value.state));
                TextView node_lower_tv_status = (TextView) holder.getView(R.id.node_lower_tv_status);
                node_lower_tv_status.setBackgroundResource(getStatusDrawale(value.state));
                node_lower_tv_status.setTextColor(mContext.getResources().getColor(R.color.TextWhite_ffffff));
                node_lower_tv_status.setTextSize(DensityUtils.px2sp(mContext,24));
                node_lower_tv_status.setOnClickListener(null);
            }
            // Runs on both check and uncheck, after the label update. The callback gets the new
            // check state and a fresh Modified_nodes holding the id, the name and an empty
            // opinion.
            Modified_nodes modified_nodes = new Modified_nodes();
            modified_nodes.task_node_id =value.task_node_id;
            modified_nodes.task_node_name =value.name;
            modified_nodes.opinion ="";
            addNodes.addNodes(isCheck,modified_nodes);
        });
        RelativeLayout node_lower_root = (RelativeLayout) holder.getView(R.id.node_lower_root);
        // Tapping anywhere on the row performs a checkbox click, which toggles it and runs the
        // check listener above.
        node_lower_root.setOnClickListener(v -> {
            node_lower_check.performClick();
        });
        TextView node_lower_number = (TextView) holder.getView(R.id.node_lower_number);
        TextView node_lower_title = (TextView) holder.getView(R.id.node_lower_title);
        // Parent rows use the gray background, dark text, and the long divider in place of the
        // short one.
        if (cell_Value.get("father").toString().equals("true")) {
            node_lower_root.setBackground(mContext.getResources().getDrawable(R.color.bgGray_f7f7f7));
            node_lower_number.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
            node_lower_title.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
            holder.setVisible(R.id.node_lower_lline);
            holder.setInVisible(R.id.node_lower_sline);
        } else {
            // A child row looks at the following row only when its position is below size minus 2;
            // in a list of 5 that is positions 0 to 2. If the following row is a parent it gets
            // the long line, otherwise the short line.
            if (holder.getCurrentPosition() < (mBeans.size() - 2)) {
                HashMap<String, Object> lastValue = (HashMap<String, Object>) mBeans.get(holder.getCurrentPosition() + 1).cell_Value;
                if (lastValue.get("father").toString().equals("true")) {
                    holder.setVisible(R.id.node_lower_lline);
                    holder.setInVisible(R.id.node_lower_sline);
                } else {
                    holder.setVisible(R.id.node_lower_sline);
                    holder.setInVisible(R.id.node_lower_lline);
                }
            }
            node_lower_root.setBackground(mContext.getResources().getDrawable(R.color.BgWhite_ffffff));
            node_lower_number.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            node_lower_title.setTextColor(mContext.getResources().getColor(R.color.black_272727));
        }
        // Runs for every row at the end of binding. It resets the status label to its state
        // background, white text, size 24 and no click handler, which clears any 修改状态 styling left
        // on a recycled view.
        TextView node_lower_tv_status = (TextView) holder.getView(R.id.node_lower_tv_status);
        node_lower_tv_status.setBackgroundResource(getStatusDrawale(value.state));
        node_lower_tv_status.setTextColor(mContext.getResources().getColor(R.color.TextWhite_ffffff));
        node_lower_tv_status.setTextSize(DensityUtils.px2sp(mContext,24));
        node_lower_tv_status.setOnClickListener(null);
    }

    //字符状态背景id
    final int getStatusDrawale(String taskStatus) {
        // Maps a state code to a background: 0, 2, 4 and 6 share purple, 5 is yellow, 1 green, 3
        // gray. Unknown codes give 0, which setBackgroundResource treats as removing the
        // background. A null state throws in the switch.
        switch (taskStatus) {
            //进行中 -> 紫色
            case "0":
                return R.drawable.bg_state_purple;

            //审核中 -> 黄色
            case "5":
                return R.drawable.bg_state_yellow;
            //进行中 -> 紫色
            case "6":
                return R.drawable.bg_state_purple;
            //已完成 -> 绿色
            case "1":
                return R.drawable.bg_state_green;

            //已终止 -> 灰色
            case "3":
                return R.drawable.bg_state_gray;
            case "2":
            case "4":
                return R.drawable.bg_state_purple;
            default:
                return 0;
        }
    }

    //字符状态
    final String getStatus(String taskStatus) {
        // Returns the label for a state code. Codes 0, 2 and 6 all read 进行中, unknown codes give an
        // empty string, and a null state throws.
        switch (taskStatus) {
            //已完成 -> 绿色
            case "1":
                return "已完成";
            //进行中 -> 紫色
            case "0":
                return "进行中";
            //进行中 -> 紫色
            case "6":
                return "进行中";
            //审核中 -> 黄色
            case "5":
                return "审核中";
            //已删除
            case "4":
                return "已删除";

            case "3":
                return "已终止";
            case "2":
                return "进行中";

            default:
                return "";
        }
    }


    /**
     * Must be called before rows are toggled, since both listeners use this field directly.
     */
    public void setOnAddNodes(AddNodes addNodes){
        this.addNodes = addNodes;
    }

    @Override
    protected int getItemLayoutId(int i) {
        // Every row uses this one layout, matching the single view type 0 below.
        return R.layout.item_node_unqualified_lower;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    /**
     * Callbacks raised by row interaction: addNodes after every check change with the new state,
     * and changeStatus when the status dialog is approved.
     */
    public interface AddNodes{
        void addNodes(boolean isChecked, Modified_nodes modified_nodes);
        void changeStatus(Modified_nodes modified_nodes);
    }
}
