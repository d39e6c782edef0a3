/*
 * Plain holder of an object's code, id, name and URL as strings, all null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class QueryObjectVideoURLBySpEqIDModel implements Serializable {
    public String obj_code;
    public String obj_id;
    public String obj_name;
    public String obj_url;
}
