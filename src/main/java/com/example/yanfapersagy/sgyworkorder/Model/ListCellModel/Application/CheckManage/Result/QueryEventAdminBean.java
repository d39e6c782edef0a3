/*
 * Holds one selectable entry as a key and display-name pair, both strings; the class is
 * Serializable.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

import java.io.Serializable;

public class QueryEventAdminBean implements Serializable {
    /**
     * fieldKey : 041ec6d70d4148a3bc74385c680a6b8b
     * fieldName : 协管员01
     */

    public String fieldKey;
    public String fieldName;
}
