/*
 * Lists executors as one cell1 row each, in input order, and reports load_success or no_data to
 * the listener.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 * 修改执行者的ViewModel
 */
public class NodeReviseExecutorViewModel extends BaseTaskViewModel {

    public NodeReviseExecutorViewModel(BaseViewModelInterface father_faSheQi, FatherActivity mActivity) {
        super(father_faSheQi, mActivity);
    }

    public void initData(List<Executers> executers) {
        // When CommonUtils.IsNull holds, only no_data is sent and data_Array keeps the rows of any
        // earlier call, since clearing happens in the else branch.
        if (CommonUtils.IsNull(executers)) {
            my_FaSheQi.SendDircetive("no_data", null);
        } else {
            data_Array.clear();

            for (int i = 0; i < executers.size(); i++) {
                Universal_Cell_Class cell_class = new Universal_Cell_Class();
                // Unlike NodeAuditViewModel, each row gets the type cell1 along with the executor
                // object.
                cell_class.set_Cell_Type("cell1").set_Cell_Value(executers.get(i));
                data_Array.add(cell_class);
            }

            my_FaSheQi.SendDircetive("load_success", null);
        }
    }
}
