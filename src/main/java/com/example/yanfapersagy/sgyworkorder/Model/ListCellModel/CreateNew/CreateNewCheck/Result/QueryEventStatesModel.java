/*
 * Pairs an event state id with its name in two public string fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

public class QueryEventStatesModel {
    public String eventStateId;
    public String eventStateName;
}
