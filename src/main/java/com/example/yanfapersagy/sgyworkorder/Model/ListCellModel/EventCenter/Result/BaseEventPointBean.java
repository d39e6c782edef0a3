/*
 * Serializable base for list items that carry a map coordinate plus either an overdue flag or
 * review-state data, depending on which of the two constructors is used.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import java.io.Serializable;

public class BaseEventPointBean implements Serializable {

    public GisCoordinate gisCoordinate;

    public String isOvertime; // 是否超期
    public boolean isCheckReview; //复核按钮状态
    public String recheckStatus; // 复核派发的类型
    public BaseEventPointBean( GisCoordinate gisCoordinate ,String isOvertime){
        this.gisCoordinate = gisCoordinate;

        this.isOvertime = isOvertime;
    }
    /**
     * Leaves isOvertime null, while the first constructor leaves recheckStatus null and
     * isCheckReview false.
     */
    public BaseEventPointBean( GisCoordinate gisCoordinate ,String recheckStatus,boolean isCheckReview){
        this.gisCoordinate = gisCoordinate;
        this.recheckStatus = recheckStatus;
        this.isCheckReview = isCheckReview;
    }
}
