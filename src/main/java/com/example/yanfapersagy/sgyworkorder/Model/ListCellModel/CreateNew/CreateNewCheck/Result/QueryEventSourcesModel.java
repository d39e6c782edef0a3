/*
 * Pairs an event source id with its name in two public string fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

public class QueryEventSourcesModel {
    public String eventSourceId;
    public String eventSourceName;
}
