/*
 * Downloads an attachment by its server key into the "brsg" directory and opens it in the app,
 * with pause, stop and delete controls. start() opens the saved copy if one exists; otherwise it
 * enqueues a Retrofit request. The response body is read and saved on a worker thread, which then
 * sets a preferences flag keyed by the MD5 of the key. The file is then opened on the UI thread.
 * mCall, isFinished and isOpen are shared between the public calls and the network callbacks.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.InterFace;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OpenAttachmentsUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SDCardHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ProgressHUD.SVProgressHUD;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件下载管理器
 */
public class XinChengDownLoadController {
    /**
     * Server key of the file; start() drops a leading slash before the first request, and
     * getFileName() gives the same local name either way because it keeps only the last path
     * segment.
     */
    private String key_url;
    private Context mContext;
    private OpenAttachmentsUtils mOpenAttachmentsUtil = new OpenAttachmentsUtils();
    private boolean isOpen;//每次点击仅打开一次
    /**
     * Passed unchanged to openFileInApp on every open.
     */
    private final boolean mCanDelete;
    private SVProgressHUD mProgressBar;
    private String mFileName;
    private boolean isFinished;//下载是否完成
    /**
     * The current request; null means none has been made, or it was stopped, cleared or dropped
     * after a failure.
     */
    private Call<ResponseBody> mCall;

    /**
     * @param context 主要用于弹出进度条进行操作
     * @param fileKey 是文件的key
     */


    public XinChengDownLoadController(Context context, String fileKey, boolean canDelete, String fileName) {
        // The context is later cast to Activity to post work to the UI thread, so it must be an
        // Activity for a download to complete.
        mContext = context;
        this.mProgressBar = new SVProgressHUD(context);
        this.key_url = fileKey;
        this.mCanDelete = canDelete;
        this.mFileName = fileName;

        Log.e("tag", API.IP.ServerAttachDownload + fileKey);
        // The completion flag is keyed by the MD5 of the key without a leading slash, the same
        // key that start() strips and that later reads and writes hash.
        isFinished = PreferencesUtility.getInstance(context).getBoolean(CommonUtils.MD5(
                !TextUtils.isEmpty(fileKey) && fileKey.startsWith("/") ? fileKey.substring(1) : fileKey));

    }


    /**
     * 返回当前系统是否在下载任务中
     */
    public boolean isLoading() {
        // isExecuted() stays true after a call is cancelled or finishes, so this reports true for
        // any enqueued call until stop() or clear() sets mCall to null, or until it fails.
        return mCall != null && mCall.isExecuted();
    }


    /**
     * 对「下载中、下载暂停、下载失败、未下载、下载完成」状态下的右侧按钮进行操作的回调方法
     */
    public void start() {
        // A saved copy is found by its name alone, so it is opened without checking isFinished.
        File file = SDCardHelper.getFile("brsg", getFileName(this.key_url));
        if (file != null && file.exists()) {
            // Resetting isOpen lets this click open the file even if an earlier click already did.
            isOpen = false;
            testOpenAttachments();
        } else {

            // A new request starts only when there is no call or the last one was cancelled. A
            // failed call is dropped, so it does not prevent a new request.
            if (this.mCall == null || this.mCall.isCanceled()) {
                //如果key_url开头有一个斜杠，就将该斜杠去除掉
                if (!TextUtils.isEmpty(key_url) && key_url.startsWith("/")) {
                    key_url = key_url.substring(1);
                }
                // 开始下载
                mProgressBar.showWithStatus("正在下载中");
                // Start point 0 sends the header bytes=0-, which asks for the whole file.
                testDownLoad(0);
            }
        }
    }

    /**
     * 暂停下载
     */
    public void pause() {
        // Cancelling makes the callback's onFailure run with isCanceled() true, which hides the
        // progress HUD without a toast and keeps mCall, so a later start() begins again from byte
        // 0.
        if (this.mCall != null && mCall.isExecuted()) {
            this.mCall.cancel();
        }
    }


