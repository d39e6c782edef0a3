/*
 * One range rule. values is an Object, so Gson yields the String "0" for "0" and the Double 0.0
 * for 0.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

/**
 * 取值范围
 */
public class MatterSteps2CWrongRanges implements Serializable {


    /**
     * type : between
     * values : 0
     */

    public String type;
    public Object values;
}
