/*
 * Turns one outbound-order detail response into the flat cell list the detail screen renders, and
 * sends the outbound and delete requests for that order. queryConsumableOutboundOrderDetails
 * fetches the order and passes it to initData. initData rebuilds data_Array and three side lists,
 * and stores project_id and the pending consumable_material_id list.
 * setConsumableOutboundOrderStatus and deleteConsumableOutboundOrder read that stored state, so
 * they depend on a detail load having finished first. Results leave this class only as directive
 * strings sent through my_FaSheQi, including the public constants declared here.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqSetConsumableOutboundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.OutboundOrderDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 耗材出库单详情控制器
 */
public class OutboundOrderDetailViewModel extends Base_ViewModel {


    /**
     * Sent as directives when the outbound request succeeds or raises an error.
     */
    public static final String SET_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS = "SET_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS";
    public static final String SET_CONSUMABLE_OUT_BOUND_ORDER_FAIL = "SET_CONSUMABLE_OUT_BOUND_ORDER_FAIL";

    /**
     * Sent as directives when the delete request succeeds or raises an error.
     */
    public static final String DELETE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS = "DELETE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS";
    public static final String DELETE_CONSUMABLE_OUT_BOUND_ORDER_FAIL = "DELETE_CONSUMABLE_OUT_BOUND_ORDER_FAIL";


    /**
     * Set from each detail response in initData and later sent with the outbound and delete
     * requests; it stays null until the first successful load.
     */
    public String project_id;

    /**
     * Every basic-info row is added here whatever the status. data_Array gets the same rows only
     * when the status is neither "3" nor "4", so these rows stay available while that section
     * starts collapsed.
     */
    public ArrayList<Universal_Cell_Class> base_data_Array = new ArrayList<>();//保存所有的的基本信息
    /**
     * Holds "cell4" rows that are not treated as pending. For status "3" these are consumables
     * with status "1", which are not added to data_Array. For statuses other than "3" and "4"
     * these are every consumable, all of which are also shown.
     */
    public ArrayList<Universal_Cell_Class> consumable_data_Array = new ArrayList<>();//保存已出库的基本信息
    /**
     * Filled only for status "3" (consumables with status "0") or status "4" (every consumable);
     * each entry is also added to data_Array.
     */
    public ArrayList<Universal_Cell_Class> consumable_two_data_Array = new ArrayList<>();//保存要出去的相关的基本信息

    /**
     * Header cell of the pending-consumables group, created only for status "3" or "4". initData
     * does not reset it, so it keeps its old value after a reload with any other status.
     */
    public Universal_Cell_Class choose_Universal_Cell_Class;

    /**
     * Holds the consumable_material_id of each pending consumable, in the same order as
     * consumable_two_data_Array; setConsumableOutboundOrderStatus sends this list. For any status
     * other than "3" or "4" it is left empty after initData.
     */
    public List<String> consumable_material_id = new ArrayList<>();



    public OutboundOrderDetailViewModel(BaseViewModelInterface viewModelInterface, FatherActivity activity) {
        super(viewModelInterface, activity);
    }

