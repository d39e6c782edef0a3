/*
 * Holds the time, round and process status of one round, all as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

public class QueryTotalRoundModel {
    public String time;
    public String round;
    public String processStatus;
}
