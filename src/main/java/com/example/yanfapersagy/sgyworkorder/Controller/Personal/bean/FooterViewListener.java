/*
 * Callbacks for the load-more states: loading, error and no more data.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean;

/**
 * 加载更多时的回调
 */
public interface FooterViewListener {
    void onLoadingMore();
    void onError();
    void onNoMore();
}
