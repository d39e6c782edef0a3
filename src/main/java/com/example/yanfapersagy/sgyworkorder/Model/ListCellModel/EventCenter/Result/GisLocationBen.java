/*
 * Serializable bundle of a coordinate, a region, and review and overdue status fields that mirror
 * BaseEventPointBean without extending it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import java.io.Serializable;

public class GisLocationBen implements Serializable {

        public GisCoordinate gisCoordinate;
        public Region region;

        public String reCheckStatus;
        public String isOvertime;
        public boolean isCheckReview;

       public static class Region extends android.graphics.Region implements  Serializable{



       }
}
