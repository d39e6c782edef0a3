/*
 * Holds per-day counts as a Count plus a list of count and day pairs, all parsed from JSON.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel;

import java.io.Serializable;
import java.util.ArrayList;

public class Repair_DaysModel implements Serializable {


    /**
     * Count : 1
     * Content : [{"count":"0","day":"0"}]
     */

    public int Count;
    public ArrayList<Content> Content;

    public  static class Content implements Serializable{
        /**
         * count : 0
         * day : 0
         */

        public String count;
        public String day;
    }
}
