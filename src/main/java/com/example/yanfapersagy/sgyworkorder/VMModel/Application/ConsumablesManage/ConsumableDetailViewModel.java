/*
 * Fetches one consumable's details by one of four lookups and turns the result into display rows.
 * Each query method builds a JSON body with Constant.user_id and its own ids, then posts it. Two
 * of the methods use the same details endpoint with different keys. A non-null result goes to
 * initData, which appends a fixed, ordered set of title/value maps to data_Array and then sends
 * load_success with the model. initData never clears data_Array, so a second successful query adds
 * a second set of rows after the first.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableDetailsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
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
 *  耗材详情
 */
public class ConsumableDetailViewModel extends Base_ViewModel {

    public ConsumableDetailViewModel(BaseViewModelInterface bivi, FatherActivity father) {
        super(bivi, father);
    }

    /**
     * Appends nine "cell1" text rows in a fixed order, followed by two "cell2" rows for the
     * pictures and the QR code. Any empty text field is shown as "--".
     */
    private void initData(ConsumableDetailsModel consumableDetailsModel) {
        Map<String, Object> code_Map = new HashMap<>();
        code_Map.put("title", "耗材编码");
        if (!TextUtils.isEmpty(consumableDetailsModel.code)) {
            code_Map.put("value", consumableDetailsModel.code);
        } else {
            code_Map.put("value", "--");
        }

        // The cell type tells the list which layout to use: "cell1" for a plain title/value row.
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1")
                .set_Cell_Value(code_Map));

        Map<String, Object> type_name_Map = new HashMap<>();
        type_name_Map.put("title", "类型");
        if (!TextUtils.isEmpty(consumableDetailsModel.type_name)) {
            type_name_Map.put("value", consumableDetailsModel.type_name);
        } else {
            type_name_Map.put("value", "--");
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1")
                .set_Cell_Value(type_name_Map));


        Map<String, Object> brand_Map = new HashMap<>();
        brand_Map.put("title", "品牌");
        if (!TextUtils.isEmpty(consumableDetailsModel.brand)) {
            brand_Map.put("value", consumableDetailsModel.brand);
        } else {
            brand_Map.put("value", "--");
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1")
                .set_Cell_Value(brand_Map));

        Map<String, Object> specification_Map = new HashMap<>();
        specification_Map.put("title", "规格");
        if (!TextUtils.isEmpty(consumableDetailsModel.specification)) {
            specification_Map.put("value", consumableDetailsModel.specification);
        } else {
            specification_Map.put("value", "--");
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1")
                .set_Cell_Value(specification_Map));

        Map<String, Object> unit_Map = new HashMap<>();
        unit_Map.put("title", "单位");
        if (!TextUtils.isEmpty(consumableDetailsModel.unit)) {
            unit_Map.put("value", consumableDetailsModel.unit);
        } else {
            unit_Map.put("value", "--");
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1")
                .set_Cell_Value(unit_Map));


        Map<String, Object> unit_price_Map = new HashMap<>();
        unit_price_Map.put("title", "单价");
        // The currency suffix is added in both branches. For example, "12.5" becomes "12.5元", and
        // a missing price becomes "--元".
        if (!TextUtils.isEmpty(consumableDetailsModel.unit_price)) {
            unit_price_Map.put("value", consumableDetailsModel.unit_price + "元");
        } else {
            unit_price_Map.put("value", "--元");
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1")
                .set_Cell_Value(unit_price_Map));

        Map<String, Object> physical_count_Map = new HashMap<>();
        physical_count_Map.put("title", "账面数量");
        if (!TextUtils.isEmpty(consumableDetailsModel.physical_count)) {
            physical_count_Map.put("value", consumableDetailsModel.physical_count);
        } else {
            physical_count_Map.put("value", "--");
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1")
                .set_Cell_Value(physical_count_Map));

