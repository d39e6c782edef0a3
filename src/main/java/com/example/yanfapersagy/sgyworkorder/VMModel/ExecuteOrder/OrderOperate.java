/*
 * Holds a result code and message with the list of Operate entries.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder;

import java.util.ArrayList;

//每张操作票总体的实体类。
public class OrderOperate {
    public String Result;
    public String ResultMsg;
    public ArrayList<Operate> Content;//具体操作。
}
