/*
 * Pairs an urgent id with its name in two public string fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

public class QueryUrgenciesByTypeIdModel {
    public String urgentId;
    public String urgentName;
}