        Map<String, Object> limit_storage_Map = new HashMap<>();
        limit_storage_Map.put("title", "最低库存量");
        if (!TextUtils.isEmpty(consumableDetailsModel.limit_storage)) {
            limit_storage_Map.put("value", consumableDetailsModel.limit_storage);
        } else {
            limit_storage_Map.put("value", "--");
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1")
                .set_Cell_Value(limit_storage_Map));

        Map<String, Object> supplier_Map = new HashMap<>();
        supplier_Map.put("title", "供应商");
        if (!TextUtils.isEmpty(consumableDetailsModel.supplier)) {
            supplier_Map.put("value", consumableDetailsModel.supplier);
        } else {
            supplier_Map.put("value", "--");
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1")
                .set_Cell_Value(supplier_Map));

        // Whatever the shape of picture, the row always holds a list, which may be empty.
        Map<String, Object> picture_Map = new HashMap<>();
        picture_Map.put("title", "图片");
        List<Object> pictures = new ArrayList<>();
        // Every branch below stores the same pictures list. The list stays empty when picture is
        // null or empty, is not a List, or starts with an element that is neither a String nor a
        // Map.
        if (!CommonUtils.IsNull(consumableDetailsModel.picture)) {
            if (consumableDetailsModel.picture instanceof List) {
                List list  = (List) consumableDetailsModel.picture;
                if (!CommonUtils.IsNull(list)) {
                    // picture is either a list of image keys or a list of maps holding a "key" entry
                    if (list.get(0) instanceof String) {
                        // Only the first element decides which branch runs, and empty keys are
                        // dropped.
                        for (String imgKey : (List<String>) consumableDetailsModel.picture) {
                            if (!TextUtils.isEmpty(imgKey)) {
                                pictures.add(imgKey);
                            }
                        }

                    } else if (list.get(0) instanceof Map) {
                        for (Map<String, Object> map : (List<Map<String, Object>>) consumableDetailsModel.picture) {
                            // Null maps and maps with no "key" entry add nothing.
                            if (map != null && map.get("key") != null) {
                                pictures.add(map.get("key"));
                            }
                        }
                    }
                    picture_Map.put("value", pictures);
                }
                picture_Map.put("value", pictures);
            }
            picture_Map.put("value", pictures);
        } else {
            picture_Map.put("value", pictures);
        }


