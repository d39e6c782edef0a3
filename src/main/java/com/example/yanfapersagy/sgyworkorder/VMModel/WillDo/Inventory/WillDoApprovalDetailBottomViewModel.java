/*
 * Turns one audit record into the rows of the approval page's fixed bottom list. initData clears
 * data_Array and then branches on the applyContent type code. Each known code adds one cell1
 * heading row labelled with the kind of request, then one detail row per entry in details, and the
 * cell type of the detail rows depends on the code. An unknown code or a null applyContent leaves
 * the list empty, yet load_success is still sent.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Inventory;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 库存管理-申请审批-审批页面-底部(固定出现的)
 */
public class WillDoApprovalDetailBottomViewModel extends Base_ViewModel {

    public WillDoApprovalDetailBottomViewModel(BaseViewModelInterface baseActivity_bigtype_inf, FatherActivity base_activity) {
        super(baseActivity_bigtype_inf, base_activity);
    }

    /**
     * Expects a non-null record; only applyContent is checked for null.
     */
    public void initData(QueryAuditStreamListModel.QueryAuditStreamModel queryAuditStreamModel){
        // Cleared first, so calling again with another record replaces the rows instead of adding
        // to them.
        data_Array.clear();
        if (queryAuditStreamModel.applyContent != null) {
            Map<String, Object> hashMap_value = new HashMap<>();
            String type = queryAuditStreamModel.applyContent.type;
            //申请类型
            if ("HCCK".equals(type)) {//耗材出库申请
                // Heading row; each detail row below gets its own fresh map holding one
                // applyDetails entry.
                hashMap_value.put("value","申请耗材");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap_value));
                // When CommonUtils.IsNull flags details, only the heading row is added.
                if (!CommonUtils.IsNull(queryAuditStreamModel.applyContent.details)) {
                    for (QueryAuditStreamListModel.QueryAuditStreamDetails applyDetail : queryAuditStreamModel.applyContent.details) {
                        Map<String, Object> hashMap_value_temp = new HashMap<>();
                        hashMap_value_temp.put("applyDetails",applyDetail);
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(hashMap_value_temp));
                    }
                }
            } else if ("HCRK".equals(type)) {//耗材入库申请
                // Same shape as the branch above, but the detail rows use cell4.
                hashMap_value.put("value","申请耗材");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap_value));
                if (!CommonUtils.IsNull(queryAuditStreamModel.applyContent.details)) {
                    for (QueryAuditStreamListModel.QueryAuditStreamDetails applyDetail : queryAuditStreamModel.applyContent.details) {
                        Map<String, Object> hashMap_value_temp = new HashMap<>();
                        hashMap_value_temp.put("applyDetails",applyDetail);
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(hashMap_value_temp));
                    }
                }
            } else if ("GJZJ".equals(type) || "GJLY".equals(type)) {//工具入库申请(归零) 工具领用
                // GJZJ and GJLY share one heading and cell2 detail rows.
                hashMap_value.put("value","申请工具");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap_value));
                if (!CommonUtils.IsNull(queryAuditStreamModel.applyContent.details)) {
                    for (QueryAuditStreamListModel.QueryAuditStreamDetails applyDetail : queryAuditStreamModel.applyContent.details) {
                        Map<String, Object> hashMap_value_temp = new HashMap<>();
                        hashMap_value_temp.put("applyDetails",applyDetail);
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(hashMap_value_temp));
                    }
                }
            }else if ("EQBF".equals(type)){//设备报废申请
                // Scrap requests get their own heading and cell5 detail rows.
                hashMap_value.put("value","申请报废");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap_value));
                if (!CommonUtils.IsNull(queryAuditStreamModel.applyContent.details)) {
                    for (QueryAuditStreamListModel.QueryAuditStreamDetails applyDetail : queryAuditStreamModel.applyContent.details) {
                        Map<String, Object> hashMap_value_temp = new HashMap<>();
                        hashMap_value_temp.put("applyDetails",applyDetail);
                        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(hashMap_value_temp));
                    }
                }
            }
        }
        // Outside the null check, so the view is told to redraw even when no rows were added.
        my_FaSheQi.SendDircetive("load_success", null);
    }

}
