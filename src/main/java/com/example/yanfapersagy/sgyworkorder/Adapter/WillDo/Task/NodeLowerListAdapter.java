/*
 * Binds a read-only list of lower-level task nodes and opens a node's detail screen on tap. Each
 * row's cell_Value is a map: "value" holds the node model, "number" the row label and "father" a
 * flag that picks gray or white styling. A state string is turned into a status label, an outline
 * drawable and a text colour by three separate switches, so the same code can get different
 * fallbacks from each. Taps re-read the row from mBeans and start NodeLowerDetailActivity with the
 * node's ids and a type of 0 or 1.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeLowerDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetNodesByTaskNodeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

public class NodeLowerListAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public NodeLowerListAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // cell_Value is cast to a raw HashMap and must hold "value", "number" and "father"; a
        // missing "number" or "father" key throws NullPointerException at its toString call, and a
        // "value" that is not a GetNodesByTaskNodeIdModel fails the cast.
        HashMap hashMap = (HashMap) bean.cell_Value;
        GetNodesByTaskNodeIdModel model = (GetNodesByTaskNodeIdModel) hashMap.get("value");
        holder.setText(R.id.node_lower_number, hashMap.get("number").toString())
              .setText(R.id.node_lower_title, model.name)
              .setText(R.id.node_lower_tv_status, getStatus(model.state));

        RelativeLayout rlRoot = (RelativeLayout) holder.getView(R.id.item_node_lower_root);
        TextView tvNumber = (TextView) holder.getView(R.id.node_lower_number);
        TextView tvTitle = (TextView) holder.getView(R.id.node_lower_title);

        // Compares the string form, so a Boolean true and the String "true" both take the gray
        // branch, and anything else, such as "false" or "TRUE", gets the white background.
        if (hashMap.get("father").toString().equals("true")) {
            rlRoot.setBackground(mContext.getResources().getDrawable(R.color.bgGray_f7f7f7));
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
        } else {
            rlRoot.setBackground(mContext.getResources().getDrawable(R.color.BgWhite_ffffff));
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.black_272727));
        }

        TextView tvStatus = (TextView) holder.getView(R.id.node_lower_tv_status);
        // Colour and drawable are set on every bind because holders are recycled; skipping one
        // would leave the previous row's style in place.
        tvStatus.setBackgroundResource(getStatusDrawale(model.state));
        tvStatus.setTextColor(mContext.getResources().getColor(getTextColor(model.state)));
    }

    /**
     * state must not be null, since switching on a null String throws NullPointerException; only
     * "1", "3" and "5" get their own drawable, and every other value, including "0", falls to
     * violet.
     */
    private int getStatusDrawale(String state) {
        switch (state) {
            case "1":
                return R.drawable.shape_line_radio_green;
            case "3":
                return R.drawable.shape_line_radio_red;
            case "5":
                return R.drawable.shape_line_radio_orange;
            default:
                return R.drawable.shape_line_radio_violet;
        }
    }

    private int getTextColor(String state) {
        switch (state) {
            case "1":
                return R.color.TextGreen_3BACB2;
            case "3":
                return R.color.red_E65959;
            case "5":
                return R.color.yellow_E88946;
            default:
                return R.color.BgBlue_949BCA;
        }
    }

    /**
     * "0", "2" and "6" share one label, and any state outside "0" to "7" yields an empty label
     * rather than an exception.
     */
    private String getStatus(String state) {
        switch (state) {
            case "0":
                return "进行中";
            case "1":
                return "已完成";
            case "2":
                return "进行中";
            case "3":
                return "已终止";
            case "4":
                return "已删除";
            case "5":
                return "审核中";
            case "6":
                return "进行中";
            case "7":
                return "已失效";
        }
        return "";
    }


    @Override
    protected void onItemClick(int position) {
        HashMap hashMap = (HashMap) mBeans.get(position).cell_Value;
        GetNodesByTaskNodeIdModel model = (GetNodesByTaskNodeIdModel) hashMap.get("value");

        // The row is opened read-only ("onlyRead" true) with "attribute" set to "down", whatever
        // its state.
        Intent intent = new Intent(mContext, NodeLowerDetailActivity.class);
        intent.putExtra("task_node_id", model.task_node_id);
        intent.putExtra("project_id", model.project_id);
        intent.putExtra("attribute", "down");
        intent.putExtra("onlyRead", true);


        // type is 0 when the node has no task_node_id or its task_node_id equals its task_id,
        // otherwise 1; e.g. task_id "12" with task_node_id "12" gives 0, and "12" with "40" gives
        // 1. task_id must be non-null whenever task_node_id is non-empty, or equals throws.
        if (TextUtils.isEmpty(model.task_node_id) || model.task_id.equals(model.task_node_id)) {
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", 1);
        }
        mContext.startActivity(intent);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_lower;
    }

    /**
     * Every row uses the one item_node_lower layout, so a single view type is enough.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
