/*
 * Shows a dialog that downloads offline floor-map files, either one after another from a list or
 * as a single key with a progress bar, and saves each one to the offline map directory. onCreate
 * picks the mode. A non-empty list starts batchSerialDownload, which requests the head item's key,
 * saves the body through LocalDataOperation's named callback stages, and then calls downloadNext.
 * downloadNext removes the head, updates the i/n label and starts the next item until the list is
 * empty. The single mode registers a progress handler and enqueues one request. mCall and
 * disposable hold the running request and save subscription, so the cancel button and the dismiss
 * listener can stop them; the delegate hears success or Error at the end.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OfflineMapModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideApp;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SDCardHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 批量串行下载弹框
 */

public class BatchSerialDownloadDialog<T> extends Dialog {
    /**
     * Must be a FatherActivity, because dealLocalData and dismissDialog both cast it to that type.
     */
    private Context context;
    /**
     * Item for single mode; only a String value produces a download key.
     */
    private T t;
    /**
     * Batch queue, consumed in place: each finished or skipped head item is removed from the list
     * the caller passed in.
     */
    private List<T> keyList;
    private InternetDelegate internetDelegate;
    /**
     * Starts at 1 so the first label reads 1/n, and is raised by one before each later item.
     */
    private int downloadI;//正在下载哪一个
    /**
     * Fixed at construction while keyList shrinks, so it stays the label's denominator, e.g. the 3
     * in 2/3.
     */
    private int keyListSize;//下载的图片的总数
    /**
     * Key of the item in progress, used in the request URL, as the saved file name and as the
     * stored preference value.
     */
    private String downKeyUrl;
    private API downloadApi;
    /**
     * Current Retrofit request, kept so the cancel button and dismissal can abort it.
     */
    private Call<ResponseBody> mCall;
    /**
     * Subscription of the current save step, set from SHOW_DIALOG_IN_MAIN and disposed once its
     * result is handled or the dialog goes away.
     */
    private Disposable disposable;

    /**
     * Single-download constructor; keyList stays null, which makes onCreate choose the progress
     * layout.
     */
    public BatchSerialDownloadDialog(Context context, T t, InternetDelegate internetDelegate) {
        super(context, R.style.MyDialog);
        downloadI = 1;
        // Stays empty until an item supplies a key; the download methods test it for emptiness
        // before requesting.
        downKeyUrl = "";
        this.context = context;
        this.t = t;
        this.internetDelegate = internetDelegate;
        downloadApi = MyApplication.getRetrofit_download().create(API.class);
    }

    /**
     * Batch constructor; keyListSize is set only when CommonUtils.IsNull returns false for the
     * list, otherwise it stays 0 and onCreate takes the single branch with t null, so no layout is
     * set.
     */
    public BatchSerialDownloadDialog(Context context, List<T> keyList, InternetDelegate internetDelegate) {
        super(context, R.style.MyDialog);
        downloadI = 1;
        downKeyUrl = "";
        this.context = context;
        this.keyList = keyList;
        if (!CommonUtils.IsNull(this.keyList)) {
            keyListSize = keyList.size();
        }
        this.internetDelegate = internetDelegate;
        downloadApi = MyApplication.getRetrofit_download().create(API.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list decides the mode: batch when IsNull is false, single when t is non-null; with
        // neither, no content view is set and nothing is downloaded.
        if (!CommonUtils.IsNull(keyList)) {//多个图片 串行 任务下载
            setContentView(R.layout.batch_serial_download);
            TextView tv_content = findViewById(R.id.tv_content);
            tv_content.setText("\u697c\u5c42\u5730\u56fe\u4e0b\u8f7d\u4e2d\uff1a1/" + keyListSize);
            findViewById(R.id.tv_cancel_download).setOnClickListener(v -> {
                // The fast-double-click guard keeps rapid taps from running the cancel path twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    if (mCall != null) {
                        // isExecuted is true once the call has been enqueued, so only a started
                        // request is cancelled; the reference is cleared either way.
                        if (mCall.isExecuted()) {
                            mCall.cancel();
                        }
                        mCall = null;
                    }
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    // Dismissal also fires the listener below, which repeats the same cleanup;
                    // both paths tolerate the already-null and already-disposed state.
                    dismissDialog();
                }
            });
            batchSerialDownload(keyList, tv_content);//依赖于onCreate方法之后
        } else {
            //单个图片 进度 任务下载
            if (t != null) {
                setContentView(R.layout.dialog_progress);
                ProgressBar progressBar = findViewById(R.id.progressBar);
                downloadWithProgress(t, progressBar);
            }
        }

