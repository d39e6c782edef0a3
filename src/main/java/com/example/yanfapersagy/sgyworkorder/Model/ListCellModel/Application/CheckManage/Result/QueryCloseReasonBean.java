/*
 * Holds one close-reason choice: its id, its display name and a type code, all as text; the class
 * is Serializable.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

import java.io.Serializable;

public class QueryCloseReasonBean implements Serializable {
    /**
     * closeTypeId : 6122fdfc0e914c28a24eca758eca342b
     * closeTypeName : 不符合标准规范
     * type : 3
     */

    public String closeTypeId;
    public String closeTypeName;
    public String type;
}
