/*
 * One referenced SOP: its id, name and version, with the version held as a string such as "5".
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class MattersDescSop implements Serializable {


    /**
     * 引用sop
     */
    public String sop_id;
    /**
     * 引用sop名称
     */
    public String sop_name;
    /**
     * 版本号
     */
    public String version;
}
