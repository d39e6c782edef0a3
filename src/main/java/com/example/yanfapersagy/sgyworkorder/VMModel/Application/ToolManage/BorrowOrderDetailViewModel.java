/*
 * Loads one tool borrow order and turns it into the cells of a detail screen. It also sends the
 * follow-up actions on that order: confirming a sublease, returning or borrowing a tool, deleting,
 * and cancelling. Each action reports through my_FaSheQi using the directive names declared as
 * constants here, so the screen can tell the outcomes apart. initData rebuilds three lists
 * together. data_Array holds every cell in display order. base_data_Array holds only the
 * basic-info rows, and tool_data_Array holds only the tool rows. The same cell object is shared
 * between data_Array and one of the other two lists.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request.ReqConfirmToolSubtenancy;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolBorrowOrderDetails;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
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

/**
 * 工具借用单详情信息
 */
public class BorrowOrderDetailViewModel extends Base_ViewModel {
    /**
     * Directive names sent after the action requests below. Each action has a SUCCESS and a FAIL
     * pair, and the screen matches on these strings.
     */
    public static final String DELETE_TOOL_BORROW_ORDER_SUCCESS = "DELETE_TOOL_BORROW_ORDER_SUCCESS";
    public static final String DELETE_TOOL_BORROW_ORDER_FAIL = "DELETE_TOOL_BORROW_ORDER_FAIL";
    public static final String CANCEL_TOOL_BORROW_ORDER_SUCCESS = "CANCEL_TOOL_BORROW_ORDER_SUCCESS";
    public static final String CANCEL_TOOL_BORROW_ORDER_FAIL = "CANCEL_TOOL_BORROW_ORDER_FAIL";
    public static final String RETURN_OR_BORROW_TOOL_SUCCESS = "RETURN_OR_BORROW_TOOL_SUCCESS";
    public static final String RETURN_OR_BORROW_TOOL_FAIL = "RETURN_OR_BORROW_TOOL_FAIL";
    public static final String CONFIRM_TOOL_SUBTENANCY_SUCCESS = "CONFIRM_TOOL_SUBTENANCY_SUCCESS";
    public static final String CONFIRM_TOOL_SUBTENANCY_FAIL = "CONFIRM_TOOL_SUBTENANCY_FAIL";
    //基本数组
    public ArrayList<Universal_Cell_Class> base_data_Array = new ArrayList<>();
    //详情数组
    public ArrayList<Universal_Cell_Class> tool_data_Array = new ArrayList<>();

    public BorrowOrderDetailViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * 组装数据
     *
     * @param model 总数据
     */
    private void initData(ToolBorrowOrderDetails model) {
        // All three lists are cleared together, so a reload never mixes cells from an earlier
        // order.
        data_Array.clear();
        base_data_Array.clear();
        tool_data_Array.clear();
        //基本信息
        HashMap<String, String> base_map = new HashMap<>();
        base_map.put("title", "基本信息");
        // Section header cells use type cell1 and go only into data_Array, never into
        // base_data_Array or tool_data_Array.
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(base_map));
        //借用单号
        HashMap<String, String> base_item_map0 = new HashMap<>();
        base_item_map0.put("title", "借用单号");
        // Every basic-info row falls back to "--" when the field is null or empty, so each row
        // always has a value to show.
        if (!TextUtils.isEmpty(model.tool_borrow_id)) {
            base_item_map0.put("value", model.tool_borrow_id);
        } else {
            base_item_map0.put("value", "--");
        }
        // Each cell is built once and added to both lists, so a change to it shows up in both.
        Universal_Cell_Class base_item_map0_ucc = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(base_item_map0);
        base_data_Array.add(base_item_map0_ucc);
        data_Array.add(base_item_map0_ucc);
        //状态
        HashMap<String, String> base_item_map1 = new HashMap<>();
        base_item_map1.put("title", "状态");
        if (!TextUtils.isEmpty(model.status)) {
            base_item_map1.put("value", model.status);
        } else {
            base_item_map1.put("value", "--");
        }
        // The status row is the only basic-info row built as cell3. All the others are cell2, so
        // the screen can draw it differently.
        Universal_Cell_Class base_item_map1_ucc = new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(base_item_map1);
        base_data_Array.add(base_item_map1_ucc);
        data_Array.add(base_item_map1_ucc);

