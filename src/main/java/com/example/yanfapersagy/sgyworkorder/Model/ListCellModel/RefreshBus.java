/*
 * Carries three public refresh flags. The no-argument constructor leaves all of them false, and
 * setGrabRefresh returns the same instance so it can be chained after construction.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel;

public class RefreshBus {

//    刷新任务界面
    public boolean renwuRefresh;

    public boolean grabRefresh;

//    刷新维修界面
    public boolean repairRefresh;

    public RefreshBus() { }

    public RefreshBus setGrabRefresh (boolean grabReFresh){
        this.grabRefresh=grabReFresh;
        return this;
    }

    public RefreshBus(boolean renwuRefresh, boolean grabRefresh, boolean repairRefresh) {
        this.renwuRefresh = renwuRefresh;
        this.grabRefresh = grabRefresh;
        this.repairRefresh = repairRefresh;
    }
}
