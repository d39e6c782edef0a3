/*
 * Consumes BaseModel responses without touching any UI, so it needs no activity. Success passes
 * the data to onSuccess, a "pdfailure" result is dropped silently, other failures are only logged,
 * and stream errors are only printed.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseOfflineObserver<T> implements Observer<BaseModel<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseModel<T> result) {
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else if ("pdfailure".equals(result.getResult())) {
            //用户身份失效时离线请求不做处理
        } else {
            // Only the message reaches onFailure; on failure the response data is discarded.
            onFailure(result.getMsg());

        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * 处理返回的错误
     *
     * @param content 返回的错误信息
     */
    protected void onFailure(String content) {

        LogUtils.e("BaseOfflineObserver:", content);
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

}
