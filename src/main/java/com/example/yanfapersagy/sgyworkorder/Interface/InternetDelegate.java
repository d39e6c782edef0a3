/*
 * Request outcome callback, with one method each for success, failure, invalid, error and timeout.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public interface InternetDelegate {


    public void success(Object object);    //成功


    public void faile(Object object);     //  失败


    public void invalid(Object object);     //   已失效


    public void Error(Object object);       //    error

    public void timeOut(Object object);       //    超时
}
