/*
 * Pairs an event type id with its name in two public string fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

public class QueryEventTypesModel {
    public String eventTypeId;
    public String eventTypeName;
}
