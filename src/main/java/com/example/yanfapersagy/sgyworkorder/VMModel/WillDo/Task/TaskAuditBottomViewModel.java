/*
 * Builds one flat list from requirements and nodes. It adds an optional requirement section of
 * cell3 rows under a 要求项 title, then an optional node section under a 下级节点 title. Each section
 * appears only when its input list has entries, and the listener gets AUDIT_BOTTOM_LOAD_SCUESS
 * once both are in place.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetNodesByTaskNodeIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Modified_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskAuditBottomViewModel extends BaseTaskViewModel {

    /**
     * Directive sent after every initData, even when both sections are empty.
     */
    public static final String AUDIT_BOTTOM_LOAD_SCUESS = "AUDIT_BOTTOM_LOAD_SCUESS";

    public TaskAuditBottomViewModel(BaseViewModelInterface viewModelInterface, FatherActivity fatherActivity) {
        super(viewModelInterface, fatherActivity);
    }

    public void initData(List<Completion_Ask> completion_askList, List<GetNodesByTaskNodeIdModel> nodesList) {
        // Cleared first, so each call replaces the whole list; requirement rows always come before
        // node rows.
        data_Array.clear();
        if (!CommonUtils.IsNull(completion_askList)) {
            HashMap<String,Object> map_title = new HashMap<>();
            map_title.put("title", "要求项");
            Universal_Cell_Class cell_class_title = new Universal_Cell_Class();
            cell_class_title.set_Cell_Type("cell1").set_Cell_Value(map_title);
            data_Array.add(cell_class_title);

            for(Completion_Ask completion_ask : completion_askList)  {
                HashMap<String,Object>  map = new HashMap<>();
                // Each cell3 row wraps its requirement in a map under the value key.
                map.put("value", completion_ask);
                Universal_Cell_Class cell_class = new Universal_Cell_Class();
                cell_class.set_Cell_Type("cell3").set_Cell_Value(map);
                data_Array.add(cell_class);
            }

        }

        if (!CommonUtils.IsNull(nodesList)) {
            HashMap<String,Object> map_title = new HashMap<>();
            map_title.put("title", "下级节点");
            Universal_Cell_Class cell_class_title = new Universal_Cell_Class();
            cell_class_title.set_Cell_Type("cell1").set_Cell_Value(map_title);
            data_Array.add(cell_class_title);
            // Node rows come from the inherited initData overload that takes nodes and
            // Modified_nodes, called here with an empty Modified_nodes list.
            initData(nodesList, new ArrayList<Modified_nodes>());
        }
        my_FaSheQi.SendDircetive(AUDIT_BOTTOM_LOAD_SCUESS, null);
    }
}
