package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils;

/**
 * 显示异常UI接口
 */

public interface ShowExceptionUIListener {
    /**
     * 显示页面内容为空的UI
     */
    public void showNoContent();

    /**
     * 显示搜索结果页面为空的UI
     */
    void showNoSearchContent();

    /**
     * 显示网络异常的UI
     */
    public void showNoNetWork();

    /**
     * 显示正常内容，即停止显示异常UI，重新显示原来的UI
     */
    public void showContent();
}
