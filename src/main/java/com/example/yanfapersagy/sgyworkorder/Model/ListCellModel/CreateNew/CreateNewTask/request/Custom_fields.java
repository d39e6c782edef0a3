/*
 * One custom field: its key and name plus its values as Array_Object_Value entries, in a list that
 * starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Custom_fields implements Serializable{
    public String key;//字段key
    public String name;//字段名称
    public List<Array_Object_Value> array_object_value=new ArrayList<>();//数据结果
}
