/*
 * Builds the list rows for the approval-process screen of an application. getAuditTaskStream posts
 * the stream id through RetrofitFactory and passes any non-null response to initData. initData
 * rebuilds data_Array as one cell1 header followed by one cell2 row per audit step. Each rebuild
 * ends with load_success through my_FaSheQi, and an empty id sends no_data instead.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableOrToolApplyProcessModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqInventoryAuditDetail;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;
import java.util.Map;

public class ConsumableOrToolApplyProcessViewModel extends Base_ViewModel {

    public ConsumableOrToolApplyProcessViewModel(BaseViewModelInterface mViewModel, FatherActivity mActivity) {
        super(mViewModel, mActivity);
    }

    /**
     * Clears data_Array first so repeated calls replace the rows instead of appending; resModel is
     * read without a null check, so callers must pass a non-null model.
     */
    public void initData(ConsumableOrToolApplyProcessModel resModel) {
        data_Array.clear();

        Map<String,Object> cellValueMap = new HashMap<>();
        // An empty name or time falls back to "--" and an empty icon to "", so the header cell
        // never gets null for these keys; applyContent is passed through unchanged.
        cellValueMap.put("applyPersonName",TextUtils.isEmpty(resModel.applyPersonName)?"--":resModel.applyPersonName);
        cellValueMap.put("applyPersonIcon",TextUtils.isEmpty(resModel.applyPersonIcon)?"":resModel.applyPersonIcon);
        cellValueMap.put("applyTime",TextUtils.isEmpty(resModel.applyTime)?"--":DateUtil.fromatSysData(resModel.applyTime,"yyyy.MM.dd HH:mm"));
        cellValueMap.put("applyContent",resModel.applyContent);

        // hasAuditStreams tells the header cell whether step rows follow it; both branches add the
        // same header and end with load_success.
        if (!CommonUtils.IsNull(resModel.auditStreams)) {
            cellValueMap.put("hasAuditStreams",true);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cellValueMap));

            for (int i = 0,size = resModel.auditStreams.size(); i < size; i++) {

                // Null steps are skipped but i still counts them, so is_first marks list index 0
                // only; if that entry is null, no cell2 row gets is_first true.
                if (resModel.auditStreams.get(i) == null) {
                    continue;
                }

                Map<String,Object> value = new HashMap<>();
                if (i == 0) {
                    value.put("is_first",true);
                }else {
                    value.put("is_first",false);
                }
                value.put("value",resModel.auditStreams.get(i));
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(value));
            }

            my_FaSheQi.SendDircetive("load_success",null);
        }else {
            cellValueMap.put("hasAuditStreams",false);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(cellValueMap));
            my_FaSheQi.SendDircetive("load_success",null);
        }
    }

    public void getAuditTaskStream(String auditStreamId) {
        // An empty or null id stops here with no_data and no request is sent.
        if (TextUtils.isEmpty(auditStreamId)) {
            my_FaSheQi.SendDircetive("no_data",null);
            return;
        }

        ReqInventoryAuditDetail requestModel = new ReqInventoryAuditDetail();
        requestModel.auditStreamId = auditStreamId;

        sendRequest(RetrofitFactory.getInstance().getAuditTaskStream(getRequestBody(requestModel, 1)), new BaseObserver<ConsumableOrToolApplyProcessModel>(mActivity) {
            @Override
            protected void onSuccess(ConsumableOrToolApplyProcessModel resModel) {
                // A null body sends no signal, so data_Array stays as it was.
                if (resModel != null) {
                    initData(resModel);
                }
            }

        },true);
    }
}
