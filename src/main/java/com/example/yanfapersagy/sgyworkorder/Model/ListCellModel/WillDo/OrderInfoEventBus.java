/*
 * Event object with two refresh flags, both false by default; each setter returns this, so several
 * flags can be set in one chained expression.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo;

public class OrderInfoEventBus {

    public boolean isRefresh; //点击确认暂不处理时需要刷新随机抢测单

    public boolean isGodAssign; //上上赋单返回需要刷新我的待办

    public OrderInfoEventBus setRefresh(boolean refresh) {
        isRefresh = refresh;
        return this;
    }

    public OrderInfoEventBus setIsGodAssign(boolean isGodAssign) {
        this.isGodAssign = isGodAssign;
        return this;
    }
}
