package com.example.yanfapersagy.sgyworkorder.Interface;

/**
 * Listener for network changes; netType values come from whoever fires it.
 */
public interface NetEvent {

    /**
     * 网络改变监听
     * @param netType 网络类型
     */
    void onNetChange(int netType);
}
