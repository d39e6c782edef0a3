/*
 * Feeds the to-do home list. refreshData resets the rows to a single "cell1" header with zero
 * counts. sendRequest_getCheck_Assign_Execute_CommandList_Only3 fetches the to-audit, to-assign,
 * to-evaluate and grab-pool orders, adds a "cell2" header and rows for each non-empty group, then
 * notifies the listener. queryRecentProjectForUser looks up the user's recent project from a GPS
 * position and returns it as a UserContent. Results reach the screen through the directive keys in
 * LaunchCommand, and getApplyCount reads the header cell back, so that header must stay at row 0.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserProjectPersonsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetWillDoListOnly3Bean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 待办工单ViewModel
 * @FileName: WillDoViewModel
 */
public class WillDoViewModel extends Base_ViewModel {
    private RequestGetCheckAssignExecuteListBean mRequestCheckAssignExecuteListBean = new RequestGetCheckAssignExecuteListBean();

    public WillDoViewModel(BaseViewModelInterface mFaShe_Move, FatherActivity mActivity) {
        super(mFaShe_Move, mActivity);
    }

    //设置请求参数
    public void initParams() {
        //审批传audit
        mRequestCheckAssignExecuteListBean.recommend_control_code = "audit";
    }

    /**
     * Directive keys for the listener; within this class only
     * SUCCESS_GET_CHECK_ASSIGN_EXECUTE_COMMENT_LIST and LOAD_RECENT_SUCCESS are sent.
     */
    public static class LaunchCommand {

        public static final String SUCCESS_GET_CHECK_ASSIGN_EXECUTE_COMMENT_LIST = "success_get_check_assign_execute_comment_list";//获取  审批  指派  执行  集合
        public static final String ADDTRAJECTORY_SUCCESS = "ADDTRAJECTORY_SUCCESS";

        public static final String SUCCESS_GET_CHECK_COUNT = "get_check_count";//获取  巡检  集合
        public static final String SUCCESS_GET_CHECK_TASK_COUNT = "get_check_task_count";//获取  巡检  集合

        public static final String SUCCESS_GET_INVENTORY_COUNT = "get_inventory_count";//获取  盘库  任务总数

        public static final String SUCCESS_GET_REPAIR_COUNT = "get_repair_count";//获取  抢修  任务总数

        public static final String SUCCESS_GET_DEVICE_MANAGE_COUNT = "get_device_manage_count";//获取  设备管理  任务总数

        public static final String SUCCESS_GET_EVENT_COUNT = "get_event_count";//获取  任务列表（上报  移交）  任务总数
        public static final String SUCCESS_GET_EVENT_COUNT_PLUIS = "get_event_countPlus";//获取  任务列表（上报  移交）  任务总数
        public static final String SUCCESS_GET_EVENT_COUNTPlus = "get_event_countplus";//获取  任务列表（上报  移交）  任务总数
        public static final String SUCCESS_GET_EVENT_COUNTPlusss = "get_event_countPlusss";//获取  任务列表（上报  移交）  任务总数

        public static final String SUCCESS_GET_TASK_NODE_COUNT = "get_task_node_count";//获取  任务流程  任务总数

        public static final String SUCCESS_GET_EXAMINE_COUNT = "SUCCESS_GET_EXAMINE_COUNT";//获取  巡查  任务总数

        public static final String SUCCESS_INTO_AND_LEAVE_SITE_COUNT = "SUCCESS_INTO_AND_LEAVE_SITE_COUNT";//获取  进退场申请  审批  任务总数

        public static final String SUCCESS_GET_ORDER_COUNT = "get_order_count";

        public static final String LOAD_RECENT_SUCCESS = "queryRecentProjectForUser_success";
    }

    public void refreshData() {
        // Clears all rows and leaves only the header, whose map starts both counts at "0".
        data_Array.clear();
        Universal_Cell_Class mModel_Head = new Universal_Cell_Class();
        //orderNum  工单   taskNum   巡检
        Map<String, String> map = new HashMap<>();
        map.put("showText_orderNum", "0");
        map.put("showText_taskNum", "0");
        mModel_Head.set_Cell_Type("cell1").set_Cell_Value(map);
        data_Array.add(mModel_Head);
    }

