package com.example.yanfapersagy.sgyworkorder.Controller.WillDo;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.WillDoRVAdapterV2;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.GrabManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseAllProjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorAndMapActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseReviewAppActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.AssignOrder.HandleAssignListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.MatterConfirmActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PendingReviewIssuesActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.WaitingCheckListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Comment.HandleCommentListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoEventActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoRepairActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteApplyListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Inventory.WillDoApprovalActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.HandleOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.WaitingTaskListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.TaskTypeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAssignListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAuditAppealListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineAuditRectifyListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineHandleListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineTodoListActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.GetMapInfoByPidModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.TaskLeftMenuBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.EventCountListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.ReqAddBimTrajectory;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.Trajectory;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.DoTitleItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetOrderCountDataBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.ListWIllDoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderTItleOrItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoEventCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.WillDoNumEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FMLocationTransformer;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.WillDoFragmentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnotia.locationlib.LocationUtils;
import com.galnotia.locationlib.ble.PositionListener;
import com.minew.beacon.BeaconValueIndex;
import com.minew.beacon.BluetoothState;
import com.minew.beacon.MinewBeacon;
import com.minew.beacon.MinewBeaconManager;
import com.minew.beacon.MinewBeaconManagerListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 公用的任务请求逻辑
 */
public class WillDoFragmentHelp {

    /**
     * The one beacon upload timer started by timerTask. It is static so that a new timer can
     * dispose the previous one and the Bluetooth-off branch in scanMinewBeacons can end it. It
     * stays null until the first timer starts.
     */
    private static Disposable beaconTimerDisposable;