        // Repeats the cancel cleanup so that dismissal by any route stops the pending request and
        // the save step.
        setOnDismissListener(dialog -> {
            if (mCall != null) {
                if (mCall.isExecuted()) {
                    mCall.cancel();
                }
                mCall = null;
            }
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        });
    }

    /**
     * 资源下载 串行执行
     */
    private void batchSerialDownload(List<T> keyList, TextView tv_content) {
        // Only the head item is handled per call; its key comes from floorMap or floor_map
        // depending on its type.
        if (keyList.get(0) instanceof OfflineMapModel.Building.Floor) {
            downKeyUrl = ((OfflineMapModel.Building.Floor) keyList.get(0)).floorMap;
        } else if (keyList.get(0) instanceof QueryFloorWithOrderBean) {
            downKeyUrl = ((QueryFloorWithOrderBean) keyList.get(0)).floor_map;
        }

        // With an empty key no request is sent; the item is skipped as after a failed save.
        if (!TextUtils.isEmpty(downKeyUrl)) {
            // Example: the key abc gives file_get?systemId= followed by Constant.system_code, then
            // &key=abc.
            String url = "file_get?systemId=" + Constant.system_code + "&key=" + downKeyUrl;
            mCall = downloadApi.retrofitDownloadFile(url);
            mCall.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Saving runs through LocalDataOperation, which reports its stages by name;
                    // this switch reacts to each stage and casts params to the type that stage
                    // carries.
                    LocalDataOperation.getInstance().dealLocalData((FatherActivity) context, ((name, params) -> {
                        switch (name) {
                            case "SHOW_DIALOG_IN_MAIN":
                                //保存订阅，便于取消
                                disposable = (Disposable) params;
                                break;
                            case "DEAL_IO_DATA":
                                //IO操作
                                ObservableEmitter<Boolean> emitter = (ObservableEmitter<Boolean>) params;
                                try {
                                    // Retrofit returns a null body for non-2xx responses, so such
                                    // a response is reported as a false save and the item is
                                    // skipped.
                                    if (response.body() != null) {
                                        // The whole body is read into memory and written under the
                                        // offline map directory with the key as file name; an
                                        // IOException goes to onError instead of a false value.
                                        boolean result = SDCardHelper.saveFileToSDCardCustomDir(response.body().bytes(), LocalDataOperation.getInstance().getOfflineMapFilePath(context), downKeyUrl);
                                        LogUtils.e("adghjshjdhs", "\u9519\u8bef\u4fe1\u606f\uff1a11111" + result);
                                        emitter.onNext(result);
                                    } else {
                                        emitter.onNext(false);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    emitter.onError(e);
                                }
                                break;
                            case "DEAL_DATA_NEXT":
                                // Disposed first, so the finished subscription is not left alive
                                // while the next item starts.
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                                boolean result = (boolean) params;
                                // Only a successful save marks the floor as downloaded and stores
                                // its key under offlineMap- plus the floor id, e.g. offlineMap-12
                                // for floor id 12. Both outcomes then move on through
                                // downloadNext, so a failed save is simply skipped.
                                if (result) {
                                    if (keyList.get(0) instanceof OfflineMapModel.Building.Floor) {
                                        ((OfflineMapModel.Building.Floor) keyList.get(0)).hasDownload = true;
                                        //保存已经下载过的楼层的key，下载之前检查，不需要再重复下载
                                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("offlineMap-" + ((OfflineMapModel.Building.Floor) keyList.get(0)).floorId, downKeyUrl);
                                    } else if (keyList.get(0) instanceof QueryFloorWithOrderBean) {
                                        //保存已经下载过的楼层的key，下载之前检查，不需要再重复下载
                                        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("offlineMap-" + ((QueryFloorWithOrderBean) keyList.get(0)).floor_id, downKeyUrl);
                                    }

                                    if (downloadNext(keyList, tv_content)) {
                                        dismissDialog();
                                    }
                                } else {
                                    if (downloadNext(keyList, tv_content)) {
                                        dismissDialog();
                                    }
                                }
                                break;
                            // A save error skips the item in the same way a false result does.
                            case "DEAL_DATA_ERROR":
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                                if (downloadNext(keyList, tv_content)) {
                                    dismissDialog();
                                }
                                break;
                            default:
                                break;
                        }
                    }));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed request ends the whole batch: Error is reported, the dialog closes,
                    // and the current and later items remain in keyList.
                    if (internetDelegate != null) {
                        internetDelegate.Error(null);
                    }
                    dismissDialog();
                }
            });
        } else {
            // An empty key skips on synchronously, so a run of empty-key items recurses through
            // downloadNext and batchSerialDownload within one call.
            if (downloadNext(keyList, tv_content)) {
                // Posted so the dismissal also works when this runs from onCreate, before showing.
                tv_content.post(this::dismissDialog);
            }
        }
    }

    /**
     * Drops the finished or skipped head item and starts the next one. When none is left, the
     * delegate gets success() and true is returned, for the caller to dismiss the dialog.
     */
    private boolean downloadNext(List<T> keyList, TextView tv_content) {
        // Precondition: keyList is non-empty, since the head is removed unconditionally.
        keyList.remove(0);
        if (!CommonUtils.IsNull(keyList)) {
            // Example with 3 items: after the first finishes, downloadI becomes 2 and the label
            // shows 2/3; after the third is removed the list is empty, success is reported and
            // true is returned.
            downloadI += 1;
            tv_content.setText("\u697c\u5c42\u5730\u56fe\u4e0b\u8f7d\u4e2d\uff1a" + downloadI + "/" + keyListSize);
            // The next request is started before returning false, so the caller's dismissal check
            // sees false and keeps the dialog open.
            batchSerialDownload(keyList, tv_content);
            return false;
        }
        if (internetDelegate != null) {
            internetDelegate.success(null);
        }
        return true;
    }

    /**
     * 资源下载 串行执行-Bitmap
     */
    private void batchSerialDownloadPngMaps(List<T> keyList, TextView tv_content) {
        // Same key selection as batchSerialDownload, but the image is fetched with Glide rather
        // than Retrofit and mCall is not set, so only disposable can stop it.
        if (keyList.get(0) instanceof OfflineMapModel.Building.Floor) {
            downKeyUrl = ((OfflineMapModel.Building.Floor) keyList.get(0)).floorMap;
        } else if (keyList.get(0) instanceof QueryFloorWithOrderBean) {
            downKeyUrl = ((QueryFloorWithOrderBean) keyList.get(0)).floor_map;
        }

        LocalDataOperation.getInstance().dealLocalData((FatherActivity) context, ((name, params) -> {
            switch (name) {
                case "SHOW_DIALOG_IN_MAIN":
                    //保存订阅，便于取消
                    disposable = (Disposable) params;
                    break;
                case "DEAL_IO_DATA":
                    //IO操作
                    ObservableEmitter<Boolean> emitter = (ObservableEmitter<Boolean>) params;
                    try {
                        // submit().get() blocks until the image is loaded or fails, which is why
                        // it runs in the IO stage; any exception from the load is passed to
                        // onError.
                        Bitmap bitmap = GlideApp.with(context).asBitmap().load(API.IP.ServerImageDown + downKeyUrl).submit().get();
                        if (bitmap != null) {
                            // Stored as a bitmap under the offline map directory, with the key as
                            // its name.
                            boolean result = SDCardHelper.saveBitmap(LocalDataOperation.getInstance().getOfflineMapFilePath(context), downKeyUrl, bitmap);
                            emitter.onNext(result);
                        } else {
                            emitter.onNext(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                    break;
                case "DEAL_DATA_NEXT":
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    boolean result = (boolean) params;
                    // Same rules as the batch path: only a successful save records the key, both
                    // results remove the head, and reaching the end of the list reports success
                    // regardless of earlier failures.
                    if (result) {
                        if (keyList.get(0) instanceof OfflineMapModel.Building.Floor) {
                            ((OfflineMapModel.Building.Floor) keyList.get(0)).hasDownload = true;
                            //保存已经下载过的楼层的key，下载之前检查，不需要再重复下载
                            PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("offlineMap-" + ((OfflineMapModel.Building.Floor) keyList.get(0)).floorId, downKeyUrl);
                        } else if (keyList.get(0) instanceof QueryFloorWithOrderBean) {
                            //保存已经下载过的楼层的key，下载之前检查，不需要再重复下载
                            PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("offlineMap-" + ((QueryFloorWithOrderBean) keyList.get(0)).floor_id, downKeyUrl);
                        }

                        keyList.remove(0);
                        if (!CommonUtils.IsNull(keyList)) {
                            downloadI += 1;
                            tv_content.setText("\u697c\u5c42\u5730\u56fe\u4e0b\u8f7d\u4e2d\uff1a" + downloadI + "/" + keyListSize);
                            batchSerialDownloadPngMaps(keyList, tv_content);
                        } else {
                            if (internetDelegate != null) {
                                internetDelegate.success(null);
                            }
                            dismissDialog();
                        }
                    } else {
                        keyList.remove(0);
                        if (!CommonUtils.IsNull(keyList)) {
                            downloadI += 1;
                            tv_content.setText("\u697c\u5c42\u5730\u56fe\u4e0b\u8f7d\u4e2d\uff1a" + downloadI + "/" + keyListSize);
                            batchSerialDownloadPngMaps(keyList, tv_content);
                        } else {
                            if (internetDelegate != null) {
                                internetDelegate.success(null);
                            }
                            dismissDialog();
                        }
                    }
                    break;
                // An error skips the item in the same way a false result does.
                case "DEAL_DATA_ERROR":
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    keyList.remove(0);
                    if (!CommonUtils.IsNull(keyList)) {
                        downloadI += 1;
                        tv_content.setText("\u697c\u5c42\u5730\u56fe\u4e0b\u8f7d\u4e2d\uff1a" + downloadI + "/" + keyListSize);
                        batchSerialDownloadPngMaps(keyList, tv_content);
                    } else {
                        if (internetDelegate != null) {
                            internetDelegate.success(null);
                        }
                        dismissDialog();
                    }
                    break;
            }
        }));
    }

    /**
     * Single download: only a String t gives a key; otherwise downKeyUrl stays empty and nothing
     * is requested.
     */
    private void downloadWithProgress(T t, ProgressBar progressBar) {
        if (t instanceof String) {
            downKeyUrl = (String) t;
        }

        if (!TextUtils.isEmpty(downKeyUrl)) {
            String url = "file_get?systemId=" + Constant.system_code + "&key=" + downKeyUrl;

            //注册进去
            ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
                @Override
                protected void onProgress(long progress, long total, boolean done, boolean isError) {
                    if (total > 0) {
                        LogUtils.e("weimoyaya", "progress\uff1a" + progress);
                        LogUtils.e("weimoyaya", "total\uff1a" + total);
                        // The percentage is computed in long before the cast. For example,
                        // progress 512 of total 2048 gives 51200 / 2048 = 25; multiplying first
                        // keeps precision and avoids int overflow on large files.
                        progressBar.setProgress((int) ((progress * 100) / total));
                    } else if (total == -1) {
                        LogUtils.e("weimoyaya", "total\uff1a-1");
                    }
                }
            });

            mCall = downloadApi.retrofitDownloadFile(url);
            mCall.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    LocalDataOperation.getInstance().dealLocalData((FatherActivity) context, ((name, params) -> {
                        switch (name) {
                            case "SHOW_DIALOG_IN_MAIN":
                                //保存订阅，便于取消
                                disposable = (Disposable) params;
                                break;
                            case "DEAL_IO_DATA":
                                //IO操作
                                ObservableEmitter<Boolean> emitter = (ObservableEmitter<Boolean>) params;
                                try {
                                    if (response.body() != null) {
                                        boolean result = SDCardHelper.saveFileToSDCardCustomDir(response.body().bytes(), LocalDataOperation.getInstance().getOfflineMapFilePath(context), downKeyUrl);
                                        emitter.onNext(result);
                                    } else {
                                        emitter.onNext(false);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    emitter.onError(e);
                                }
                                break;
                            case "DEAL_DATA_NEXT":
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                                boolean result = (boolean) params;
                                // Unlike the batch path, a false save result is reported as Error;
                                // the dialog closes either way.
                                if (result) {
                                    if (internetDelegate != null) {
                                        internetDelegate.success(null);
                                    }
                                } else {
                                    if (internetDelegate != null) {
                                        internetDelegate.Error(null);
                                    }
                                }
                                dismissDialog();
                                break;
                            // The subscription is not disposed here; the dismiss in dismissDialog
                            // runs the listener set in onCreate, which disposes it.
                            case "DEAL_DATA_ERROR":
                                if (internetDelegate != null) {
                                    internetDelegate.Error(null);
                                }
                                dismissDialog();
                                break;
                            default:
                                break;
                        }
                    }));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure reports Error and closes the dialog.
                    if (internetDelegate != null) {
                        internetDelegate.Error(null);
                    }
                    dismissDialog();
                }
            });
        }
    }

    /**
     * Bitmap
     */
    private void downloadPngMapWithProgress(T t, ProgressBar progressBar) {
        // Bitmap variant of the single download: there is no byte progress, so the bar is set to
        // the fixed steps 20, 50 and 80 as each stage passes.
        if (t instanceof String) {
            downKeyUrl = (String) t;
        }
        if (!TextUtils.isEmpty(downKeyUrl)) {
            progressBar.setProgress(20);
            LocalDataOperation.getInstance().dealLocalData((FatherActivity) context, ((name, params) -> {
                switch (name) {
                    case "SHOW_DIALOG_IN_MAIN":
                        //保存订阅，便于取消
                        disposable = (Disposable) params;
                        progressBar.setProgress(50);
                        break;
                    case "DEAL_IO_DATA":
                        //IO操作
                        ObservableEmitter<Boolean> emitter = (ObservableEmitter<Boolean>) params;
                        try {
                            // Blocking Glide load, as in batchSerialDownloadPngMaps, so it belongs
                            // in the IO stage.
                            Bitmap bitmap = GlideApp.with(context).asBitmap().load(API.IP.ServerImageDown + downKeyUrl).submit().get();
                            if (bitmap != null) {
                                boolean result = SDCardHelper.saveBitmap(LocalDataOperation.getInstance().getOfflineMapFilePath(context), downKeyUrl, bitmap);
                                emitter.onNext(result);
                            } else {
                                emitter.onNext(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                        break;
                    case "DEAL_DATA_NEXT":
                        progressBar.setProgress(80);
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        boolean result = (boolean) params;
                        // A true result reports success and a false one reports Error; the dialog
                        // closes in both cases.
                        if (result) {
                            if (internetDelegate != null) {
                                internetDelegate.success(null);
                            }
                        } else {
                            if (internetDelegate != null) {
                                internetDelegate.Error(null);
                            }
                        }
                        dismissDialog();
                        break;
                    case "DEAL_DATA_ERROR":
                        if (internetDelegate != null) {
                            internetDelegate.Error(null);
                        }
                        dismissDialog();
                        break;
                    default:
                        break;
                }
            }));
        }
    }

    /**
     * Dismisses only a dialog that is showing and whose activity is not finishing, since callers
     * reach this from network and save callbacks that may arrive after either has changed.
     */
    private void dismissDialog() {
        if (isShowing() && !((FatherActivity) context).isFinishing()) {
            dismiss();
        }
    }
}
