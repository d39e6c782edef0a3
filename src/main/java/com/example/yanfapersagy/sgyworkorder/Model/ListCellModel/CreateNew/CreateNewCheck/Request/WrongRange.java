/*
 * Serializable pair of a type string and an untyped values object.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import java.io.Serializable;

public class WrongRange implements Serializable {
    public String type;
    public Object values;

}
