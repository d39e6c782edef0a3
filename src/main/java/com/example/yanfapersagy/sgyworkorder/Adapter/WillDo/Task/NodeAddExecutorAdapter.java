/*
 * Shows a department/position/person tree as a flat list, where each cell's map holds a "dept"
 * model and, for persons, an "isCheck" flag stored as a string. Departments (d1–d3) and positions
 * (p1–p3) are indented gray header rows, and persons ("ps") are white checkable rows. A person's
 * divider style depends on whether the next row is also a person. Toggling a person's check writes
 * the flag back into the cell map so later binds restore it, and reports the person to
 * ChangeExecutor.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

import java.util.HashMap;
import java.util.List;

public class NodeAddExecutorAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    public NodeAddExecutorAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_add_executor;
    }

    private boolean firstInit=true;
    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        HashMap hashMap= (HashMap) bean.cell_Value;
        QueryDeptPositionPersonTreeModel model= (QueryDeptPositionPersonTreeModel) hashMap.get("dept");
        TextView name = holder.getView(R.id.node_add_executor_name);
        ImageView image = holder.getView(R.id.node_add_executor_check);
        RelativeLayout root = holder.getView(R.id.node_add_executor_root);

        // New layout params are built on every bind, so each row's left margin comes only from its
        // own obj_type.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        holder.setText(R.id.node_add_executor_name,getDepText(model.obj_type,model.obj_name));

        // Department rows are indented 17dp, while position and person rows are indented 33dp. Any
        // other obj_type leaves the margin at 0 and does not touch colors, background or the check
        // and divider views.
        switch (model.obj_type){
            case "d1":
            case "d2":
            case "d3":
                layoutParams.setMargins(DensityUtils.dp2px(mContext,17),0,0,0);
                name.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                root.setBackground(mContext.getResources().getDrawable(R.color.BgGray_f9f9f9));
                holder.setInVisible(R.id.node_add_executor_check);
                holder.setInVisible(R.id.node_add_executor_line);
                holder.setVisible(R.id.node_add_executor_line2);
                break;
            case "p1":
            case "p2":
            case "p3":
                layoutParams.setMargins(DensityUtils.dp2px(mContext,33),0,0,0);
                name.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                root.setBackground(mContext.getResources().getDrawable(R.color.BgGray_f9f9f9));
                holder.setInVisible(R.id.node_add_executor_check);
                holder.setInVisible(R.id.node_add_executor_line);
                holder.setVisible(R.id.node_add_executor_line2);
                break;
            case "ps":
                // The map's string "true" or "false" holds the check state across rebinds. It is
                // copied onto the model so the click handler can flip it.
                String isCheck=hashMap.get("isCheck").toString();
                if (isCheck.equals("true")){
                    image.setImageResource(R.mipmap.checked_multiple);
                    model.isCheck=true;
                }else{
                    image.setImageResource(R.mipmap.uncheck);
                    model.isCheck=false;
                }
                layoutParams.setMargins(DensityUtils.dp2px(mContext,33),0,0,0);
                name.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
                root.setBackground(mContext.getResources().getDrawable(R.color.BgWhite_ffffff));
                holder.setVisible(R.id.node_add_executor_check);
                // A person row followed by another person row shows the short divider (line).
                // Before a department, a position, or at the end of the list, it shows the other
                // divider (line2). For example, with rows [ps, ps, d1], row 0 uses line and row 1
                // uses line2.
                if (holder.getCurrentPosition()!=mBeans.size()-1){
                    Universal_Cell_Class nextClass=mBeans.get(holder.getCurrentPosition()+1);
                    HashMap next_hashMap= (HashMap) nextClass.cell_Value;
                    QueryDeptPositionPersonTreeModel next_model= (QueryDeptPositionPersonTreeModel) next_hashMap.get("dept");
                    if (next_model.obj_type.equals("ps")){
                        holder.setVisible(R.id.node_add_executor_line);
                        holder.setInVisible(R.id.node_add_executor_line2);

                    }else {
                        holder.setInVisible(R.id.node_add_executor_line);
                        holder.setVisible(R.id.node_add_executor_line2);
                    }
                }else {
                    holder.setInVisible(R.id.node_add_executor_line);
                    holder.setVisible(R.id.node_add_executor_line2);
                }
                break;
        }
        name.setGravity(Gravity.CENTER_VERTICAL);
        name.setLayoutParams(layoutParams);

        // The listener is attached for every row type, but only person rows show the check image.
        // changeExecutor must be set before the first tap, because it is called without a null
        // check.
        image.setOnClickListener(v -> {
            Executers executers=new Executers();
            executers.person_id=model.obj_id;
            executers.person_name=model.obj_name;
            // The flipped state goes into both the model and the map, so scrolling away and back
            // shows the same check.
            model.isCheck=!model.isCheck;
            hashMap.put("isCheck",String.valueOf(model.isCheck));
            if (model.isCheck){
                image.setImageResource(R.mipmap.checked_multiple);
                changeExecutor.addExecutor(executers);
            }else {
                image.setImageResource(R.mipmap.uncheck);
                changeExecutor.reduceExecutor(executers);
            }
        });
    }
    /**
     * Every obj_type, known or not, reaches the default branch, so the row text is always obj_name
     * unchanged.
     */
    private String getDepText(String obj_type, String obj_name) {
        switch (obj_type){
            case "d1":
            case "d2":
            case "d3":
            case "p1":
            case "p2":
            case "p3":
            default:
                 return obj_name;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    /**
     * Receives the person added or removed. Each call gets a new Executers that carries only
     * person_id and person_name.
     */
    private ChangeExecutor changeExecutor;
    public void setOnChangeExecutor(ChangeExecutor changeExecutor){
        this.changeExecutor=changeExecutor;
    }
    public interface ChangeExecutor{
        void addExecutor(Executers executers);
        void reduceExecutor(Executers executers);
    }
}
