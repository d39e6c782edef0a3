/*
 * Shows a list of Audit_process records. initData clears data_Array and wraps each record directly
 * as a cell value, with no cell type set. It sends "load_success" when the list has items, or
 * "no_data" when CommonUtils.IsNull reports the list as empty or null.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class NodeAuditViewModel extends BaseTaskViewModel {

    public NodeAuditViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void initData(List<Audit_process> list) {
        data_Array.clear();
        if (!CommonUtils.IsNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                Universal_Cell_Class bean = new Universal_Cell_Class();
                bean.cell_Value = list.get(i);
                data_Array.add(bean);
            }
            my_FaSheQi.SendDircetive("load_success", null);
        } else {
            my_FaSheQi.SendDircetive("no_data", null);
        }
    }
}
