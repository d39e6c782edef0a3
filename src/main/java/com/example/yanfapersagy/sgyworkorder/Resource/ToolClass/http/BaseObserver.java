/*
 * Turns each BaseModel response from an RxJava stream into callbacks and on-screen messages for
 * the FatherActivity passed in. onNext splits a response three ways. Success goes to onSuccess and
 * then the count and message hooks. A "pdfailure" result logs the user out. Any other result is
 * routed by respCode either to contentForRespCode or to onFailure plus contentForFailure. onError
 * maps transport exceptions to messages. Subclasses must implement onSuccess and may override the
 * empty hooks.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseModel<T>> {

    /**
     * Must not be null, because every failure path, the error path and the logout path call
     * methods on it.
     */
    private FatherActivity mActivity;

    public BaseObserver(FatherActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseModel<T> result) {
        if (result.isSuccess()) {
            T data = result.getData();
            onSuccess(data);
            // returnCount runs after onSuccess, so a subclass gets the data before the total
            // count. The message hook runs last, and only when the data is null.
            returnCount(result.Count);
            if (data == null) {
                returnResultMsgOrReason(result.getMsg());
            }
        } else if ("pdfailure".equals(result.getResult())) {
            //当前用户的身份已经不存在了，需要退出到登录页面进行登录
            mActivity.loginOut(0);
        } else {
            // A respCode that is non-empty and matches a known code goes whole to
            // contentForRespCode, which shows nothing by default. Any other code, or no code at
            // all, takes the same onFailure plus contentForFailure path.
            if (!TextUtils.isEmpty(result.respCode)) {
                //状态码返回不为空
                if (contains(result.respCode)) {
                    //返回如果是这些状态码需要做出一些提示信息
                    contentForRespCode(result);
                } else {
                    //数据返回出错,从Data中取出错误信息
                    onFailure(result.getMsg());
                    contentForFailure(result.getData());
                }
            } else {
                //状态码没有返回
                //返回result为false
                onFailure(result.getMsg());
                contentForFailure(result.getData());
            }
        }
    }

    /**
     * Compares respCode with the name() of each Constant.respCode constant, case-sensitively. A
     * null code never matches, since equals(null) is false.
     */
    public static boolean contains(String respCode) {
        for (Constant.respCode code : Constant.respCode.values()) {
            if (code.name().equals(respCode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onError(Throwable e) {
        // A negative network state counts as no connection. In that case OrderExecuteListActivity
        // gets no message, but every activity still gets the refresh below.
        if (NetUtil.getNetWorkState(MyApplication.getContext()) < 0) {
            //提示网络异常
            if (!(mActivity instanceof OrderExecuteListActivity))
                mActivity.showErrorWithStatus("请检查网络设置");
        } else {
            // The exception type picks the message: an HTTP error status, unparsable JSON, a
            // refused connection, a timeout, or a generic text for anything else.
            if (e instanceof HttpException) {
                mActivity.showErrorWithStatus("请求失败");
            } else if (e instanceof JsonParseException) {
                mActivity.showErrorWithStatus("数据错误");
            } else if (e instanceof ConnectException) {
                mActivity.showErrorWithStatus("连接失败");
            } else if (e instanceof SocketTimeoutException) {
                mActivity.showErrorWithStatus("网络连接超时");
            } else {
                mActivity.showErrorWithStatus("未知错误");
            }

        }
        // Runs after either branch, so an exception view is refreshed even when no message was
        // shown.
        if (mActivity.mShowExceptionUIHelper != null) {
            mActivity.mShowExceptionUIHelper.refreshUI(0);
        }
        e.printStackTrace();
    }

    /**
     * 处理返回的错误
     *
     * @param content 返回的错误信息
     */
    protected void onFailure(String content) {
        // An empty message, or one containing "Exception", is replaced by the generic
        // request-failed text. Otherwise the server text is shown as it is.
        if (TextUtils.isEmpty(content)) {
            mActivity.showErrorWithStatus("请求失败");
        } else {
            if (content.contains("Exception")) {
                mActivity.showErrorWithStatus("请求失败");
            } else {
                mActivity.showErrorWithStatus(content);
            }
        }
    }

    @Override
    public void onComplete() {

    }


    /**
     * 接口请求成功
     *
     * @param data 返回的数据
     */
    protected abstract void onSuccess(T data);

    /**
     * Called right after onFailure with the response data; it is empty unless overridden.
     */
    protected void contentForFailure(T data) {
        //状态码为失败
    }

    /**
     * Receives the whole BaseModel when respCode matches a known code. onFailure is not called in
     * that case, so any message is left to the override.
     */
    protected void contentForRespCode(BaseModel<T> baseModel) {

    }

    /**
     * Receives BaseModel.Count after every successful onSuccess call; it does nothing unless
     * overridden.
     */
    protected void returnCount(int count) {

    }
    /**
     * 返回这条数据和消息内容
     */
    protected void returnResultMsgOrReason(String resultMsgOrReason) {
    }
}
