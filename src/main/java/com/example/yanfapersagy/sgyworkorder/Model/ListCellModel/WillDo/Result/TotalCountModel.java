/*
 * Holds a single total count, stored as a string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

public class TotalCountModel {

    public String totalCount;
}