    /**
     * 初始化待办工单集合数据
     */
    private void initData(GetWillDoListOnly3Bean data) {
        //先添加待审核标题
        Map<String, String> mapAudit = new HashMap<>();
        // Appends to data_Array without clearing, so the groups follow any rows already there,
        // such as the refreshData header; running it twice without a refresh duplicates every
        // group.
        mapAudit.put("click_type", "1");
        mapAudit.put("showText_state", "待审核");
        // A header and its rows appear only when the group is non-empty; an empty group only gets
        // a "0" count in a map that is never added.
        if (!CommonUtils.IsNull(data.to_audit)) {
            Universal_Cell_Class mModel_Head = new Universal_Cell_Class();
            mModel_Head.set_Cell_Type("cell2").set_Cell_Value(mapAudit);
            data_Array.add(mModel_Head);
            // The count is written after the header cell is added, but the cell holds this same
            // map, so the value still shows. It comes from to_audit_total rather than the list
            // size, so it can be larger than the number of rows shown.
            mapAudit.put("showText_num", data.to_audit_total + "");
            for (int i = 0; i < data.to_audit.size(); i++) {
                Universal_Cell_Class mModel = new Universal_Cell_Class();
                GetCheckAssignExecuteListBean toAuditBean = data.to_audit.get(i);
                // Each group has its own row type: cell3 for audit, cell4 for assign, cell5 for
                // evaluate and cell6 for the grab pool.
                mModel.set_Cell_Value(toAuditBean).set_Cell_Type("cell3");
                data_Array.add(mModel);
            }
        } else {
            mapAudit.put("showText_num", "0");
        }

        //添加待指派
        Map<String, String> mapAssign = new HashMap<>();
        mapAssign.put("click_type", "2");
        mapAssign.put("showText_state", "待指派工单");
        if (!CommonUtils.IsNull(data.to_assign)) {
            Universal_Cell_Class mModel_Head2 = new Universal_Cell_Class();
            mModel_Head2.set_Cell_Type("cell2").set_Cell_Value(mapAssign);
            data_Array.add(mModel_Head2);
            mapAssign.put("showText_num", data.to_assign_total + "");
            for (int i = 0; i < data.to_assign.size(); i++) {
                Universal_Cell_Class mModel = new Universal_Cell_Class();
                GetCheckAssignExecuteListBean toAssignBean = data.to_assign.get(i);
                mModel.set_Cell_Value(toAssignBean).set_Cell_Type("cell4");
                data_Array.add(mModel);
            }
        } else {
            mapAssign.put("showText_num", "0");
        }


        //添加待评价
        Map<String, String> mapEvaluate = new HashMap<>();
        mapEvaluate.put("click_type", "3");
        mapEvaluate.put("showText_state", "待评价");
        if (!CommonUtils.IsNull(data.to_evaluate)) {
            Universal_Cell_Class mModel_Head3 = new Universal_Cell_Class();
            mModel_Head3.set_Cell_Type("cell2").set_Cell_Value(mapEvaluate);
            data_Array.add(mModel_Head3);
            mapEvaluate.put("showText_num", data.to_evaluate_total + "");
            for (int i = 0; i < data.to_evaluate.size(); i++) {
                Universal_Cell_Class mModel = new Universal_Cell_Class();
                GetCheckAssignExecuteListBean toEvaluateBean = data.to_evaluate.get(i);
                mModel.set_Cell_Value(toEvaluateBean).set_Cell_Type("cell5");
                data_Array.add(mModel);
            }
        } else {
            mapEvaluate.put("showText_num", "0");
        }

        //添加抢单标题
        Map<String, String> mapGrab = new HashMap<>();
        mapGrab.put("click_type", "4");
        mapGrab.put("showText_state", "抢单池");
        // The grab pool is skipped only when both can_grab and have_grabbed are empty; otherwise
        // its count is the sum of both totals, so 2 and 5 show 7.
        if (CommonUtils.IsNull(data.can_grab) && CommonUtils.IsNull(data.have_grabbed)) {
            mapGrab.put("showText_num", "0");
        } else {
            Universal_Cell_Class mModel_Head5 = new Universal_Cell_Class();
            mModel_Head5.set_Cell_Type("cell2").set_Cell_Value(mapGrab);
            data_Array.add(mModel_Head5);
            mapGrab.put("showText_num", (data.can_grab_total + data.have_grabbed_total) + "");

            //抢单工单
            List<GetCheckAssignExecuteListBean> list = new ArrayList<>();
            // Either list may be null on its own here, so each one is checked before merging.
            if (data.can_grab != null) {
                list.addAll(data.can_grab);
            }
            if (data.have_grabbed != null) {
                list.addAll(data.have_grabbed);
            }

            //排序
            Collections.sort(list, (o1, o2) -> Long.compare(Long.parseLong(o1.create_time), Long.parseLong(o2.create_time)));
            //最多显示3条
            for (int i = 0; i < 3 && i < list.size(); i++) {
                Universal_Cell_Class mModel = new Universal_Cell_Class();
                GetCheckAssignExecuteListBean canGrabBean = list.get(i);
                mModel.set_Cell_Value(canGrabBean).set_Cell_Type("cell6");
                data_Array.add(mModel);
            }
        }
    }

