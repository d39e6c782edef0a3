/*
 * Pairs a person's name with their id, as a Serializable value.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

public class QueryOperatedWorkOrderPersonModel implements Serializable {
    public String person_name;
    public String person_id;

}
