/*
 * An event type id and name pair, marked Serializable so instances can be written with standard
 * Java serialization.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result;

import java.io.Serializable;

public class QueryEventTypesForCreateBean implements Serializable {
    public String eventTypeId;
    public String eventTypeName;
}
