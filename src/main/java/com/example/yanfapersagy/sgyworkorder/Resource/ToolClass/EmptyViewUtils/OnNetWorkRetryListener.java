package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils;

/**
 * 恢复显示正常内容时的回调监听器
 */
public interface OnNetWorkRetryListener {
    /**
     * 由调用者来重新加载数据
     */
    public void retry();
}
