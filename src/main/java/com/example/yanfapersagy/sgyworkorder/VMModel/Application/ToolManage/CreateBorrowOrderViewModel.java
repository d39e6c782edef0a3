/*
 * Backs the create-or-edit screen for a tool borrow order: it turns the request object mModel into
 * six list rows, submits it, loads warehouses and refreshes the chosen tools. Every result reaches
 * the view only as a directive name (the constants here or "load_success") sent through
 * my_FaSheQi, with an optional payload. When the start or end time is unset, initData writes a
 * default into mModel, so a later submit carries it. The purpose row receives mModel itself and
 * the tools row its details, so changes made through those rows change what is submitted.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request.ReqAddToolBorrowOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request.ReqQueryPublicTool;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModelSimple;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CreateBorrowOrderViewModel extends BaseConsumablesOrToolsViewModel {
    /**
     * Directive names the view receives; the success and fail names are sent by both
     * addToolBorrowOrder and updateToolBorrowOrder, so they do not tell a create from an edit.
     */
    public static final String ADD_TOOL_BORROW_ORDER_SUCCEE = "ADD_TOOL_BORROW_ORDER_SUCCEE";
    public static final String ADD_TOOL_BORROW_ORDER_FAIL = "ADD_TOOL_BORROW_ORDER_FAIL";
    public static final String ADD_TOOL_BORROW_ORDER_FAIL_WITH_DATA = "ADD_TOOL_BORROW_ORDER_FAIL_WITH_DATA";
    public static final String WARE_HOUSE_LOAD_SUCCESS = "WARE_HOUSE_LOAD_SUCCESS";

    /**
     * Request body for both add and update; initData reads it to build the rows and fills missing
     * times into it.
     */
    public ReqAddToolBorrowOrder mModel = new ReqAddToolBorrowOrder();

    /**
     * Index 0 holds the start time and index 1 the end time; initData sets each only when it
     * creates that default, so either can stay null if mModel already had the time.
     */
    public Date []mDate = new Date[2];

    public CreateBorrowOrderViewModel(BaseViewModelInterface Class, FatherActivity controller) {
        super(Class, controller);
    }

    /**
     * Rebuilds data_Array from scratch in a fixed order: borrower, warehouse, start time, end time
     * (all cell1), purpose (cell2), tools (cell3). For the first two rows style "1" shows a chosen
     * value and style "2" the placeholder; the time rows are always style "1" because a missing
     * time is defaulted before display. Only the end-time row has isLast true, closing the cell1
     * group.
     */
    public void initData(){
        data_Array.clear();

        HashMap<String,Object> item_hashmap_1 = new HashMap<>();
        item_hashmap_1.put("title","借用人");
        if(!TextUtils.isEmpty(mModel.borrow_person_name)){
            item_hashmap_1.put("style","1");
            item_hashmap_1.put("value",mModel.borrow_person_name);
        }else {
            item_hashmap_1.put("style","2");
            item_hashmap_1.put("value","请选择");
        }
        item_hashmap_1.put("isLast", false);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_1));

        HashMap<String,Object> item_hashmap_2 = new HashMap<>();
        item_hashmap_2.put("title","仓库");
        if(!TextUtils.isEmpty(mModel.warehouse_name)){
            item_hashmap_2.put("style","1");
            item_hashmap_2.put("value",mModel.warehouse_name);
        }else {
            item_hashmap_2.put("style","2");
            item_hashmap_2.put("value","请选择");
        }
        item_hashmap_2.put("isLast", false);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_2));

        HashMap<String,Object> item_hashmap_3 = new HashMap<>();
        item_hashmap_3.put("title","预计借用时间");
        if(!TextUtils.isEmpty(mModel.anticipated_start_time)){
            item_hashmap_3.put("style","1");
            // Stored times use yyyyMMddHHmmss and are shown as yyyy.MM.dd HH:mm, so a stored value
            // ending in 093000 shows as 09:30.
            item_hashmap_3.put("value",CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mModel.anticipated_start_time));
        }else {
            item_hashmap_3.put("style","1");
            // The start defaults to the current moment, written to both mDate[0] and mModel from
            // the same Date so the two agree.
            mDate[0] = new Date();
            mModel.anticipated_start_time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(mDate[0]);
            item_hashmap_3.put("value",CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mModel.anticipated_start_time));
        }
        item_hashmap_3.put("isLast", false);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_3));

        HashMap<String,Object> item_hashmap_4 = new HashMap<>();
        item_hashmap_4.put("title","预计归还时间");
        if(!TextUtils.isEmpty(mModel.anticipated_end_time)){
            item_hashmap_4.put("style","1");
            item_hashmap_4.put("value",CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mModel.anticipated_end_time));
        }else {
            item_hashmap_4.put("style","1");
            // default return time is the end of today
            mModel.anticipated_end_time = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
            // Appending 235959 to the yyyyMMdd date gives the last second of today, which displays
            // as 23:59.
            mModel.anticipated_end_time = mModel.anticipated_end_time + "235959";
            try {
                // Parsed back with the same pattern and locale so mDate[1] holds the same instant
                // as the string; if parsing throws, the stack trace is printed and mDate[1] keeps
                // its earlier value.
                mDate[1] = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(mModel.anticipated_end_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            item_hashmap_4.put("value",CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mModel.anticipated_end_time));
        }
        item_hashmap_4.put("isLast", true);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(item_hashmap_4));

        HashMap<String,Object> item_hashmap_5 = new HashMap<>();
        item_hashmap_5.put("title","用途");
        if(!TextUtils.isEmpty(mModel.purpose)){
            item_hashmap_5.put("value",mModel.purpose);
        }else {
            item_hashmap_5.put("value","");
        }
        // The purpose row gets the request object itself under "mViewModel", a reference rather
        // than a copy, so the cell can reach mModel directly.
        item_hashmap_5.put("mViewModel",mModel);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(item_hashmap_5));

        HashMap<String,Object> item_hashmap_6 = new HashMap<>();
        item_hashmap_6.put("title_left","工具");
        item_hashmap_6.put("title_right","请添加工具(必填)");
        item_hashmap_6.put("add_tools","添加工具");
        // The tools row holds the mModel.details reference as is, so it shows whatever tool list
        // the model carries at build time.
        item_hashmap_6.put("value",mModel.details);
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(item_hashmap_6));

        my_FaSheQi.SendDircetive("load_success", null);

    }

    public void addToolBorrowOrder(){
        if(mModel == null){
            return;
        }
        // The status overlay is shown here and the last argument of sendRequest is false, unlike
        // queryPublicToolList, which passes true.
        mActivity.showWithStatus("提交中");
        sendRequest(RetrofitFactory.getInstance().addToolBorrowOrder(getRequestBody(mModel, 1)), new BaseObserver<Object>(mActivity) {
            @Override
            protected void onSuccess(Object nothing) {
                my_FaSheQi.SendDircetive(ADD_TOOL_BORROW_ORDER_SUCCEE, null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(ADD_TOOL_BORROW_ORDER_FAIL, null);
            }

            @Override
            protected void contentForFailure(Object obj) {
                super.contentForFailure(obj);
                if(obj != null && obj instanceof List){
                    List<ToolListModelSimple> mTempArray = mGSon.fromJson(mGSon.toJson(obj), new TypeToken<List<ToolListModelSimple> >() {
                    }.getType());
                    my_FaSheQi.SendDircetive(ADD_TOOL_BORROW_ORDER_FAIL_WITH_DATA, mTempArray);

                }
            }
        },false);
    }



    /**
     * Sends mModel to the update endpoint and reports with the same success and fail directives as
     * addToolBorrowOrder; with no contentForFailure override it never sends
     * ADD_TOOL_BORROW_ORDER_FAIL_WITH_DATA.
     */
    public void updateToolBorrowOrder(){
        if(mModel == null){
            return;
        }
        mActivity.showWithStatus("提交中");
        sendRequest(RetrofitFactory.getInstance().updateToolBorrowOrder(getRequestBody(mModel, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(ADD_TOOL_BORROW_ORDER_SUCCEE, null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(ADD_TOOL_BORROW_ORDER_FAIL, null);
            }
        },false);

    }

    /**
     * Chooses the keeper-specific or the general warehouse query for mModel.project_id; the call
     * below is the inherited two-argument overload, not this method. Only success sends
     * WARE_HOUSE_LOAD_SUCCESS, passing the raw result object; the other callbacks send nothing.
     */
    public void queryWarehouseList(boolean is_keeper){
        if(is_keeper){
            queryKeeperWarehouseList(mModel.project_id, new InternetDelegate(){

                @Override
                public void success(Object obj) {
                    my_FaSheQi.SendDircetive(WARE_HOUSE_LOAD_SUCCESS,obj);
                }

                @Override
                public void Error(Object obj) {

                }

                @Override
                public void faile(Object obj) {

                }

                @Override
                public void invalid(Object obj) {

                }

                @Override
                public void timeOut(Object obj) {

                }
            });

        }else {
            queryWarehouseList(mModel.project_id, new InternetDelegate(){
                @Override
                public void success(Object obj) {
                    my_FaSheQi.SendDircetive(WARE_HOUSE_LOAD_SUCCESS,obj);
                }

                @Override
                public void Error(Object obj) {

                }

                @Override
                public void faile(Object obj) {

                }

                @Override
                public void invalid(Object obj) {

                }

                @Override
                public void timeOut(Object obj) {

                }
            });

        }
    }

    public static final String QUERY_PUBLIC_TOOL_LIST_SUCCESS = "QUERY_PUBLIC_TOOL_LIST_SUCCESS";
    public static final String QUERY_PUBLIC_TOOL_LIST_FAIL = "QUERY_PUBLIC_TOOL_LIST_FAIL";
    /**
     * Fetches current details for the given tool ids and carries over borrow_num from
     * oldToolListModels by matching public_tool_id, first match wins. For example, an old entry
     * with id A and borrow_num "2" gives a fresh entry with id A the value "2". Fresh entries with
     * an empty id or no match keep the server's value.
     */
    public void queryPublicToolList(String project_id, List<String> public_tool_id, final List<ToolListModel> oldToolListModels){
       ReqQueryPublicTool bean = new ReqQueryPublicTool();
       bean.project_id = project_id;
       bean.public_tool_id = public_tool_id;
       sendRequest(RetrofitFactory.getInstance().queryPublicToolList(this.getRequestBody(bean,1)), new BaseObserver<List<ToolListModel>>(mActivity) {
           @Override
           protected void onSuccess(List<ToolListModel> toolListModels) {
               if(!CommonUtils.IsNull(toolListModels)){
                   for(ToolListModel toolListModel:toolListModels){
                       if(toolListModel == null){
                           continue;
                       }
                       // keep the borrow count already entered for the same tool
                       for(ToolListModel oldToolListModel :oldToolListModels){
                           if(oldToolListModel == null){
                               continue;
                           }
                           if(!TextUtils.isEmpty(toolListModel.public_tool_id) && toolListModel.public_tool_id.equals(oldToolListModel.public_tool_id)){
                               toolListModel.borrow_num = oldToolListModel.borrow_num;
                               break;
                           }
                       }
                   }
               }
               // Sent even when the response list is null or empty, with that list as the payload.
               my_FaSheQi.SendDircetive(QUERY_PUBLIC_TOOL_LIST_SUCCESS,toolListModels);
           }

           // Both a thrown error and a reported failure end in QUERY_PUBLIC_TOOL_LIST_FAIL after
           // the base handling.
           @Override
           public void onError(Throwable e) {
               super.onError(e);
               my_FaSheQi.SendDircetive(QUERY_PUBLIC_TOOL_LIST_FAIL,null);
           }

           @Override
           protected void onFailure(String msg) {
               super.onFailure(msg);
               my_FaSheQi.SendDircetive(QUERY_PUBLIC_TOOL_LIST_FAIL,null);
           }
       },true);


    }


}
