/*
 * Holds one round's number, time and processing status, all as strings; the class is not
 * Serializable.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

public class QueryTotalRoundBean {
    /**
         * round : 1
         * time : 2018-03-27 10:00:00
         * processStatus : 3  已处理3 进行中2
         */

        public String round;
        public String time;
        public String processStatus;
}
