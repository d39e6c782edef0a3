/*
 * Turns a list of Executers into one cell1 row each in data_Array, then tells the listener through
 * my_FaSheQi whether there was anything to show.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class NodeReviseExecutorViewModel extends BaseTaskViewModel {

    public NodeReviseExecutorViewModel(BaseViewModelInterface viewModelInterface, FatherActivity fatherActivity) {
        super(viewModelInterface, fatherActivity);
    }

    public void initData(List<Executers> sourceList) {
        // A null or empty list sends no_data and returns before the clear, so rows from an earlier
        // call stay in data_Array.
        if (CommonUtils.IsNull(sourceList)) {
            my_FaSheQi.SendDircetive("no_data", null);
            return;
        }
        // The list is rebuilt from scratch on each call, so two calls never stack rows.
        data_Array.clear();
        for (int i = 0; i < sourceList.size(); i++) {
            Universal_Cell_Class cell = new Universal_Cell_Class();
            cell.set_Cell_Type("cell1").set_Cell_Value(sourceList.get(i));
            data_Array.add(cell);
        }
        my_FaSheQi.SendDircetive("load_success", null);
    }
}
