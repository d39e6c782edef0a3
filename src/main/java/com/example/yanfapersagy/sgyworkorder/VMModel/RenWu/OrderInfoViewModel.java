/*
 * Loads one work order for a details screen and turns it into a list of display rows.
 * getOrderContent fetches the order online when a connection is reported, then reads the locally
 * stored copy of the same order and posts it to mHandler with what 0 so the two are merged;
 * without a connection it posts only the stored copy with what 1. Both paths copy the stored
 * copy's user, person, recommend-control and routing-control values into MyApplication when that
 * copy exists. mHandler reports the outcome through my_FaSheQi as getOrderContent_success or
 * getOrderContent_failure. initUI reads MyApplication's nowChoseOrderContent rather than this
 * object's fields, fills data_Array with typed cells and then sends load_success.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.MergeLocalUtiles;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.ModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MaterielModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentCurrentControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoBody;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;


/**
 * Keeps the last loaded order in public fields; once a load has set them, woBody and workOrder
 * point into orderContent's workOrder, and getControl reads workOrder.
 */
public class OrderInfoViewModel extends BaseOrderViewModel {

    public static final String EVENT_DETAILS = "EVENT_DETAILS";

    public OrderContentWoBody woBody;
    /**
     * Replaced by each load path; on the online path it first holds the raw response and, after
     * mHandler case 0, the merged result.
     */
    public OrderContentItem orderContent;
    public OrderContentWorkOrder workOrder;
    /**
     * The four material lists are read by initUI: when any of them has entries, all four are
     * handed by reference to a single cell7 row, so they must be filled before initUI runs.
     */
    public ArrayList<MaterielsBean> mConsumableList = new ArrayList<>();
    public ArrayList<MaterielsBean> mToolsList = new ArrayList<>();
    public ArrayList<MaterielModel> mCustomConsumableList = new ArrayList<>();
    public ArrayList<MaterielModel> mCustomToolsList = new ArrayList<>();

    public OrderInfoViewModel(BaseViewModelInterface viewInterface, FatherActivity context) {
        super(viewInterface, context);
    }

