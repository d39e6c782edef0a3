/*
 * Plain holder pairing a problem type's id and name with a duration string, all null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class QueryProblemTypeBean implements Serializable {
    public String duration;
    public String problemTypeId;
    public String problemTypeName;
}
