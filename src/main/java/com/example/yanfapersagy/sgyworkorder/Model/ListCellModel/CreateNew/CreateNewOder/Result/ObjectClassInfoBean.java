/*
 * Pairs an object-class type code with its display name; the single constructor sets both, and
 * there is no no-argument constructor.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result;

import java.io.Serializable;

public class ObjectClassInfoBean implements Serializable {

    /**
     * type : domain
     * name : 系统域
     */

    public String type;
    public String name;

    public ObjectClassInfoBean(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
