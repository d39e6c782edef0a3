/*
 * Pairs a filter option's name with its count; the one constructor sets both public fields
 * together.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result;

import java.io.Serializable;

public class FilterBean implements Serializable {

    /**
     * name : high
     * count : 22
     */

    public String name;
    public int count;

    public FilterBean(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
