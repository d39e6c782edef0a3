/*
 * Event carrying the pending item count; the no-argument constructor leaves it at 0.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo;

/**
 * 我的待办数量更新
 */
public class WillDoNumEventBus {

    public int unDoNumber;

    public WillDoNumEventBus(){}

    public WillDoNumEventBus(int unDoNumber) {
        this.unDoNumber = unDoNumber;
    }

}
