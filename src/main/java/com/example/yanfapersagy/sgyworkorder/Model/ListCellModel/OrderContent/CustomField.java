/*
 * Carries one custom field as a name and value pair of strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class CustomField implements Serializable{
    public String fieldName;//自定义字段名称
    public String value;//自定义字段具体值
}
