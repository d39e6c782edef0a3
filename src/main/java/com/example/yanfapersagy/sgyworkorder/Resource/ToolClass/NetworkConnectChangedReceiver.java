/*
 * Reacts to connectivity-change broadcasts by reading the network state from NetUtil, passing it
 * to an optional NetEvent listener and, when the state is 0 or 1, pushing queued offline work to
 * the server. The examine request is sent straight away. Pending checks and the cached orders,
 * images and recordings are uploaded in two tasks handed to executors held by GlobalVariables, so
 * this work runs off the broadcast callback. A GlobalVariables callback then supplies unsubmitted
 * assignments, and each one's stored order content is rebuilt into an order request. The listener
 * set through setNetEvent is the only state kept here.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.ModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.NetEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.RequestSaveEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;

import java.util.ArrayList;
import java.util.List;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    // 所有的联网操作 都是在网络状态为0或者1（已建立连接）的时候去操作的。

    private NetEvent netEvent;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only CONNECTIVITY_ACTION broadcasts lead to any work, and the state is read fresh from
        // NetUtil each time rather than taken from the intent's extras.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = NetUtil.getNetWorkState(context);

            // The listener hears every change, including loss of the network, before any upload
            // starts; it stays null until setNetEvent is called.
            if (netEvent != null) {
                netEvent.onNetChange(netWorkState);
            }


            if(netWorkState==0 || netWorkState==1){

                // 一有网络，就 提交报告 和 图片
                LocalDataOperation.getInstance().offlineSendRequest.sendRequestForExamine(context);

                // The list of checks is read inside the task, so it reflects the pending checks
                // when the executor runs the task, not when the broadcast arrived.
                GlobalVariables.getInstance().singleExecutorForAllNeedSubmitCheck.submit(new Runnable() {
                    @Override
                    public void run() {
                        // 提交报告
                        List<RequestSaveEventBean> allNeedSubmitCheckList = GlobalVariables.getInstance().getRequestSaveEventBeanList();
                        // A null or empty list means there is nothing to submit, and no request is
                        // made.
                        if(allNeedSubmitCheckList!= null && allNeedSubmitCheckList.size() >0){
                            LocalDataOperation.getInstance().offlineSendRequest.sendRequestforCheck(allNeedSubmitCheckList);
                        }

                    }
                });


                // Orders, images and recordings are uploaded one after another within this one
                // task, each read from the ACache store under its own ConfigFile key.
                GlobalVariables.getInstance().singleExecutorForAllNeedSubmitOrderContent.submit(new Runnable() {
                    @Override
                    public void run() {
                        // 提交工单
                        ACache aCache = ACache.get(MyApplication.getContext());

                        // The cached object is cast to a raw ArrayList; a null result or a list of
                        // size 0 skips the order upload.
                        ArrayList AllNeedSubmitOrder = (ArrayList) aCache.getAsObject(ConfigFile.CaCheString.AllNeedSubmitOrder.getName());
                        if (AllNeedSubmitOrder!= null && AllNeedSubmitOrder.size() != 0){
                            // 上传工单
                            LocalDataOperation.getInstance().offlineSendRequest.sendRequestforOrder(AllNeedSubmitOrder);
                        }

                        // Images are sent with the second argument false, while the other uploads
                        // take only the list.
                        ArrayList AllNeedSubmitImage = (ArrayList) aCache.getAsObject(ConfigFile.CaCheString.AllNeedSubmitImage.getName());
                        if(AllNeedSubmitImage!= null && AllNeedSubmitImage.size() !=0){
                            // 上传图片
                            LocalDataOperation.getInstance().offlineSendRequest.UpImage(AllNeedSubmitImage,false);
                        }

                        List AllNeedSubmitRecord = (List) aCache.getAsObject(ConfigFile.CaCheString.AllNeedSubmitRecord.getName());
                        // Recordings are tested with CommonUtils.IsNull rather than the separate
                        // null and size checks used above.
                        if(!CommonUtils.IsNull(AllNeedSubmitRecord)){
                            // 上传录音
                            LocalDataOperation.getInstance().offlineSendRequest.uploadRecord(AllNeedSubmitRecord);
                        }
                    }
                });

                // 未上传轮询
                GlobalVariables.getInstance().getCheckAssignExecuteListBeanSubmit(new ModelInterface() {//给接口赋值
                    @Override
                    public void sendModel(Object params) {

                        // The params value is cast to a list of GetCheckAssignExecuteListBean;
                        // each entry's order_id is used to look up that order's stored offline
                        // content.
                        List<GetCheckAssignExecuteListBean> getCheckAssignExecuteListBeansSubmit = (List<GetCheckAssignExecuteListBean>) params;
                        if (!CommonUtils.IsNull(getCheckAssignExecuteListBeansSubmit)) {
                            for (int i = 0; i < getCheckAssignExecuteListBeansSubmit.size(); i++) {
                               // One lookup with its own callback runs per assignment, so each
                               // order is sent as a separate single-element list rather than in
                               // one batch.
                               GlobalVariables.getInstance().getOffLineOrderContent(getCheckAssignExecuteListBeansSubmit.get(i).order_id, new ModelInterface() {//给接口赋值
                                   @Override
                                   public void sendModel(Object params) {

                                       final OrderContentItem orderContentItem = (OrderContentItem)params;
                                       // If no content comes back for an order, that order is
                                       // skipped.
                                       if (orderContentItem != null) {
                                           ArrayList<OrderContentModel> data = new ArrayList<>();
                                           OrderContentModel orderContentModel = new OrderContentModel();
                                           orderContentModel.project_id = orderContentItem.project_id;
                                           orderContentModel.recommend_control_code = orderContentItem.recommend_control_code;
                                           orderContentModel.routing_control_id = orderContentItem.routing_control_id;
                                           orderContentModel.work_order = orderContentItem.workOrder;
                                           // orderId is copied from workOrder, so workOrder must
                                           // be non-null whenever the content is not null.
                                           orderContentModel.orderId = orderContentItem.workOrder.orderId;
                                           data.add(orderContentModel);

                                           LocalDataOperation.getInstance().offlineSendRequest.sendRequestforOrder(data);
                                       }
                                   }
                               });
                            }
                        }
                    }
                });

            }

        }

    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setNetEvent(NetEvent event) {
        netEvent = event;
    }

}
