/*
 * Turns an inbound-order detail result into list rows, and runs the detail query and the delete
 * request for that order. queryConsumableWarehousingEntryDetails posts the entry id together with
 * the user and person ids from Constant, and passes a non-null result to initData. initData
 * rebuilds the inherited data_Array and two subsets: base_data_Array for the field rows and
 * consumable_data_Array for the consumable rows. Each field or consumable row is one object held
 * in both the full list and its subset, so a change to that row shows in both. Results and
 * failures reach the screen only as directives sent through my_FaSheQi.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateinBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.InboundOrderDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InboundOrderDetailViewModel extends Base_ViewModel {

    /**
     * Field rows of the basic-info section, without the section header row; only initData fills
     * it.
     */
    public ArrayList<Universal_Cell_Class> base_data_Array = new ArrayList<>();
    /**
     * Consumable rows only, one for each non-null entry in the result's consumables, without the
     * section header row.
     */
    public ArrayList<Universal_Cell_Class> consumable_data_Array = new ArrayList<>();

    /**
     * Directive sent with a null payload when the delete succeeds; the FAIL directive below is
     * sent from onError with an empty string.
     */
    public static final String DEL_IN_BOUND_ORDER_DETAIL_SUCCESS = "DEL_IN_BOUND_ORDER_DETAIL_SUCCESS";
    public static final String DEL_IN_BOUND_ORDER_DETAIL_FAIL = "DEL_IN_BOUND_ORDER_DETAIL_FAIL";

    public InboundOrderDetailViewModel(BaseViewModelInterface my_FaSheQi_p, FatherActivity mActivity) {
        super(my_FaSheQi_p, mActivity);
    }

    /**
     * Clears all three lists first, so calling it again with a new result replaces the rows
     * instead of adding to them. The rows come in this order: header, order number, status,
     * warehouse, handler, inbound date, remark, attachment, a second header, then the consumables.
     * The cell type marks the kind of row: cell1 for headers, cell2 and cell3 for text fields,
     * cell4 for the attachment and cell5 for consumables.
     */
    public void initData(InboundOrderDetailModel model){
        data_Array.clear();
        base_data_Array.clear();
        consumable_data_Array.clear();
        //组装结构体
        HashMap raw_map = new HashMap();
        // Header rows carry "click" set to "up" and go only into data_Array, never into either
        // subset.
        raw_map.put("title", "基本信息");
        raw_map.put("click", "up");
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(raw_map));
        //入库单编号
        HashMap raw_map1 = new HashMap();
        raw_map1.put("title", "订单号");
        // When the model value is null or empty, the text field falls back to "--", so the row
        // still has a value to show.
        if(!TextUtils.isEmpty(model.warehousing_entry_id)){
            raw_map1.put("value", model.warehousing_entry_id);
        }else {
            raw_map1.put("value", "--");
        }
        // The same cell object goes into the subset and into the full list.
        Universal_Cell_Class ucc = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(raw_map1);
        base_data_Array.add(ucc);
        data_Array.add(ucc);
        //状态
        HashMap raw_map2 = new HashMap();
        raw_map2.put("title", "状态");
        if(!TextUtils.isEmpty(model.status)){
            raw_map2.put("value", model.status);
        }else {
            raw_map2.put("value", "--");
        }
        // Status is the only field row of type cell3, and its value is put in as received.
        Universal_Cell_Class ucc1 = new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(raw_map2);
        base_data_Array.add(ucc1);
        data_Array.add(ucc1);
        //仓库
        HashMap raw_map3 = new HashMap();
        raw_map3.put("title", "仓库");
        if(!TextUtils.isEmpty(model.warehouse_name)){
            raw_map3.put("value", model.warehouse_name);
        }else {
            raw_map3.put("value", "--");
        }
        Universal_Cell_Class ucc2 = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(raw_map3);
        base_data_Array.add(ucc2);
        data_Array.add(ucc2);
        //经办人
        HashMap raw_map4 = new HashMap();
        raw_map4.put("title", "经办人");
        if(!TextUtils.isEmpty(model.operate_name)){
            raw_map4.put("value", model.operate_name);
        }else {
            raw_map4.put("value", "--");
        }
        Universal_Cell_Class ucc3 = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(raw_map4);
        base_data_Array.add(ucc3);
        data_Array.add(ucc3);
        //入库日期
        HashMap raw_map5 = new HashMap();
        raw_map5.put("title", "入库日期");
        if(!TextUtils.isEmpty(model.inbound_date)){
            // A date that already contains a dot is treated as formatted and kept as it is. Any
            // other non-empty value is reformatted by DateUtil.fromatSysData with the pattern
            // yyyy.MM.dd.
            if (model.inbound_date.contains(".")) {
                raw_map5.put("value", model.inbound_date);
            }else {
                raw_map5.put("value", DateUtil.fromatSysData(model.inbound_date, "yyyy.MM.dd"));
            }
        }else {
            raw_map5.put("value", "--");
        }
        Universal_Cell_Class ucc4 = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(raw_map5);
        base_data_Array.add(ucc4);
        data_Array.add(ucc4);
        //备注
        HashMap raw_map6 = new HashMap();
        raw_map6.put("title", "备注");
        if(!TextUtils.isEmpty(model.remark)){
            raw_map6.put("value", model.remark);
        }else {
            raw_map6.put("value", "--");
        }
        Universal_Cell_Class ucc5 = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(raw_map6);
        base_data_Array.add(ucc5);
        data_Array.add(ucc5);
        my_FaSheQi.SendDircetive("load_success", model);
        //附件
        HashMap raw_map7 = new HashMap();
        raw_map7.put("title", "附件");
        // Unlike the text fields, the attachment value has no "--" fallback and is stored as it
        // is, even when null.
        raw_map7.put("value", model.attachment);
        Universal_Cell_Class ucc6 = new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(raw_map7);
        base_data_Array.add(ucc6);
        data_Array.add(ucc6);
        //耗材信息
        HashMap raw_map8 = new HashMap();
        raw_map8.put("title", "耗材信息");
        raw_map8.put("click", "up");
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(raw_map8));
        // The consumables header is added even when the list is null or empty, so the rows can end
        // with a section that has nothing under it.
        if(!CommonUtils.IsNull(model.consumables)){
            for (ReqCreateinBoundOrder.Consumables consumables : model.consumables) {
                // Null entries are skipped. Each kept row also stores the order's warehouse_id
                // next to its consumable.
                if (consumables != null) {
                    HashMap raw_map9 = new HashMap();
                    raw_map9.put("value", consumables);
                    raw_map9.put("warehouse_id", model.warehouse_id);
                    Universal_Cell_Class ucc7 = new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(raw_map9);
                    consumable_data_Array.add(ucc7);
                    data_Array.add(ucc7);
                }
            }
        }
        my_FaSheQi.SendDircetive("load_success", model);
    }

    public void queryConsumableWarehousingEntryDetails(String warehousing_entry_id){
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("person_id", Constant.person_id);
            object.put("warehousing_entry_id", warehousing_entry_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(RetrofitFactory.getInstance().queryConsumableWarehousingEntryDetails(getRequestBody(object, 1)),
                new BaseObserver<InboundOrderDetailModel>(mActivity){

                    @Override
                    protected void onSuccess(InboundOrderDetailModel inboundOrderDetailModel) {
                        // A null result is ignored, which leaves the rows as they were and sends
                        // no directive.
                        if(inboundOrderDetailModel != null){
                            initData(inboundOrderDetailModel);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Only the server message saying the entry does not exist or was deleted
                        // becomes load_failure with a null payload. Every other message goes to
                        // the base observer's handling.
                        if ("耗材入库单不存在或已被删除".equals(msg)) {
                            my_FaSheQi.SendDircetive("load_failure", null);
                        }else {
                            super.onFailure(msg);
                        }
                    }
                }, true);
    }

    /**
     * Deletes the entry within the given project. onFailure is not overridden here, so a failure
     * message from the server follows the base observer's handling and sends no directive from
     * this class.
     */
    public void deleteConsumableWarehousingEntry(String project_id, String warehousing_entry_id){
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("person_id", Constant.person_id);
            object.put("project_id", project_id);
            object.put("warehousing_entry_id", warehousing_entry_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(RetrofitFactory.getInstance().deleteConsumableWarehousingEntry(getRequestBody(object, 1)),
                new BaseObserver<BaseModel.Nothing>(mActivity){

                    @Override
                    protected void onSuccess(BaseModel.Nothing nothing) {
                        my_FaSheQi.SendDircetive(DEL_IN_BOUND_ORDER_DETAIL_SUCCESS, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override does not call super, so it replaces the base error
                        // handling, and the screen hears of the error only through the FAIL
                        // directive.
                        my_FaSheQi.SendDircetive(DEL_IN_BOUND_ORDER_DETAIL_FAIL, "");
                    }
                }, true);
    }

}
