/*
 * A root reason id and name pair held in public fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result;

public class QueryRootReasonsByEventTypeIdModel {
    public String rootReasonId;
    public String rootReasonName;
}
