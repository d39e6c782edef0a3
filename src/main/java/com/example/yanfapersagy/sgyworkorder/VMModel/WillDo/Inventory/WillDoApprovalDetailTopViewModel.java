/*
 * Holds the approval page's fixed top area as a single cell1 row. The row's value map stores the
 * whole audit record under queryAuditStreamModel, so the row's view reads every field from that
 * one object.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Inventory;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 库存管理-申请审批-审批页面-头部分分（固定出现的）
 */
public class WillDoApprovalDetailTopViewModel extends Base_ViewModel {

    public WillDoApprovalDetailTopViewModel(BaseViewModelInterface baseActivity_bigtype_inf, FatherActivity base_activity) {
        super(baseActivity_bigtype_inf, base_activity);
    }

    public void initData(QueryAuditStreamListModel.QueryAuditStreamModel queryAuditStreamModel){
        // Clearing first keeps the list at exactly one row, however often initData is called.
        data_Array.clear();
        Map<String, Object> hashMap_value = new HashMap<>();
        hashMap_value.put("queryAuditStreamModel",queryAuditStreamModel);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(hashMap_value));
        // Sent unconditionally, even for a null record, which is stored as it is.
        my_FaSheQi.SendDircetive("load_success", null);


    }

}
