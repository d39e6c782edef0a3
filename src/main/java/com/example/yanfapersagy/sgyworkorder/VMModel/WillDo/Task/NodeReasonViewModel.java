/*
 * Builds the rows explaining why a node was rejected from a Reasons object. There are up to two
 * sections: unmet requirements from completion_ask and rejected lower nodes from modified_nodes.
 * Each section has a "cell1" title row followed by one row per item. A "cell3" separator appears
 * only when both sections are present. If reasons is null or both lists are empty, only "no_data"
 * is sent. The filled path sends no directive and does not clear data_Array first.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class NodeReasonViewModel extends BaseTaskViewModel {

    public NodeReasonViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void initData(Reasons reasons) {
        // The early return keeps a null reasons object from reaching the field accesses below.
        if (reasons == null || (CommonUtils.IsNull(reasons.completion_ask) && CommonUtils.IsNull(reasons.modified_nodes))) {
            my_FaSheQi.SendDircetive("no_data", null);
            return;
        }

        // Example: two completion_ask items and one modified node produce six rows: cell1, cell2,
        // cell2, cell3, cell1, cell4.
        if (!CommonUtils.IsNull(reasons.completion_ask)) {
            Map<String, String> cell1 = new HashMap<>();
            cell1.put("title", "要求项不合格");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell1));
            for (int i = 0; i < reasons.completion_ask.size(); i++) {
                Map<String, Object> cell3 = new HashMap<>();
                cell3.put("id", reasons.completion_ask.get(i).id);
                cell3.put("title", "事项要求");
                cell3.put("content", reasons.completion_ask.get(i).name);
                // The whole completion_ask item is kept under "compAsk" next to the copied fields,
                // so the row can hand the original object on.
                cell3.put("compAsk", reasons.completion_ask.get(i));
                // TextUtils.isEmpty covers both null and "", so either case shows the placeholder
                // "无" instead of an empty opinion.
                cell3.put("opinion", TextUtils.isEmpty(reasons.completion_ask.get(i).opinion) ? "无" : reasons.completion_ask.get(i).opinion);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(cell3));
            }
            if (!CommonUtils.IsNull(reasons.modified_nodes)) {
                // The separator's layout needs no data, so it gets an empty map.
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(new HashMap<>()));
            }
        }

        if (!CommonUtils.IsNull(reasons.modified_nodes)) {
            Map<String, String> cell2 = new HashMap<>();
            cell2.put("title", "下级节点不合格");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cell2));
            for (int i = 0; i < reasons.modified_nodes.size(); i++) {
                Map<String, String> cell4 = new HashMap<>();
                cell4.put("id", reasons.modified_nodes.get(i).task_node_id);
                cell4.put("content", reasons.modified_nodes.get(i).task_node_name);
                // Unlike the requirement rows, a node's opinion is stored as is, with no
                // placeholder when it is null or empty.
                cell4.put("opinion", reasons.modified_nodes.get(i).opinion);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(cell4));
            }
        }
    }
}
