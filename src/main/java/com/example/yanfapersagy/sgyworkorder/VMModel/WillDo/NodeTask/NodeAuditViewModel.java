/*
 * Turns a list of audit process records into one list row each, in input order, and tells the
 * listener through load_success or no_data whether there is anything to show. initData replaces
 * any earlier rows.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 * 审核流程界面ViewModel
 */
public class NodeAuditViewModel extends BaseTaskViewModel {


    public NodeAuditViewModel(BaseViewModelInterface father_faSheQi, FatherActivity mActivity) {
        super(father_faSheQi, mActivity);
    }

    public void initData(List<Audit_process> audit_process) {
        // Cleared before the null check, so empty input also wipes rows of a previous call before
        // no_data is sent.
        data_Array.clear();

        if (CommonUtils.IsNull(audit_process)) {
            my_FaSheQi.SendDircetive("no_data", null);
        } else {

            for (int i = 0; i < audit_process.size(); i++) {
                Universal_Cell_Class cell_class = new Universal_Cell_Class();
                // The record itself is the cell value; no cell type is set.
                cell_class.cell_Value = audit_process.get(i);
                data_Array.add(cell_class);
            }

            my_FaSheQi.SendDircetive("load_success", null);
        }
    }
}