        //仓库
        HashMap<String, String> base_item_map2 = new HashMap<>();
        base_item_map2.put("title", "仓库");
        if (!TextUtils.isEmpty(model.warehouse_name)) {
            base_item_map2.put("value", model.warehouse_name);
        } else {
            base_item_map2.put("value", "--");
        }
        Universal_Cell_Class base_item_map2_ucc = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(base_item_map2);
        base_data_Array.add(base_item_map2_ucc);
        data_Array.add(base_item_map2_ucc);
        //借用人
        HashMap<String, String> base_item_map3 = new HashMap<>();
        base_item_map3.put("title", "借用人");
        if (!TextUtils.isEmpty(model.borrow_person_name)) {
            base_item_map3.put("value", model.borrow_person_name);
        } else {
            base_item_map3.put("value", "--");
        }
        Universal_Cell_Class base_item_map3_ucc = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(base_item_map3);
        base_data_Array.add(base_item_map3_ucc);
        data_Array.add(base_item_map3_ucc);
        //预计借用时间
        HashMap<String, String> base_item_map4 = new HashMap<>();
        base_item_map4.put("title", "预计借用时间");
        if (!TextUtils.isEmpty(model.anticipated_start_time)) {
            // A time that already contains a dot is shown as is. Any other value is reformatted by
            // DateUtil into the "yyyy.MM.dd HH:mm" pattern used on screen.
            if (model.anticipated_start_time.contains(".")) {
                base_item_map4.put("value", model.anticipated_start_time);
            } else {
                base_item_map4.put("value", DateUtil.fromatSysData(model.anticipated_start_time, "yyyy.MM.dd HH:mm"));
            }
        } else {
            base_item_map4.put("value", "--");
        }
        Universal_Cell_Class base_item_map4_ucc = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(base_item_map4);
        base_data_Array.add(base_item_map4_ucc);
        data_Array.add(base_item_map4_ucc);
        //预计归还时间
        HashMap<String, String> base_item_map5 = new HashMap<>();
        base_item_map5.put("title", "预计归还时间");
        if (!TextUtils.isEmpty(model.anticipated_end_time)) {
            if (model.anticipated_end_time.contains(".")) {
                base_item_map5.put("value", model.anticipated_end_time);
            } else {
                base_item_map5.put("value", DateUtil.fromatSysData(model.anticipated_end_time, "yyyy.MM.dd HH:mm"));
            }
        } else {
            base_item_map5.put("value", "--");
        }
        Universal_Cell_Class base_item_map5_ucc = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(base_item_map5);
        base_data_Array.add(base_item_map5_ucc);
        data_Array.add(base_item_map5_ucc);
        //用途
        HashMap<String, String> base_item_map6 = new HashMap<>();
        base_item_map6.put("title", "用途");
        if (!TextUtils.isEmpty(model.purpose)) {
            base_item_map6.put("value", model.purpose);
        } else {
            base_item_map6.put("value", "--");
        }
        Universal_Cell_Class base_item_map6_ucc = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(base_item_map6);
        base_data_Array.add(base_item_map6_ucc);
        data_Array.add(base_item_map6_ucc);
        //判断来源
        if (!TextUtils.isEmpty(model.source_id)) {
            //工单编号
            HashMap<String, String> base_item_map7 = new HashMap<>();
            base_item_map7.put("title", "工单编号");
            base_item_map7.put("value", model.source_id);
            Universal_Cell_Class base_item_map7_ucc = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(base_item_map7);
            base_data_Array.add(base_item_map7_ucc);
            data_Array.add(base_item_map7_ucc);
            //判断是否有工单名称
            if (!TextUtils.isEmpty(model.source_name)) {
                HashMap<String, String> base_item_map8 = new HashMap<>();
                base_item_map8.put("title", "工单名称");
                base_item_map8.put("value", model.source_name);
                Universal_Cell_Class base_item_map8_ucc = new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(base_item_map8);
                base_data_Array.add(base_item_map8_ucc);
                data_Array.add(base_item_map8_ucc);
            }
        }
        //工具信息
        HashMap<String, String> tool_map = new HashMap<>();
        tool_map.put("title", "工具信息");
        // The tool section header is always added, even when the order has no tool details.
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(tool_map));
        //判断里面有没有数据
        if (!CommonUtils.IsNull(model.details)) {
            for (ToolListModel itemModel : model.details) {
                // Null entries in details are skipped, so tool_data_Array can be shorter than
                // details.
                if (itemModel != null) {
                    HashMap<String, ToolListModel> item_map = new HashMap<>();
                    item_map.put("value", itemModel);
                    // Tool rows (cell4) carry the whole ToolListModel under "value" instead of a
                    // display string.
                    Universal_Cell_Class item_map_ucc = new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(item_map);
                    tool_data_Array.add(item_map_ucc);
                    data_Array.add(item_map_ucc);
                }
            }
        }
        // The directive carries the raw model, so the screen can read fields that were not turned
        // into cells.
        my_FaSheQi.SendDircetive("load_success", model);
    }

    /**
     * 获取数据
     *
     * @param tool_borrow_id 工具借用单id
     */
    public void queryToolBorrowOrderDetails(final String tool_borrow_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("tool_borrow_id", tool_borrow_id);
            // The request also tells the server it comes from the android platform.
            jsonObject.put("platform", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryToolBorrowOrderDetails(getRequestBody(jsonObject, 1)), new BaseObserver<ToolBorrowOrderDetails>(mActivity) {
            @Override
            protected void onSuccess(ToolBorrowOrderDetails toolBorrowOrderModel) {
                //判断是否存在
                if (toolBorrowOrderModel != null) {
                    //数据整理
                    initData(toolBorrowOrderModel);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Only this exact server message, meaning the order does not exist or has been
                // deleted, becomes a load_failure directive the screen can act on. Every other
                // message gets BaseObserver's default failure handling.
                if ("工具借用单不存在或已被删除".equals(msg)) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                } else {
                    super.onFailure(msg);
                }
            }
        }, true);
    }

    /**
     * 确认工具转借
     */
    public void confirmToolSubtenancy(String subtenancy_tool_borrow_id, String tool_subtenancy_id, String public_tool_id, String borrow_tool_borrow_id, String borrow_person_id) {
        // The five ids are copied into a request bean as given. Unlike the other actions here,
        // this one adds no user_id or person_id.
        ReqConfirmToolSubtenancy bean = new ReqConfirmToolSubtenancy();
        bean.subtenancy_tool_borrow_id = subtenancy_tool_borrow_id;
        bean.tool_subtenancy_id = tool_subtenancy_id;
        bean.public_tool_id = public_tool_id;
        bean.borrow_tool_borrow_id = borrow_tool_borrow_id;
        bean.borrow_person_id = borrow_person_id;
        sendRequest(RetrofitFactory.getInstance().confirmToolSubtenancy(getRequestBody(bean, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(CONFIRM_TOOL_SUBTENANCY_SUCCESS, null);
            }

            // FAIL is sent only from onError. onFailure is not overridden, so a server-reported
            // failure gets BaseObserver's default handling instead of this directive.
            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(CONFIRM_TOOL_SUBTENANCY_FAIL, null);
            }
        }, true);
    }

    /**
     * 归还/借用工具 接口
     * status 为 "3" 时附带归还日期和数量
     */
    public void returnOrBorrowTool(String tool_borrow_id, String public_tool_id, String status, String return_date, String return_num) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("tool_borrow_id", tool_borrow_id);
            jsonObject.put("public_tool_id", public_tool_id);
            jsonObject.put("status", status);
            // Return date and quantity are sent only when status is "3". For any other status they
            // are left out, even if passed.
            if ("3".equals(status)) {
                jsonObject.put("return_date", return_date);
                jsonObject.put("return_num", return_num);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().returnOrBorrowTool(getRequestBody(jsonObject, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                // The status goes back with the directive, so one handler can tell a return from a
                // borrow.
                my_FaSheQi.SendDircetive(RETURN_OR_BORROW_TOOL_SUCCESS, status);
            }

            @Override
            public void onError(Throwable e) {
                // The failure directive carries the same status as the success one.
                my_FaSheQi.SendDircetive(RETURN_OR_BORROW_TOOL_FAIL, status);
            }
        }, true);
    }

    /**
     * 删除工具借用单
     *
     * @param tool_borrow_id 工具借用单id
     */
    public void deleteToolBorrowOrder(String tool_borrow_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("tool_borrow_id", tool_borrow_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Delete reports SUCCESS or FAIL. As with the other actions, a server failure message
        // stays with BaseObserver.
        sendRequest(RetrofitFactory.getInstance().deleteToolBorrowOrder(getRequestBody(jsonObject, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(DELETE_TOOL_BORROW_ORDER_SUCCESS, null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(DELETE_TOOL_BORROW_ORDER_FAIL, null);
            }
        }, true);
    }

    /**
     * 取消工具借用单
     *
     * @param tool_borrow_id 工具借用单id
     */
    public void cancelToolBorrowOrder(String tool_borrow_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("tool_borrow_id", tool_borrow_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cancel sends the same three fields as delete but uses its own endpoint and directive
        // pair.
        sendRequest(RetrofitFactory.getInstance().cancelToolBorrowOrder(getRequestBody(jsonObject, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(CANCEL_TOOL_BORROW_ORDER_SUCCESS, null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive(CANCEL_TOOL_BORROW_ORDER_FAIL, null);
            }
        }, true);
    }
}
