/*
 * Downloads one attachment URL into the "brsg" folder on external storage and opens it in the app,
 * or opens the saved copy directly if that file already exists. start() checks the key and looks
 * for the cached file named by getFileName. If the file is missing, it issues a Retrofit call
 * whose body is saved on a worker thread and then handed back to the main looper. On success, the
 * main thread sets a preference flag under the URL's MD5 and opens the file. The constructors read
 * that flag and clear() resets it. pause, stop and clear cancel the shared mCall, and
 * onDownloadFailed nulls it so start() can try again.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OpenAttachmentsUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SDCardHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ProgressHUD.SVProgressHUD;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownLoadController {

    /**
     * The current request. A null or cancelled call lets start() issue a new one.
     */
    private Call<ResponseBody> mCall;
    /**
     * Save results are posted through this so the progress box, preferences and opener are touched
     * on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    // 标记当前下载任务标识
    private String key_url;
    // 标记是否下载成功
    private boolean isFinished = false;


    /**
     * Passed to the opener on every open; the two-argument constructor fixes it to false.
     */
    private final boolean mCanDelete;
    private OpenAttachmentsUtils mOpenAttachmentsUtil = new OpenAttachmentsUtils();
    private Context mContext;
    private String mFileName;
    private SVProgressHUD mProgressBar;
    	/* 当该文件已在应用中打开后，会被定义为true
     		其他情况无论何时都为false */
    private boolean isOpen ;
    		/**
    		 * Restores isFinished from the preference keyed by the MD5 of the full URL, which the
    		 * save callback sets and clear() resets; mFileName stays null in this constructor.
    		 */
    		public DownLoadController(Context context, String url) {
                mContext = context;
                mProgressBar = new SVProgressHUD(mContext);
                this.key_url = url;
                mCanDelete = false;
                Log.e("tag", API.IP.ServerAttachDownload+url );

                isFinished = PreferencesUtility.getInstance(mContext).getBoolean(CommonUtils.MD5(url));
                initListener();

            }
                // 定义可删除的下载任务构造器
        		public DownLoadController(Context context, String url, boolean canDelete) {
               	   mContext = context;
                mProgressBar = new SVProgressHUD(mContext);
               	   this.key_url = url;
               	   mCanDelete = canDelete;
               	   Log.e("tag", API.IP.ServerAttachDownload+url );

                isFinished = PreferencesUtility.getInstance(mContext).getBoolean(CommonUtils.MD5(url));
                initListener();

        }
    // 定义可删除并指定文件名的下载任务构造器
    public DownLoadController(Context context, String url, boolean canDelete, String fileName) {
        mContext = context;
        mProgressBar = new SVProgressHUD(mContext);
        this.key_url = url;
        mCanDelete = canDelete;
        mFileName = fileName;
        Log.e("tag", API.IP.ServerAttachDownload + url);

        isFinished = PreferencesUtility.getInstance(mContext).getBoolean(CommonUtils.MD5(url));
        initListener();
    }

    // 获取下载状态
    public boolean isLoading() {
        // This stays true after pause(), because a cancelled call still counts as executed. Only
        // stop(), clear() or a failed download make it false.
        return mCall != null && mCall.isExecuted();
    }


    // 启动下载任务的请求
    public void start() {
        // 1.请求前提条件判断
        if (key_url.contains("key=null") || key_url.endsWith("key=")) {
            // A URL whose key is "null" or empty is rejected before any request. The message
            // appears only when the context is a BaseMultiMediaActivity; otherwise start() returns
            // silently.
            if (mContext instanceof BaseMultiMediaActivity) {
                ((BaseMultiMediaActivity) mContext).showErrorWithStatus("文件已损坏");
            }
            return;
        }

        // 2.判断历史缓存文件是否可用
        // 根据url生成缓存文件名判断SDCard中是否已存在
        File file = SDCardHelper.getFile("brsg", getFileName(key_url));

        // The existence of the file decides the path here, not isFinished.
        if (!file.exists()) {
            // 不存在文件->去下载
            if (mCall == null || mCall.isCanceled()) {

                // A request starts only when none is pending. A call cancelled by pause() counts
                // as none, but a call still in flight does not, so repeated taps don't stack
                // requests.
                mProgressBar.showWithStatus("正在下载中！");
                // Offset 0 sends "bytes=0-", the whole file; the method is private and this is its
                // only caller.
                testDownLoad(0);
            }
        } else {
            // 3.直接打开文件
            isOpen = false;
            // isOpen is reset first, because testOpenAttachments opens only while it is false.
            testOpenAttachments();

        }


    }

    // 暂停下载
    public void pause() {
        // 判断下载任务是否正在执行
        // 中断下载直接取消请求
        if (mCall != null && mCall.isExecuted()) mCall.cancel();
    }

    // 停止下载，需要置空
    public void stop() {
        pause();
        // Nulling after the cancel makes isLoading() false and lets start() build a fresh request.
        mCall = null;
    }

    // 打开已下载成功文件
    public void open() {

        // Acts only on the success flag; it does not check that the file is still on disk.
        if (isFinished) {
            isOpen = false;
            testOpenAttachments();

        }
    }

    // 删除已下载文件
    public void clear() {
        // 删除文件
        File file = SDCardHelper.getFile("brsg", getFileName(key_url));
        // Everything below runs only when the file exists; if it is already gone, the flag and any
        // call are left untouched.
        if (file.exists()) {
            file.delete();
            // 清除下载进度及状态
            PreferencesUtility.getInstance(mContext).setBoolean(CommonUtils.MD5(key_url), false);
            isFinished = false;
            if (mCall != null) {
                mCall.cancel();
                mCall = null;
            }
        }
    }

    // 附件打开方法
    private void testOpenAttachments() {
        // Opens at most once until a caller sets isOpen back to false; the save callback does not
        // reset it, so a download opens the file only if isOpen is still false then.
        if (!isOpen) {
            mOpenAttachmentsUtil.openFileInApp(mContext, SDCardHelper.getFile("brsg", getFileName(key_url)), mCanDelete,key_url,mFileName);
            isOpen = true;
        }

    }

    // 下载请求，startsPoint为Range请求头的起始位置
    private void testDownLoad(long startsPoint) {
        API service = MyApplication.getRetrofit_download().create(API.class);
        // Registered before the call so progress reaches this handler on the main thread. done
        // without error only closes the box, since opening waits for the save. An error before
        // done counts as an interruption and pauses the request.
        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long current, long count, boolean done, boolean isError) {
                // 下载完成后关闭进度框，文件保存后再打开
                if (done && !isError) {
                    mProgressBar.dismiss();
                }
                if (isError) {
                    mProgressBar.dismiss();
                    if (done) {
                        ToastUtils.showMyToast("下载失败！");
                    } else {
                        pause();
                        ToastUtils.showMyToast("已暂停下载！");
                    }
                }
            }

        });
        // The Range value and key_url are passed as request arguments; the path comes from the API
        // interface.
        mCall = service.retrofitDownload("bytes=" + startsPoint + "-", key_url);
        mCall.enqueue(new Callback<ResponseBody>() {
                          @Override
                          public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                              // Non-2xx responses take the failure path so mCall is cleared and
                              // start() can retry.
                              if (!response.isSuccessful()) {
                                  onDownloadFailed(call);
                                  return;
                              }
                              // bytes() reads the whole body into memory and the file write
                              // follows it, so both run on a new thread; the outcome is posted
                              // back through mMainHandler.
                              new Thread(new Runnable() {
                                  @Override
                                  public void run() {
                                      try {
                                          byte[] bs = response.body().bytes();
                                          final boolean saved = SDCardHelper.saveFileToSDCardCustomDir(bs, "brsg", getFileName(key_url));
                                          mMainHandler.post(new Runnable() {
                                              @Override
                                              public void run() {
                                                  if (saved) {
                                                      // The flag is set only after a successful save.
                                                      // Constructors read it back, so a later open() works
                                                      // without a new download.
                                                      PreferencesUtility.getInstance(mContext).setBoolean(CommonUtils.MD5(key_url), true);
                                                      isFinished = true;
                                                      mProgressBar.dismiss();
                                                      testOpenAttachments();
                                                  } else {
                                                      onDownloadFailed(call);
                                                  }
                                              }
                                          });

                                      } catch (IOException e) {
                                          e.printStackTrace();
                                          // An IOException is also reported on the main thread, so
                                          // the mCall update and the toast happen there.
                                          mMainHandler.post(new Runnable() {
                                              @Override
                                              public void run() {
                                                  onDownloadFailed(call);
                                              }
                                          });
                                      }
                                  }
                              }).start();
                          }

                          @Override
                          public void onFailure(Call<ResponseBody> call, final Throwable t) {
                              t.printStackTrace();
                              onDownloadFailed(call);
                          }
                      }

        );

    }

    private void initListener() {

    }

    // 下载失败：允许重新下载并提示用户（暂停取消的请求除外）
    private void onDownloadFailed(Call<ResponseBody> call) {
        // Calls cancelled by pause, stop or clear also end in onFailure. Returning here keeps them
        // silent and leaves mCall in place, so start() sees it as cancelled.
        if (call.isCanceled()) return;
        // mCall is cleared only when this call is still the current one, so a late callback from
        // an older request cannot drop a newer request.
        if (call == mCall) mCall = null;
        mProgressBar.dismiss();
        ToastUtils.showMyToast("下载失败！");
    }

    // 重启下载
    public void restart() {
    }

    // 根据url生成缓存文件名
    private String getFileName(String pre) {
    	// Only the last path segment is used, including any query. For example,
    	// ".../docs/report.pdf" becomes "report.pdf", saved as MD5("report.pdf") + ".pdf". With no
    	// dot, the whole segment becomes the extension.
    	if (pre.contains("/")) {
			pre = pre.split("/")[pre.split("/").length - 1];
		}
		String fileName = CommonUtils.MD5(pre)+"."+pre.split("\\.")[pre.split("\\.").length-1];
		Log.e("tag", fileName);
        return fileName;
    }

}
