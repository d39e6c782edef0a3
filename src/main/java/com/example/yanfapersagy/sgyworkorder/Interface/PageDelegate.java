/*
 * Single callback passing an action string and an untyped payload back.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public interface PageDelegate {

    void pageBackDelegate(String action, Object object);     //说白了就是一个广播
}
