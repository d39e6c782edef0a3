/*
 * Builds the rejection reason rows from a Reasons object: a block for failed requirement items and
 * a block for failed lower nodes, each a cell1 heading followed by one row per entry. When reasons
 * is null, or CommonUtils.IsNull holds for both lists, only no_data is sent and no rows are added.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.HashMap;

/**
 * 审核不通过原因的ViewModel
 */
public class NodeReasonViewModel extends BaseTaskViewModel {

    public NodeReasonViewModel(BaseViewModelInterface father_faSheQi, FatherActivity mActivity) {
        super(father_faSheQi, mActivity);
    }

    /**
     * Resulting order: heading, requirement rows, optional cell3 row, heading, node rows. Two
     * requirement items and one node give 1 + 2 + 1 + 1 + 1 = 6 rows.
     */
    public void initData(Reasons reasons) {
        if(reasons == null||(CommonUtils.IsNull(reasons.completion_ask)&&CommonUtils.IsNull(reasons.modified_nodes))){
            my_FaSheQi.SendDircetive("no_data", null);
        }else{
            if(!CommonUtils.IsNull(reasons.completion_ask)){
                HashMap<String, String> map = new HashMap<>();
                map.put("title", "要求项不合格");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));
                for (int i = 0; i < reasons.completion_ask.size(); i++) {
                    HashMap<String, Object> mapValue = new HashMap<>();
                    mapValue.put("id", reasons.completion_ask.get(i).id);
                    mapValue.put("title", "事项要求");
                    mapValue.put("content", reasons.completion_ask.get(i).name);
                    // The whole entry is kept under compAsk beside its split-out id and name.
                    mapValue.put("compAsk", reasons.completion_ask.get(i));
                    // An empty or null opinion shows as the placeholder 无; node rows below store
                    // opinion as is.
                    mapValue.put("opinion", TextUtils.isEmpty(reasons.completion_ask.get(i).opinion)?"无":reasons.completion_ask.get(i).opinion);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(mapValue));
                }
                // The cell3 row appears only when both blocks are present, placed between them.
                if(!CommonUtils.IsNull(reasons.modified_nodes)){
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(new HashMap<String, String>()));
                }
            }
            if(!CommonUtils.IsNull(reasons.modified_nodes)){
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("title", "下级节点不合格");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map2));
                for (int i = 0; i < reasons.modified_nodes.size(); i++) {
                    HashMap<String, Object> mapValue = new HashMap<>();
                    // Node rows use task_node_id and task_node_name as id and content and carry no
                    // title key.
                    mapValue.put("id", reasons.modified_nodes.get(i).task_node_id);
                    mapValue.put("content", reasons.modified_nodes.get(i).task_node_name);
                    mapValue.put("opinion", reasons.modified_nodes.get(i).opinion);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(mapValue));
                }
            }
        }
    }
}