        // "cell2" rows carry non-text values: the image-key list here and the QR string below.
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2")
                .set_Cell_Value(picture_Map));

        Map<String, Object> qr_code_Map = new HashMap<>();
        qr_code_Map.put("title", "二维码");
        if (!TextUtils.isEmpty(consumableDetailsModel.qr_code)) {
            qr_code_Map.put("value", consumableDetailsModel.qr_code);
        } else {
            // A missing QR code becomes an empty string rather than "--".
            qr_code_Map.put("value", "");
        }

        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2")
                .set_Cell_Value(qr_code_Map));

        // Sent only after all eleven rows are in place, with the model itself so the view can read
        // its fields directly.
        my_FaSheQi.SendDircetive("load_success",consumableDetailsModel);
    }

    /**
     * 耗材详情
     *
     * @param project_id   项目ID
     * @param template_id  耗材ID(即耗材模板(项目耗材模板表)ID)
     * @param warehouse_id 仓库ID
     */
    public void queryConsumableDetails(String project_id, String template_id, String warehouse_id) {

        // A JSONException is only logged, and the request is still sent with whatever fields were
        // put before it.
        JSONObject detailsObj = new JSONObject();
        try {
            detailsObj.put("user_id", Constant.user_id);
            detailsObj.put("project_id", project_id);
            detailsObj.put("template_id", template_id);
            detailsObj.put("warehouse_id", warehouse_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A null model sends no directive. A result message or reason sends no_data, and only this
        // query also sends load_failure on failure.
        sendRequest(RetrofitFactory.getInstance().queryConsumableDetails(getRequestBody(detailsObj, 1)),
                new BaseObserver<ConsumableDetailsModel>(mActivity) {
                    @Override
                    protected void onSuccess(ConsumableDetailsModel consumableDetailsModel) {
                        if (consumableDetailsModel != null) {
                            initData(consumableDetailsModel);
                        }
                    }

                    @Override
                    protected void returnResultMsgOrReason(String msg) {
                        super.returnResultMsgOrReason(msg);
                        my_FaSheQi.SendDircetive("no_data", null);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        my_FaSheQi.SendDircetive("load_failure", null);
                    }
                }, true);
    }

    /**
     * 项目耗材模板详情
     *
     * @param project_id   项目ID
     * @param template_id  耗材ID(即耗材模板(项目耗材模板表)ID)
     */
    public void queryProjectConsumableTemplateDetails(String project_id, String template_id) {

        JSONObject detailsObj = new JSONObject();
        try {
            detailsObj.put("user_id", Constant.user_id);
            detailsObj.put("project_id", project_id);
            detailsObj.put("template_id", template_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This query has no onFailure override, so a failure gets only the observer's default
        // handling and no directive.
        sendRequest(RetrofitFactory.getInstance().queryProjectConsumableTemplateDetails(getRequestBody(detailsObj, 1)),
                new BaseObserver<ConsumableDetailsModel>(mActivity) {
                    @Override
                    protected void onSuccess(ConsumableDetailsModel consumableDetailsModel) {
                        if (consumableDetailsModel != null) {
                            initData(consumableDetailsModel);
                        }
                    }

                    @Override
                    protected void returnResultMsgOrReason(String msg) {
                        super.returnResultMsgOrReason(msg);
                        my_FaSheQi.SendDircetive("no_data", null);
                    }
                }, true);
    }


    /**
     * 耗材详情
     *  扫码
     * @param template_id  耗材ID
     * @param warehouse_id 仓库ID
     */
    public void queryConsumableDetailsByQRCode(String template_id, String warehouse_id) {

        JSONObject detailsObj = new JSONObject();
        try {
            detailsObj.put("user_id", Constant.user_id);
            // The id goes under project_template_id, and the warehouse is sent only when one is
            // given.
            detailsObj.put("project_template_id", template_id);
            if(!TextUtils.isEmpty(warehouse_id))
            detailsObj.put("warehouse_id", warehouse_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(RetrofitFactory.getInstance().queryConsumableDetailsByQRCode(getRequestBody(detailsObj, 1)),
                new BaseObserver<ConsumableDetailsModel>(mActivity) {
                    @Override
                    protected void onSuccess(ConsumableDetailsModel consumableDetailsModel) {
                        if (consumableDetailsModel != null) {
                            initData(consumableDetailsModel);
                        }
                    }

                    @Override
                    protected void returnResultMsgOrReason(String msg) {
                        super.returnResultMsgOrReason(msg);
                        my_FaSheQi.SendDircetive("no_data", null);
                    }
                }, true);
    }

    /**
     * 从消息进入耗材信息详情
     */
    public void queryConsumableDetailsByMessage(String consumable_material_id) {

        JSONObject detailsObj = new JSONObject();
        try {
            detailsObj.put("user_id", Constant.user_id);
            detailsObj.put("consumable_material_id", consumable_material_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the same endpoint as queryConsumableDetails, but looks the item up by
        // consumable_material_id alone.
        sendRequest(RetrofitFactory.getInstance().queryConsumableDetails(getRequestBody(detailsObj, 1)),
                new BaseObserver<ConsumableDetailsModel>(mActivity) {
                    @Override
                    protected void onSuccess(ConsumableDetailsModel consumableDetailsModel) {
                        if (consumableDetailsModel != null) {
                            initData(consumableDetailsModel);
                        }
                    }

                    @Override
                    protected void returnResultMsgOrReason(String msg) {
                        super.returnResultMsgOrReason(msg);
                        my_FaSheQi.SendDircetive("no_data", null);
                    }
                }, true);
    }
}
