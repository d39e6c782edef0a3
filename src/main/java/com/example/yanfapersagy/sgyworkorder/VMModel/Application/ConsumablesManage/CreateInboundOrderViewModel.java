/*
 * Holds the draft inbound consumables order in mModel and turns it into the rows of the
 * create-inbound form. initData rebuilds data_Array from mModel in a fixed order: warehouse,
 * inbound date, remark, attachments, the add-consumables header, one row per consumable, then a
 * total row. It also records where the consumable rows and the total row sit. The screen edits
 * mModel and calls initData again to redraw. The submit methods post mModel as a whole and report
 * the result through my_FaSheQi, and queryWarehouseList forwards a loaded warehouse list the same
 * way.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateinBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage.BaseConsumablesOrToolsViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CreateInboundOrderViewModel extends BaseConsumablesOrToolsViewModel {

    /**
     * Request body shared by initData and both submit calls; it is created once in the constructor
     * and filled in from outside through this public field.
     */
    public ReqCreateinBoundOrder mModel;

    /**
     * Index in data_Array of the first consumable (cell5) row; it is reset on every initData call.
     */
    public int basePostion;
    /**
     * Index of the total-amount (cell6) row; it is only updated when mModel.consumables is not
     * empty by CommonUtils.IsNull, and otherwise keeps its previous value.
     */
    public int totalPostion;

    public CreateInboundOrderViewModel(BaseViewModelInterface mViewModel, FatherActivity mActivity) {
        super(mViewModel, mActivity);

        mModel = new ReqCreateinBoundOrder();
    }

    public void initData() {
        data_Array.clear();
        // 仓库
        Map<String,Object> warehouseMap = new HashMap<>();
        warehouseMap.put("title","仓库");
        // Style "1" shows a chosen value; style "2" shows the 请选择 placeholder until a warehouse is
        // picked.
        if (!TextUtils.isEmpty(mModel.warehouse_name)) {
            warehouseMap.put("style","1");
            warehouseMap.put("value",mModel.warehouse_name);
        }else{
            warehouseMap.put("style","2");
            warehouseMap.put("value","请选择");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(warehouseMap));

        // 入库日期
        Map<String,Object> dateMap = new HashMap<>();
        dateMap.put("title","入库日期");

        if (!TextUtils.isEmpty(mModel.inbound_date)) {
            dateMap.put("style","1");
            // A date that already contains a dot is taken as display text and shown unchanged; any
            // other value is passed to DateUtil to be shown as yyyy.MM.dd.
            if (mModel.inbound_date.contains(".")) {
                dateMap.put("value",mModel.inbound_date);
            }else {
                dateMap.put("value",DateUtil.fromatSysData(mModel.inbound_date,"yyyy.MM.dd"));
            }

        }else {
            // With no date yet, the current time is written back into mModel in yyyyMMddHHmmss
            // form, so a submitted order carries a default date even if the user never touches
            // this row.
            mModel.inbound_date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            dateMap.put("style","1");
            dateMap.put("value",DateUtil.fromatSysData(mModel.inbound_date,"yyyy.MM.dd"));
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(dateMap));

        //备注
        Map<String,Object> remarkMap = new HashMap<>();
        remarkMap.put("title","备注");
        if (!TextUtils.isEmpty(mModel.remark)) {
            remarkMap.put("value",mModel.remark);
        } else {
            remarkMap.put("value","");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(remarkMap));

        // 添加文件
        Map<String,Object>  attachMap = new HashMap<>();
        attachMap.put("title","添加文件");
        // attachment goes in as is, even when null; the cell3 row reads the files from this value.
        attachMap.put("value",mModel.attachment);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(attachMap));

        // 添加耗材
        Map<String,Object> consumablesMap = new HashMap<>();
        consumablesMap.put("title","添加耗材");
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(consumablesMap));
        // The five fixed rows above make this 5, so the first consumable row sits at index 5. With
        // two non-null consumables, those rows are at 5 and 6 and the total row at 7, so
        // totalPostion is 7. Null entries are skipped, so positions count only non-null items.
        basePostion = data_Array.size();
        if (!CommonUtils.IsNull(mModel.consumables)) {
            for (ReqCreateinBoundOrder.Consumables value : mModel.consumables) {
                if (value == null) {
                    continue;
                }

                Map<String,Object> map = new HashMap<>();
                map.put("value",value);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(map));

            }

            Map<String,Object> totalMap = new HashMap<>();
            totalMap.put("title","总金额");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(totalMap));
            totalPostion = data_Array.size() - 1;
        }

        my_FaSheQi.SendDircetive("load_success",null);
    }

    public static final String CREATE_CONSUMABLE_IN_BOUND_ORDER_FAIL = "CREATE_CONSUMABLE_OUT_BOUND_ORDER_FAIL";
    public static final String CREATE_CONSUMABLE_IN_BOUND_ORDER_SUCCESS = "CREATE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS";
    /**
     * Shows the 提交中 status, then posts the whole mModel; success and error each end in one of the
     * two signals above, while a null mModel returns with no signal.
     */
    public void createConsumableWarehousingEntry() {
        if (mModel == null) {
            return;
        }

        mActivity.showWithStatus("提交中");
        sendRequest(RetrofitFactory.getInstance().createConsumableWarehousingEntry(getRequestBody(mModel, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing resModel) {
                my_FaSheQi.SendDircetive(CREATE_CONSUMABLE_IN_BOUND_ORDER_SUCCESS,null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(CREATE_CONSUMABLE_IN_BOUND_ORDER_FAIL,"");
            }
        },false);
    }

    /**
     * 重新入库
     * */
    public void reCreateConsumableWarehousingEntry() {
        // Same flow as createConsumableWarehousingEntry but against the resubmit endpoint, sending
        // the same two signals so one listener can handle both.
        if (mModel == null) {
            return;
        }

        mActivity.showWithStatus("提交中");
        sendRequest(RetrofitFactory.getInstance().reCreateConsumableWarehousingEntry(getRequestBody(mModel, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing resModel) {
                my_FaSheQi.SendDircetive(CREATE_CONSUMABLE_IN_BOUND_ORDER_SUCCESS,null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(CREATE_CONSUMABLE_IN_BOUND_ORDER_FAIL,"");
            }
        },false);
    }


    /**
     * 查询仓库
     */
    public void queryWarehouseList(boolean isKeeper) {
        // isKeeper picks the keeper-specific query in the base class. Either way, only success is
        // forwarded, as WARE_HOUSE_LOAD_SUCCESS with the raw result. Failure, error, invalid and
        // timeout outcomes send no signal, so the screen hears nothing on those paths.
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
