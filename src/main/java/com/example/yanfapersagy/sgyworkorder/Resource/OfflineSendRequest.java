/*
 * Replays work that was stored locally while the device was offline: it reads queued records from
 * ObjectBox, from lists passed in, or from an image folder, and sends them to the server. Requests
 * go through sendOfflineRequest, which runs them on an IO thread and delivers results on the main
 * thread. Bodies come from getOfflineRequestBody. Local copies are removed or marked only after a
 * success, so a failed send leaves them for the next attempt. The inspection chain runs in order:
 * sendRequestForExamine confirms finished tasks, may schedule sendRequestForExamineData, which
 * uploads images, then task results, then problem reports.
 */
package com.example.yanfapersagy.sgyworkorder.Resource;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PushBean;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.RequestSaveEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.CommonSuccessBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqConfirmFinishedTask;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExecuteTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqReportProblemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqReportProblemModelContent;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqReportProblemModelContent_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ConfirmFinishedTask;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel_;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseOfflineObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.google.gson.Gson;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function: 无网循环发送未发的请求
 * 已完成：
 * 1、派单异常上报
 * 2、事件检查异常上报
 * 3、工单内容异常上报
 * 4、图片上传
 * 5、语音上传
 * 6、巡检结果上传
 * 7、巡检异常上报
 * 8、巡检已完成任务确认
 *
 */
public class OfflineSendRequest {
    /**
     * One Gson instance is shared by every call of getOfflineRequestBody to serialise request
     * objects that are not a JSONObject.
     */
    private Gson mGson = new Gson();

