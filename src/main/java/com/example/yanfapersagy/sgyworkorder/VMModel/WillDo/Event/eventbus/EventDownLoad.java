/*
 * Event object carrying only an integer index that tells the receiver which update to perform.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event.eventbus;

public class EventDownLoad {
    public  int index;

    //索引为
    /**
     * 1：重新加载View SwipeDownLoadLinkScreenView
     * 2：更新数据：获取待办事项
     * 3：设置相应页面滑到响应的条目
     * 4：刷新数量及其更新那层View
     */
    public EventDownLoad(int index_) {

        index = index_;


    }
}
