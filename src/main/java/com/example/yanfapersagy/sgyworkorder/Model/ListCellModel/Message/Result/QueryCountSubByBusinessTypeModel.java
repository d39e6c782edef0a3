/*
 * Serializable pair of a business name and type, with an int Count that is 0 unless set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result;

import java.io.Serializable;

public class QueryCountSubByBusinessTypeModel implements Serializable {
    /**
     * Count : 0
     * business_name : 进度
     * business_type : 32
     */

    public int Count;
    public String business_name;
    public String business_type;


}
