/*
 * Holds the draft outbound consumables order in mModel and turns it into the rows of the
 * create-outbound form. initData rebuilds data_Array in a fixed order: warehouse, outbound date,
 * receiver and department as cell1 rows, remark as cell3, then one cell2 row carrying the whole
 * consumables list. The submit methods post mModel as a whole and report the result through
 * my_FaSheQi, as does the warehouse lookup. The screen edits mModel and calls initData again to
 * redraw.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage.BaseConsumablesOrToolsViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CreateOutboundOrderViewModel extends BaseConsumablesOrToolsViewModel {

    /**
     * Request body for both submit calls and the source of every row; it is created once in the
     * constructor and filled in from outside through this public field.
     */
    public ReqCreateoutBoundOrder mModel;
    public CreateOutboundOrderViewModel(BaseViewModelInterface mViewModel, FatherActivity mActivity) {
        super(mViewModel, mActivity);
        mModel = new ReqCreateoutBoundOrder();
    }

    public void initData() {
        data_Array.clear();

        // 仓库
        Map<String,Object> map1 = new HashMap<>();
        map1.put("title","仓库");

        // Style "1" shows a chosen value; style "2" shows the 请选择 placeholder until a warehouse is
        // picked.
        if (!TextUtils.isEmpty(mModel.warehouse_name)) {
            map1.put("style","1");
            map1.put("value",mModel.warehouse_name);
        }else{
            map1.put("style","2");
            map1.put("value","请选择");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map1));

        // 出库日期
        Map<String,Object> map2 = new HashMap<>();
        map2.put("title","出库日期");

        if (!TextUtils.isEmpty(mModel.outbound_date)) {
            map2.put("style","1");
            // A date that already contains a dot is taken as display text and shown unchanged; any
            // other value is passed to DateUtil to be shown as yyyy.MM.dd.
            if (mModel.outbound_date.contains(".")) {
                map2.put("value",mModel.outbound_date);
            }else {
                map2.put("value",DateUtil.fromatSysData(mModel.outbound_date,"yyyy.MM.dd"));
            }
        }else {
            // With no date yet, the current time is written back into mModel in yyyyMMddHHmmss
            // form, so the submitted order carries a default date even if this row is never
            // edited.
            mModel.outbound_date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            map2.put("style","1");
            map2.put("value",DateUtil.fromatSysData(mModel.outbound_date,"yyyy.MM.dd"));

        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map2));


        // 领用人
        Map<String,Object> map3 = new HashMap<>();
        map3.put("title","领用人");

        // Receiver and department follow the same filled-or-placeholder pattern as the warehouse
        // row, so each unselected choice shows 请选择 with style "2".
        if (!TextUtils.isEmpty(mModel.receiver_name)) {
            map3.put("style","1");
            map3.put("value",mModel.receiver_name);
        }else{
            map3.put("style","2");
            map3.put("value","请选择");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map3));

        // 领用部门
        Map<String,Object> map4 = new HashMap<>();
        map4.put("title","领用部门");

        if (!TextUtils.isEmpty(mModel.deparment_name)) {
            map4.put("style","1");
            map4.put("value",mModel.deparment_name);
        }else{
            map4.put("style","2");
            map4.put("value","请选择");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map4));

        //备注
        Map<String,Object> remarkMap = new HashMap<>();
        remarkMap.put("title","备注");
        if (!TextUtils.isEmpty(mModel.remark)) {
            remarkMap.put("value",mModel.remark);
        } else {
            remarkMap.put("value","");
        }
        // Cell type names differ from the inbound form: remark is cell3 here, and cell2 below is
        // the consumables row, so the list must map these names on their own.
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(remarkMap));

        // 添加耗材
        Map<String,Object> map5 = new HashMap<>();
        map5.put("title","添加耗材");
        // Consumables are not split into rows here: the list itself, possibly null, goes into one
        // cell2 row, so this class keeps no row-position fields.
        map5.put("value",mModel.consumables);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map5));

        my_FaSheQi.SendDircetive("load_success",null);
    }

    public static final String CREATE_CONSUMABLE_OUT_BOUND_ORDER_FAIL = "CREATE_CONSUMABLE_OUT_BOUND_ORDER_FAIL";
    public static final String CREATE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS = "CREATE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS";
    /**
     * Shows the 提交中 status, then posts the whole mModel; success and error each end in one of the
     * two signals above, while a null mModel returns with no signal.
     */
    public void createConsumableOutboundOrder() {
        if (mModel == null) {
            return;
        }

        mActivity.showWithStatus("提交中");
        sendRequest(RetrofitFactory.getInstance().createConsumableOutboundOrder(getRequestBody(mModel, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing resModel) {
                my_FaSheQi.SendDircetive(CREATE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS,null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(CREATE_CONSUMABLE_OUT_BOUND_ORDER_FAIL,"");
            }
        },false);
    }


    /**
     * 重新出库
     * */
    public void reCreateConsumableOutboundOrder() {
        // Same flow as createConsumableOutboundOrder but against the resubmit endpoint, sending
        // the same two signals so one listener can handle both.
        if (mModel == null) {
            return;
        }

        mActivity.showWithStatus("提交中");
        sendRequest(RetrofitFactory.getInstance().reCreateConsumableOutboundOrder(getRequestBody(mModel, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing resModel) {
                my_FaSheQi.SendDircetive(CREATE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS,null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(CREATE_CONSUMABLE_OUT_BOUND_ORDER_FAIL,"");
            }
        },false);
    }

    /**
     * 查询仓库
     */
    public void queryWarehouseList(boolean isKeeper) {
        // isKeeper picks the keeper-specific query in the base class. Either way, only success is
        // forwarded, as WARE_HOUSE_LOAD_SUCCESS with the raw result. Failure, error, invalid and
        // timeout outcomes send no signal.
        if (isKeeper) {
            queryKeeperWarehouseList(mModel.project_id, new InternetDelegate() {
                @Override
                public void success(Object object) {
                    my_FaSheQi.SendDircetive("WARE_HOUSE_LOAD_SUCCESS", object);
                }

                @Override
                public void faile(Object object) {
                }

                @Override
                public void Error(Object object) {
                }

                @Override
                public void invalid(Object object) {
                }

                @Override
                public void timeOut(Object object) {
                }
            });
        }else {
            queryWarehouseList(mModel.project_id, new InternetDelegate() {
                @Override
                public void success(Object object) {
                    my_FaSheQi.SendDircetive("WARE_HOUSE_LOAD_SUCCESS", object);
                }

                @Override
                public void faile(Object object) {
                }

                @Override
                public void Error(Object object) {
                }

                @Override
                public void invalid(Object object) {
                }

                @Override
                public void timeOut(Object object) {
                }
            });
        }

    }
}