    /**
     * 刷新完了工单数量以后
     */
    public static void successGetOrderCountPlus(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {

        //10.1、退场审批
        if (Constant.appEntryWithdrawalApproval) {
            // Same chain as successGetOrderCount, but no row is redrawn first. Only the first
            // enabled flag in this if/else ladder sends a request, and that request's own callback
            // carries the chain on. For example, with appEntryWithdrawalApproval false and
            // appEvent true, only sendListEventCount runs here.
            mViewModel.getIntoAndLeaveSiteStatistics();
        }
        //10.2、接口异常上报
        else if (Constant.appEvent) {
            // All three event-count calls in this file pass the same null and "0" arguments, so
            // the starting point of the chain does not change the request.
            mViewModel.sendListEventCount(null, "0");
        }
        //10.7、任务
        else if (Constant.appTask_status) {
            // The task step takes no arguments; its counts come back through
            // successGetTaskNodeCount, which notifies the "任务" row.
            mViewModel.sendRequest_getTaskNodeCount();
        }
        //10.4.承接查验
        else if (Constant.appCheck) {
            // The check and repair steps share sendRequest_getEventCount. Only the code string and
            // the trailing flag differ: "1" here, "0" for repair.
            mViewModel.sendRequest_getEventCount("SJLX04000000000000","1");
        }
        //10.5.待验收项
        else if (Constant.appHandOver) {
            // Uses the same code string and flag as the check step, but goes through
            // getPendingReviewAmount instead.
            mViewModel.getPendingReviewAmount("SJLX04000000000000","1");
        }

        //10.11.库存查询
        else if (Constant.appDepotManage) {
            // The stock and equipment steps share sendRequest_getInventoryCount and differ only in
            // the type key: "stock" here, "equipApplyDiscard" for equipment.
            mViewModel.sendRequest_getInventoryCount("stock","1");
        }

        //10.10.维修
        else if (Constant.appRepair) {
            mViewModel.sendRequest_getEventCount("SJLX14000000000000","0");
        }

        //10.12.设备管理  库存盘点
        else if (Constant.appEquipManage) {
            mViewModel.sendRequest_getInventoryCount("equipApplyDiscard","1");
        }

        //10.13.联合检查
        else if (Constant.appJointExamination) {
            // Joint examination is the last possible step in every ladder, so its callback,
            // successGetExamineCount, ends the round without checking any flag.
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            // Reached only when none of the flags above is set, so the chain ends at once. The
            // loading marker is reset to 0, the count is posted sticky so that subscribers
            // registering later still get the latest unDoCount, and the loading view is dismissed.
            fragment.isLoadingOver = 0;
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
            fragment.dismiss();
        }
    }


    /**
     * 刷新完了工单数量以后
     */
    public static void successGetOrderCount(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {

        // The "工单" group is looked up first. Its row is redrawn only when the group exists and
        // isCheckData is set on the bean returned by getDoOrderCountBeanList. getOrderItemList
        // sets a flag of that name to true on the count bean it receives when the fresh list
        // differs from the cached one.
        ListWIllDoBean listWIllDoBean = getListWIllDoBean("工单", mViewModel);
        if (!StringUtils.checkNull(listWIllDoBean) && listWIllDoBean.getDoOrderCountBeanList().isCheckData) {
            // This branch runs only after the bean was found by the same title, so getInt returns
            // a real position here and not its 0 fallback.
            mAdapter.notifyItemChanged(getInt("工单", mViewModel));
        }

        //10.1、退场审批
        if (Constant.appEntryWithdrawalApproval) {
            // After the conditional redraw the ladder below is the same as in
            // successGetOrderCountPlus, so both entry points lead to the same sequence of
            // requests.
            mViewModel.getIntoAndLeaveSiteStatistics();
        }
        //10.2、接口异常上报
        else if (Constant.appEvent) {
            mViewModel.sendListEventCount(null, "0");
        }
        //10.7、任务
        else if (Constant.appTask_status) {
            mViewModel.sendRequest_getTaskNodeCount();
        }
        //10.4.承接查验
        else if (Constant.appCheck) {
            mViewModel.sendRequest_getEventCount("SJLX04000000000000","1");
        }
        //10.5.待验收项
        else if (Constant.appHandOver) {
            mViewModel.getPendingReviewAmount("SJLX04000000000000","1");
        }

        //10.11.库存查询
        else if (Constant.appDepotManage) {
            mViewModel.sendRequest_getInventoryCount("stock","1");
        }

        //10.10.维修
        else if (Constant.appRepair) {
            mViewModel.sendRequest_getEventCount("SJLX14000000000000","0");
        }

        //10.12.设备管理  库存盘点
        else if (Constant.appEquipManage) {
            mViewModel.sendRequest_getInventoryCount("equipApplyDiscard","1");
        }

        //10.13.联合检查
        else if (Constant.appJointExamination) {
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            // Here the order is: reset the marker, post the count, then dismiss. The later
            // callbacks dismiss before posting.
            fragment.isLoadingOver = 0;
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
            fragment.dismiss();
        }

    }

    /**
     * 进/撤场统计接口回来之后
     */
    public static void successGetIntoAndLeaveSiteStatistics(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {

        //10.2、接口异常上报
        if (Constant.appEvent) {
            // Picks up one step after the order counts: the into/leave-site flag is not checked
            // again, so the chain continues with the event step.
            mViewModel.sendListEventCount(null, "0");
        }
        //10.7、任务
        else if (Constant.appTask_status) {
            mViewModel.sendRequest_getTaskNodeCount();
        }
        //10.4.承接查验
        else if (Constant.appCheck) {
            mViewModel.sendRequest_getEventCount("SJLX04000000000000","1");
        }
        //10.5.待验收项
        else if (Constant.appHandOver) {
            mViewModel.getPendingReviewAmount("SJLX04000000000000","1");
        }

        //10.11.库存查询
        else if (Constant.appDepotManage) {
            mViewModel.sendRequest_getInventoryCount("stock","1");
        }

        //10.10.维修
        else if (Constant.appRepair) {
            mViewModel.sendRequest_getEventCount("SJLX14000000000000","0");
        }

        //10.12.设备管理  库存盘点
        else if (Constant.appEquipManage) {
            mViewModel.sendRequest_getInventoryCount("equipApplyDiscard","1");
        }

        //10.13.联合检查
        else if (Constant.appJointExamination) {
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            fragment.isLoadingOver = 0;
            fragment.dismiss();
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
        }

        // The "进/撤场审批" row is notified without any change check, after the next request has been
        // fired. If no row has that title, getInt falls back to 0 and the first row is redrawn
        // instead.
        mAdapter.notifyItemChanged(getInt("进/撤场审批", mViewModel));

    }

    /**
     * 刷新完了事件数量以后
     */
    public static void successGetEventCountPlus(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {
        //10.7、任务
        if (Constant.appTask_status) {
            // Continues the chain after the event step without notifying any row.
            // successGetEventCount does the same but first redraws the "事件" row when its data
            // changed.
            mViewModel.sendRequest_getTaskNodeCount();
        }
        //10.4.承接查验
        else if (Constant.appCheck) {
            mViewModel.sendRequest_getEventCount("SJLX04000000000000","1");
        }
        //10.5.待验收项
        else if (Constant.appHandOver) {
            mViewModel.getPendingReviewAmount("SJLX04000000000000","1");
        }

        //10.11.库存查询
        else if (Constant.appDepotManage) {
            mViewModel.sendRequest_getInventoryCount("stock","1");
        }

        //10.10.维修
        else if (Constant.appRepair) {
            mViewModel.sendRequest_getEventCount("SJLX14000000000000","0");
        }

        //10.12.设备管理  库存盘点
        else if (Constant.appEquipManage) {
            mViewModel.sendRequest_getInventoryCount("equipApplyDiscard","1");
        }

        //10.13.联合检查
        else if (Constant.appJointExamination) {
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            // Same ending as in the other callbacks: the marker is reset, the loading view is
            // dismissed and the total is posted sticky.
            fragment.isLoadingOver = 0;
            fragment.dismiss();
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
        }
    }

    /**
     * 刷新完了事件数量以后
     */
    public static void successGetEventCount(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {

        // The "事件" row is redrawn only when its group exists and isCheckData is set on the bean
        // returned by getWillDoEventBean. getEventItemList sets a flag of that name to true when
        // event types or counts changed, or when nothing was cached yet.
        ListWIllDoBean listWIllDoBean = getListWIllDoBean("事件", mViewModel);
        if (!StringUtils.checkNull(listWIllDoBean) && listWIllDoBean.getWillDoEventBean().isCheckData) {
            mAdapter.notifyItemChanged(getInt("事件", mViewModel));
        }


        //10.7、任务
        if (Constant.appTask_status) {
            // From here the ladder is identical to successGetEventCountPlus.
            mViewModel.sendRequest_getTaskNodeCount();
        }
        //10.4.承接查验
        else if (Constant.appCheck) {
            mViewModel.sendRequest_getEventCount("SJLX04000000000000","1");
        }
        //10.5.待验收项
        else if (Constant.appHandOver) {
            mViewModel.getPendingReviewAmount("SJLX04000000000000","1");
        }

        //10.11.库存查询
        else if (Constant.appDepotManage) {
            mViewModel.sendRequest_getInventoryCount("stock","1");
        }

        //10.10.维修
        else if (Constant.appRepair) {
            mViewModel.sendRequest_getEventCount("SJLX14000000000000","0");
        }

        //10.12.设备管理  库存盘点
        else if (Constant.appEquipManage) {
            mViewModel.sendRequest_getInventoryCount("equipApplyDiscard","1");
        }

        //10.13.联合检查
        else if (Constant.appJointExamination) {
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            fragment.isLoadingOver = 0;
            fragment.dismiss();
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
        }
    }

    /**
     * 刷新完了任务数量以后
     */
    public static void successGetTaskNodeCount(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {
        //10.4.承接查验
        if (Constant.appCheck) {
            // Picks up after the task step, so the ladder starts at the check flag. The "任务" row
            // is notified only once the next request has been fired.
            mViewModel.sendRequest_getEventCount("SJLX04000000000000","1");
        }
        //10.5.待验收项
        else if (Constant.appHandOver) {
            mViewModel.getPendingReviewAmount("SJLX04000000000000","1");
        }

        //10.11.库存查询
        else if (Constant.appDepotManage) {
            mViewModel.sendRequest_getInventoryCount("stock","1");
        }

        //10.10.维修
        else if (Constant.appRepair) {
            mViewModel.sendRequest_getEventCount("SJLX14000000000000","0");
        }

        //10.12.设备管理  库存盘点
        else if (Constant.appEquipManage) {
            mViewModel.sendRequest_getInventoryCount("equipApplyDiscard","1");
        }

        //10.13.联合检查
        else if (Constant.appJointExamination) {
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            fragment.isLoadingOver = 0;
            fragment.dismiss();
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
        }

        // Notified unconditionally; a missing "任务" title falls back to position 0.
        mAdapter.notifyItemChanged(getInt("任务", mViewModel));

    }

    /**
     * 刷新完了承接查验后面的事情
     */
    public static void successGetCheckTaskCount(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {

        //10.5.待验收项
        if (Constant.appHandOver) {
            // Picks up after the check step, so hand-over is the first flag tested.
            mViewModel.getPendingReviewAmount("SJLX04000000000000","1");
        }

        //10.11.库存查询
        else if (Constant.appDepotManage) {
            mViewModel.sendRequest_getInventoryCount("stock","1");
        }

        //10.10.维修
        else if (Constant.appRepair) {
            mViewModel.sendRequest_getEventCount("SJLX14000000000000","0");
        }

        //10.12.设备管理  库存盘点
        else if (Constant.appEquipManage) {
            mViewModel.sendRequest_getInventoryCount("equipApplyDiscard","1");
        }

        //10.13.联合检查
        else if (Constant.appJointExamination) {
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            fragment.isLoadingOver = 0;
            fragment.dismiss();
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
        }

        // The row updated for this step is the one titled "承接查验"; its index is resolved by title
        // each time, so reordering the list does not break it.
        mAdapter.notifyItemChanged(getInt("承接查验", mViewModel));

    }

    /**
     * 刷新完了待验收项数量以后的事情
     */
    public static void successgetPendingReviewAmount(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {

        //10.11.库存查询
        if (Constant.appDepotManage) {
            // Picks up after the hand-over step, so the stock flag comes first.
            mViewModel.sendRequest_getInventoryCount("stock","1");
        }

        //10.10.维修
        else if (Constant.appRepair) {
            mViewModel.sendRequest_getEventCount("SJLX14000000000000","0");
        }

        //10.12.设备管理  库存盘点
        else if (Constant.appEquipManage) {
            mViewModel.sendRequest_getInventoryCount("equipApplyDiscard","1");
        }

        //10.13.联合检查
        else if (Constant.appJointExamination) {
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            fragment.isLoadingOver = 0;
            fragment.dismiss();
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
        }

        // This callback redraws the row titled "移交验收", which is a different title from the "承接查验"
        // row updated by the check step.
        mAdapter.notifyItemChanged(getInt("移交验收", mViewModel));

    }

    /**
     * 刷新完了库存数量后面的事情
     */
    public static void successGetInventoryCount(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {

        //10.10.维修
        if (Constant.appRepair) {
            // Picks up after the stock step, so repair is the first flag tested here.
            mViewModel.sendRequest_getEventCount("SJLX14000000000000","0");
        }

        //10.12.设备管理  库存盘点
        else if (Constant.appEquipManage) {
            mViewModel.sendRequest_getInventoryCount("equipApplyDiscard","1");
        }

        //10.13.联合检查
        else if (Constant.appJointExamination) {
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            fragment.isLoadingOver = 0;
            fragment.dismiss();
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
        }

        // Redraws the row titled "库存". The equipment step uses the same inventory request but
        // redraws "设备管理" in successGetDeviceManageCount.
        mAdapter.notifyItemChanged(getInt("库存", mViewModel));

    }

    /**
     * 刷新完了报修后面的事情
     */
    public static void successGetRepairCount(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {

        //10.12.设备管理  库存盘点
        if (Constant.appEquipManage) {
            // Picks up after the repair step; only the equipment and joint examination flags
            // remain.
            mViewModel.sendRequest_getInventoryCount("equipApplyDiscard","1");
        }

        //10.13.联合检查
        else if (Constant.appJointExamination) {
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            fragment.isLoadingOver = 0;
            fragment.dismiss();
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
        }

        // The repair row is titled "报修", although the flag tested for that step is appRepair.
        mAdapter.notifyItemChanged(getInt("报修", mViewModel));

    }

    /**
     * 设备管理后面接着的东西
     */
    public static void successGetDeviceManageCount(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {
        //10.13.联合检查
        if (Constant.appJointExamination) {
            // Only the joint examination flag remains after the equipment step.
            mViewModel.queryMyPendingTaskDashboard();
        } else {
            fragment.isLoadingOver = 0;
            fragment.dismiss();
            EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));
        }

        // Redraws the row titled "设备管理" after the chain has moved on or ended.
        mAdapter.notifyItemChanged(getInt("设备管理", mViewModel));

    }

    /**
     * 刷新完了联合检查后面的事情
     */
    public static void successGetExamineCount(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment) {

        // Final step of every chain: nothing is left to request, so the callback dismisses the
        // loading view and posts the total. Unlike the other endings, fragment.isLoadingOver is
        // left unchanged here.
        fragment.dismiss();
        EventBus.getDefault().postSticky(new WillDoNumEventBus(mViewModel.unDoCount));

        // Redraws the row titled "联合检查", falling back to row 0 when that title is absent.
        mAdapter.notifyItemChanged(getInt("联合检查", mViewModel));

    }

    /**
     * 根据标题获取总的ListWIllDoBean数据源
     */
    public static ListWIllDoBean getListWIllDoBean(String title, WillDoFragmentViewModel mViewModel) {
        // Linear search by exact title that returns the first match. Null entries are skipped, and
        // null is returned when the view model is null, its list is empty or no title matches, so
        // callers must null-check the result. title itself must be non-null because equals is
        // called on it.
        if (!StringUtils.checkNull(mViewModel) && mViewModel.listWIllDoBeans.size() > 0) {
            for (int i = 0; i < mViewModel.listWIllDoBeans.size(); i++) {
                ListWIllDoBean bean = mViewModel.listWIllDoBeans.get(i);
                if (!StringUtils.checkNull(bean) && title.equals(bean.getTitle())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 根据标题获取总的ListWIllDoBean数据源
     */
    public static ListWIllDoBean getListWIllDoBean(String title, List<ListWIllDoBean> listWIllDoBeans) {
        // Same search over a list passed in directly, so it works on a list that is not yet held
        // by the view model. A null list, as judged by StringUtils.checkNull, returns null.
        if (!StringUtils.checkNull(listWIllDoBeans) && listWIllDoBeans.size() > 0) {
            for (int i = 0; i < listWIllDoBeans.size(); i++) {
                ListWIllDoBean bean = listWIllDoBeans.get(i);
                if (!StringUtils.checkNull(bean) && title.equals(bean.getTitle())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 根据标题获取其在ListWIllDoBean数据源中的位置，找不到时返回0
     */
    public static int getInt(String title, WillDoFragmentViewModel mViewModel) {
        // Returns the index of the first matching title. When nothing matches, the result is 0,
        // the same as a match in the first row, so notifyItemChanged then redraws the first row.
        if (!StringUtils.checkNull(mViewModel) && mViewModel.listWIllDoBeans.size() > 0) {
            for (int i = 0; i < mViewModel.listWIllDoBeans.size(); i++) {
                ListWIllDoBean bean = mViewModel.listWIllDoBeans.get(i);
                if (!StringUtils.checkNull(bean) && title.equals(bean.getTitle())) {
                    return i;
                }
            }
        }
        return 0;
    }


    /**
     * 成功切换到了最近的项目
     */
    public static void loadRecentSuccess(final WillDoFragmentViewModel mViewModel, final WillDoRVAdapterV2 mAdapter, final WillDoFragment fragment, UserContent params, MyDialogView mDialog, ArrayList<TaskLeftMenuBean> mList_projectList, LocationUtils mLocationUtils, MyNavView my_Nav) {
        // params is the located project. With no project chosen yet, a MainActivity host switches
        // to it directly; the callback handed to setChangeProject then reloads the page, stops any
        // running location session and requests the new project's map info. Otherwise, a different
        // located project goes through a confirmation dialog, and the same project only rewrites
        // the stored project fields and reloads.
        if (TextUtils.isEmpty(Constant.project_id)) {
            // Only a MainActivity host can switch projects; with any other host this branch does
            // nothing.
            if (fragment.getMyActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getMyActivity()).setChangeProject(params, mList_projectList, my_Nav, () -> {
                    fragment.sendRequest();//请求数据
                    if (mLocationUtils != null){
                        mLocationUtils.stop();
                    }
                    mViewModel.getMapInfoByPid();//根据pid获取缓存地图信息
                });
            }
        } else {
            // params.projectId must be non-null here because equals is called on it.
            if (!params.projectId.equals(Constant.project_id)) {
                loadRecentSuccessmDialog(params,my_Nav,mList_projectList,mViewModel,fragment,mDialog,mLocationUtils);
            } else {
                loadRecentSuccessRefresh(params,fragment);
            }
        }
    }
    /**
     * 显示切换到了最近的项目弹窗
     */
    public static void loadRecentSuccessmDialog(UserContent userContent,MyNavView my_Nav,ArrayList<TaskLeftMenuBean> mList_projectList,WillDoFragmentViewModel mViewModel,WillDoFragment fragment,MyDialogView mDialog, LocationUtils mLocationUtils) {

        // A new dialog is built on each call. The buttons are relabelled further down: the approve
        // button reads "取消" and only reloads the current project, while the reject button reads
        // "切换" and performs the switch.
        MyDialogView mDialog2 = new MyDialogView(fragment.getActivity()) {
            @Override
            protected void onRejectClick() {
                // The dialog is closed before the switch. Stopping location and requesting map
                // info run right away, while the reload sits inside setChangeProject's callback.
                dismiss();
                if (fragment.getMyActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getMyActivity()).setChangeProject(userContent, mList_projectList, my_Nav, () -> {
                        fragment.sendRequest();//请求数据
                    });
                }
                if (mLocationUtils != null){
                    mLocationUtils.stop();
                }
                mViewModel.getMapInfoByPid();//根据pid获取缓存地图信息
            }

            @Override
            protected void onApproveClick() {
                // Keeps the current project and only reloads, so Constant and the stored project
                // fields stay as they were.
                fragment.sendRequest();//请求数据
            }
        };
        if (!mDialog2.isShowing()) {
            mDialog2.show();
        }
        // The title joins a fixed prefix with the located project's name; the texts are set after
        // show() is called.
        mDialog2.setTitleText(true,"定位到您在" + userContent.projectName);
        mDialog2.setContentText("是否切换至该项目？");
        mDialog2.setApproveText("取消");
        mDialog2.setRejectText("切换");

    }

    /**
     * 刷新的数据
     */
    public static void loadRecentSuccessRefresh(UserContent userContent,WillDoFragment fragment) {
        // Each of the four project fields is written both to the preferences store and to the
        // matching Constant static. The reload comes last, so it runs only after Constant holds
        // the located project.
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", userContent.projectId);
        Constant.project_id = userContent.projectId;

        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", userContent.projectName);
        Constant.project_name = userContent.projectName;

        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", userContent.positionId);
        Constant.project_position = userContent.positionId;

        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", userContent.positionName);
        Constant.project_position_name = userContent.positionName;

        fragment.sendRequest();//请求数据
    }

    /**
     * 轨迹上传成功后保存到本地
     */
    public static void addtrajectory_Success(List<Trajectory> params) {
        // Stores the whole list passed in as JSON under the person-scoped key. setBlueLocation
        // reads the same key to compare a new fix with the last stored point, so the key format
        // must match in both places.
        String s = new Gson().toJson(params);
        SPUtils.put(Constant.person_id + "LOCATION", s);
    }

    /**
     * 根据pid值获取地图信息
     */
    public static void getMapInfoSuccess(GetMapInfoByPidModel params ,WillDoFragment fragment) {
        // Location only starts when map info came back with a non-empty map_id; otherwise this
        // call does nothing.
        if (params != null && !TextUtils.isEmpty(params.map_id)){
            fragment. setBlueLocation(params);
        }
    }

    /**
     * ble：筛选出指定UUID的beacon并上传
     */

    public synchronized static void dealMinewBeaconList(List<ReqAddBimTrajectory.Trajectory> filterMinewBeaconList,final List<MinewBeacon> minewBeaconList,WillDoFragmentViewModel mViewModel) {
        // The output list is cleared and refilled on each tick, so it holds only the beacons from
        // the latest ranging round. The method synchronizes on the class, the same lock the
        // ranging callback in scanMinewBeacons takes while refilling fragment.minewBeaconList.
        filterMinewBeaconList.clear();
        if (!CommonUtils.IsNull(minewBeaconList)) {
            for (int i = 0; i < minewBeaconList.size(); i++) {
                // Only beacons whose UUID string equals the fixed value below are kept; the
                // comparison uses the library's string form of the UUID.
                String uuid = minewBeaconList.get(i).getBeaconValue(BeaconValueIndex.MinewBeaconValueIndex_UUID).getStringValue();
                if ("FFFFEEEE-DDDD-CCCC-BBBB-AAAA12345678".equals(uuid)) {
                    ReqAddBimTrajectory.Trajectory bean;
                    // Trajectory is an inner class of ReqAddBimTrajectory, so a fresh outer
                    // instance is created for each beacon just to construct it with outer.new.
                    ReqAddBimTrajectory mReqAddBimTrajectory = new ReqAddBimTrajectory();
                    bean = mReqAddBimTrajectory.new Trajectory();
                    bean.bimUuid = minewBeaconList.get(i).getBeaconValue(BeaconValueIndex.MinewBeaconValueIndex_UUID).getStringValue();
                    bean.bimMajor = minewBeaconList.get(i).getBeaconValue(BeaconValueIndex.MinewBeaconValueIndex_Major).getStringValue();
                    bean.bimMinor = minewBeaconList.get(i).getBeaconValue(BeaconValueIndex.MinewBeaconValueIndex_Minor).getStringValue();
                    // The timestamp is the device's current time as fourteen digits, from the year
                    // down to the second.
                    bean.time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
                    filterMinewBeaconList.add(bean);
                }
            }
            // The upload runs only when CommonUtils.IsNull does not flag the filtered list.
            if (!CommonUtils.IsNull(filterMinewBeaconList)) {
                mViewModel.addBimTrajectory(filterMinewBeaconList);
            }
        }
    }

    /**
     * 每10秒把扫描到的beacon定位上传后台
     */
    public static void timerTask(Disposable disposable,List<ReqAddBimTrajectory.Trajectory> filterMinewBeaconList,final List<MinewBeacon> minewBeaconList,WillDoFragmentViewModel mViewModel) {
        // A non-null disposable argument ends the call before anything else, so no timer is
        // started or replaced in that case.
        if (disposable != null){
            return;
        }
        // Any earlier timer is disposed first, so repeated Bluetooth-on events do not stack upload
        // timers.
        if (beaconTimerDisposable != null && !beaconTimerDisposable.isDisposed()) {
            beaconTimerDisposable.dispose();
        }
        // Observable.interval first emits after 10 seconds and then every 10 seconds on RxJava's
        // computation scheduler, so dealMinewBeaconList runs off the main thread. This
        // subscription is not tied to any lifecycle and ends only when it is disposed.
        beaconTimerDisposable = Observable.interval(10, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Both lists are captured by reference, so each tick reads whatever the
                        // ranging callback last put into minewBeaconList.
                        dealMinewBeaconList(filterMinewBeaconList,minewBeaconList,mViewModel);
                    }
                });
    }

    /**
     * Every 10 seconds this reloads the fragment through sendRequest(false). It skips starting
     * when disposable is set and potDisposable is still active. potDisposable is only read when
     * disposable is non-null. The timer ends when the fragment's activity is destroyed.
     */
    public static void timerRedPotTask(Disposable potDisposable,Disposable disposable,WillDoFragment fragment) {
        if (disposable != null && !potDisposable.isDisposed()){
            return;
        }
        // The subscription returned here is not stored anywhere, so each call that passes the
        // guard adds another 10-second reload timer. Ticks arrive on RxJava's computation
        // scheduler.
        Observable.interval(10, TimeUnit.SECONDS)
                .compose(fragment.getMyActivity().<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        fragment.sendRequest(false);
                    }
                });
    }

    /**
     * Runs only when Constant.WANKE is set. From Android 6.0, fine location is a runtime
     * permission that BLE scanning needs, so scanning starts only when the permission is already
     * granted. Otherwise the fragment requests it with request code 50.
     */
    public static void sendBleDatasForWanKeIp(WillDoFragment fragment) {
        if (Constant.WANKE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = fragment.getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 50);
                } else {
                    fragment.scanMinewBeacons();
                }
            } else {
                // Below Android 6.0 the permission is granted at install time, so scanning starts
                // directly.
                fragment.scanMinewBeacons();
            }
        }
    }

    public static void scanMinewBeacons(WillDoFragment fragment,List<ReqAddBimTrajectory.Trajectory> filterMinewBeaconList,final List<MinewBeacon> minewBeaconList,MinewBeaconManager minewBeaconManager,Disposable disposable) {

        // Returns early when the fragment has no host activity, because the beacon manager is
        // obtained with that activity as its context.
        if (fragment.getMyActivity() == null) {
            return;
        }
        // An empty list used only by the timer started below when Bluetooth is already on. The
        // Bluetooth-on callback passes fragment.filterMinewBeaconList instead.
        ArrayList<ReqAddBimTrajectory.Trajectory> list = new ArrayList<>();
        //初始化库
        MinewBeaconManager mMinewBeaconManager = MinewBeaconManager.getInstance(fragment.getMyActivity());

        //扫描回调
        mMinewBeaconManager.setDeviceManagerDelegateListener(new MinewBeaconManagerListener() {
            // Appear and disappear events are ignored; only the full ranging list in
            // onRangeBeacons feeds the uploads.
            @Override
            public void onAppearBeacons(List<MinewBeacon> minewBeacons) {
            }

            @Override
            public void onDisappearBeacons(List<MinewBeacon> minewBeacons) {
            }

            @Override
            public void onRangeBeacons(final List<MinewBeacon> minewBeacons) {
                // Each ranging round refills the fragment's beacon list in place: the upload timer
                // holds that list.
                synchronized (WillDoFragmentHelp.class) {
                    fragment.minewBeaconList.clear();
                    fragment.minewBeaconList.addAll(minewBeacons);
                }
            }

            @Override
            public void onUpdateState(BluetoothState bluetoothState) {
                // Bluetooth switched on later restarts scanning on the fragment's manager and
                // starts the upload timer. Switched off stops the scan and disposes the
                // subscription passed in and the upload timer. Other states are ignored.
                switch (bluetoothState) {
                    case BluetoothStatePowerOn:
                        //开始重新扫描
                        try {
                            // Only the fragment's own minewBeaconManager field is restarted here,
                            // not the local manager obtained above. When that field is null,
                            // neither the scan nor the timer restarts.
                            if (fragment.minewBeaconManager != null) {
                                fragment.minewBeaconManager.startScan();
                                //不调模型也能上传
                                timerTask(disposable,fragment.filterMinewBeaconList,minewBeaconList,fragment.mViewModel);
                            }
                        } catch (Exception e) {
                            // A failure to start is only printed, so scanning stays off until the
                            // next state change.
                            e.printStackTrace();
                        }
                        break;
                    case BluetoothStatePowerOff:
                        //停止扫描
                        if (fragment.minewBeaconManager != null) {
                            fragment.minewBeaconManager.stopScan();
                        }
                        // disposable is the argument captured when scanMinewBeacons was called,
                        // not whatever value the caller holds later.
                        if (disposable != null && !disposable.isDisposed()){
                            disposable.dispose();
                        }
                        // Ending the static timer stops the 10-second uploads; they resume only
                        // through timerTask on the next power-on.
                        if (beaconTimerDisposable != null && !beaconTimerDisposable.isDisposed()) {
                            beaconTimerDisposable.dispose();
                        }
                        break;
                }
            }
        });

        // The current state chooses the first action: start the scan and timer when Bluetooth is
        // on, log when BLE is unsupported, and ask the system to enable Bluetooth when it is off.
        // The enable request uses code 51, the same code setBlueLocation uses.
        BluetoothState bluetoothState = mMinewBeaconManager.checkBluetoothState();
        switch (bluetoothState) {
            case BluetoothStatePowerOn:
                if (mMinewBeaconManager != null) {
                    try {
                        mMinewBeaconManager.startScan();
                        // A non-null disposable makes timerTask return at once, so in that case
                        // the scan starts without the upload timer.
                        timerTask(disposable,list,minewBeaconList,fragment.mViewModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case BluetoothStateNotSupported:
                //不支持BLE
                LogUtils.e("minew", "Not Support BLE");
                break;
            case BluetoothStatePowerOff:
                //打开蓝牙
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The answer to the enable request comes back to the fragment's activity-result
                // handling with request code 51.
                fragment.startActivityForResult(intent, 51);
                break;
        }
    }

    /*********************************************定位***********************************************************/
    /**
     * 蓝牙定位
     */
    public static void setBlueLocation(GetMapInfoByPidModel params ,WillDoFragment fragment, WillDoFragmentViewModel mViewModel) {

        // The location library calls this listener for each position fix, with raw coordinates and
        // a floor id. A fresh FMLocationTransformer converts each fix, and a point is kept only
        // when CommonUtils.is10Time returns true and both converted coordinates are non-zero.
        PositionListener positionListener = (x, y, floorId, direction, code, distance) -> {
            FMLocationTransformer transformer = new FMLocationTransformer(1);
            LogUtils.e("定位噶：x="+x+",,,y="+y+",,,floorid="+floorId+",,,direction="+direction+",,,code="+code+",,,distance"+distance);
            double[] doubles = transformer.translate(x, y, floorId);
            LogUtils.e("定位：x="+doubles[0]+",,,y="+doubles[1]+",,,floorid="+doubles[2]+"--"+(doubles[0]-doubles[1]));
            if (CommonUtils.is10Time() && doubles[0] != 0 && doubles[1] != 0) {
                // Reads the list that addtrajectory_Success saved under the same key. When that
                // text is empty, objects stays as a new empty list.
                String s = (String) SPUtils.get(Constant.person_id+"LOCATION", "");
                List<Trajectory> objects = new ArrayList<>();
                if (!TextUtils.isEmpty(s)) {
                    LogUtils.e("location======" + s);
                    //知道要转化的json里的对象类型，写法如下
                    objects= new Gson().fromJson(s,new TypeToken<List<Trajectory>>(){}.getType());
                }
                Trajectory trajectory = new Trajectory();
                String x1 = transformer.doubleToString(doubles[0]);
                // Passing through doubleToString and BigDecimal.toPlainString stores each
                // coordinate as plain decimal text, never in exponent form, which is what
                // Double.parseDouble reads back below.
                trajectory.x = new BigDecimal(x1).toPlainString();
                String y1 = transformer.doubleToString(doubles[1]);
                trajectory.y = new BigDecimal(y1).toPlainString();
                // floor keeps the raw floorId from the library, not the converted doubles[2], so
                // the floor comparison below uses the raw id.
                trajectory.floor = floorId + "";
                trajectory.time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
                //对比数据与上一次请求进行对比

                if (!CommonUtils.IsNull(objects)) {
                    // Compares only with the last saved point. The distance is Euclidean and
                    // truncated to int: from (0,0) to (2,2) gives sqrt(8)=2.83, cut to 2, which is
                    // not above 2, so that point is dropped unless the floor changed. From (0,0)
                    // to (3,0) gives 3, and the point is kept.
                    Trajectory bean = objects.get(objects.size()-1);
                    int sqrt = (int) Math.sqrt(Math.pow(Math.abs(Double.parseDouble(bean.x) - Double.parseDouble(trajectory.x)),2) + Math.pow(Math.abs(Double.parseDouble(bean.y) - Double.parseDouble(trajectory.y)),2));
                    LogUtils.e("sqrt============" + sqrt);
                    //位置变化大于2或换了楼层，才保存并请求
                    if (sqrt > 2 || !bean.floor.equals(trajectory.floor)) {
                        // The full list, history plus the new point, is passed to addTrajectory;
                        // this listener does not write the preference key itself.
                        objects.add(trajectory);
                        mViewModel.addTrajectory(objects);
                    }
                } else {
                    //保存
                    objects.add(trajectory);
                    mViewModel.addTrajectory(objects);
                }
            }
        };

        // The earlier session is stopped before it is replaced, so the old one does not keep
        // running beside the new one.
        if (fragment.mLocationUtils != null){
            fragment.mLocationUtils.stop();
        }
        // The key and map id come from the fetched map info. init() runs right after construction,
        // before any permission or Bluetooth step below.
        fragment.mLocationUtils = new LocationUtils(fragment.getActivity(), params.blue_app_key, params.blue_map_id, positionListener);
        fragment.mLocationUtils.init();

        // From Android 6.0 the fragment's permission flow takes over. Below that version Bluetooth
        // is checked directly: BLE positioning is requested if it is on, and otherwise the user is
        // asked to enable it with request code 51.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.initLocatioanPermission();
        } else {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter.isEnabled()) {
                fragment.mLocationUtils.requestBle(fragment.getActivity());
            } else {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                fragment.startActivityForResult(intent, 51);
            }
        }
    }


    /*********************工单**************************************/
    /**
     * 获取工单数量同时填充数量列表数据
     */
    public static List<GetOrderCountDataBean> setCheangeData( GetOrderCountBean bean) {
        // Returns a one-element list, or an empty one when the bean is null. The single item wraps
        // the whole count bean with work type "11" and sums only the enabled categories. For
        // example, processing 2, to_receive 1 and to_audit 4, with only the execute and audit
        // flags on, give 2+1+4 = 7.
        List<GetOrderCountDataBean> out_orderDeviceItemBeans = new ArrayList<>();
        out_orderDeviceItemBeans.clear();

        if (!StringUtils.checkNull(bean)) {
            GetOrderCountDataBean getOrderCountDataBean = new GetOrderCountDataBean();
            getOrderCountDataBean.setOverview(bean);
            getOrderCountDataBean.setWork_type("11");
            getOrderCountDataBean.setWork_type_name("工单");

            int total = 0;
            if (Constant.appToExecute_status) {
                total = total + bean.processing_count + bean.to_receive_count;
            }
            if (Constant.appToAudit_status) {
                total = total + bean.to_audit_count;
            }
            if (Constant.appToAssign_status) {
                total = total + bean.to_assign;
            }
            if (Constant.appToEvaluate_status) {
                total = total + bean.to_evaluate;
            }

            // can_grab is added only when Constant.grabOrder_status is set, like each category
            // above, which is tied to its own flag.
            if (Constant.grabOrder_status) {
                total = total + bean.can_grab;
            }
            getOrderCountDataBean.setTotal(total);
            out_orderDeviceItemBeans.add(getOrderCountDataBean);
        }

        return out_orderDeviceItemBeans;
    }

    /**
     * 获取事件数量同时填充数量列表数据
     */
    public static List<EventCountListBean> setEventCheangeData( EventCountBean bean) {
        // Returns one item with type id "1", or an empty list when the bean is null. The item's
        // subCount is set only when both appEvent and appHandleEvent_status are on; otherwise it
        // is left unset.
        List<EventCountListBean> out_orderDeviceItemBeans = new ArrayList<>();
        out_orderDeviceItemBeans.clear();

        if (!StringUtils.checkNull(bean)) {
            EventCountListBean getOrderCountDataBean = new EventCountListBean();
            getOrderCountDataBean.setEventTypeId("1");
            getOrderCountDataBean.setEventTypeName("事件");

            int total = 0;
            if (Constant.appEvent && Constant.appHandleEvent_status) {
                // An empty subCount is written back as "0" on the input bean itself before
                // parsing. For example, subCount "5" gives total 5, which is stored as "5".
                if (TextUtils.isEmpty(bean.subCount)) {
                    bean.subCount = "0";
                }
                total = total + Integer.parseInt(bean.subCount);
                getOrderCountDataBean.setSubCount(total + "");
            }
            out_orderDeviceItemBeans.add(getOrderCountDataBean);
        }

        return out_orderDeviceItemBeans;
    }

    /*
     * 列表点击了某一项，进行跳转
     * @param orderDeviceItemBean
     * @param position
     *      跳转类型
     */
    public static void onClickJump( OrderCountItemBean orderDeviceItemBean, int position,WillDoFragment fragment,WillDoFragmentViewModel mViewModel){
        // position is a jump code chosen by the caller, not a row index. Codes with no case, such
        // as 19 or 25, match nothing and no screen opens. project_info is built on every click but
        // filled only by cases 8 to 10.
        FatherActivity activity = fragment.getMyActivity();
        QueryHasCreatedRightProjectListBean.Content project_info = new QueryHasCreatedRightProjectListBean.Content();
        if (activity == null) {
            return;
        }
        switch (position) {
            case 0://工单的待执行
                // Cases 0 to 4 and 11 pass their own code to getApplyCountPlus together with the
                // clicked item, and hand the result to the screen they open.
                HandleOrderActivity.launch(activity, mViewModel.getApplyCountPlus(orderDeviceItemBean, 0));
                break;
            case 1://工单的待审核
                WaitingCheckListActivity.launch(activity, true, "", "", new ArrayList<>(), mViewModel.getApplyCountPlus(orderDeviceItemBean, 1));
                break;
            case 2://工单的待指派
                HandleAssignListActivity.launch(activity, mViewModel.getApplyCountPlus(orderDeviceItemBean, 2));
                break;
            case 3://工单的待评价
                HandleCommentListActivity.launch(activity, mViewModel.getApplyCountPlus(orderDeviceItemBean, 3));
                break;
            case 4://工单的抢单池
                GrabManageActivity.launch(activity, mViewModel.getApplyCountPlus(orderDeviceItemBean, 4));
                break;
            //任务的待执行
            case 5:
                // Cases 5 and 6 open the same screen with the false flag and differ only in the
                // mode string, "execute" or "audit".
                TaskTypeActivity.launch(activity, false, "execute");
                break;
            //任务的审核
            case 6:
                TaskTypeActivity.launch(activity, false, "audit");
                break;

            //事件的待处理
            case 7://接口异常的待处理

                // event_map_mode is set to true before the event screen opens, so the flag is
                // already stored when that screen starts.
                PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("event_map_mode", true);
                WillDoEventActivity.launch(activity, orderDeviceItemBean);
                break;
            //事件的工地待整改
            case 8://事件的工地待整改
                // Cases 8, 9 and 10 open the same screen for the current project and differ only
                // in isTake: "0", "5" and "6".
                project_info.project_id = Constant.project_id;
                project_info.project_name = Constant.project_name;
                project_info.isTake = "0";
                ChoseFloorAndMapActivity.launch(activity, project_info, false, false);

                break;
            //事件的待整改
            case 9://事件的待整改
                project_info.project_id = Constant.project_id;
                project_info.project_name = Constant.project_name;
                project_info.isTake = "5";
                ChoseFloorAndMapActivity.launch(activity, project_info, false, false);
                break;

            //事件的待复查
            case 10://事件的待复查
                project_info.project_id = Constant.project_id;
                project_info.project_name = Constant.project_name;
                project_info.isTake = "6";
                ChoseFloorAndMapActivity.launch(activity, project_info, false, false);

                break;
            //任务的待指派
            case 11:
                WaitingTaskListActivity.launch(activity, mViewModel.getApplyCountPlus(orderDeviceItemBean, 11));
                break;

            //库存的审批
            case 12:
                // Cases 12 and 14 share the approval screen and differ only in the type key,
                // "stock" or "equipApplyDiscard", the same keys used by the inventory count
                // requests.
                WillDoApprovalActivity.launch(activity, "stock");
                break;
            //报修
            case 13:
                WillDoRepairActivity.launch(activity);
                break;
            //盘点
            case 14:
                WillDoApprovalActivity.launch(activity, "equipApplyDiscard");
                break;

            case 15://承接查验待复核 病害120
                //承接查验，改为直接判断，调用下一级接口分割
                //项目选中是全部项目的时候，要给个弹窗，然后别的页面传递是全部项目否,后台需要这个逻辑传递
                if ("全部项目".equals(Constant.project_name)) {
                    // When the current project name equals "全部项目", a project picker opens instead,
                    // with codes 0, 1, 2 and 3 for cases 15 to 18 respectively.
                    ChoseAllProjectActivity.launch(activity, 0);
                } else {
                    ChoseReviewAppActivity.launch(activity, true, Constant.project_id,"复核申请确认");
                }
                break;

            case 16://承接查验待整改 病害130
                //承接查验，改为直接判断，调用下一级接口分割
                //项目选中是全部项目的时候，要给个弹窗，然后别的页面传递是全部项目否,后台需要这个逻辑传递
                if ("全部项目".equals(Constant.project_name)) {
                    ChoseAllProjectActivity.launch(activity, 1);
                } else {
                    // PendingReviewIssuesActivity is shared by cases 16 and 18, which are told
                    // apart by the last argument, 1 or 2.
                    PendingReviewIssuesActivity.launch(activity, Constant.project_id,1);
                }
                break;
            case 17://承接查验事项确认
                //承接查验，改为直接判断，调用下一级接口分割
                //项目选中是全部项目的时候，要给个弹窗，然后别的页面传递是全部项目否,后台需要这个逻辑传递
                if ("全部项目".equals(Constant.project_name)) {
                    ChoseAllProjectActivity.launch(activity, 2);
                } else {
                    MatterConfirmActivity.launch(activity, Constant.project_id);
                }
                break;

            //待复核
            case 18:
                if ("全部项目".equals(Constant.project_name)) {
                    ChoseAllProjectActivity.launch(activity, 3);
                } else {
                    PendingReviewIssuesActivity.launch(activity, Constant.project_id,2);
                }
                break;

            case 20://联合检查详情
                // Cases 20 to 24 each open their own list screen and pass only the activity.
                ExamineTodoListActivity.launch(activity);
                break;

            case 21://联合检查详情
                ExamineAssignListActivity.launch(activity);
                break;


            case 22://联合检查详情
                ExamineHandleListActivity.launch(activity);
                break;


            case 23://联合检查详情
                ExamineAuditRectifyListActivity.launch(activity);
                break;


            case 24://联合检查详情
                ExamineAuditAppealListActivity.launch(activity);
                break;


            case 30://进场审批
                // Entry and exit approvals share one screen, with mode 1 for case 30 and mode 2
                // for case 31. launch is reached through Companion because that screen declares it
                // on a Kotlin companion object.
                IntoAndLeaveSiteApplyListActivity.Companion.launch(activity,1);
                break;


            case 31://撤场审批
                IntoAndLeaveSiteApplyListActivity.Companion.launch(activity,2);
                break;

        }
    }

    /**
     * Turns each work type into a title bean plus its count cells and writes the result into
     * orderTItleOrItemBeanv, which is cleared first. The result is compared with the copy cached
     * in the view model; when they differ, or nothing is cached yet, the cache is replaced and
     * bean.isCheckData is set. The result is also saved as JSON under "SP_WillDOOrder". The method
     * is synchronized on the class, the same lock as the event list builder.
     */
    public  synchronized static List<OrderTItleOrItemBean> getOrderItemList(WillDoFragmentViewModel mViewModel, WillDoOrderCountBean bean, List<OrderTItleOrItemBean> orderTItleOrItemBeanv) {
        List<WillDoOrderBean> willDoOrderBeans = bean.getWillDoOrderBeans();
        List<OrderTItleOrItemBean> listTase = new ArrayList<>();
        listTase.clear();
        DoTitleItemBean bean2;
        // With null or no work types, the new empty listTase is returned, and neither
        // orderTItleOrItemBeanv nor the cache is touched.
        if (!StringUtils.checkNull(willDoOrderBeans) && willDoOrderBeans.size() > 0) {
            ArrayList<DoTitleItemBean> originalList = new ArrayList<>();
            originalList.clear();
            //标题赋值
            orderTItleOrItemBeanv.clear();
            for (int i = 0; i < willDoOrderBeans.size(); i++) {
                WillDoOrderBean willDoOrderBean = willDoOrderBeans.get(i);
                if (!StringUtils.checkNull(willDoOrderBean)) {
                    List<OrderCountItemBean> some = new ArrayList<>();
                    bean2 = new DoTitleItemBean();
                    some.clear();
                    OrderTItleOrItemBean someOne = new OrderTItleOrItemBean();

                    int total = 0;
                    // Each category adds a cell only when its status string on bean is "1"; equals
                    // is called on that status, so it must be non-null. Cells appear in check
                    // order: 待执行, 待接单, 待审核, 待指派, 待评价, 抢单池.
                    if (bean.getAppToExecute_status().equals("1")) {
                        //待执行
                        OrderCountItemBean orderCountItemBean1 = new OrderCountItemBean(willDoOrderBean.getProcessing_count(), willDoOrderBean.getProcession_unread(), "待执行", bean.getAppToExecute_status(), R.mipmap.zhixing_gray, willDoOrderBean.getTo_receive_count(), willDoOrderBean.getWork_type(), willDoOrderBean.getWork_type_name());
                        //待接单
                        OrderCountItemBean orderCountItemBean = new OrderCountItemBean(willDoOrderBean.getTo_receive_count(), willDoOrderBean.getTo_receive_unread(), "待接单", bean.getAppToExecute_status(), R.mipmap.jiedan_gray, willDoOrderBean.getTo_receive_count(), willDoOrderBean.getWork_type(), willDoOrderBean.getWork_type_name());
                        // Both execute cells pass to_receive_count as their extra argument, while
                        // total adds processing and to_receive separately.
                        some.add(orderCountItemBean1);
                        some.add(orderCountItemBean);
                        // Counts are strings. Null ones are skipped and present ones go through
                        // Integer.parseInt. For example, processing "3", to_receive "2" and
                        // to_audit "1", with execute and audit on, give a title total of 6.
                        if (!StringUtils.checkNull(willDoOrderBean.getProcessing_count())) {
                            total = total + Integer.parseInt(willDoOrderBean.getProcessing_count());
                        }
                        if (!StringUtils.checkNull(willDoOrderBean.getTo_receive_count())) {
                            total = total + Integer.parseInt(willDoOrderBean.getTo_receive_count());
                        }
                    }
                    if (bean.getAppToAudit_status().equals("1")) {
                        OrderCountItemBean orderCountItem = new OrderCountItemBean(willDoOrderBean.getTo_audit_count(), willDoOrderBean.getTo_audit_unread(), "待审核", bean.getAppToAudit_status(), R.mipmap.shenhe_gray, willDoOrderBean.getWork_type(), willDoOrderBean.getWork_type_name());
                        some.add(orderCountItem);
                        if (!StringUtils.checkNull(willDoOrderBean.getTo_audit_count())) {
                            total = total + Integer.parseInt(willDoOrderBean.getTo_audit_count());
                        }
                    }
                    if (bean.getAppToAssign_status().equals("1")) {
                        OrderCountItemBean orderCountItem = new OrderCountItemBean(willDoOrderBean.getTo_assign(), willDoOrderBean.getTo_assign_unread(), "待指派", bean.getAppToAssign_status(), R.mipmap.zhipai_gray, willDoOrderBean.getWork_type(), willDoOrderBean.getWork_type_name());
                        some.add(orderCountItem);
                        if (!StringUtils.checkNull(willDoOrderBean.getTo_assign())) {
                            total = total + Integer.parseInt(willDoOrderBean.getTo_assign());
                        }
                    }
                    if (bean.getAppToEvaluate_status().equals("1")) {
                        OrderCountItemBean orderCountItem = new OrderCountItemBean(willDoOrderBean.getTo_evaluate(), willDoOrderBean.getTo_evaluate_unread(), "待评价", bean.getAppToEvaluate_status(), R.mipmap.pingjia_gray, willDoOrderBean.getWork_type(), willDoOrderBean.getWork_type_name());
                        some.add(orderCountItem);
                        if (!StringUtils.checkNull(willDoOrderBean.getTo_evaluate())) {
                            total = total + Integer.parseInt(willDoOrderBean.getTo_evaluate());
                        }
                    }
                    if (bean.getGrabOrder_status().equals("1")) {
                        OrderCountItemBean orderCountItem = new OrderCountItemBean(willDoOrderBean.getCan_grab(), willDoOrderBean.getCan_grab_unread(), "抢单池", bean.getGrabOrder_status(), R.mipmap.qiangdan_gray, willDoOrderBean.getWork_type(), willDoOrderBean.getWork_type_name());
                        some.add(orderCountItem);
                        if (!StringUtils.checkNull(willDoOrderBean.getCan_grab())) {
                            total = total + Integer.parseInt(willDoOrderBean.getCan_grab());
                        }
                    }
                    // The title and the work-type name both take work_type_name. The first work
                    // type is selected by default, and the comparison below may overwrite that
                    // with the cached selection.
                    bean2.setWork_typeId(willDoOrderBean.getWork_type());
                    bean2.setCount(total);
                    bean2.setTitle(willDoOrderBean.getWork_type_name());
                    bean2.setWork_typeName(willDoOrderBean.getWork_type_name());
                    bean2.setSelect(i == 0);
                    originalList.add(bean2);

                    someOne.setDoTitleItemBean(bean2);
                    someOne.setList(some);
                    listTase.add(someOne);
                }
            }
            orderTItleOrItemBeanv.addAll(listTase);
            // An item-by-item comparison runs only when both cached lists are non-empty. Otherwise
            // this is a first load, and the else branch replaces the cache and sets isCheckData.
            if (!StringUtils.checkNull(originalList) && originalList.size() > 0 && mViewModel.doTitleItemBeanArrayList.size() > 0 && mViewModel.orderTItleOrItemBeansone.size() > 0) {
                // A different number of work types replaces the cache at once, without comparing
                // item by item.
                if (originalList.size() != mViewModel.doTitleItemBeanArrayList.size()) {
                    bean.isCheckData = true;
                    setData(mViewModel, originalList, orderTItleOrItemBeanv, true);

                } else {
                    // With equal sizes, positions are compared one by one: id, name and total on
                    // the title, then each cell's count and unread count. Before that, the cached
                    // selection is copied onto the new title bean, so the user's chosen tab is
                    // kept across refreshes.
                    boolean isTo = false;
                    for (int i1 = 0; i1 < originalList.size(); i1++) {
                        DoTitleItemBean doTitleItemBean1 = originalList.get(i1);
                        DoTitleItemBean doTitleItemBean2 = mViewModel.doTitleItemBeanArrayList.get(i1);
                        OrderTItleOrItemBean orderTItleOrItemBean1 = listTase.get(i1);
                        OrderTItleOrItemBean orderTItleOrItemBean2 = mViewModel.orderTItleOrItemBeansone.get(i1);

                        if (!StringUtils.checkNull(doTitleItemBean1) && !StringUtils.checkNull(doTitleItemBean2)) {
                            doTitleItemBean1.setSelect(doTitleItemBean2.isSelect());
                            if (!doTitleItemBean1.getWork_typeId().equals(doTitleItemBean2.getWork_typeId()) || !doTitleItemBean1.getWork_typeName().equals(doTitleItemBean2.getWork_typeName()) || doTitleItemBean1.getCount() != doTitleItemBean2.getCount()) {
                                isTo = true;
                            }
                            // Walks the new cells by index into the cached cells at the same
                            // position, so both lists must hold at least as many cells there.
                            // Counts are compared only when both sides are non-null.
                            for (int i2 = 0; i2 < orderTItleOrItemBean1.getList().size(); i2++) {
                                OrderCountItemBean orderCountItemBean1 = orderTItleOrItemBean1.getList().get(i2);
                                OrderCountItemBean orderCountItemBean2 = orderTItleOrItemBean2.getList().get(i2);
                                if (!StringUtils.checkNull(orderCountItemBean1) && !StringUtils.checkNull(orderCountItemBean2)) {
                                    if (!StringUtils.checkNull(orderCountItemBean1.getCount()) && !StringUtils.checkNull(orderCountItemBean2.getCount())) {
                                        if (!orderCountItemBean1.getCount().equals(orderCountItemBean2.getCount())) {
                                            isTo = true;
                                        }
                                    }
                                    if (!StringUtils.checkNull(orderCountItemBean1.getCount_notRead()) && !StringUtils.checkNull(orderCountItemBean2.getCount_notRead())) {
                                        if (!orderCountItemBean1.getCount_notRead().equals(orderCountItemBean2.getCount_notRead())) {
                                            isTo = true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // When nothing differs, the cache is kept, and isCheckData false keeps
                    // successGetOrderCount from redrawing the row.
                    if (isTo) {
                        setData(mViewModel, originalList, orderTItleOrItemBeanv, true);
                    }
                    bean.isCheckData = isTo;
                }
            } else {
                bean.isCheckData = true;
                setData(mViewModel, originalList, orderTItleOrItemBeanv, true);
            }
            // isCheckItem is reset on every non-empty build. The JSON saved here is what
            // getSPOrderItemList reads back.
            bean.isCheckItem = false;
            SPUtils.put("SP_WillDOOrder", mViewModel.mGSon.toJson(orderTItleOrItemBeanv));
            return orderTItleOrItemBeanv;
        }
        return listTase;
    }

    /**
     * Restores the order list saved by getOrderItemList. When StringUtils.checkNull holds for the
     * stored text, an empty list is returned. Otherwise the JSON is parsed with a TypeToken, so
     * Gson builds OrderTItleOrItemBean elements rather than generic maps.
     */
    public static List<OrderTItleOrItemBean> getSPOrderItemList() {
        Gson gSon = new Gson();
        String json = (String) SPUtils.get("SP_WillDOOrder", "");
        List<OrderTItleOrItemBean> orderTItleOrItemBeanv = new ArrayList<>();
        orderTItleOrItemBeanv.clear();
        if (!StringUtils.checkNull(json)) {
            orderTItleOrItemBeanv.addAll(gSon.fromJson(json, new TypeToken<List<OrderTItleOrItemBean>>() {
            }.getType()));
        }
        return orderTItleOrItemBeanv;
    }

    /**
     * isTrue chooses the cache: true replaces the order title and cell lists, false the event
     * ones. Both lists are cleared and refilled in place rather than reassigned, so anything
     * holding a reference to them sees the new contents.
     */
    public static void setData(WillDoFragmentViewModel mViewModel, List<DoTitleItemBean> originalList, List<OrderTItleOrItemBean> listTase, boolean isTrue) {
        if (isTrue) {
            //标题赋值
            mViewModel.doTitleItemBeanArrayList.clear();
            mViewModel.doTitleItemBeanArrayList.addAll(originalList);
            mViewModel.orderTItleOrItemBeansone.clear();
            mViewModel.orderTItleOrItemBeansone.addAll(listTase);
        } else {
            //标题赋值
            mViewModel.eventdoTitleItemBeanArrayList.clear();
            mViewModel.eventdoTitleItemBeanArrayList.addAll(originalList);
            mViewModel.orderTItleOrItemBeansEvent.clear();
            mViewModel.orderTItleOrItemBeansEvent.addAll(listTase);
        }
    }

    /*********************事件**************************************/
    public static synchronized List<OrderTItleOrItemBean> getEventItemList(WillDoFragmentViewModel mViewModel, WillDoEventBean bean, List<OrderTItleOrItemBean> listTeste) {
        // Event version of getOrderItemList: one title and one 待处理 cell per event type, compared
        // with the event cache and saved under "SP_WillDOEvent". Unlike the order version,
        // listTeste is cleared at the start even when the bean carries no event counts, and the
        // list returned is listTase in every case.
        List<OrderTItleOrItemBean> listTase = new ArrayList<>();
        listTase.clear();
        listTeste.clear();
        if (!StringUtils.checkNull(bean) && !StringUtils.checkNull(bean.getWillDoEventCountBean())) {
            ArrayList<DoTitleItemBean> originalList = new ArrayList<>();
            originalList.clear();
            List<WillDoEventCountBean> willDoOrderBeans = bean.getWillDoEventCountBean();
            for (int i = 0; i < willDoOrderBeans.size(); i++) {
                WillDoEventCountBean willDoOrderBean = willDoOrderBeans.get(i);
                if (!StringUtils.checkNull(willDoOrderBean)) {
                    List<OrderCountItemBean> some = new ArrayList<>();
                    DoTitleItemBean doTitleItemBean = new DoTitleItemBean();
                    OrderTItleOrItemBean someOne = new OrderTItleOrItemBean();
                    some.clear();
                    int total = 0;
                    // total is event_count parsed, or 0 when it is null. For example, "4" gives a
                    // title count of 4 and a cell showing "4".
                    if (!StringUtils.checkNull(willDoOrderBean.getEvent_count())) {
                        total = total + Integer.parseInt(willDoOrderBean.getEvent_count());
                    }
                    OrderCountItemBean orderCountItem = new OrderCountItemBean();
                    orderCountItem.setCount(willDoOrderBean.getEvent_count());
                    // The unread count is set to an empty string, and the comparison below checks
                    // counts only.
                    orderCountItem.setCount_notRead("");
                    orderCountItem.setTitle("待处理");
                    orderCountItem.setHasRight(bean.getAppToExecute_status());
                    orderCountItem.setIcon(R.mipmap.chuli_gray);
                    // workType and workTypeName both take the event type name; the id is stored
                    // separately in eventTypeId.
                    orderCountItem.setWorkType(willDoOrderBean.getEventTypeName());
                    orderCountItem.setWorkTypeName(willDoOrderBean.getEventTypeName());
                    orderCountItem.setEventTypeId(willDoOrderBean.getEventTypeId());

                    doTitleItemBean.setCount(total);
                    doTitleItemBean.setTitle(willDoOrderBean.getEventTypeName());
                    doTitleItemBean.setEventTypeId(willDoOrderBean.getEventTypeId());
                    doTitleItemBean.setSelect(i == 0);

                    some.add(orderCountItem);
                    originalList.add(doTitleItemBean);
                    someOne.setDoTitleItemBean(doTitleItemBean);
                    someOne.setList(some);
                    listTase.add(someOne);
                }
            }


            listTeste.addAll(listTase);
            if (!StringUtils.checkNull(originalList) && originalList.size() > 0 && mViewModel.eventdoTitleItemBeanArrayList.size() > 0 && mViewModel.orderTItleOrItemBeansEvent.size() > 0) {
                if (originalList.size() != mViewModel.eventdoTitleItemBeanArrayList.size()) {
                    bean.isCheckData = true;
                    setData(mViewModel, originalList, listTase, false);

                } else {
                    boolean isTo = false;
                    for (int i1 = 0; i1 < originalList.size(); i1++) {
                        DoTitleItemBean doTitleItemBean1 = originalList.get(i1);
                        DoTitleItemBean doTitleItemBean2 = mViewModel.eventdoTitleItemBeanArrayList.get(i1);
                        OrderTItleOrItemBean orderTItleOrItemBean1 = listTase.get(i1);

                        OrderTItleOrItemBean orderTItleOrItemBean2 = mViewModel.orderTItleOrItemBeansEvent.get(i1);

                        if (!StringUtils.checkNull(doTitleItemBean1) && !StringUtils.checkNull(doTitleItemBean2)) {
                            doTitleItemBean1.setSelect(doTitleItemBean2.isSelect());
                            // Titles are compared by eventTypeId and count only, so a renamed type
                            // with the same id and count is not treated as a change.
                            if (!doTitleItemBean1.getEventTypeId().equals(doTitleItemBean2.getEventTypeId()) ||  doTitleItemBean1.getCount() != doTitleItemBean2.getCount()) {
                                isTo = true;
                            }

                            for (int i2 = 0; i2 < orderTItleOrItemBean1.getList().size(); i2++) {
                                OrderCountItemBean orderCountItemBean1 = orderTItleOrItemBean1.getList().get(i2);
                                OrderCountItemBean orderCountItemBean2 = orderTItleOrItemBean2.getList().get(i2);
                                if (!StringUtils.checkNull(orderCountItemBean1) && !StringUtils.checkNull(orderCountItemBean2)) {
                                    if (!StringUtils.checkNull(orderCountItemBean1.getCount()) && !StringUtils.checkNull(orderCountItemBean2.getCount())) {
                                        if (!orderCountItemBean1.getCount().equals(orderCountItemBean2.getCount())) {
                                            isTo = true;
                                        }
                                    }
                                }
                            }

                        }
                    }

                    if (isTo) {
                        setData(mViewModel, originalList, listTase, false);
                    }
                    // isCheckData records whether the event cache was replaced;
                    // successGetEventCount reads a flag of that name to decide on the redraw.
                    bean.isCheckData = isTo;

                }
            } else {
                bean.isCheckData = true;
                setData(mViewModel, originalList, listTase, false);
            }
            bean.isCheckItem = false;
            // The list saved is listTeste, which received all entries of listTase above.
            SPUtils.put("SP_WillDOEvent", mViewModel.mGSon.toJson(listTeste));
            return listTase;
        }
        return listTase;
    }

    /************************************简单的属性copy***************************/

    /**
     * 扩展一下tool类
     * 传入参数，值拷贝集合
     */
    public static <T> T deepCloneList(Parcelable input) {
        // Copies a Parcelable by writing it into a Parcel and reading it back with the input's
        // class loader, which readParcelable needs to locate the type's CREATOR. input must be
        // non-null because getClass is called on it. T is unchecked, so a caller asking for the
        // wrong type fails at its own assignment.
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.writeParcelable(input, 0);
            // Rewinds to the start so the read begins at the object just written.
            parcel.setDataPosition(0);
            return parcel.readParcelable(input.getClass().getClassLoader());
        } finally {
            // Returns the Parcel to the platform pool after both the write and the read.
            parcel.recycle();
        }
    }

    /**
     * 打开动画
     */

    public static void openDefaultAnimator(RecyclerView recyclerView) {
        // Restores item animations: 120 ms for add and remove, 250 ms for change and move, with
        // change animations switched back on. The cast requires the view's animator to be a
        // SimpleItemAnimator, as the default animator is.
        if (StringUtils.checkNull(recyclerView)) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(120);
        recyclerView.getItemAnimator().setChangeDuration(250);
        recyclerView.getItemAnimator().setMoveDuration(250);
        recyclerView.getItemAnimator().setRemoveDuration(120);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(true);
    }

    /**
     * 关闭动画
     */

    public static void closeDefaultAnimator(RecyclerView recyclerView) {
        if (StringUtils.checkNull(recyclerView)) {
            return;
        }
        // Zero durations plus disabled change animations make a row redrawn by notifyItemChanged
        // rebind in place, without the change cross-fade. openDefaultAnimator reverses this with
        // its fixed durations.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