    //请求  审核  指派  评价  抢单  工单
    public void sendRequest_getCheck_Assign_Execute_CommandList_Only3() {
        // The request body is an empty RequestGetOrderCountBean.
        sendRequest(RetrofitFactory.getInstance().getCheck_Assign_Execute_CommandListOnly3(
                getRequestBody(new RequestGetOrderCountBean(), 1)), new BaseObserver<GetWillDoListOnly3Bean>(mActivity) {
            @Override
            protected void onSuccess(GetWillDoListOnly3Bean result) {
                // Rows are built before the directive, so the listener sees data_Array already
                // filled.
                initData(result);
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_CHECK_ASSIGN_EXECUTE_COMMENT_LIST, result);
            }
        }, true);
    }


    public void sendRequest_getOrderCount() {
    }

    //获取申请个数
    public int getApplyCount() {
        // Needs row 0 to hold a HashMap, as the refreshData header does. An absent or empty
        // showText_applyNum gives 0, and a non-numeric value makes parseInt throw.
        String tempTime = (String) ((HashMap) data_Array.get(0).cell_Value).get("showText_applyNum");
        if (TextUtils.isEmpty(tempTime)) {
            return 0;
        } else {
            return Integer.parseInt(tempTime);
        }
    }


    //获取最近项目
    public void queryRecentProjectForUser(String gps_lon, String gps_lat) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("longitude", gps_lon);
            jsonObject.put("latitude", gps_lat);
        } catch (JSONException e) {
            // A JSONException is only printed, so the request still goes out with whatever fields
            // were added before it.
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryRecentProjectForUser(getRequestBody(jsonObject, 1)), new BaseObserver<UserProjectPersonsModel>(mActivity) {
            @Override
            protected void onSuccess(UserProjectPersonsModel userProjectModel) {
                // Name and avatar come from the user model held by MyApplication; the project,
                // position, person count and domain fields come from the response.
                UserContent content = new UserContent();
                content.name = MyApplication.getSelf().my_UserModel.name;
                content.headPortrait = MyApplication.getSelf().my_UserModel.headPortrait;
                content.projectId = userProjectModel.project_id;
                content.projectName = userProjectModel.project_local_name;
                content.positionId = userProjectModel.position_id;
                content.positionName = userProjectModel.position_name;
                content.personNum = userProjectModel.person_num;
                content.domain_codes = userProjectModel.domain_codes;
                content.domain_names = userProjectModel.domain_names;
                my_FaSheQi.SendDircetive(LaunchCommand.LOAD_RECENT_SUCCESS, content);
            }

            @Override
            protected void onFailure(String error) {
            }
        }, false);
    }
}