    /**
     * 停止下载
     */
    public void stop() {
        // Dropping the call after cancelling makes isLoading() report false and lets start() make
        // a new request.
        pause();
        this.mCall = null;
    }


    /**
     * 打开文件
     */
    public void open() {
        // Opening here relies on the stored completion flag, not on the file being present.
        if (isFinished) {
            isOpen = false;
            testOpenAttachments();
        }
    }

    /**
     * 清除已下载文件
     */
    public void clear() {
        File file = SDCardHelper.getFile("brsg", getFileName(this.key_url));
        if (file != null && file.exists()) {
            // The flag and any pending call are reset only when a saved copy exists.
            file.delete();
            PreferencesUtility.getInstance(mContext).setBoolean(CommonUtils.MD5(key_url), false);
            isFinished = false;
            if (this.mCall!=null){
                this.mCall.cancel();
                this.mCall=null;
            }
        }
    }

    public void restart() {

    }

    /*************
     * 私有内部方法*
     *************/

    private void testOpenAttachments() {
        // Opens at most once until start() or open() resets isOpen.
        if (!isOpen) {
            mOpenAttachmentsUtil.openFileInApp(mContext,
                    SDCardHelper.getFile("brsg", getFileName(this.key_url)),
                    this.mCanDelete,
                    key_url,
                    mFileName);

            isOpen = true;
        }
    }

    private void testDownLoad(final long startsPoint) {
        // Each call builds a fresh request and replaces whatever mCall held.
        this.mCall = RetrofitFactory.getRetrofit_download_xincheng().create(API.class)
                .retrofitDownload("bytes=" + startsPoint + "-", key_url);//添加断点传输Header
        this.mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                // Status 200 and 206 Partial Content count as success. Any other code shows the
                // failure toast.
                if (response.code() == 200 || response.code() == 206) {
                    if (response.body() != null) {
                        new Thread(() -> {
                            // 下载文件放在子线程
                            byte[] file = new byte[0];
                            try {
                                // The whole body is read into memory before anything is written to
                                // storage.
                                file = response.body().bytes();
                            } catch (IOException e) {
                                e.printStackTrace();

                                ((Activity) mContext).runOnUiThread(() -> {
                                    mProgressBar.dismiss();
                                    ToastUtils.showMyToast("下载失败");
                                });
                                return;
                            }
                            // The flag is set only after the save call returns, and isFinished is
                            // written from this worker thread.
                            SDCardHelper.saveFileToSDCardCustomDir(file, "brsg", getFileName(key_url));
                            PreferencesUtility.getInstance(mContext).setBoolean(CommonUtils.MD5(key_url), true);
                            isFinished = true;
                            // 切回主线程
                            ((Activity) mContext).runOnUiThread(() -> {
                                mProgressBar.dismiss();
                                testOpenAttachments();
                            });
                        }).start();

                    } else {
                        mProgressBar.dismiss();
                        ToastUtils.showMyToast("下载失败");
                    }
                } else {
                    // A response from an older call leaves the current mCall untouched.
                    if (call == mCall) {
                        mCall = null;
                    }
                    mProgressBar.dismiss();
                    ToastUtils.showMyToast("下载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures, and cancels from pause(), stop() or clear(), arrive here.
                t.printStackTrace();
                mProgressBar.dismiss();
                // A cancelled call shows no toast and stays in mCall, which start() treats as free
                // to replace.
                if (!call.isCanceled()) {
                    if (call == mCall) {
                        mCall = null;
                    }
                    ToastUtils.showMyToast("下载失败");
                }
            }
        });
    }

    private String getFileName(String key_url) {
        String names = key_url;

        if (names.contains("/")) {
            String[] n = names.split("/");
            names = n[n.length - 1];
        }
        // Example: key files/a/report.pdf gives the last segment report.pdf and the name
        // MD5(report.pdf) + ".pdf"; a segment with no dot, such as readme, gives MD5(readme) +
        // ".readme".
        names = CommonUtils.MD5(names) + "." + (names.split("\\."))[names.split("\\.").length - 1];
        Log.e("tag", names);
        return names;
    }
}
