/*
 * Single callback with one untyped result; BaseViewModelBackResult forwards it to onLoadSuccess.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public interface SimpleDelegate {


    public void success(Object object);     // 简单的回调
}
