/*
 * Callback that the error page's retry button invokes when clicked.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils;

/**
 * 网络异常时重试按钮的点击监听器
 *
 */

public interface OnExceptionClickListener {
    public void onClick();
}
