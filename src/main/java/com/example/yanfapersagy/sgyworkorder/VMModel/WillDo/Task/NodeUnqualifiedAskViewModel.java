/*
 * Builds the list of completion requirements and keeps the set of checked requirements in a
 * Reasons object. initData appends a title row and one cell2 row per requirement, marking a row
 * checked when its id is found in the Reasons passed in. addData and removeData change that
 * Reasons and return it, so the caller carries the checked set between calls.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reason_Completion_item_asks_obj_photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class NodeUnqualifiedAskViewModel extends BaseTaskViewModel {
    public NodeUnqualifiedAskViewModel(BaseViewModelInterface viewModelInterface, FatherActivity fatherActivity) {
        super(viewModelInterface, fatherActivity);
    }

    /**
     * Rows are appended without clearing data_Array, and no directive is sent; a null or empty
     * requirement list adds nothing, not even the title.
     */
    public void initData(List<Completion_Ask> completion_askList, Reasons asksList) {
        if (!CommonUtils.IsNull(completion_askList)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("title", "完成项要求");
            Universal_Cell_Class cell_class = new Universal_Cell_Class();
            cell_class.set_Cell_Type("cell1").set_Cell_Value(map);
            data_Array.add(cell_class);
            for (int i = 0; i < completion_askList.size(); i++) {
                boolean isCheck = false;
                map = new HashMap<>();
                // Each row map holds the requirement id, the whole requirement under content, the
                // type completion, and isCheck as the string "true" or "false".
                map.put("id", completion_askList.get(i).id);
                map.put("content", completion_askList.get(i));
                map.put("type", "completion");
                if (asksList != null) {
                    if (!CommonUtils.IsNull(asksList.completion_ask)) {
                        for (int j = 0; j < asksList.completion_ask.size(); j++) {
                            // Ids are compared with equals, so requirement ids must be non-null
                            // whenever asksList has entries.
                            if (completion_askList.get(i).id.equals(asksList.completion_ask.get(j).id)) {
                                map.put("isCheck", "true");
                                isCheck = true;
                                break;
                            }
                        }
                    }
                }
                if (!isCheck) {
                    map.put("isCheck", "false");
                }
                Universal_Cell_Class asksCell = new Universal_Cell_Class();
                asksCell.set_Cell_Type("cell2").set_Cell_Value(map);
                data_Array.add(asksCell);
            }
        }
    }

    public Reasons addData(Reasons asksList, Reason_Completion_item_asks_obj_photos value) {
        // A null Reasons is replaced by a new one, so callers must keep the returned object rather
        // than the one they passed in.
        if (asksList == null) {
            asksList = new Reasons();
        }
        asksList.completion_ask.add(value);
        return asksList;
    }

    public Reasons removeData(Reasons asksList, Reason_Completion_item_asks_obj_photos value) {
        if (asksList == null) {
            asksList = new Reasons();
        }
        for (int i = 0; i < asksList.completion_ask.size(); i++) {
            // Removes the entries whose id equals value.id; value and its id must be non-null
            // here.
            if (value.id.equals(asksList.completion_ask.get(i).id)) {
                asksList.completion_ask.remove(i);
            }
        }
        return asksList;
    }
}
