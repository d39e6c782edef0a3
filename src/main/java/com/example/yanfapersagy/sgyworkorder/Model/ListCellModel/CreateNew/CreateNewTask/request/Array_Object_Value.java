/*
 * Serializable record of six String fields describing one entry of a custom field's value list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request;

import java.io.Serializable;

public class Array_Object_Value  implements Serializable {
    public String code;
    public String id;
    public String key;
    public String name;
    public String value;
    public String type;
}
