/*
 * Fetches the user's project memberships, the recent project and work-order lists from the server
 * through RetrofitFactory and sendRequest, and turns each reply into a directive string sent via
 * my_FaSheQi to the screen. getProjectData rebuilds the application-wide userModel from the reply
 * and stores its JSON both in preferences and in Constant. getOrderList and getAllOrderList keep
 * the latest reply in a field and write its JSON to SPUtils on a background thread, keyed by the
 * project id or by "key_task_all". isHasNewRecord reads those same cache entries back and checks
 * each cached order id against the application's new-record lookup, so its answer depends on a
 * list having been cached earlier. At construction the instance registers itself as the NetEvent
 * listener on the application's network receiver.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.NetEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.ProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuProcessing;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.AllOrderItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ToReceive;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserProjectModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserProjectPersonsModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RenWuMainViewModel extends Base_ViewModel implements NetEvent {
    /**
     * Directive sent by getProjectObjId when a lookup fails with type 2; type 1 sends the bare
     * "load_failure" string instead.
     */
    public static final String LOAD_FAILURE2 = "ManagementViewModel_" + "load_failure";
    /**
     * Directive sent by getProjectObjId on a transport error, with the exception's text as
     * payload.
     */
    public static final String LOAD_ERROR = "ManagementViewModel_" + "load_error";


    public static final String SCAN_SUCCESS = "SCAN_SUCCESS";// 扫码进入详情成功
    /**
     * Last per-project work-order list from getOrderList; the cache thread serializes this field,
     * not the callback argument.
     */
    public RenWuModel mainModel;
    /**
     * Last cross-project work-order list from getAllOrderList, also written to the cache under
     * "key_task_all".
     */
    public AllOrderItem allOrderItem;


    public RenWuMainViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
        // Registration happens only when the application's receiver exists; when it is absent,
        // this constructor registers nothing.
        if (MyApplication.getSelf().netBroadcastReceiver != null) {
            MyApplication.getSelf().netBroadcastReceiver.setNetEvent(this);
        }
    }


    // 指令
    public static class CommandLaunch {
        /**
         * Directive strings the screen matches on: the UNDISPOSED pair comes from getOrderList,
         * the UNDISPOSED_ALL pair from getAllOrderList, and LOAD_RECENT_SUCCESS from
         * queryRecentProjectForUser.
         */
        public final static String QUERY_UNDISPOSED_SUCCESS = "queryUndisposedWoForProject_success";
        public final static String QUERY_UNDISPOSED_FAILURE = "queryUndisposedWoForProject_failure";

        public final static String QUERY_UNDISPOSED_ALL_SUCCESS = "queryUndisposedWorkOrder_success";
        public final static String QUERY_UNDISPOSED_ALL_FAILURE = "queryUndisposedWorkOrder_failure";
        public final static String LOAD_RECENT_SUCCESS = "queryRecentProjectForUser_success";
    }

    /************************ Get ****************************/

    /**
     * 获取用户的 项目 列表
     */
    public void getProjectData(final boolean isNeedDialog, final boolean isFirst) {
        // The body carries only the ids held in Constant; a JSONException is printed and the
        // request still goes out with whatever keys were already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseObserver<UserProjectModel> observer = new BaseObserver<UserProjectModel>(mActivity) {

            @Override
            protected void onSuccess(UserProjectModel userModelBase) {
                // Replaces the application's userModel outright, so projects from an earlier call
                // do not linger; a null or empty reply leaves it with no content.
                MyApplication.getSelf().userModel = new UserModel();
                if (userModelBase != null && userModelBase.project_persons.size() != 0) {

                    // One UserContent per project membership: the name and portrait come from the
                    // logged-in user's my_UserModel, every other field from that membership.
                    for (int i = 0; i < userModelBase.project_persons.size(); i++) {
                        UserContent content = new UserContent();
                        content.name = MyApplication.getSelf().my_UserModel.name;
                        content.headPortrait = MyApplication.getSelf().my_UserModel.headPortrait;
                        content.projectId = userModelBase.project_persons.get(i).project_id;
                        content.projectName = userModelBase.project_persons.get(i).project_local_name;
                        content.positionId = userModelBase.project_persons.get(i).position_id;
                        content.positionName = userModelBase.project_persons.get(i).position_name;
                        content.personNum = userModelBase.project_persons.get(i).person_num;
                        content.domain_codes = userModelBase.project_persons.get(i).domain_codes;
                        content.domain_names = userModelBase.project_persons.get(i).domain_names;
                        content.dept_id = userModelBase.project_persons.get(i).dept_id;
                        content.dept_name = userModelBase.project_persons.get(i).dept_name;
                        content.position_deputy = userModelBase.project_persons.get(i).position_deputy;
                        MyApplication.getSelf().userModel.content.add(content);
                    }

                }
                // The rebuilt model is serialized once, so preferences and Constant.userModel hold
                // the same JSON string.
                String userModel = new Gson().toJson(MyApplication.getSelf().userModel);
                Log.e(TAG, "userModel: " + userModel);
                PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("userModel", userModel);
                Constant.userModel = userModel;
                // project_status records whether the user belongs to more than one project, e.g. 2
                // entries store true and 1 stores false; 0 entries leave the stored value
                // untouched.
                if (MyApplication.getSelf().userModel.content == null || MyApplication.getSelf().userModel.content.size() == 0) {
                } else {
                    if (MyApplication.getSelf().userModel.content.size() > 1) {
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("project_status", true);
                        Constant.project_status = true;
                    } else {
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("project_status", false);
                        Constant.project_status = false;
                    }
                }
                Log.e(TAG, "system_code: " + Constant.system_code);

                // load_success is sent even when no projects came back, so the listener must cope
                // with an empty userModel.
                my_FaSheQi.SendDircetive("load_success", "");
            }

            @Override
            protected void onFailure(String msg) {
                // Failures and errors reach the base observer's handling only when a dialog was
                // requested; otherwise they are swallowed and no directive is sent.
                if (isNeedDialog) {
                    super.onFailure(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isNeedDialog) {
                    super.onError(e);
                }
            }

        };
        sendRequest(RetrofitFactory.getInstance().queryPersonDetailByPersonId(getRequestBody(jsonObject, 1)), observer, isNeedDialog);
    }


    /**
     * 进入我的工单，默认加载 初始页
     *
     * @param gps_lon 经度
     * @param gps_lat 纬度
     */
    public void queryRecentProjectForUser(String gps_lon, String gps_lat) {
        // Location strings are sent exactly as given; a JSONException here is ignored silently.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("longitude", gps_lon);
            jsonObject.put("latitude", gps_lat);
        } catch (JSONException e) {
        }
        BaseObserver<UserProjectPersonsModel> observer = new BaseObserver<UserProjectPersonsModel>(mActivity) {

            @Override
            protected void onSuccess(UserProjectPersonsModel userProjectModel) {
                // Builds a single UserContent for the recent project; unlike getProjectData it
                // copies no department or deputy fields, and the object itself is the directive's
                // payload.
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

                new Gson().toJson(content);

                // 丢到主界面并刷新
                my_FaSheQi.SendDircetive(CommandLaunch.LOAD_RECENT_SUCCESS, content);

            }

            // A failed reply sends no directive, and errors fall through to the base observer
            // since onError is not overridden.
            @Override
            protected void onFailure(String msg) {
            }

        };
        sendRequest(RetrofitFactory.getInstance().queryRecentProjectForUser(getRequestBody(jsonObject, 1)), observer, false);
    }


    /**
     * Asks for work orders of the given work_type for the user without any project_id; the outcome
     * is reported through the QUERY_UNDISPOSED_ALL directives.
     */
    public void getAllOrderList(String order_type, String time_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("work_type", order_type);
        } catch (JSONException e) {
        }
        BaseObserver<AllOrderItem> observer = new BaseObserver<AllOrderItem>(mActivity) {

            @Override
            protected void onSuccess(AllOrderItem mainModel) {
                // The field is set before the cache thread starts because that thread serializes
                // the field, not the callback argument.
                RenWuMainViewModel.this.allOrderItem = mainModel;
                // 开启一个线程写入缓存
                new Thread() {
                    @Override
                    public void run() {
                        // This is the key isHasNewRecordForAllProject reads back.
                        SPUtils.put("key_task_all", new Gson().toJson(RenWuMainViewModel.this.allOrderItem));
                    }
                }.start();
                // 刷新界面
                my_FaSheQi.SendDircetive(CommandLaunch.QUERY_UNDISPOSED_ALL_SUCCESS, "");

            }

            @Override
            protected void onFailure(String msg) {
                // The base failure handling runs first, then the screen is told the load failed.
                super.onFailure(msg);
                my_FaSheQi.SendDircetive(CommandLaunch.QUERY_UNDISPOSED_ALL_FAILURE, "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 刷新界面
                my_FaSheQi.SendDircetive(CommandLaunch.QUERY_UNDISPOSED_ALL_FAILURE, "");
            }

        };
        sendRequest(RetrofitFactory.getInstance().getAllOrderList(getRequestBody(jsonObject, 1)), observer, false);
    }


    /**
     * Per-project variant: it adds Constant.project_id to the body and caches the reply under that
     * same id, which is the key isHasNewRecordForProject reads.
     */
    public void getOrderList(String order_type, String time_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", Constant.project_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("work_type", order_type);
        } catch (JSONException e) {
        }
        BaseObserver<RenWuModel> observer = new BaseObserver<RenWuModel>(mActivity) {

            @Override
            protected void onSuccess(RenWuModel mainModel) {
                RenWuMainViewModel.this.mainModel = mainModel;
                // 开启一个线程写入缓存
                new Thread() {
                    @Override
                    public void run() {
                        // Constant.project_id is read when the thread runs, so the cache key is
                        // whichever project is selected at that moment.
                        SPUtils.put(Constant.project_id, new Gson().toJson(RenWuMainViewModel.this.mainModel));
                    }
                }.start();
                // 刷新界面
                my_FaSheQi.SendDircetive(CommandLaunch.QUERY_UNDISPOSED_SUCCESS, "");

            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                my_FaSheQi.SendDircetive(CommandLaunch.QUERY_UNDISPOSED_FAILURE, "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 刷新界面
                my_FaSheQi.SendDircetive(CommandLaunch.QUERY_UNDISPOSED_FAILURE, "");
            }

        };
        sendRequest(RetrofitFactory.getInstance().queryUndisposedWoForProject(getRequestBody(jsonObject, 1)), observer, false);
    }


    /**
     * Treats a mobile or Wi-Fi network as available when its state is CONNECTED or CONNECTING;
     * e.g. Wi-Fi CONNECTING with mobile absent returns true, and other network types are never
     * checked.
     */
    public boolean isHasNet(Context context) {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Both lookups null means neither network type is present, so the result stays false;
            // a null ConnectivityManager also yields false.
            if (mobNetInfo == null && wifiNetInfo == null) {
                result = false;
            } else {
                //开启网络
                if (mobNetInfo != null && (mobNetInfo.getState() == NetworkInfo.State.CONNECTED || mobNetInfo.getState() == NetworkInfo.State.CONNECTING)) {
                    result = true;
                } else if (wifiNetInfo != null && (wifiNetInfo.getState() == NetworkInfo.State.CONNECTED || wifiNetInfo.getState() == NetworkInfo.State.CONNECTING)) {
                    result = true;
                }

            }
        }
        return result;
    }


    /**
     * 遍历本地缓存，链接是否有新的消息推送
     *
     * @return
     */
    public boolean isHasNewRecord() {
        // An empty or null project id means no project is selected, so the all-project cache is
        // scanned instead.
        if (TextUtils.isEmpty(Constant.project_id)) {
            // 读取全部缓存数据
            return isHasNewRecordForAllProject();
        } else {
            // 读取项目缓存
            return isHasNewRecordForProject();
        }
    }


    private boolean isHasNewRecordForProject() {
        // Returns false without parsing when nothing was cached for this project.
        String jsonStr = (String) SPUtils.get(Constant.project_id, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            LogUtils.e("缓存过数据");
            RenWuModel model = new Gson().fromJson(jsonStr, RenWuModel.class);
            if (model != null) {
                ArrayList<RenWuProcessing> processing = model.processing;
                if (processing != null && processing.size() > 0) {
                    // Stops at the first cached order the application reports as having a new
                    // record.
                    for (int i = 0; i < processing.size(); i++) {
                        RenWuProcessing workOrder = processing.get(i);
                        boolean orderHasNewRecord = MyApplication.getSelf().isLocalOrderHasNewRecord(workOrder.orderId);
                        if (orderHasNewRecord) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private boolean isHasNewRecordForAllProject() {
        String jsonStr_all = (String) SPUtils.get("key_task_all", "");
        if (!TextUtils.isEmpty(jsonStr_all)) {
            // Orders are nested one level deeper here: each ToReceive group holds its own
            // work_orders list, and both levels are walked in order until the first order with a
            // new record.
            AllOrderItem allOrderItem = new Gson().fromJson(jsonStr_all, AllOrderItem.class);
            ArrayList<ToReceive> processing = allOrderItem.processing;
            if (processing != null && processing.size() > 0) {
                for (int i = 0; i < processing.size(); i++) {
                    ToReceive toReceive = processing.get(i);
                    ArrayList<RenWuProcessing> work_orders = toReceive.work_orders;
                    if (work_orders != null && work_orders.size() > 0) {
                        for (int j = 0; j < work_orders.size(); j++) {
                            RenWuProcessing workOrder = work_orders.get(j);
                            boolean orderHasNewRecord = MyApplication.getSelf().isLocalOrderHasNewRecord(workOrder.orderId);
                            if (orderHasNewRecord) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Looks up a project object for a request; type only selects the failure directive (1 sends
     * "load_failure", 2 sends LOAD_FAILURE2, any other value sends nothing), and a dialog is
     * always shown.
     */
    public void getProjectObjId(RequestProjectObjIdBean jsonObject, final int type) {
        BaseObserver<ProjectObjIdBean> observer = new BaseObserver<ProjectObjIdBean>(mActivity) {

            @Override
            protected void onSuccess(ProjectObjIdBean ModelBase) {
                my_FaSheQi.SendDircetive(SCAN_SUCCESS, ModelBase);
            }

            @Override
            protected void onFailure(String msg) {
                if (type == 1) {
                    my_FaSheQi.SendDircetive("load_failure", null);
                } else if (type == 2) {
                    my_FaSheQi.SendDircetive(LOAD_FAILURE2, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors skip the base observer's handling and go straight to the screen as
                // LOAD_ERROR with the exception text.
                my_FaSheQi.SendDircetive(LOAD_ERROR, e.toString());
            }

        };
        sendRequest(RetrofitFactory.getInstance().getProjectObjId(getRequestBody(jsonObject, 1)), observer, true);
    }


    public static final String TAG = "ContentValues";

}
