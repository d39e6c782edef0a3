/*
 * Backs an event map screen. It loads a user's projects, then buildings, floors and per-floor
 * counts, and finally the event or task lists for one floor, and each result is reported as a
 * string directive with an optional payload through my_FaSheQi. Filter state lives in request bean
 * fields that are reused across calls, so refreshParams, refreshProblemId and noPage must run
 * before the matching sendRequest_* call for their filters to apply. Floor lists are also copied
 * into LocalDataOperation for other screens. checkUpdate and downloadMap compare a per-floor map
 * name stored in preferences with files on external storage, and prompt the user to download a map
 * when it is missing.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestQueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.RequestQueryFloorAndCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CheckEquipIsInBuildBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorAndCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.FilterBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.RequestQueryAuditTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.RequestQueryExecuteTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.RequestQueryPendingEventByFloorBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryAuditTaskListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryExecuteTaskListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.BatchSerialDownloadDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SDCardHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WillDoEventMapViewModel extends Base_ViewModel {
   /**
    * Each request bean is created once and mutated in place on every call, so a filter set by
    * refreshParams or refreshProblemId stays in effect for all later requests until it is cleared
    * or overwritten.
    */
   private RequestQueryPendingEventByFloorBean mRequestBean_queryEventList = new RequestQueryPendingEventByFloorBean();
    private RequestQueryExecuteTaskListBean mRequestQueryExecuteTaskListBean = new RequestQueryExecuteTaskListBean();
    private RequestQueryAuditTaskListBean mRequestQueryAuditTaskListBean = new RequestQueryAuditTaskListBean();

    /**
     * Filled once in the constructor from the logged-in user's content, with one cell per entry;
     * it stays empty when there is no user model or its content is empty.
     */
    public List<Universal_Cell_Class> mList_project = new ArrayList<>();//项目的列表
    /**
     * Replaced only by a non-first sendRequest_getBuilding call; a first call hands the raw list
     * to the listener and leaves this list as it was.
     */
    public List<Universal_Cell_Class> mList_building = new ArrayList<>();//该项目对应的建筑的列表
    /**
     * Rebuilt on every successful sendRequest_getFloor response, in response order.
     */
    public List<Universal_Cell_Class> mList_floor = new ArrayList<>();//该项目对应建筑对应的层列表
    /**
     * Rebuilt only when sendRequest_getFloorAndCount gets a non-empty response; an empty response
     * leaves the previous contents in place.
     */
    public List<Universal_Cell_Class> mList_floorAndCount = new ArrayList<>();//该项目对应建筑对应的层列表,and数量
    public List mList_event_selected = new ArrayList();//当前我们已经选定的建筑和楼层
    private RequestQueryFloorAndCountBean mRequestQueryFloorAndCountBean = new RequestQueryFloorAndCountBean();

    /**
     * Public, so callers can set fields directly; sendRequest_getCheckList overwrites only isTake,
     * eventTypeIds, floorId and project_id, and keeps every other field from earlier calls.
     */
    public RequestQueryEventListBean mRequestQueryEventListBean = new RequestQueryEventListBean();



    public WillDoEventMapViewModel(BaseViewModelInterface mFasheQi, FatherActivity activity) {
        super(mFasheQi, activity);
        // Runs after the superclass constructor, so the project list is ready as soon as the view
        // model exists.
        initData();
    }

    /**
     * Clears first, so calling this again rebuilds the project list from the current user model
     * instead of appending duplicates.
     */
    private void initData(){
        mList_project.clear();
        if (MyApplication.getSelf().userModel != null){
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)){
                for (int i = 0;i < MyApplication.getSelf().userModel.content.size();i++){
                    mList_project.add(new Universal_Cell_Class().set_Cell_Value(MyApplication.getSelf().userModel.content.get(i)));
                }
            }
        }
    }
    /**
     * Directive keys passed as the first argument of SendDircetive; a listener compares against
     * these strings, so changing a value breaks any listener matching the old text. Some
     * directives sent below, such as "no_data" and the map ones, are plain literals not listed
     * here.
     */
    public static final class LaunchCommand {
        public static final String SUCCESS_GET_BUILDING = "success_get_building"; // 发送某个项目对应的建筑成功之后需要进行的一些操作
        public static final String SUCCESS_GET_FLOOR = "success_get_floor";//成功拿到楼层数据
        public static final String FAIL_GET_BUILDING = "fail_get_building";//获取建筑失败
        public static final String SUCCESS_GET_EVENT_LIST = "success_get_event_list";//成功拿到事件列表
        public static final String FAILURE_GET_EVENT_LIST = "failure_get_event_list";//失败拿到事件列表
        public static final String FAILURE_GET_ISHAVE_EQUIP = "failure_get_ishave_equip";//失败判断某个楼层是否有设备
        public static final String SUCCESS_GET_EVENT_LIST_ZERO = "success_get_event_list_zero";//成功拿到事件列表,size <= 0
        public static final String SUCCESS_GET_FLOOR_AND_COUNT = "success_get_floor_and_count";//成功拿到楼层和数量
        public static final String SUCCESS_GET_NOT_HAVE_EQUIP = "success_get_not_have_equip";//拿到了该楼层不存在设备
        public static final String SUCCESS_GET_HAVE_EQUIP = "success_get_have_equip";//拿到了该楼层有设备
        public static final String SUCCESS_GET_FIRST_BUILDING = "success_get_first_building"; // 第一次拿数据
    }
    // 发送判断某个楼层是否存在设备
    public void sendRequest_isInCurrentBuild(final String build_id, String floor_id , String obj_id , final int position){
            // Sends build, floor and object ids with the global user id; the result is sent back
            // with the caller's position so the listener can tell which row it belongs to.
            JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("build",build_id);
            object.put("floorId",floor_id);
            object.put("objId",obj_id);
        } catch (JSONException e) {
            // A JSON failure is only printed, and the request is still sent with whatever fields
            // were added before it.
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryEquipIsInBuild(getRequestBody(object,1)),
                new BaseObserver<CheckEquipIsInBuildBean>(mActivity) {
                    @Override
                    protected void onSuccess(CheckEquipIsInBuildBean beans) {
                        // Flag "0" sends the no-equipment directive and "1" the has-equipment one;
                        // any other flag value sends no directive at all.
                        if (beans.getFlag().equals("0")){//该楼层不存在设备
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_NOT_HAVE_EQUIP,position);
                        }else if (beans.getFlag().equals("1")){
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_HAVE_EQUIP,position);
                        }
                    }
                }, true);
    }


    // 获取某个项目对应的建筑
    public void sendRequest_getBuilding(final String projectId , final boolean isFirst){
        // isFirst chooses how the result is delivered: false rebuilds mList_building and signals
        // SUCCESS_GET_BUILDING with no payload, and true passes the raw bean list as the payload
        // of SUCCESS_GET_FIRST_BUILDING.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("project_id",projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryBuilding(getRequestBody(object,1)),
                new BaseObserver<List<QueryBuildListBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryBuildListBean> beans) {
                        // The list is cleared before refilling, so an empty response leaves
                        // mList_building empty instead of keeping stale buildings.
                        if (!isFirst){
                            mList_building.clear();
                            for (int i = 0; i < beans.size(); i++) {
                                mList_building.add(new Universal_Cell_Class().set_Cell_Value(beans.get(i)));
                            }
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_BUILDING,null);

                        }else {
                            // On the first load the raw beans go straight to the listener and
                            // mList_building is left untouched.
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_FIRST_BUILDING,beans);
                        }

                    }
                }, true);
    }


    // 获取某个建筑对应的楼层
    public void sendRequest_getFloor(final String projectId , final String build_id , final boolean isUpLoadMap){
        // isUpLoadMap is not sent to the server; it is passed back unchanged as the
        // SUCCESS_GET_FLOOR payload so the listener knows why the floors were requested.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", Constant.user_id);
            object.put("project_id",projectId);
            object.put("build_id",build_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryFloorByBuilding(getRequestBody(object,1)),
                new BaseObserver<List<QueryFloorWithOrderBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryFloorWithOrderBean> beans) {
                        // The shared floor cache is overwritten only when the response has floors,
                        // so an empty reply keeps the previous cache while mList_floor is still
                        // cleared below.
                        if (!CommonUtils.IsNull(beans)){
                            LocalDataOperation.getInstance().setQueryFloorWithOrderBeanList(beans);
                        }

                        mList_floor.clear();
                        for (int i = 0; i < beans.size(); i++) {
                            mList_floor.add(new Universal_Cell_Class().set_Cell_Value(beans.get(i)));
                        }
                        my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_FLOOR,isUpLoadMap);

                    }
                }, true
        );
    }


    // 发送获取某个项目对应建筑的楼层和数量
    public void sendRequest_getFloorAndCount(final String projectId, final String build_id,final String isTake){
        // The shared bean keeps these values, and they are sent again as-is on the next call if
        // the caller changes only some parameters.
        this.mRequestQueryFloorAndCountBean.project_id = projectId;
        this.mRequestQueryFloorAndCountBean.build = build_id;
        // queryType depends on isTake, for example "5" gives "0" and "2" gives "1"; a null isTake
        // also gives "1" because the constant-first equals returns false.
        if ("0".equals(isTake) || "5".equals(isTake) || "6".equals(isTake)){//isTake 为 0、5、6 时传 0
            this.mRequestQueryFloorAndCountBean.queryType = "0";
        }else {//否则 传 1
            this.mRequestQueryFloorAndCountBean.queryType = "1";
        }
        this.mRequestQueryFloorAndCountBean.isTake = isTake;//isTake（查询类型 标识）

        sendRequest(RetrofitFactory.getInstance().queryFloorByBuildingAndCount(getRequestBody(mRequestQueryFloorAndCountBean,1)),
                new BaseObserver<List<QueryFloorAndCountBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryFloorAndCountBean> beans) {
                        // The cache and mList_floorAndCount are only replaced on a non-empty
                        // reply, and an empty one sends "no_data" and leaves both lists as they
                        // were.
                        if (!CommonUtils.IsNull(beans)){
                            // Maps each count bean to a QueryFloorWithOrderBean carrying only id,
                            // map and local name, so the cache holds the same shape that
                            // sendRequest_getFloor stores.
                            List<QueryFloorWithOrderBean> queryFloorWithOrderBeans = new ArrayList<>();
                            for (QueryFloorAndCountBean bean : beans){
                                QueryFloorWithOrderBean bean1 = new QueryFloorWithOrderBean();
                                bean1.floor_id = bean.floorId;
                                bean1.floor_map = bean.floorMap;
                                bean1.floor_local_name = bean.floorName;
                                queryFloorWithOrderBeans.add(bean1);
                            }
                            LocalDataOperation.getInstance().setQueryFloorWithOrderBeanList(queryFloorWithOrderBeans);

                            mList_floorAndCount.clear();
                            for (int i = 0; i < beans.size(); i++) {
                                mList_floorAndCount.add(new Universal_Cell_Class().set_Cell_Value(beans.get(i)));
                            }
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_FLOOR_AND_COUNT,null);
                        }else {
                            my_FaSheQi.SendDircetive("no_data",null);
                        }
                    }
                }, true
        );
    }

    // 查询执行事件
    public void sendRequest_queryExecuteTaskList(final String projectId , final String floorId){
        // task_from_type and isTake are fixed here, while urgency, overtime, source and problem
        // filters come from earlier refreshParams and refreshProblemId calls with isTake "5".
        this.mRequestQueryExecuteTaskListBean.floor_id = floorId;
        this.mRequestQueryExecuteTaskListBean.task_from_type = "3";//任务来源类型
        this.mRequestQueryExecuteTaskListBean.isTake = "0";
        this.mRequestQueryExecuteTaskListBean.project_id = projectId;
        // State filters are cleared on every call, so no earlier state choice carries over into
        // this query.
        mRequestQueryExecuteTaskListBean.eventStateIds.clear();

        // 发送请求
        sendRequest(RetrofitFactory.getInstance().queryExecuteTaskList2(getRequestBody(mRequestQueryExecuteTaskListBean,1)),
                new BaseObserver<QueryExecuteTaskListBaseBean>(mActivity) {
                    @Override
                    protected void onSuccess(QueryExecuteTaskListBaseBean beans) {
                        // data_Array is cleared before the emptiness check, so a reply with no
                        // contents leaves the shared list empty when SUCCESS_GET_EVENT_LIST_ZERO
                        // is sent.
                        data_Array.clear();
                        if (!CommonUtils.IsNull(beans.contents)){
                            for (int i = 0; i < beans.contents.size(); i++) {
                                data_Array.add(new Universal_Cell_Class().set_Cell_Value(beans.contents.get(i)));
                            }
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_EVENT_LIST,null);

                        }else {
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_EVENT_LIST_ZERO,null);
                        }
                    }
                }, true
        );
    }



    // 查询待审核事件
    public void sendRequest_queryAuditTaskList(final String projectId , final String floorId){
        // 设置请求参数
        this.mRequestQueryAuditTaskListBean.task_from_type = "3";
        // Filters for this query come from refreshParams, refreshProblemId and noPage called with
        // isTake "6"; only the fields set here are reset on each call.
        this.mRequestQueryAuditTaskListBean.floor_id = floorId;
        this.mRequestQueryAuditTaskListBean.isTake = "0";
        this.mRequestQueryAuditTaskListBean.project_id = projectId;
        mRequestQueryAuditTaskListBean.eventStateIds.clear();

        // Logs how many problem type filters are attached, which shows whether an earlier
        // refreshProblemId call took effect.
        Log.e("tag",this.mRequestQueryAuditTaskListBean.problemTypeIds.size()+"个");
        // 发送请求
        sendRequest(RetrofitFactory.getInstance().queryAuditTaskList2(getRequestBody(mRequestQueryAuditTaskListBean,1)),
                new BaseObserver<QueryAuditTaskListBaseBean>(mActivity) {
                    @Override
                    protected void onSuccess(QueryAuditTaskListBaseBean beans) {
                        // Cleared first, as in the other list queries, so listeners reading
                        // data_Array after either directive see only this floor's results.
                        data_Array.clear();
                        if (!CommonUtils.IsNull(beans.contents)){
                            for (int i = 0; i < beans.contents.size(); i++) {
                                data_Array.add(new Universal_Cell_Class().set_Cell_Value(beans.contents.get(i)));
                            }
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_EVENT_LIST,null);

                        }else {
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_EVENT_LIST_ZERO,null);
                        }
                    }
                }, true
        );
    }





    // 发送查询某个楼层对应的所有的待接收事件 可见隐患 可见设备
    public void sendRequest_getEventList(final String project_id , final String floor_id , String isTake , final boolean isCreate){
        // isTake is sent as given, and urgency, overtime and problem filters come from
        // refreshParams and refreshProblemId with isTake "0".
        this.mRequestBean_queryEventList.floor_id = floor_id;
        this.mRequestBean_queryEventList.isTake = isTake;
        this.mRequestBean_queryEventList.project_id = project_id;
        mRequestBean_queryEventList.eventTypeIds.clear();
        // The event type and state lists are cleared and refilled on every call, so they never
        // pile up across calls.
        mRequestBean_queryEventList.eventTypeIds.add("SJLX04000000000000");//设置事件类型的参数 请求事件 全部
        mRequestBean_queryEventList.eventStateIds.clear();
        mRequestBean_queryEventList.eventStateIds.add("0");//设置未接受 和 已接受(巡查创建 状态为1)的
        // isCreate widens the query to state "1" as well as state "0".
        if (isCreate){
            mRequestBean_queryEventList.eventStateIds.add("1");
        }
        sendRequest(RetrofitFactory.getInstance().queryPendingEventList(getRequestBody(mRequestBean_queryEventList,1)),
                new BaseObserver<QueryPendingEventListBaseBean>(mActivity) {
                    @Override
                    protected void onSuccess(QueryPendingEventListBaseBean beans) {
                        data_Array.clear();
                        if (!CommonUtils.IsNull(beans.contents)){
                            for (int i = 0; i < beans.contents.size(); i++) {
                                data_Array.add(new Universal_Cell_Class().set_Cell_Value(beans.contents.get(i)));
                            }
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_EVENT_LIST,null);
                        }else {
                            // With isCreate an empty result still sends SUCCESS_GET_EVENT_LIST, so
                            // that listener runs against an empty data_Array; otherwise an empty
                            // result sends SUCCESS_GET_EVENT_LIST_ZERO.
                            if (!isCreate){
                                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_EVENT_LIST_ZERO,null);
                            }else {
                                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_EVENT_LIST,null);
                            }

                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // The base handling runs first, then the listener gets
                        // FAILURE_GET_EVENT_LIST; data_Array is not cleared here, so it still
                        // holds the previous results.
                        super.onFailure(msg);
                        my_FaSheQi.SendDircetive(LaunchCommand.FAILURE_GET_EVENT_LIST,null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors take the same path as a server failure and end
                        // in FAILURE_GET_EVENT_LIST.
                        super.onError(e);
                        my_FaSheQi.SendDircetive(LaunchCommand.FAILURE_GET_EVENT_LIST,null);
                    }
                }, true
        );
    }


    //获取某个楼层的巡检任务列表
    public void sendRequest_getCheckList(String projectId, String floorId){
        // isTake "2" matches the branch in refreshParams and refreshProblemId that fills this
        // bean, so those calls must come first for urgency, state, source and problem filters to
        // apply.
        this.mRequestQueryEventListBean.isTake = "2";
        this.mRequestQueryEventListBean.eventTypeIds.clear();
        this.mRequestQueryEventListBean.floorId = floorId;
        this.mRequestQueryEventListBean.eventTypeIds.add("SJLX04000000000000");//设置事件类型的参数 请求事件 全部
        this.mRequestQueryEventListBean.project_id = projectId;
        sendRequest(RetrofitFactory.getInstance().queryEventList(getRequestBody(this.mRequestQueryEventListBean,1)),
                new BaseObserver<QueryEventListBean>(mActivity) {
                    @Override
                    protected void onSuccess(QueryEventListBean beans) {
                        data_Array.clear();
                        if (!CommonUtils.IsNull(beans.contents)){
                            for (int i = 0; i < beans.contents.size(); i++) {
                                data_Array.add(new Universal_Cell_Class().set_Cell_Value(beans.contents.get(i)));
                            }
                            // Success here sends an empty string as the payload, while the sibling
                            // queries send null.
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_EVENT_LIST,"");
                        }else {
                            my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_EVENT_LIST_ZERO,null);
                        }
                    }
                }, true
        );
    }








    //获取标题
    public FilterBean[] mFilterBeans ;
    /**
     * Both overloads replace mFilterBeans with a new one-element array, so the field always holds
     * the title most recently built; this one uses a fixed prompt title.
     */
    public FilterBean[] getFilterTitle(int size){
        this.mFilterBeans = new FilterBean[]{
                new FilterBean("请选择项目建筑楼层",size),
        };
        return mFilterBeans;
    }
    /**
     * Same as the single-argument version but with a caller-supplied title.
     */
    public FilterBean[] getFilterTitle(String title,int size){
        this.mFilterBeans = new FilterBean[]{
                new FilterBean(title,size),
        };
        return mFilterBeans;
    }
    /**
     * 刷新请求参数
     * isTake 请求的界面标识
     * urgencyId 紧急程度ID
     * isOverTime 是否超时
     * @param productStandard 事件状态ID, 仅 isTake 为 2 时使用第一个
     */
    public void refreshParams(String isTake,String urgencyId, String isOverTime, String... productStandard) {
        // Only isTake values "0", "2", "5" and "6" change anything; any other value only logs and
        // leaves every bean as it was.
        LogUtils.e("------- isTake",isTake + "----------");
        if ("0".equals(isTake)){//代表是隐患
            this.mRequestBean_queryEventList.urgencies.clear();
            // An empty or null urgencyId leaves the urgency list cleared, which removes that
            // filter instead of keeping the old one.
            if (!TextUtils.isEmpty(urgencyId))
                this.mRequestBean_queryEventList.urgencies.add(urgencyId);//紧急类型
            this.mRequestBean_queryEventList.isOvertime = isOverTime;
        }else if ("2".equals(isTake)){
            this.mRequestQueryEventListBean.urgencies.clear();
            if (!TextUtils.isEmpty(urgencyId))
                this.mRequestQueryEventListBean.urgencies.add(urgencyId);//紧急类型
            this.mRequestQueryEventListBean.eventStateIds.clear();
            // When isTake is "2" the caller must pass at least one productStandard value, since
            // element zero is read without a length check; an empty first value leaves the state
            // filter cleared.
            if (!TextUtils.isEmpty(productStandard[0]))
                this.mRequestQueryEventListBean.eventStateIds.add(productStandard[0]);//事件状态
            this.mRequestQueryEventListBean.eventSourceIds.clear();//事件来源id 巡查事件时保证事件来源是空的

            this.mRequestQueryEventListBean.isOvertime = isOverTime;//是否超时
        }else if ("5".equals(isTake)){//代表我的事件--待执行
            // For "5" and "6" the event source list is only cleared and never filled, and no state
            // filter is touched here.
            this.mRequestQueryExecuteTaskListBean.isOvertime = isOverTime;
            this.mRequestQueryExecuteTaskListBean.urgencies.clear();
            if (!TextUtils.isEmpty(urgencyId))
                this.mRequestQueryExecuteTaskListBean.urgencies.add(urgencyId);//紧急类型

            this.mRequestQueryExecuteTaskListBean.eventSourceIds.clear();
        }else if ("6".equals(isTake)){//代表我的事件--待审核
            this.mRequestQueryAuditTaskListBean.isOvertime = isOverTime;
            this.mRequestQueryAuditTaskListBean.urgencies.clear();
            if (!TextUtils.isEmpty(urgencyId))
                this.mRequestQueryAuditTaskListBean.urgencies.add(urgencyId);//紧急类型

            this.mRequestQueryAuditTaskListBean.eventSourceIds.clear();
        }
    }

    /**
     * 刷新请求参数中的问题类型
     * @param isTake    请求的界面标识
     * @param problemId 问题id
     */
    public void refreshProblemId(String isTake,String problemId) {
        // Uses the same isTake branching as refreshParams; each branch clears the problem list and
        // adds the id only when it is non-empty, so passing an empty id removes the problem
        // filter.
        if ("0".equals(isTake)){//代表是隐患
            this.mRequestBean_queryEventList.problemTypeIds.clear();
            if (!TextUtils.isEmpty(problemId))
                this.mRequestBean_queryEventList.problemTypeIds.add(problemId);//问题类型ids
        }else if ("2".equals(isTake)){
            this.mRequestQueryEventListBean.problemTypeIds.clear();
            if (!TextUtils.isEmpty(problemId))
                this.mRequestQueryEventListBean.problemTypeIds.add(problemId);//问题类型ids
        }else if ("5".equals(isTake)){//代表我的事件--待执行
            this.mRequestQueryExecuteTaskListBean.problemTypeIds.clear();
            if (!TextUtils.isEmpty(problemId))
                this.mRequestQueryExecuteTaskListBean.problemTypeIds.add(problemId);//问题类型ids
        }else if ("6".equals(isTake)){//代表我的事件--待审核
            this.mRequestQueryAuditTaskListBean.problemTypeIds.clear();
            if (!TextUtils.isEmpty(problemId))
                this.mRequestQueryAuditTaskListBean.problemTypeIds.add(problemId);//问题类型ids
        }
    }

    /**
     * Clears paging only on the audit request bean; the other request beans keep whatever paging
     * they have.
     */
    public void noPage() {
        this.mRequestQueryAuditTaskListBean.page = null;
        this.mRequestQueryAuditTaskListBean.pageSize = null;
    }


    /**
     * 检查地图是否有更新
     * @param context                          上下文
     * @param projectId                        项目ID
     * @param mapName                          平台地图名称
     * @param floorId                          楼层id
     * @param baseViewModelInterface           上层中介者
     */
    public void checkUpdate(final Context context, final String projectId,
                            final String mapName, final String floorId, final BaseViewModelInterface baseViewModelInterface) {


        // If any argument is empty or the listener is null, nothing is sent and the caller gets no
        // directive.
        if (!TextUtils.isEmpty(projectId)
                && !TextUtils.isEmpty(mapName)
                && !TextUtils.isEmpty(floorId)
                && baseViewModelInterface != null) {
            // Expected file location for the map the platform currently names, built as storage
            // base, offline map folder, then map name.
            final String filePath = SDCardHelper.getSDCardBaseDir() + File.separator
                    + LocalDataOperation.getInstance().getOfflineMapFilePath(context)
                    + File.separator + mapName;
            // Preferences key holding the name of the last map downloaded for this floor, written
            // by downloadMap after a successful download.
            String preMapNameKey = "offlineMap-"
                    + floorId;
            String preMapName = PreferencesUtility.getInstance(MyApplication.getContext())
                    .getSomething(preMapNameKey);
            // With a stored name the current file is checked; with no stored name the listener
            // gets "no_exist" and no download prompt appears.
            if (!TextUtils.isEmpty(preMapName)) {//本地有地图记录
                File file = new File(filePath);
                // For example, floor "F1" with stored name "a.map" and mapName "a.map" present on
                // disk sends "exist_no_update" with that file.
                if (file.exists()) {
                    baseViewModelInterface.SendDircetive("exist_no_update", file);
                }else {//本地有记录但当前地图文件不存在 先用本地旧地图 再提示下载新地图
                        // If mapName is "b.map" and that file is absent, the listener first gets
                        // the file for the stored name "a.map" so it can show the older map, and
                        // then the download prompt opens.
                        baseViewModelInterface.SendDircetive("exist_has_update",
                                new File(SDCardHelper.getSDCardBaseDir() + File.separator
                                        + LocalDataOperation.getInstance().getOfflineMapFilePath(context)
                                        + File.separator + preMapName));
                        MyDialogView myDialogView = new MyDialogView(context) {
                            @Override
                            protected void onApproveClick() {
                                // Download starts only from the approve button; the save path is
                                // the one computed for the current mapName.
                                downloadMap(mapName,floorId, filePath, context,
                                        baseViewModelInterface);
                            }

                            @Override
                            protected void onRejectClick() {

                            }
                        };
                        // The dialog is shown first and then set up, so the title, texts, colour,
                        // buttons and cancel settings are applied to a prompt already on screen.
                        myDialogView.show();
                        myDialogView.setTitleText(true, "当前地图有更新");
                        myDialogView.setContentText("请下载最新地图");
                        myDialogView.setContentTextColor(context.getResources().
                                getColor(R.color.gray_666666));
                        myDialogView.setRejectButtonGone();
                        myDialogView.setApproveText("下载");
                        myDialogView.setCanceledOnTouchOutside(false);
                        myDialogView.setCancelable(false);


                }
            } else {//本地无地图记录
                baseViewModelInterface.SendDircetive("no_exist", "");
            }

        }
    }





    /**
     * 下载地图
     * @param mapName                          平台地图名称
     * @param floorId                          楼层id
     * @param mapPath                          地图本地保存路径
     * @param context                          上下文
     * @param baseViewModelInterface           上层中介者
     */
    private void downloadMap(
            final String mapName,final String floorId,final String mapPath,
                             Context context,final BaseViewModelInterface baseViewModelInterface) {
        // The dialog is given mapName to fetch; the callback then checks mapPath, so the file must
        // end up at that path for the download to count as done.
        BatchSerialDownloadDialog downloadDialog =new BatchSerialDownloadDialog(context,mapName,new InternetDelegate() {
            @Override
            public void success(Object o) {
                File file = new File(mapPath);
                // The stored map name is updated only once the file exists, so an incomplete
                // download never makes checkUpdate treat the new map as present.
                if (file.exists()) {
                    String operation = "offlineMap-" + floorId ;
                    PreferencesUtility.getInstance(MyApplication.getContext())
                            .setSomething(operation, mapName);
                    // Sends the downloaded file so the listener can swap in the new map.
                    baseViewModelInterface.SendDircetive("download_update", file);
                }
            }

            // Failure, error, invalid and timeout callbacks do nothing, so the stored name stays
            // the same and the next checkUpdate prompts again.
            @Override
            public void faile(Object o) {

            }

            @Override
            public void Error(Object o) {

            }

            @Override
            public void invalid(Object o) {

            }

            @Override
            public void timeOut(Object o) {

            }
        });
        // The dialog is shown only when it is not already showing and the host activity is not
        // finishing, which avoids adding a window to an activity that is closing.
        if (!downloadDialog.isShowing() && !mActivity.isFinishing()) {
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(false);
            downloadDialog.show();
        }
    }
}