    /**
     * Clears every list first, so repeated loads never duplicate rows. data_Array is built in this
     * order: the base-info header, the basic rows (only when status is not "3" or "4"), then a
     * consumables header and its rows. Empty text fields are shown as "--".
     */
    private void initData(OutboundOrderDetailModel resultModel) {
        data_Array.clear();
        base_data_Array.clear();
        consumable_data_Array.clear();
        consumable_two_data_Array.clear();
        consumable_material_id.clear();

        project_id = resultModel.project_id;

        //设置基本信息数据
        Map infoCellDataMap = new HashMap();
        infoCellDataMap.put("title", "基本信息");

        if ("3".equals(resultModel.status) || "4".equals(resultModel.status)) {
            //状态为 3 或 4 时，基本信息默认收起
            infoCellDataMap.put("click","down");
        }else {
            infoCellDataMap.put("click","up");
        }
        Universal_Cell_Class infoCellClass = new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(infoCellDataMap);
        data_Array.add(infoCellClass);



        Map orderMap = new HashMap();
        orderMap.put("title", "出库单号");
        if (!TextUtils.isEmpty(resultModel.outbound_order_id)) {
            orderMap.put("value", resultModel.outbound_order_id);
        } else {
            orderMap.put("value", "--");
        }
        Universal_Cell_Class orderCell = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(orderMap);
        base_data_Array.add(orderCell);
        // The same status test repeats for every basic row. The cell always goes into
        // base_data_Array but joins the visible list only when the section starts expanded.
        if (!"3".equals(resultModel.status) && !"4".equals(resultModel.status)) {

            data_Array.add(orderCell);
        }


        Map stateMap = new HashMap();
        stateMap.put("title", "状态");
        if (!TextUtils.isEmpty(resultModel.status)) {
            // The raw status string from the response is stored as the value, and this row alone
            // uses the "cell3" type.
            stateMap.put("value", resultModel.status);
        } else {
            stateMap.put("value", "--");
        }

        Universal_Cell_Class stateCell = new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(stateMap);
        base_data_Array.add(stateCell);
        if (!"3".equals(resultModel.status) && !"4".equals(resultModel.status)) {

            data_Array.add(stateCell);
        }


        Map wareHouseMap = new HashMap();
        wareHouseMap.put("title", "仓库");
        if (!TextUtils.isEmpty(resultModel.warehouse_name)) {
            wareHouseMap.put("value", resultModel.warehouse_name);
        } else {
            wareHouseMap.put("value", "--");
        }
        Universal_Cell_Class wareHouseCell = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(wareHouseMap);
        base_data_Array.add(wareHouseCell);
        if (!"3".equals(resultModel.status) && !"4".equals(resultModel.status)) {

            data_Array.add(wareHouseCell);
        }


        Map warehouseMap = new HashMap();
        warehouseMap.put("title", "领用人");
        if (!TextUtils.isEmpty(resultModel.receiver_name)) {
            warehouseMap.put("value", resultModel.receiver_name);
        } else {
            warehouseMap.put("value", "--");
        }
        Universal_Cell_Class warehouseCell = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(warehouseMap);
        base_data_Array.add(warehouseCell);
        if (!"3".equals(resultModel.status) && !"4".equals(resultModel.status)) {

            data_Array.add(warehouseCell);
        }


        Map receiverDepartmentMap = new HashMap();
        receiverDepartmentMap.put("title", "领用部门");
        if (!TextUtils.isEmpty(resultModel.deparment_name)) {
            receiverDepartmentMap.put("value", resultModel.deparment_name);
        } else {
            receiverDepartmentMap.put("value", "--");
        }
        Universal_Cell_Class receiverDepartmentCell = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(receiverDepartmentMap);
        base_data_Array.add(receiverDepartmentCell);
        if (!"3".equals(resultModel.status) && !"4".equals(resultModel.status)) {

            data_Array.add(receiverDepartmentCell);
        }


        Map operateMap = new HashMap();
        operateMap.put("title", "经办人");
        if (!TextUtils.isEmpty(resultModel.operate_name)) {
            operateMap.put("value", resultModel.operate_name);
        } else {
            operateMap.put("value", "--");
        }
        Universal_Cell_Class operateCell = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(operateMap);
        base_data_Array.add(operateCell);
        if (!"3".equals(resultModel.status) && !"4".equals(resultModel.status)) {

            data_Array.add(operateCell);
        }



        Map outboundOrderDateMap = new HashMap();
        outboundOrderDateMap.put("title", "出库日期");
        if (!TextUtils.isEmpty(resultModel.outbound_date)) {
            // A date that already contains "." is treated as formatted and kept as-is. Any other
            // value goes through DateUtil.fromatSysData with the pattern "yyyy.MM.dd".
            if (resultModel.outbound_date.contains(".")) {
                outboundOrderDateMap.put("value", resultModel.outbound_date);
            }else{
                outboundOrderDateMap.put("value", DateUtil.fromatSysData(resultModel.outbound_date, "yyyy.MM.dd"));
            }
        } else {
            outboundOrderDateMap.put("value", "--");
        }
        Universal_Cell_Class outboundOrderDateCell = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(outboundOrderDateMap);
        base_data_Array.add(outboundOrderDateCell);
        if (!"3".equals(resultModel.status) && !"4".equals(resultModel.status)) {

            data_Array.add(outboundOrderDateCell);
        }


        //添加来源第一条数据
        if (!TextUtils.isEmpty(resultModel.source_id)) {

            // Both source rows are left out when source_id is empty. source_name is checked only
            // once source_id is present, so a name without an id never appears.
            Map sourceIdMap = new HashMap();
            sourceIdMap.put("title", "工单编号");
            sourceIdMap.put("value", resultModel.source_id);
            Universal_Cell_Class sourceIdCell = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(sourceIdMap);
            base_data_Array.add(sourceIdCell);
            if (!"3".equals(resultModel.status) && !"4".equals(resultModel.status)) {

                data_Array.add(sourceIdCell);
            }



            //添加来源第二条数据
            if (!TextUtils.isEmpty(resultModel.source_name)) {

                Map sourceNameMap = new HashMap();
                sourceNameMap.put("title", "工单名称");
                sourceNameMap.put("value", resultModel.source_name);
                Universal_Cell_Class sourceNameCell = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(sourceNameMap);
                base_data_Array.add(sourceNameCell);

                if (!"3".equals(resultModel.status) && !"4".equals(resultModel.status)) {

                    data_Array.add(sourceNameCell);
                }

            }


        }


        Map notesMap = new HashMap();
        notesMap.put("title", "备注");
        if (!TextUtils.isEmpty(resultModel.remark)) {
            notesMap.put("value", resultModel.remark);
        } else {
            notesMap.put("value", "--");
        }
        Universal_Cell_Class notesCell = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(notesMap);
        base_data_Array.add(notesCell);
        if (!"3".equals(resultModel.status) && !"4".equals(resultModel.status)) {

            data_Array.add(notesCell);
        }


        // A single header map; only one of the branches below fills it.
        Map map = new HashMap();

        //如果是待出库，则需展示两组数据，已出库的耗材 和 要出库的耗材
        if ("3".equals(resultModel.status)) {

            map.put("title", "选择要出库的耗材");
            map.put("click","up");

            choose_Universal_Cell_Class = new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map);
            data_Array.add(choose_Universal_Cell_Class);

            // Null entries are skipped in every branch. When CommonUtils.IsNull flags the list, no
            // consumable rows are added and only the header remains.
            if (!CommonUtils.IsNull(resultModel.consumables)) {
                for (ReqCreateoutBoundOrder.Consumables consumables : resultModel.consumables) {
                    if (consumables != null) {
                        if ("0".equals(consumables.status)) {//如果出库状态为 未出库0

                            // Example: consumables with statuses "0", "1" and "0" give two pending
                            // rows and two IDs here, plus one row in consumable_data_Array.
                            consumable_material_id.add(consumables.consumable_material_id);

                            Map data = new HashMap();
                            data.put("value",consumables);
                            data.put("warehouse_id",resultModel.warehouse_id);
                            Universal_Cell_Class cell = new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(data);
                            consumable_two_data_Array.add(cell);

                            data_Array.add(cell);
                        }

                    }
                }
            }

            Map map1 = new HashMap();

            map1.put("title", "已出库的耗材");
            map1.put("click","down");
            // This header is stored with "down", and its status-"1" rows go only to
            // consumable_data_Array and not to data_Array.
            Universal_Cell_Class cell = new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map1);