    /**
     * 巡检已完成任务确认
     * @param context
     */
    public void sendRequestForExamine(final Context context) {
        // All ObjectBox reads run on the shared executor from GlobalVariables rather than on the
        // caller's thread.
        GlobalVariables.getInstance().getExecutorLitePal().execute(() -> {
            final Box<QueryMyPendingHandleTaskModel> queryMyPendingHandleTaskModelBox = ObjectBox.get().boxFor(QueryMyPendingHandleTaskModel.class);
            // Only pending tasks of the current Constant.user_id are read; this list is kept and
            // later matched against the server's reply.
            final List<QueryMyPendingHandleTaskModel> queryMyPendingHandleTaskModelList = queryMyPendingHandleTaskModelBox.query()
                    .equal(QueryMyPendingHandleTaskModel_.userId, Constant.user_id).build().find();
            // When nothing is pending, no request is sent and the rest of the inspection chain is
            // not started from here.
            if (!CommonUtils.IsNull(queryMyPendingHandleTaskModelList)) {
                ReqConfirmFinishedTask mConfirmFinishedTask = new ReqConfirmFinishedTask();
                for (QueryMyPendingHandleTaskModel model : queryMyPendingHandleTaskModelList) {
                    // All pending task ids go into one confirm request rather than one request per
                    // task.
                    mConfirmFinishedTask.content.taskIds.add(model.taskId);
                }

                // Index 1 sends the body as application/json.
                sendOfflineRequest(RetrofitFactory.getInstance()
                        .confirmFinishedTask(getOfflineRequestBody(mConfirmFinishedTask, 1)),
                        new BaseOfflineObserver<ConfirmFinishedTask>() {
                            @Override
                            protected void onSuccess(ConfirmFinishedTask entity) {
                                // onSuccess runs on the main thread because sendOfflineRequest
                                // observes there, so every follow-up below is handed back to the
                                // executor.
                                if (entity != null) {
                                    if (!CommonUtils.IsNull(entity.taskIds)) {
                                        List<QueryMyPendingHandleTaskModel> deleteQueryMyPendingHandleTaskModelList = new ArrayList<>();
                                        // Each id returned by the server is matched to the first
                                        // local model with that taskId; empty ids are skipped, and
                                        // the break means a duplicated local taskId removes only
                                        // one model.
                                        for (String taskId : entity.taskIds) {
                                            if (!TextUtils.isEmpty(taskId)) {
                                                for (QueryMyPendingHandleTaskModel model1 : queryMyPendingHandleTaskModelList) {
                                                    if (taskId.equals(model1.taskId)) {
                                                        deleteQueryMyPendingHandleTaskModelList.add(model1);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // Only confirmed models are deleted; unconfirmed ones stay
                                        // in the box for the next run.
                                        queryMyPendingHandleTaskModelBox.remove(deleteQueryMyPendingHandleTaskModelList);

                                        // Worked example: local tasks A, B and C with a reply of A
                                        // and C remove two models, and since 2 differs from 3 the
                                        // data upload chain is scheduled; a reply of all three ids
                                        // schedules nothing.
                                        if (entity.taskIds.size() != queryMyPendingHandleTaskModelList.size()) {//未完全提交
                                            GlobalVariables.getInstance().getExecutorLitePal().execute(() -> sendRequestForExamineData(context));
                                        }
                                    } else {//未成功提交
                                        // An empty or null id list removes nothing and still
                                        // schedules the data upload chain.
                                        GlobalVariables.getInstance().getExecutorLitePal().execute(() -> sendRequestForExamineData(context));
                                    }

                                } else {
                                    GlobalVariables.getInstance().getExecutorLitePal().execute(() -> sendRequestForExamineData(context));
                                }
                            }

                        });
            }
        });
    }

    /**
     * Runs on the calling thread and blocks, uploading offline images first. It then posts the
     * inspection results, and only after they succeed posts the problem reports.
     */
    final void sendRequestForExamineData(final Context context) {
        uploadImageNew(context);

        //巡检结果上传
        final Box<QueryTaskItemModel> queryTaskItemModelBox = ObjectBox.get().boxFor(QueryTaskItemModel.class);
        // Only the current user's items whose isUpload is "1" are sent.
        final List<QueryTaskItemModel> queryTaskItemModelList = queryTaskItemModelBox.query().equal(QueryTaskItemModel_.userId, Constant.user_id)
                .equal(QueryTaskItemModel_.isUpload, "1").build().find();
        if (!CommonUtils.IsNull(queryTaskItemModelList)) {
            ReqExecuteTaskModel mExecuteTaskModel = new ReqExecuteTaskModel();
            for (QueryTaskItemModel itemModel : queryTaskItemModelList) {
                // The change to "0" is made in memory only; it is written back at the put below,
                // after a success, so a failed send leaves the stored items at "1" to be sent
                // again.
                itemModel.isUpload = "0";
                ReqExecuteTaskModel.Content content = new ReqExecuteTaskModel.Content();
                content.taskItemResultId = itemModel.taskItemResultId;
                content.status = itemModel.status;
                // An empty finishTime is not copied, so the request keeps whatever default the
                // content object has.
                if (!TextUtils.isEmpty(itemModel.finishTime)) {
                    content.finishTime = itemModel.finishTime;
                }
                content.pictures = itemModel.pictures;
                mExecuteTaskModel.content.add(content);
            }

            sendOfflineRequest(RetrofitFactory.getInstance()
                    .executeTask(getOfflineRequestBody(mExecuteTaskModel, 1)),
                    new BaseOfflineObserver<BaseModel.Nothing>() {
                        @Override
                        protected void onSuccess(BaseModel.Nothing entity) {
                            // Back on the executor because onSuccess is delivered on the main
                            // thread and the box write should not run there.
                            GlobalVariables.getInstance().getExecutorLitePal().execute(() -> {
                                queryTaskItemModelBox.put(queryTaskItemModelList);
                                // Problem reports are chained after a successful result upload; if
                                // the result request fails, no problem reports are sent in this
                                // round.
                                sendRequestForExamineQuestion();
                            });
                        }
                    });
        } else {
            // With no results to send, the chain goes straight to the problem reports.
            sendRequestForExamineQuestion();
        }
    }

    /**
     * 巡检异常上报
     */
    private void sendRequestForExamineQuestion() {
        // Sends every stored problem report of the current user in one request.
        final Box<ReqReportProblemModelContent> reqReportProblemModelContentBox = ObjectBox.get().boxFor(ReqReportProblemModelContent.class);
        final List<ReqReportProblemModelContent> reqReportProblemModelContentList = reqReportProblemModelContentBox.query()
                .equal(ReqReportProblemModelContent_.userId, Constant.user_id).build().find();
        if (!CommonUtils.IsNull(reqReportProblemModelContentList)) {
            ReqReportProblemModel mReportProblemModel = new ReqReportProblemModel();
            mReportProblemModel.content.addAll(reqReportProblemModelContentList);

            sendOfflineRequest(RetrofitFactory.getInstance()
                    .reportProblem(getOfflineRequestBody(mReportProblemModel,1)),
                    new BaseOfflineObserver<BaseModel.Nothing>(){
                        @Override
                        protected void onSuccess(BaseModel.Nothing entity) {
                            // The stored reports are removed as soon as the call succeeds; the
                            // reply body is not checked.
                            reqReportProblemModelContentBox.remove(reqReportProblemModelContentList);
                        }
                    });
        }
    }

    /**
     * Sends only the first element and calls itself again on success, so events go one at a time
     * in list order. The list must not be empty, since get(0) is read without a check.
     */
    public void sendRequestforCheck(final List<RequestSaveEventBean> requestSaveEventBeanList) {
        final RequestSaveEventBean mRequest = requestSaveEventBeanList.get(0);
        if (mRequest != null) {
            // operateType "create" goes to saveEvent; any other value, null included, goes to
            // confirmEvent.
            if ("create".equals(mRequest.operateType)) {//派单异常上报
                sendOfflineRequest(RetrofitFactory.getInstance()
                        .saveEvent(getOfflineRequestBody(mRequest, 1)),
                        new BaseOfflineObserver<CommonSuccessBean>() {
                            @Override
                            protected void onSuccess(CommonSuccessBean bean) {
                                // A reply counts as accepted only when info is empty. For a list
                                // of three where the first reply carries an info text, nothing is
                                // removed and the remaining two are not sent until this method is
                                // called again.
                                if (TextUtils.isEmpty(bean.info)) {
                                    // The head is removed before recursing so that the next call
                                    // sends the following element.
                                    requestSaveEventBeanList.remove(0);
                                    if (requestSaveEventBeanList.size() > 0) {
                                        sendRequestforCheck(requestSaveEventBeanList);
                                    }
                                    // The recursive call only subscribes and returns, so the
                                    // stored copy of this event is deleted before the next reply
                                    // arrives.
                                    GlobalVariables.getInstance().deleteRequestSaveEventBean(mRequest, requestSaveEventBeanList);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network errors are only printed; the event stays at the head of
                                // the list and the chain stops.
                                e.printStackTrace();
                            }

                            @Override
                            protected void onFailure(String msg) {}
                        });
            } else {//事件检查异常上报
                sendOfflineRequest(RetrofitFactory.getInstance()
                        .confirmEvent(getOfflineRequestBody(mRequest, 1)),
                        new BaseOfflineObserver<CommonSuccessBean>() {
                            @Override
                            protected void onSuccess(CommonSuccessBean bean) {
                                if (TextUtils.isEmpty(bean.info)) {
                                    requestSaveEventBeanList.remove(0);
                                    if (requestSaveEventBeanList.size() > 0) {
                                        sendRequestforCheck(requestSaveEventBeanList);
                                    }
                                    GlobalVariables.getInstance().deleteRequestSaveEventBean(mRequest, requestSaveEventBeanList);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            protected void onFailure(String msg) {}
                        });
            }
        }
    }

    /**
     * 工单内容异常上报
     * @param orderModels
     */
    public void sendRequestforOrder(final ArrayList<OrderContentModel> orderModels) {
        // Each order is sent as its own request; the requests run at the same time, so replies can
        // arrive in any order.
        for (int j = 0; j < orderModels.size(); j++) {
            final OrderContentModel orderModel = orderModels.get(j);
            sendOfflineRequest(RetrofitFactory.getInstance()
                    .pushorder(getOfflineRequestBody(orderModel, 1)),
                    new BaseOfflineObserver<PushBean>() {
                        @Override
                        protected void onFailure(String msg) {
                            super.onFailure(msg);
                        }

                        @Override
                        protected void onSuccess(PushBean pushBean) {
                            // On success the page is flagged for reload and the order is dropped
                            // from the application's submit queue by its orderId.
                            MyApplication.getSelf().NeedLoadPage = true;
                            MyApplication.getSelf().removeSubmitOrder(orderModel.orderId);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * 发送请求
     * @param post
     * @param dataObserver
     * @param <S>
     */
    public <S> void sendOfflineRequest(Observable<BaseModel<S>> post,
                                       Observer<? super BaseModel<S>> dataObserver) {
        // Network work is subscribed and unsubscribed on the IO scheduler, while callbacks are
        // delivered on the Android main thread.
        post.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    /**
     * 封装请求体 Json格式
     * 多参数请求体示例--》传入RequestMap
     *
     * @param request
     * @param mediaTypeIndex 0-FormUrlEncoded, 1-JSON
     * @return
     */
    public <T> RequestBody getOfflineRequestBody(T request, int mediaTypeIndex) {
        // A JSONObject or a HashMap gets a "pd" entry put into the caller's own object before it
        // is serialised; any other type is serialised by Gson as is, without "pd".
        String bodyContent;
        if (request instanceof JSONObject) {
            final JSONObject jsonObject = (JSONObject) request;
            try {
                jsonObject.put("pd", Constant.pdMD5Code);
            } catch (JSONException e) {
                // If putting "pd" fails, the object is still sent without it.
                e.printStackTrace();
            }
            bodyContent = jsonObject.toString();
        } else if (request instanceof HashMap) {
            final HashMap requestMap = (HashMap) request;
            requestMap.put("pd", Constant.pdMD5Code);
            bodyContent = mGson.toJson(requestMap);
        } else {
            bodyContent = mGson.toJson(request);
        }

        // An index other than 0 or 1 leaves the media type string empty.
        String mediaTypeString = "";
        switch (mediaTypeIndex) {
            case 0:
                // For form encoding the JSON becomes the value of jsonString; for example {"a":1}
                // is sent as jsonString={"a":1} with no further encoding.
                bodyContent = "jsonString=" + bodyContent;
                mediaTypeString = "application/x-www-form-urlencoded";
                break;
            case 1:
                mediaTypeString = "application/json";
                break;
        }
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse(mediaTypeString), bodyContent);
        return body;
    }

    /**
     * 上传图片
     * @param imgUrlList
     * @param isSave
     */
    public void UpImage(ArrayList<HashMap<String, Object>> imgUrlList, Boolean isSave) {
        // Each map must hold String values under "FILE" (a local path) and "UUID". Uploads are
        // synchronous and run on the calling thread one after another.
        Log.e("upload picture's size= ", imgUrlList.size() + "");
        for (int i = 0; i < imgUrlList.size(); i++) {
            final HashMap<String, Object> imgDateilMap = imgUrlList.get(i);
            final Object imgPath = imgDateilMap.get("FILE");
            Log.e("file", (String) imgPath);
            final Object UUID = imgDateilMap.get("UUID");
            Log.e("UUID", (String) UUID);
            final File file = new File((String) imgPath);
            // A file that no longer exists cannot be sent, so its local record is deleted by UUID.
            if (!file.exists()) {
                Log.e("tag", "文件不存在");
                //文件不存在，数据库中也删除
                final Object UUIDObjectTemp = imgDateilMap.get("UUID");
                //删除
                MyApplication.getSelf().deleteImageFromLoaction(UUIDObjectTemp.toString());
            } else {
                //上传文件
                final Object UUIDObject = imgDateilMap.get("UUID");
                String key = UUIDObject.toString();
                Log.e("key", key);
                // The UUID is appended to the upload address and acts as the file's key on the
                // server.
                final String imgUrl = API.IP.ServerImageUp + key;
                Log.e("url", imgUrl);
                // A null response changes nothing, so the record and the file stay for a later
                // attempt.
                final String params = UploadImage.uploadFiles(file, imgUrl);
                String resultString = null;
                if (params != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject(params);
                        resultString = jsonObject.getString("Result");
                        Log.e("resultString", "run: " + resultString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a Result of exactly "success" counts; a missing field or a parse error
                    // leaves resultString null.
                    if (resultString != null && !TextUtils.isEmpty(resultString) && "success".equals(resultString)) {
                        //上传文件成功
                        //删除
                        MyApplication.getSelf().deleteImageFromLoaction(imgDateilMap.get("UUID").toString());
                        //删除文件
                        final Object imgUrlObject = imgDateilMap.get("FILE");
                        // The record is deleted first and then the local file at the FILE path.
                        MyApplication.getSelf().deleteFile(imgUrlObject.toString());
                        Log.e("params", "上传成功");
                    } else {
                        // On failure both the record and the file are kept.
                        Log.e("params", "上传失败");
                    }
                }
            }
        }
    }

    /**
     * 上传语音
     * @param recordPath
     */
    public void uploadRecord(List<RecordBean> recordPath) {
        // Same flow as UpImage, but each entry carries its own key and path.
        Log.e("record=========upLoad", recordPath.size() + "");
        for (int i = 0; i < recordPath.size(); i++) {
            final RecordBean recordBean = recordPath.get(i);
            final String key = recordBean.key;
            Log.e("file", recordBean.path);
            final File file = new File(recordBean.path);
            // A missing audio file has its cached record deleted by key.
            if (!file.exists()) {
                //删除失效的失败缓存
                MyApplication.getSelf().deleteRecordFromLoaction(key);
            } else {
                //上传文件
                final String imgUrl = API.IP.ServerImageUp + key;
                Log.e("url", imgUrl);
                final String params = UploadImage.uploadFiles(file, imgUrl);
                String resultString = null;
                if (params != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject(params);
                        resultString = jsonObject.getString("Result");
                        Log.e("resultString", "run: " + resultString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On success the bean is marked uploaded, its record deleted and its file
                    // removed using the absolute path.
                    if ("success".equals(resultString)) {
                        //上传文件成功
                        recordBean.isUpload = true;
                        //删除数据库
                        MyApplication.getSelf().deleteRecordFromLoaction(key);
                        //删除文件
                        MyApplication.getSelf().deleteFile(file.getAbsolutePath());
                        Log.e("uploadRecord", "上传成功");
                    } else {
                        Log.e("uploadRecord", "上传失败");
                    }
                }
            }
        }
    }

    /**
     * 上传图片
     * @param context
     */
    public void uploadImageNew(Context context) {
        // Uploads every file in the offline image folder, using the file name as the server key;
        // the work is synchronous.
        String path = LocalDataOperation.getInstance().getOfflineImageFilePath(context);
        File dir = new File(path);
        if (dir.exists()) {
            final File[] fileList = dir.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (File file : fileList) {
                    // Names starting with "uploaded" mark files already sent and are skipped.
                    if (!TextUtils.isEmpty(file.getName()) && !file.getName().startsWith("uploaded")) {
                        final String imgUrl = API.IP.ServerImageUp + file.getName();
                        Log.e("uploadImageNew url", imgUrl);
                        final String params = UploadImage.uploadFiles(file, imgUrl);
                        String resultString = null;
                        // An empty or null response leaves the file untouched so it is tried again
                        // next time.
                        if (!TextUtils.isEmpty(params)) {
                            try {
                                final JSONObject jsonObject = new JSONObject(params);
                                resultString = jsonObject.getString("Result");
                                Log.e("resultString", resultString);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // After a success the file is renamed with the "uploaded" prefix, for
                            // example abc.jpg becomes uploadedabc.jpg, and the rename result is
                            // only logged.
                            if ("success".equals(resultString)) {
                                //上传文件成功
                                LogUtils.e("uploadImageNew", "上传成功" + file.renameTo(new File(path + File.separator + "uploaded" + file.getName())) + file.getName());
                            } else {
                                LogUtils.e("uploadImageNew", "上传失败");
                            }
                        }
                    }
                }
            }
        }
    }
}
