/*
 * Serializable point whose x, y and z values and description are all held as strings, not numbers.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import java.io.Serializable;

public class GisCoordinate implements Serializable {

    public String x;
    public String y;
    public String z;
    public String description;
}