    /**
     * Chooses the online or offline path from the inherited isHaveInternet check; results arrive
     * later through callbacks and mHandler, so callers learn the outcome only from the directives
     * sent afterwards.
     */
    public void getOrderContent(String userId, final String orderId) {
        if (isHaveInternet()) {
            // The three-argument overload performs the request; this delegate maps every
            // non-success outcome (faile, timeOut, Error, invalid) to the same
            // getOrderContent_failure directive with the same message.
            getOrderContent(userId, orderId, new InternetDelegate() {
                @Override
                public void success(Object models) {
                    orderContent = (OrderContentItem) models;
                    // A response missing workOrder or woBody is not reported as a directive;
                    // instead a dialog is shown whose single button closes the activity, and
                    // setCancel(false) is applied to it.
                    if (orderContent != null && orderContent.workOrder != null && orderContent.workOrder.woBody != null) {
                        woBody = orderContent.workOrder.woBody;
                        workOrder = orderContent.workOrder;
                        // Even with fresh online data the stored copy for this orderId is read, so
                        // that case 0 of mHandler can merge it into the online order; the copy may
                        // be null when nothing is stored.
                        GlobalVariables.getInstance().getOffLineOrderContent(orderId, new ModelInterface() {
                            @Override
                            public void sendModel(Object model) {
                                OrderContentItem item = (OrderContentItem) model;
                                // Only a non-null stored copy updates the MyApplication values;
                                // routing_control_id goes into a map keyed by the order id, so
                                // each order keeps its own value.
                                if (item != null) {
                                    MyApplication.getSelf().mOfflineUserId = item.user_id;
                                    MyApplication.getSelf().mOfflinePersonId = item.person_id;
                                    MyApplication.getSelf().mOfflineRecommendControlCode = item.recommend_control_code;
                                    MyApplication.getSelf().mOfflineRoutingControlId.put(item.workOrder.orderId, item.routing_control_id);
                                }
                                // Posting through mHandler moves the merge onto the handler's
                                // thread; obj carries the stored copy, while the online order is
                                // already in orderContent.
                                Message message = new Message();
                                message.what = 0;
                                message.obj = model;
                                mHandler.sendMessage(message);
                            }
                        });
                    } else {
                        // The anonymous subclass overrides onBottomClick so that pressing the
                        // single button finishes the hosting activity.
                        final MyDialogViewSingle dialogViewSingle = new MyDialogViewSingle(mActivity) {
                            @Override
                            protected void onBottomClick() {
                                OrderInfoViewModel.this.mActivity.finish();
                            }
                        };
                        dialogViewSingle.setCancel(false);
                        dialogViewSingle.show();
                        dialogViewSingle.setButtonNotice("我知道了");
                        dialogViewSingle.setContent("数据加载失败！");
                    }
                }

                @Override
                public void faile(final Object faile) {
                    my_FaSheQi.SendDircetive("getOrderContent_failure", "数据加载失败");
                }

                @Override
                public void timeOut(Object timeOut) {
                    my_FaSheQi.SendDircetive("getOrderContent_failure", "数据加载失败");
                }

                @Override
                public void Error(Object error) {
                    my_FaSheQi.SendDircetive("getOrderContent_failure", "数据加载失败");
                }

                @Override
                public void invalid(Object tip) {
                    my_FaSheQi.SendDircetive("getOrderContent_failure", "数据加载失败");
                }
            });
        } else {
            // Offline path: orderContent is replaced by whatever is stored, including null, and
            // what 1 tells mHandler to show it without merging.
            GlobalVariables.getInstance().getOffLineOrderContent(orderId, new ModelInterface() {
                @Override
                public void sendModel(Object model) {
                    orderContent = (OrderContentItem) model;
                    if (orderContent != null) {
                        MyApplication.getSelf().mOfflineUserId = orderContent.user_id;
                        MyApplication.getSelf().mOfflinePersonId = orderContent.person_id;
                        MyApplication.getSelf().mOfflineRecommendControlCode = orderContent.recommend_control_code;
                        MyApplication.getSelf().mOfflineRoutingControlId.put(orderContent.workOrder.orderId, orderContent.routing_control_id);
                    }
                    Message message = new Message();
                    message.what = 1;
                    message.obj = orderContent;
                    mHandler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Parses the user JSON kept in Constant.my_UserModel into a new UserContent on each call and
     * logs it re-serialized; the result reflects whatever that string holds at call time.
     */
    public UserContent getUserContent() {
        Gson mGson = new Gson();
        UserContent mUser = mGson.fromJson(Constant.my_UserModel, UserContent.class);
        LogUtils.e("用户信息：" + mGson.toJson(mUser));
        return mUser;
    }

    /**
     * Linear search of workOrder.currentControl for the first entry whose controlCode equals the
     * argument; returns null when the list is null, empty or has no match. workOrder must already
     * be set by a load, and controlCode must be non-null because equals is called on it.
     */
    public OrderContentCurrentControl getControl(String controlCode) {
        ArrayList<OrderContentCurrentControl> currentControls = workOrder.currentControl;
        if (currentControls != null && currentControls.size() > 0) {
            for (int i = 0; i < currentControls.size(); i++) {
                String code = currentControls.get(i).controlCode;
                if (controlCode.equals(code)) {
                    return currentControls.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 判断网络是否连接（移动网络或WiFi已连接或正在连接）
     */
    public boolean isHasNet(Context context) {
        // Only the mobile and Wi-Fi network types are inspected; a missing ConnectivityManager, or
        // neither info being available, yields false. A CONNECTING state counts as connected, so
        // true can come back before the link is up.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((null == mobileInfo) && (null == wifiInfo)) {
                return false;
            }
            if ((mobileInfo != null) && ((mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (mobileInfo.getState() == NetworkInfo.State.CONNECTING))) {
                return true;
            }
            if ((wifiInfo != null) && ((wifiInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo.getState() == NetworkInfo.State.CONNECTING))) {
                return true;
            }
        }

        return false;
    }



    /***处理工单数据-----Handler处理------*/
    private Handler mHandler = new Handler() {
        // Built with the no-argument constructor, this Handler is bound to the Looper of the
        // thread that creates the view model, so both cases run there, one message at a time.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Case 0: the online orderContent is merged with the stored copy; when there is no
                // stored copy it is merged with itself, so mergeOrder still runs over the online
                // data.
                case 0://----在线数据与本地离线数据合并-----
                    long t0 = System.currentTimeMillis();
                    OrderContentItem offlineContentItem = (OrderContentItem) msg.obj;
                    if (offlineContentItem != null) {
                        // If mergeOrder throws, the exception is only printed and orderContent
                        // keeps its unmerged online value, so success is still reported below.
                        try {
                            orderContent = MergeLocalUtiles.mergeOrder(orderContent, offlineContentItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            orderContent = MergeLocalUtiles.mergeOrder(orderContent, orderContent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("tag", "time222222222222222================" + (System.currentTimeMillis() - t0));
                    // woBody and workOrder are not reassigned here; they still refer to the
                    // objects taken from the online response in the success callback.
                    my_FaSheQi.SendDircetive("getOrderContent_success", "");
                    break;
                // Case 1: the stored copy becomes the displayed order and woBody and workOrder are
                // taken from it; a null copy yields the failure directive instead.
                case 1://----------离线数据显示-------
                    long t = System.currentTimeMillis();

                    orderContent = (OrderContentItem) msg.obj;
                    if (orderContent != null) {
                        woBody = orderContent.workOrder.woBody;
                        workOrder = orderContent.workOrder;
                        my_FaSheQi.SendDircetive("getOrderContent_success", "");
                    } else {
                        LogUtil.e("orderContent是空的————————————");
                        my_FaSheQi.SendDircetive("getOrderContent_failure", "数据加载失败");
                    }
                    Log.e("tag", "time333333333333333333================" + (System.currentTimeMillis() - t));

                    break;
            }
        }
    };

    /**
     * 初始化View data
     */
    public void initUI() {
        // Rows come from MyApplication's nowChoseOrderContent, not this object's orderContent; if
        // it or its workOrder is null nothing happens, data_Array keeps its old rows and
        // load_success is not sent. woBody and repair_data are dereferenced directly, so both must
        // be present.
        if (MyApplication.getInstance().nowChoseOrderContent != null && MyApplication.getInstance().nowChoseOrderContent.workOrder != null) {
            // Clearing first makes repeated calls rebuild the list instead of appending duplicate
            // rows; the order of the adds below sets the order of the entries in data_Array.
            data_Array.clear();

            HashMap<String, Object> param_Map = new HashMap<>(8);
            param_Map.put("title", "所属项目");
            param_Map.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.project_name);
            // cell1 rows carry only title and content, while the cell2, cell3 and cell6 rows also
            // set canEdit and isMust to false.
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(param_Map));

            HashMap<String, Object> datatMap = new HashMap<>(8);
            datatMap.put("title", "紧急程度");
            datatMap.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.urgency);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(datatMap));

            HashMap<String, Object> param_Map_2 = new HashMap<>(8);
            param_Map_2.put("title", "问题描述");
            param_Map_2.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_describe);
            param_Map_2.put("canEdit", false);
            param_Map_2.put("isMust", false);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(param_Map_2));

            HashMap<String, Object> param_Map_3 = new HashMap<>(8);
            param_Map_3.put("title", "问题照片");
            param_Map_3.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.pictures);
            param_Map_3.put("canEdit", false);
            param_Map_3.put("isMust", false);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(param_Map_3));

            HashMap<String, Object> param_Map_3_5 = new HashMap<>(8);
            param_Map_3_5.put("title", "问题对象");
            // Only the first event object's name is shown; a null list, or one that
            // CommonUtils.IsNull treats as empty, shows "--" instead.
            if (MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_objs == null || CommonUtils.IsNull(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_objs)) {
                param_Map_3_5.put("content", "--");
            } else {
                param_Map_3_5.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.event_objs.get(0).obj_name);
            }
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(param_Map_3_5));

            HashMap<String, Object> dataMap6 = new HashMap<>(8);
            dataMap6.put("title", "执行人");
            dataMap6.put("canEdit", false);
            dataMap6.put("isMust", false);
            // getExecutorName is inherited and receives the whole workOrder rather than a single
            // field.
            dataMap6.put("content", getExecutorName(MyApplication.getInstance().nowChoseOrderContent.workOrder));
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(dataMap6));

            HashMap<String, Object> datatMap_5 = new HashMap<>(8);
            datatMap_5.put("title", "要求完成时间");
            // formatDate converts the 14-character yyyyMMddHHmmss form to yyyy.MM.dd HH:mm,
            // dropping the seconds; the same conversion is applied to the start, finish and repair
            // time rows.
            datatMap_5.put("content", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.askEndTime));
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(datatMap_5));


            // A cell9 row with an empty map is added at two points: after the requirement rows
            // here, and again after the repair rows.
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(new HashMap<String, Object>()));

            // The materials row appears only when at least one of the four lists has entries; all
            // four go into the one map by reference, so later changes to the lists show up in that
            // row's map.
            if (!CommonUtils.IsNull(mConsumableList) || !CommonUtils.IsNull(mToolsList) || !CommonUtils.IsNull(mCustomConsumableList) || !CommonUtils.IsNull(mCustomToolsList)) {
                HashMap<String, Object> param_Map_4_1 = new HashMap<>(16);
                param_Map_4_1.put("mConsumableList", mConsumableList);
                param_Map_4_1.put("mToolsList", mToolsList);
                param_Map_4_1.put("mCustomConsumableList", mCustomConsumableList);
                param_Map_4_1.put("mCustomToolsList", mCustomToolsList);
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell7").set_Cell_Value(param_Map_4_1));
            }

            HashMap<String, Object> param_Map_5 = new HashMap<>(8);
            param_Map_5.put("title", "维修内容");
            param_Map_5.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_content);
            param_Map_5.put("canEdit", false);
            param_Map_5.put("isMust", false);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(param_Map_5));

            HashMap<String, Object> param_Map_6 = new HashMap<>(8);
            param_Map_6.put("title", "完工照片");
            param_Map_6.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.completed_pictures);
            param_Map_6.put("canEdit", false);
            param_Map_6.put("isMust", false);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell6").set_Cell_Value(param_Map_6));

            HashMap<String, Object> dataMap4 = new HashMap<>(8);
            dataMap4.put("title", "维修开始时间");
            dataMap4.put("content", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.real_start_time));
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(dataMap4));

            HashMap<String, Object> dataMap7 = new HashMap<>(8);
            dataMap7.put("title", "维修结束时间");
            dataMap7.put("content", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.real_finish_time));
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(dataMap7));

            //----只有工单状态为6、7、8时显示维修耗时-------
            if ("6".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.orderState) || "7".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.orderState) || "8".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.orderState)) {
                HashMap<String, Object> dataMap5 = new HashMap<>(8);
                dataMap5.put("title", "维修耗时");
                // The duration field only decides whether a value is shown: empty or "0" gives an
                // empty string, otherwise calculateTimeConsuming derives the text from
                // real_start_time and real_finish_time. For example, duration "0" with orderState
                // "7" still adds the row, but with blank content.
                dataMap5.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody != null
                        && !TextUtils.isEmpty(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.duration) && !"0".equals(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.duration) ? calculateTimeConsuming(MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.real_start_time, MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.real_finish_time) : "");
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(dataMap5));
            }

            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell9").set_Cell_Value(new HashMap<String, Object>()));

            HashMap<String, Object> dataMap_1 = new HashMap<>(8);
            dataMap_1.put("title", "工单状态");
            dataMap_1.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.orderStateName);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(dataMap_1));

            HashMap<String, Object> dataMap3 = new HashMap<>(8);
            dataMap3.put("title", "工作类型");
            dataMap3.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.work_type_name);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(dataMap3));

            HashMap<String, Object> dataMap2 = new HashMap<>(8);
            dataMap2.put("title", "工单编码");
            dataMap2.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.wo_number);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(dataMap2));

            HashMap<String, Object> param_Map_1 = new HashMap<>(8);
            param_Map_1.put("title", "报修人");
            param_Map_1.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_person_name);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(param_Map_1));

            HashMap<String, Object> dataMap1 = new HashMap<>(8);
            dataMap1.put("title", "报修时间");
            dataMap1.put("content", CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.repair_time));
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(dataMap1));

            HashMap<String, Object> phoneMap = new HashMap<>(8);
            phoneMap.put("title", "联系电话");
            phoneMap.put("content", MyApplication.getInstance().nowChoseOrderContent.workOrder.woBody.repair_data.contact_phone);
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(phoneMap));


            // load_success is sent with a null payload only after every row has been added.
            my_FaSheQi.SendDircetive("load_success", null);
        }
    }

}
