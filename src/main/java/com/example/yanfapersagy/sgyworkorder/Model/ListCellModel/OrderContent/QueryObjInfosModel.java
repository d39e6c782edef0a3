/*
 * Plain holder of three strings, data, code and receivetime, all null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class QueryObjInfosModel implements Serializable {
    public String data;
    public String code;
    public String receivetime;

}