            data_Array.add(cell);
            if (!CommonUtils.IsNull(resultModel.consumables)) {
                for (ReqCreateoutBoundOrder.Consumables consumables : resultModel.consumables) {
                    if (consumables != null) {
                        if ("1".equals(consumables.status)) {//如果出库状态为 已出库1



                            Map data = new HashMap();
                            data.put("value",consumables);
                            data.put("warehouse_id",resultModel.warehouse_id);
                            Universal_Cell_Class data1 = new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(data);
                            consumable_data_Array.add(data1);
                        }
                    }
                }
            }

        } else if("4".equals(resultModel.status)){//状态为4时，所有耗材都列为要出库的耗材


            map.put("title", "选择要出库的耗材");
            map.put("click","up");

            choose_Universal_Cell_Class = new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map);
            data_Array.add(choose_Universal_Cell_Class);

            if (!CommonUtils.IsNull(resultModel.consumables)) {
                for (ReqCreateoutBoundOrder.Consumables consumables : resultModel.consumables) {
                    if (consumables != null) {

                        // Unlike status "3", there is no per-item status filter here: every
                        // non-null consumable becomes pending and adds its ID.
                        consumable_material_id.add(consumables.consumable_material_id);

                        Map data = new HashMap();
                        data.put("value",consumables);
                        data.put("warehouse_id",resultModel.warehouse_id);
                        Universal_Cell_Class cell = new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(data);
                        consumable_two_data_Array.add(cell);

                        data_Array.add(cell);


                    }
                }
            }
        }else{//其他状态只展示耗材信息


            map.put("title", "耗材信息");
            map.put("click","up");

            // These statuses collect no material IDs, so an outbound request after such a load
            // sends an empty consumable_material_id list.
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));

            if (!CommonUtils.IsNull(resultModel.consumables)) {
                for (ReqCreateoutBoundOrder.Consumables consumables : resultModel.consumables) {
                    if (consumables != null) {
                        Map data = new HashMap();
                        data.put("value",consumables);
                        data.put("warehouse_id",resultModel.warehouse_id);
                        Universal_Cell_Class cel2 = new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(data);

                        consumable_data_Array.add(cel2);
                        data_Array.add(cel2);
                    }
                }
            }
        }


        // Sent only after all the lists have been rebuilt, carrying the full response model.
        my_FaSheQi.SendDircetive("load_success",resultModel);
    }


    /**
     * @des 根据耗材出库单ID查询耗材出库单详情
     */
    public void queryConsumableOutboundOrderDetails(final String outbound_order_id) {
        // A JSONException is only printed; the request is still sent with whatever fields were
        // already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("outbound_order_id", outbound_order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryConsumableOutboundOrderDetails(getRequestBody(jsonObject, 1)), new BaseObserver<OutboundOrderDetailModel>(mActivity) {

            @Override
            protected void onSuccess(OutboundOrderDetailModel resultModel) {
                // A null body sends no directive and leaves the previous lists untouched.
                if (resultModel != null) {

                    initData(resultModel);


                }
            }

            @Override
            protected void onFailure(String failure) {
                // Only this exact server message becomes "load_failure" with a null payload. Any
                // other failure text goes to BaseObserver's default handling.
                if ("耗材出库单不存在或已被删除".equals(failure)) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                }else{
                    super.onFailure(failure);
                }
            }
        }, true);
    }



    /**
     * @des 出库
     */
    public void setConsumableOutboundOrderStatus(final String outbound_order_id) {
        // Shows the loading status first. This call passes false as the last argument to
        // sendRequest, while the query and delete calls pass true.
        mActivity.showWithStatus("出库中");
        ReqSetConsumableOutboundOrder bean = new ReqSetConsumableOutboundOrder();
        bean.outbound_order_id = outbound_order_id;
        // Both values come from the last initData, so calling this before any detail load sends a
        // null project_id and an empty ID list.
        bean.project_id = project_id;
        bean.consumable_material_id = consumable_material_id;

        sendRequest(RetrofitFactory.getInstance().setConsumableOutboundOrderStatus(getRequestBody(bean, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing resultModel) {
                my_FaSheQi.SendDircetive(SET_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS, null);
            }

            // Only onError is overridden here; failure messages passed to onFailure get
            // BaseObserver's default handling.
            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(SET_CONSUMABLE_OUT_BOUND_ORDER_FAIL, null);
            }
        }, false);
    }



    /**
     * @des 删除
     */
    public void deleteConsumableOutboundOrder(String outbound_order_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            // Taken from the last detail load; it is null if no load has finished.
            jsonObject.put("project_id",project_id);
            jsonObject.put("outbound_order_id", outbound_order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().deleteConsumableOutboundOrder(getRequestBody(jsonObject, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing resultModel) {
                my_FaSheQi.SendDircetive(DELETE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS, null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(DELETE_CONSUMABLE_OUT_BOUND_ORDER_FAIL, null);
            }
        }, true);
    }


}
