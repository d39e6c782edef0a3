/*
 * Gathers shared helpers for local data: a singleton created through a holder class, an RxJava
 * pipeline that runs a caller's data work off the main thread, key strings for queue files,
 * offline storage paths, and in-memory lists shared between screens. dealLocalData sends every
 * stage to BaseViewModelInterface.SendDircetive, tagged with one of the four directive constants,
 * so a single callback handles loading, progress, results and errors. GlobalVariables builds its
 * queue file paths from the ALL_NEED_SUBMIT_* strings.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Resource.OfflineSendRequest;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SDCardHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class LocalDataOperation {

    private LocalDataOperation() {
    }

    public static LocalDataOperation getInstance() {
        return LocalDataOperation.SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so INSTANCE is
     * created lazily and only once without explicit locking.
     */
    private static class SingletonHolder {
        private static final LocalDataOperation INSTANCE = new LocalDataOperation();
    }

    public static final String DEAL_IO_DATA = "DEAL_IO_DATA";
    public static final String SHOW_DIALOG_IN_MAIN = "SHOW_DIALOG_IN_MAIN";
    public static final String DEAL_DATA_NEXT = "DEAL_DATA_NEXT";
    public static final String DEAL_DATA_ERROR = "DEAL_DATA_ERROR";

    /**
     * The DEAL_IO_DATA handler receives the ObservableEmitter on an io thread and must call onNext
     * or onError itself. SHOW_DIALOG_IN_MAIN carries the Disposable on the subscribing thread.
     * Results and errors arrive on the main thread, and bindToLifecycle ends the stream with the
     * activity. onComplete is empty, so no directive signals completion.
     */
    public <T> void dealLocalData(FatherActivity activity, BaseViewModelInterface object) {
        Observable.<T>create(e -> {
            object.SendDircetive(DEAL_IO_DATA, e);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        object.SendDircetive(SHOW_DIALOG_IN_MAIN, d);
                    }

                    @Override
                    public void onNext(T s) {
                        object.SendDircetive(DEAL_DATA_NEXT, s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        object.SendDircetive(DEAL_DATA_ERROR, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * These are instance fields, not constants. GlobalVariables appends them after FILEDIR and the
     * user id.
     */
    public String ALL_NEED_SUBMIT_CHECK = "ALL_NEED_SUBMIT_CHECK";
    public String ALL_NEED_SUBMIT_ORDER = "ALL_NEED_SUBMIT_ORDER";

    /**
     * Returns a relative path with no storage root, unlike getOfflineImageFilePath, which prefixes
     * SDCardHelper's base directory.
     */
    public String getOfflineMapFilePath(Context context) {
        return "Android/data/" + context.getPackageName() + File.separator + "offlineMap";
    }

    public String getOfflineImageFilePath(Context context) {
        return SDCardHelper.getSDCardBaseDir() + "/Android/data/" + context.getPackageName() + "/offlineImages";
    }

    public OfflineSendRequest offlineSendRequest;

    {
        // The singleton runs this initializer once, so one OfflineSendRequest is shared app-wide.
        offlineSendRequest = new OfflineSendRequest();
    }

    /**
     * Held in memory only, so it is lost with the process and stays null until the setter is
     * called.
     */
    private List<QueryFloorWithOrderBean> queryFloorWithOrderBeanList;

    public List<QueryFloorWithOrderBean> getQueryFloorWithOrderBeanList() {
        return queryFloorWithOrderBeanList;
    }

    public void setQueryFloorWithOrderBeanList(List<QueryFloorWithOrderBean> queryFloorWithOrderBeanList) {
        this.queryFloorWithOrderBeanList = queryFloorWithOrderBeanList;
    }

    public String getOfflineOrderFilePath(Context context) {
        return "Android/data/" + context.getPackageName() + File.separator + "offlineOrder";
    }

    /**
     * Held in memory only, unlike the file-backed order list in GlobalVariables.
     */
    private List<GetCheckAssignExecuteListBean> getCheckAssignExecuteListBeans;

    public List<GetCheckAssignExecuteListBean> getCheckAssignExecuteListBeans() {
        return getCheckAssignExecuteListBeans;
    }

    public void setGetCheckAssignExecuteListBean(List<GetCheckAssignExecuteListBean> getCheckAssignExecuteListBean) {
        this.getCheckAssignExecuteListBeans = getCheckAssignExecuteListBean;
    }

    /**
     * True only for the two fixed project ids. A null or empty id gives false.
     */
    public boolean isDigitalMap(String projectId) {
        return !TextUtils.isEmpty(projectId) && ("Pj6105020001".equals(projectId) || "Pj3203020001".equals(projectId));
    }
}
