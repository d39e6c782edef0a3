/*
 * Drives saving, submitting and pausing of work orders through a Handler whose messages pass
 * requests between the main thread and short background threads. Message 0 fills a subclass-built
 * request from the app-wide current order (nowChoseOrderContent), the routing control id and the
 * pending execution records. It saves that request locally off the main thread, then posts message
 * 1. Message 1 pushes the request to the server and, on success, merges the returned order,
 * uploads the collected images and recordings and reports progress through my_FaSheQi directives.
 * Message 3 records a pause on either one matter step or the whole order, stores it locally and
 * sends it through saveWorkOrderV2. Other helpers query object video URLs, format executor names
 * and download an order for offline use.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PushBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.MergeLocalUtiles;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetForDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.ModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Applicant;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Pause;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PauseRecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryObjectVideoURLBySpEqIDModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.ReqQueryObjectVideoURLBySpEqID;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ObjectSign;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class BaseOrderViewModel extends Base_ViewModel {

    /**
     * When true and the order is paused (pause_flag "1"), the next message-0 submission resumes
     * the order. It is reset to false there, so only one submission resumes.
     */
    public boolean isReStart;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view model. The
     * background thread in case 0 posts message 1 back here, so PushOrder runs on that thread, not
     * on the worker.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what values 0, 1 and 3 are handled; any other message is ignored.
            switch (msg.what) {
                case 0:
                    //正常提交数据，保存到离线存储文件夹
                    OrderContentModel baseRequset = (OrderContentModel) msg.obj;
                    // setFinish is applied to the current order before its workOrder is taken into
                    // the request below, so the request carries the result of that call.
                    MyApplication.getSelf().nowChoseOrderContent = MergeLocalUtiles.setFinish(MyApplication.getSelf().nowChoseOrderContent);
                    baseRequset.work_order = new OrderContentWorkOrder();
                    // From here the request and nowChoseOrderContent refer to the same workOrder
                    // object, so the pause and record edits below change both.
                    baseRequset.work_order = MyApplication.getSelf().nowChoseOrderContent.workOrder;
                    baseRequset.user_id = Constant.user_id;
                    baseRequset.person_id = Constant.person_id;
                    // A map key can match at most once, so this loop acts as a lookup of the
                    // offline routing control id by the order's woBody.orderId.
                    if (MyApplication.getSelf().mOfflineRoutingControlId != null) {
                        for (String orderId : MyApplication.getSelf().mOfflineRoutingControlId.keySet()) {
                            if (orderId.equals(baseRequset.work_order.woBody.orderId)) {
                                baseRequset.routing_control_id = MyApplication.getSelf().mOfflineRoutingControlId.get(orderId);
                            }
                        }
                    }
                    // When there is no offline entry, or it is empty, the id falls back to
                    // recommendControl's routing_control_id.
                    if (TextUtils.isEmpty(baseRequset.routing_control_id)) {
                        baseRequset.routing_control_id = MyApplication.getSelf().recommendControl.routing_control_id;
                    }
                    // Ensures a list exists so the addAll below has something to append to.
                    if (baseRequset.work_order.woExecRecord == null) {
                        baseRequset.work_order.woExecRecord = new ArrayList<>();
                    }
                    // A resume needs both a paused order and isReStart. It sets pause_flag back to
                    // "0" and operation_type to "2", and closes every pause record whose endTime
                    // is empty with the current time as 14 digits (yyyyMMddHHmmss) and the current
                    // user as ending person.
                    if ("1".equals(baseRequset.work_order.woBody.pause_flag) && isReStart) {
                        isReStart = false;
                        baseRequset.work_order.woBody.pause_flag = "0";
                        baseRequset.operation_type = "2";
                        ArrayList<PauseRecordBean> pause = baseRequset.work_order.woBody.pause;
                        if (!CommonUtils.IsNull(pause)) {
                            for (int i = 0; i < pause.size(); i++) {
                                if (TextUtils.isEmpty(pause.get(i).endTime)) {
                                    {
                                        pause.get(i).endTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                                        pause.get(i).ending.person_id = Constant.person_id;
                                        pause.get(i).ending.person_name = Constant.person_name;
                                        pause.get(i).ending.head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
                                    }
                                }
                            }
                        }
                    }
                    // Appends the execution records held in MyApplication. clearExecRecord below
                    // empties that store afterwards, so a later submission does not append the
                    // same records again.
                    baseRequset.work_order.woExecRecord.addAll(MyApplication.getSelf().getWoExecRecord());
                    MyApplication.getSelf().nowChoseOrderContent = MergeLocalUtiles.setCompletedCount(MyApplication.getSelf().nowChoseOrderContent);
                    MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = new ArrayList<>();
                    MyApplication.getSelf().clearExecRecord();
                    // Saving and merging run off the handler thread. Message 1 is posted only
                    // after saveSubmitOrder returns, so a local copy exists before the network
                    // push. A mergeOrder exception is only printed, so message 1 is still sent.
                    new Thread(() -> {
                        MyApplication.getSelf().saveSubmitOrder(baseRequset);
                        try {
                            MyApplication.getSelf().nowChoseOrderContent = MergeLocalUtiles.mergeOrder(
                                    MyApplication.getSelf().nowChoseOrderContent, MyApplication.getSelf().nowChoseOrderContent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Message 1 carries the same request object that was just saved.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = baseRequset;
                        mHandler.sendMessage(message);
                    }).start();
                    break;
                case 1:
                    //上传工单数据及附件
                    OrderContentModel orderContentModel_appOrder = (OrderContentModel) msg.obj;
                    // The "appOrder" tag marks a normal submission, against "offLineOrder" in
                    // saveWorkOrderV2. On success, params is a PushBean holding the server's work
                    // order.
                    PushOrder(orderContentModel_appOrder, "appOrder", new InternetForDelegate() {
                        @Override
                        public void success(Object params) {
                            PushBean pushBean = (PushBean) params;
                            // The server's workOrder is wrapped in an item and merged into the
                            // current order by setOrder. If that throws, the current order keeps
                            // its previous content.
                            OrderContentItem orderContentItem = new OrderContentItem();
                            orderContentItem.workOrder = pushBean.workOrder;
                            try {
                                MyApplication.getSelf().nowChoseOrderContent = MergeLocalUtiles.setOrder(MyApplication.getSelf().nowChoseOrderContent, orderContentItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark = new ArrayList<>();


                            Log.e("GifHeaderParser", "OrderExecuteListViewModel: 数据刷新");


                            // The image paths and recordings are copied into new lists before the
                            // uploads begin.
                            ArrayList allImages = new ArrayList<>();
                            allImages.addAll(MyApplication.getSelf().getImageList());

                            List allVoice = new ArrayList<>();
                            for (int i = 0; i < MyApplication.getSelf().getRecordList().size(); i++) {
                                allVoice.add(MyApplication.getSelf().getRecordList().get(i));
                            }
                            try {
                                Log.e("GifHeaderParser", "allImages.size(): " + allImages.size());

                                // The second directive argument only tells the screen whether
                                // files follow. UpImage and uploadRecord are called in both
                                // branches.
                                if (CommonUtils.IsNull(allImages) && CommonUtils.IsNull(allVoice)) {
                                    BaseOrderViewModel.this.my_FaSheQi.SendDircetive("saveWorkOrder_success", "无文件");
                                } else {
                                    BaseOrderViewModel.this.my_FaSheQi.SendDircetive("saveWorkOrder_success", "上传文件");
                                    Log.e("GifHeaderParser", "success: 上传文件");
                                }
                                // This delegate is set on the shared request object before both
                                // uploads start, so their outcome reaches it. Success sends
                                // saveWorkOrder_success with the end-of-upload text, and each
                                // failure kind sends saveWorkOrder_failure with null.
                                MyApplication.getSelf().getMyInternetRequest(mActivity).setInternetForDelegate(new InternetForDelegate() {
                                    @Override
                                    public void success(Object params) {
                                        BaseOrderViewModel.this.my_FaSheQi.SendDircetive("saveWorkOrder_success", "上传结束");
                                    }

                                    @Override
                                    public void faile(Object params) {
                                        BaseOrderViewModel.this.my_FaSheQi.SendDircetive("saveWorkOrder_failure", null);
                                    }

                                    @Override
                                    public void timeOut(Object params) {
                                        BaseOrderViewModel.this.my_FaSheQi.SendDircetive("saveWorkOrder_failure", null);
                                    }

                                    @Override
                                    public void Error(Object params) {
                                        BaseOrderViewModel.this.my_FaSheQi.SendDircetive("saveWorkOrder_failure", null);
                                    }
                                });

                                MyApplication.getSelf().getMyInternetRequest(mActivity).UpImage(allImages, true);

                                MyApplication.getSelf().getMyInternetRequest(mActivity).uploadRecord(allVoice);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            //清楚本地备份的数据
                            MyApplication.getSelf().pageBlock_Execute.pageBackDelegate("LoadList", null);
                            // Runs only after a successful push: the list is reloaded and
                            // clearSubMitOrder follows. The failure callbacks never call it, so
                            // the copy saved in case 0 stays in place after a failed push.
                            new Thread(() -> {
                                MyApplication.getSelf().addLocationOrder();
                                MyApplication.getSelf().clearSubMitOrder();
                            }).start();
                        }


                        @Override
                        public void faile(Object params) {
                            BaseOrderViewModel.this.my_FaSheQi.SendDircetive("saveWorkOrder_failure", params.toString());
                        }

                        @Override
                        public void timeOut(Object params) {
                            // A timeout is reported only while the network is up. Without a
                            // network no failure directive is sent, and the local copy remains.
                            if (isHaveInternet()) {
                                BaseOrderViewModel.this.my_FaSheQi.SendDircetive("saveWorkOrder_failure", "数据提交异常");
                            }
                        }

                        @Override
                        public void Error(Object params) {
                            BaseOrderViewModel.this.my_FaSheQi.SendDircetive("saveWorkOrder_failure", "数据提交异常");
                        }
                    });

                    break;
                // Message 3 expects a HashMap holding an OrderContentItem under "locationOrder"
                // and an ObjectSign under "objectSign".
                case 3:
                    HashMap<String, Object> hashMap = (HashMap<String, Object>) msg.obj;
                    OrderContentItem locationOrder = (OrderContentItem) hashMap.get("locationOrder");
                    ObjectSign objectSign = (ObjectSign) hashMap.get("objectSign");
                    Pause pause1 = new Pause();
                    // The pause start is stamped as 14 digits in yyyyMMddHHmmss order, with
                    // Locale.CHINA fixing the digit format.
                    pause1.startTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                    Applicant applicant = new Applicant();
                    pause1.applicant = applicant;

                    if (locationOrder != null) {
                        //离线状态保存数据
                        OrderContentModel orderContentModel = new OrderContentModel();
                        orderContentModel.orderId = locationOrder.workOrder.woBody.orderId;
                        // orderHasObj chooses between pausing one matter step and pausing the
                        // whole order.
                        if (orderHasObj(locationOrder)) {
                            // The step is changed only when both positions are set (not -1).
                            // Otherwise the request keeps only orderId but is still saved and sent
                            // below.
                            if (objectSign.mCurrentPos_matter != -1 && objectSign.mCurrentPos_obj != -1) {
                                locationOrder.workOrder.woBody.matters.get(objectSign.mCurrentPos_matter).matter_steps.get(objectSign.mCurrentPos_obj).pause_flag = "1";
                                locationOrder.workOrder.woBody.matters.get(objectSign.mCurrentPos_matter).matter_steps.get(objectSign.mCurrentPos_obj).pause.add(pause1);
                                orderContentModel.person_id = MyApplication.getSelf().mOfflinePersonId;
                                orderContentModel.user_id = MyApplication.getSelf().mOfflineUserId;
                                orderContentModel.project_id = locationOrder.workOrder.woBody.projectId;
                                if (MyApplication.getSelf().mOfflineRoutingControlId != null) {
                                    for (String orderId : MyApplication.getSelf().mOfflineRoutingControlId.keySet()) {
                                        if (orderId.equals(locationOrder.workOrder.woBody.orderId)) {
                                            orderContentModel.routing_control_id = MyApplication.getSelf().mOfflineRoutingControlId.get(orderId);
                                        }
                                    }
                                }
                                orderContentModel.recommend_control_code = "execute";
                                orderContentModel.work_order = locationOrder.workOrder;
                                // The request's woBody.orderId is compared with the current
                                // order's workOrder.orderId. On a match the same step is flagged
                                // in the on-screen copy so both agree.
                                if (orderContentModel.orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                                    MyApplication.getSelf().nowChoseOrderContent.
                                            workOrder.woBody.matters.get(objectSign.mCurrentPos_matter).
                                            matter_steps.get(objectSign.mCurrentPos_obj).pause_flag = "1";
                                    MyApplication.getSelf().nowChoseOrderContent.
                                            workOrder.woBody.matters.get(objectSign.mCurrentPos_matter).
                                            matter_steps.get(objectSign.mCurrentPos_obj).pause.add(pause1);
                                }


                                LogUtils.e("暂停工单对象：" + locationOrder.workOrder.orderId);
                            }
                        } else {
                            // Whole-order pause: a PauseRecordBean with the current user as
                            // applicant is added, pause_flag becomes "1" and operation_type "1"
                            // (resume uses "2").
                            LogUtils.e("暂停工单：" + locationOrder.workOrder.orderId);
                            orderContentModel.person_id = MyApplication.getSelf().mOfflinePersonId;
                            orderContentModel.user_id = MyApplication.getSelf().mOfflineUserId;
                            orderContentModel.project_id = locationOrder.workOrder.woBody.projectId;
                            PauseRecordBean pauseRecordBean = new PauseRecordBean();
                            pauseRecordBean.startTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                            pauseRecordBean.applicant.person_id = Constant.person_id;
                            pauseRecordBean.applicant.person_name = Constant.person_name;
                            if (MyApplication.getSelf().mOfflineRoutingControlId != null) {
                                for (String orderId : MyApplication.getSelf().mOfflineRoutingControlId.keySet()) {
                                    if (orderId.equals(locationOrder.workOrder.woBody.orderId)) {
                                        orderContentModel.routing_control_id = MyApplication.getSelf().mOfflineRoutingControlId.get(orderId);
                                    }
                                }
                            }
                            orderContentModel.recommend_control_code = "execute";
                            locationOrder.workOrder.woBody.pause.add(pauseRecordBean);
                            locationOrder.workOrder.woBody.pause_flag = "1";
                            orderContentModel.operation_type = "1";

                            orderContentModel.work_order = locationOrder.workOrder;
                            // The same pause record object is added to the current order's list
                            // when it is the same order.
                            if (orderContentModel.orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.pause.add(pauseRecordBean);
                                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.pause_flag = "1";
                            }

                        }
                        //保存记录
                        new Thread(() -> {
                            // An order other than the current one is stored with
                            // addLocationOrder(locationOrder) first. addLocationOrder() and
                            // saveSubmitOrder then run in every case.
                            if (!locationOrder.workOrder.orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
                                MyApplication.getSelf().addLocationOrder(locationOrder);
                            }
                            MyApplication.getSelf().addLocationOrder();
                            MyApplication.getSelf().saveSubmitOrder(orderContentModel);
                        }).start();
                        //发送至服务器
                        saveWorkOrderV2(orderContentModel);
                    } else {
                        // A missing locationOrder is only logged; nothing is saved or sent.
                        LogUtils.e("locationOrder是空的!!!!!!!!!!");
                    }
                    break;
            }
        }
    };
    /**
     * Directive name used to deliver the filtered video URL list.
     */
    public static final String VIDEO_SCUESS = "VIDEO_SCUESS";

    public BaseOrderViewModel(BaseViewModelInterface delegate, FatherActivity mActivity) {
        super(delegate, mActivity);
    }

    /**
     * Sends the four object fields as one request. The result list is filtered before it is
     * delivered through my_FaSheQi.
     */
    public void queryObjectVideoURLBySpEqID(String obj_id, String obj_code, String obj_name, String project_id) {
        ReqQueryObjectVideoURLBySpEqID request = new ReqQueryObjectVideoURLBySpEqID();
        request.obj_id = obj_id;
        request.obj_code = obj_code;
        request.obj_name = obj_name;
        request.project_id = project_id;
        sendRequest(RetrofitFactory.getInstance().queryObjectVideoURLBySpEqID(getRequestBody(request, 1)), new BaseObserver<ArrayList<QueryObjectVideoURLBySpEqIDModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryObjectVideoURLBySpEqIDModel> queryObjectVideoURLBySpEqIDModels) {
                // Entries with an empty obj_url are removed, and i steps back so the element that
                // shifts into slot i is checked. For example, in [a, "", b] removing index 1 moves
                // b there, and it is checked next. The directive is sent even when the list is
                // null or empty.
                if (!CommonUtils.IsNull(queryObjectVideoURLBySpEqIDModels)) {
                    for (int i = 0; i < queryObjectVideoURLBySpEqIDModels.size(); i++) {
                        if (TextUtils.isEmpty(queryObjectVideoURLBySpEqIDModels.get(i).obj_url)) {
                            queryObjectVideoURLBySpEqIDModels.remove(i);
                            i--;
                        }

                    }

                }
                my_FaSheQi.SendDircetive(VIDEO_SCUESS, queryObjectVideoURLBySpEqIDModels);
            }


        }, true);
    }


    /**
     * Pushes with the "offLineOrder" tag, and all four callbacks are empty, so the outcome is
     * ignored. What persists is the local copy the caller saved.
     */
    public void saveWorkOrderV2(OrderContentModel orderContentModel) {
        PushOrder(orderContentModel, "offLineOrder", new InternetForDelegate() {
            @Override
            public void success(Object params) {
            }

            @Override
            public void faile(Object params) {

            }

            @Override
            public void timeOut(Object params) {

            }


            @Override
            public void Error(Object params) {

            }
        });
    }


    /**
     * Joins the names with " / ", adding the separator only once the builder already holds text.
     * ["A","B"] gives "A / B", ["", "B"] gives "B", and a null order, body or name list gives
     * "--".
     */
    public String getExecutorName(OrderContentWorkOrder workOrder) {
        StringBuilder names = new StringBuilder();

        if (workOrder == null || workOrder.woBody == null || CommonUtils.IsNull(workOrder.woBody.execute_names)) {
            names.append("--");
        } else {
            for (int i = 0; i < workOrder.woBody.execute_names.size(); i++) {
                if (!TextUtils.isEmpty(names.toString())) {
                    names.append(" / ");
                }
                names.append(workOrder.woBody.execute_names.get(i));
            }
        }

        return names.toString();
    }


    /**
     * Fetches the full order for bean.order_id and stores it together with the list bean through
     * GlobalVariables. It then dismisses the progress view and calls modelInterface with null.
     * Every failure kind shows the same download-failed message.
     */
    public void saveOrderOffLine(GetCheckAssignExecuteListBean bean, ModelInterface modelInterface) {
        getOrderContent(Constant.user_id, bean.order_id, new InternetDelegate() {
            @Override
            public void success(Object params) {
                GlobalVariables.getInstance().saveOfflineOrderList(bean, (OrderContentItem) params);
                mActivity.dismiss();
                if (modelInterface != null) {
                    modelInterface.sendModel(null);
                }
            }

            @Override
            public void faile(Object params) {
                mActivity.showErrorWithStatus("下载失败");
            }

            @Override
            public void timeOut(Object params) {
                mActivity.showErrorWithStatus("下载失败");
            }


            @Override
            public void Error(Object params) {
                mActivity.showErrorWithStatus("下载失败");
            }

            @Override
            public void invalid(Object params) {
                mActivity.showErrorWithStatus("下载失败");
            }


        });
    }


    /**
     * 刷新页面；由需要的子类覆盖。
     */
    public void refreshUI() {
    }

    /**
     * 提交当前工单；由子类实现，结果经 mHandler 的 what 0 处理。
     */
    public void submitOrder() {
    }

}
