/*
 * Event object with flags for starting or stopping GPS, refreshing the list, marking refresh
 * finished and needing a survey, plus a survey status string. The booleans default to false and
 * the status to null, and every setter returns this for chaining.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo;

public class WillDoEventBus {

    public boolean isGetLocation;  //true时代表需要获取GPS数据,否则为取消获取GPS数据

    public boolean receiveSuccess; //true代表需要刷新工单列表数据

    public boolean isFinished; //true代表刷新工单列表控件

    public boolean needSurvey; //是否需要进行勘测

    public String surveyStatus; //勘测后的状态

    public WillDoEventBus setGetLocation(boolean getLocation) {
        isGetLocation = getLocation;
        return this;
    }

    /**
     * setRefresh sets receiveSuccess; no field is named refresh.
     */
    public WillDoEventBus setRefresh(boolean receiveSuccess) {
        this.receiveSuccess = receiveSuccess;
        return this;
    }

    public WillDoEventBus setRefreshFinished(boolean isFinished) {
        this.isFinished = isFinished;
        return this;
    }

    public WillDoEventBus setNeedSurvey(boolean need) {
        needSurvey = need;
        return this;
    }

    public WillDoEventBus setSurveyStatus(String status) {
        surveyStatus = status;
        return this;
    }
}
