/*
 * Renders a contract detail page from a list of generic cells. Each cell's cell_Type string
 * chooses a view type and layout, and its cell_Value map fills the row. getItemViewType and
 * getItemLayoutId must agree on the same number for each type, and onBindDataToView switches on
 * the same strings.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListBorderView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContractAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class>{
    public ContractAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View types 1–7 are the numbers getItemViewType gives for "cell1"–"cell7". For example,
        // "cell5" becomes 5, which inflates item_contract_cell5.
        switch (viewType){
            case 1:
                return R.layout.item_node_detail_cell1;
            case 2:
                return R.layout.item_node_detail_cell2;
            case 3:
                return R.layout.item_node_detail_cell9;
            case 4:
                return R.layout.item_node_reason_cell3;
            case 5:
                return R.layout.item_contract_cell5;
            case 6:
                return R.layout.item_contract_cell6;
            case 7:
                return R.layout.item_contract_cell7;
            default:
                return 0;
        }
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // cell_Value must be a Map. Every key a branch reads has to be present, because each value
        // is dereferenced with toString without a null check.
        Map map=(Map) bean.cell_Value;
        String cell_Type=bean.cell_Type;
        switch (cell_Type){
            case "cell1":
                ListBorderView node_detail_cell1 = holder.getView(R.id.item_node_detail);
                node_detail_cell1.setTitle(map.get("title").toString()).setContent(map.get("value").toString());
                break;
            case "cell2":
                holder.setText(R.id.node_detail_cell2_tv,map.get("content").toString());
                break;
            case "cell3":
                holder.setText(R.id.node_detail_cell9_title,map.get("title").toString());
                holder.setText(R.id.node_detail_cell9_content,map.get("value").toString());
                break;
            case "cell5":
                holder.setText(R.id.item_contract_cell5_tv,map.get("content").toString());
                break;
            case "cell6":
                //content 为 "1" 显示"是"，否则"否"，后接 remark
                holder.setText(R.id.item_contract_cell6_title,map.get("title").toString());
                String state=map.get("content").toString().equals("1")?"是":"否";
                holder.setText(R.id.item_contract_cell6_content,state+"，"+map.get("remark").toString());
                break;
            case "cell7":
                // For cell7, "content" must hold an ArrayList of attachments. mContext must be a
                // BaseMultiMediaActivity, because the read-only attachment view is filled through
                // that activity.
                ArrayList attachmentList= (ArrayList) map.get("content");

                QuestionDescriptionViews item_pv_cell4_atta = holder.getView(R.id.preview_task_cell4_atta);


                ((BaseMultiMediaActivity) mContext).initAttachment_onlyRead(item_pv_cell4_atta, attachmentList);


                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any cell_Type outside "cell1"–"cell7" falls through to view type 0.
        String cell_type=mBeans.get(position).cell_Type;
        switch (cell_type){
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
        }
        return 0;
    }
}
