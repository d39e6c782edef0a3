/*
 * Shows the details of one public tool as a fixed list of labelled rows. queryPublicToolDetails
 * asks the server for the tool by id together with the current user id, and a non-null result goes
 * to initData. initData rebuilds data_Array and sends "load_success" with the tool. Server
 * messages and failures instead reach the view through my_FaSheQi as "no_data" with the message,
 * or as "load_failure".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolDetailViewModel extends Base_ViewModel {

    public ToolDetailViewModel(BaseViewModelInterface Class, FatherActivity controller) {
        super(Class, controller);
    }

    /**
     * A null tool returns before clearing, so the rows from the previous call stay and no
     * directive is sent. Otherwise eleven cell1 rows are built in order (code, type, warehouse,
     * brand, specification, supplier, production date, warranty, then the idle, borrowed and
     * stopped counts), each showing "--" when its field is null or empty. One cell2 row for the QR
     * code follows.
     */
    public void initData(ToolListModel toolListModel){
        if(toolListModel == null){
            return;
        }
        data_Array.clear();
        HashMap<String,Object> item_hashmap_1 = new HashMap<>();
        item_hashmap_1.put("title","编码");
        if(!TextUtils.isEmpty(toolListModel.tool_local_id)){
            item_hashmap_1.put("value",toolListModel.tool_local_id);
        }else {
            item_hashmap_1.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_1));

        HashMap<String,Object> item_hashmap_2 = new HashMap<>();
        item_hashmap_2.put("title","类型");
        if(!TextUtils.isEmpty(toolListModel.tool_type_name)){
            item_hashmap_2.put("value",toolListModel.tool_type_name);
        }else {
            item_hashmap_2.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_2));

        HashMap<String,Object> item_hashmap_3 = new HashMap<>();
        item_hashmap_3.put("title","仓库");
        if(!TextUtils.isEmpty(toolListModel.warehouse_name)){
            item_hashmap_3.put("value",toolListModel.warehouse_name);
        }else {
            item_hashmap_3.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_3));

        HashMap<String,Object> item_hashmap_4 = new HashMap<>();
        item_hashmap_4.put("title","品牌");
        if(!TextUtils.isEmpty(toolListModel.brand)){
            item_hashmap_4.put("value",toolListModel.brand);
        }else {
            item_hashmap_4.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_4));

        HashMap<String,Object> item_hashmap_5 = new HashMap<>();
        item_hashmap_5.put("title","规格");
        if(!TextUtils.isEmpty(toolListModel.specification)){
            item_hashmap_5.put("value",toolListModel.specification);
        }else {
            item_hashmap_5.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_5));

        HashMap<String,Object> item_hashmap_6 = new HashMap<>();
        item_hashmap_6.put("title","供应商");
        if(!TextUtils.isEmpty(toolListModel.supplier)){
            item_hashmap_6.put("value",toolListModel.supplier);
        }else {
            item_hashmap_6.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_6));

        HashMap<String,Object> item_hashmap_7 = new HashMap<>();
        item_hashmap_7.put("title","出厂日期");
        if(!TextUtils.isEmpty(toolListModel.production_date)){
            // Both date rows pass the raw value through DateUtil.fromatSysData with pattern
            // yyyy.MM.dd; only an empty value skips formatting and shows "--".
            String formatter = DateUtil.fromatSysData(toolListModel.production_date,"yyyy.MM.dd");
            item_hashmap_7.put("value",formatter);
        }else {
            item_hashmap_7.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_7));

        HashMap<String,Object> item_hashmap_8 = new HashMap<>();
        item_hashmap_8.put("title","保修期");
        if(!TextUtils.isEmpty(toolListModel.guarantee_period)){
            String formatter = DateUtil.fromatSysData(toolListModel.guarantee_period,"yyyy.MM.dd");
            item_hashmap_8.put("value",formatter);
        }else {
            item_hashmap_8.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_8));

        HashMap<String,Object> item_hashmap_9 = new HashMap<>();
        item_hashmap_9.put("title","闲置数量");
        // The counts are kept as strings and shown unchanged, so "0" appears as 0 while a missing
        // count appears as "--".
        if(!TextUtils.isEmpty(toolListModel.idle_num)){
            item_hashmap_9.put("value",toolListModel.idle_num);
        }else {
            item_hashmap_9.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_9));

        HashMap<String,Object> item_hashmap_10 = new HashMap<>();
        item_hashmap_10.put("title","借用数量");
        if(!TextUtils.isEmpty(toolListModel.borrow_num)){
            item_hashmap_10.put("value",toolListModel.borrow_num);
        }else {
            item_hashmap_10.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_10));

        HashMap<String,Object> item_hashmap_11 = new HashMap<>();
        item_hashmap_11.put("title","停用数量");
        if(!TextUtils.isEmpty(toolListModel.stop_use_num)){
            item_hashmap_11.put("value",toolListModel.stop_use_num);
        }else {
            item_hashmap_11.put("value","--");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_11));

        HashMap<String,Object> item_hashmap_12 = new HashMap<>();
        item_hashmap_12.put("title","二维码");
        // The QR code row falls back to an empty string rather than "--" and is the only cell2
        // row.
        if(!TextUtils.isEmpty(toolListModel.qr_code)){
            item_hashmap_12.put("value",toolListModel.qr_code);
        }else {
            item_hashmap_12.put("value","");
        }
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(item_hashmap_12));

        // The loaded tool travels with the directive as its payload, unlike the "load_success"
        // sent by the other view models here.
        my_FaSheQi.SendDircetive("load_success", toolListModel);

    }

    /**
     * The request body is a JSONObject with user_id from Constant and the requested id; a
     * JSONException is only printed, and the request is still sent with whatever was put.
     */
    public void queryPublicToolDetails(String public_tool_id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("public_tool_id", public_tool_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
	    // The last argument of sendRequest is true here, as in
	    // CreateBorrowOrderViewModel.queryPublicToolList, while the submit calls there pass false.
	    sendRequest(RetrofitFactory.getInstance().queryPublicToolDetails(getRequestBody(jsonObject,1)), new BaseObserver<ToolListModel>(mActivity) {
		    @Override
		    protected void onSuccess(ToolListModel toolListModel) {
			    // A null body sends no directive at all, so the view gets no signal for it.
			    if(toolListModel != null){
                    initData(toolListModel);
                }
		    }

		    @Override
		    protected void returnResultMsgOrReason(String msg) {
			    super.returnResultMsgOrReason(msg);
			    my_FaSheQi.SendDircetive("no_data", msg);
		    }

		    @Override
		    protected void onFailure(String msg) {
			    super.onFailure(msg);
			    my_FaSheQi.SendDircetive("load_failure", null);
		    }
	    },true);



    }


}
