/*
 * Serializable trajectory point whose x, y, time and floor are all strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request;

import java.io.Serializable;

public class Trajectory implements Serializable {
    public String x;
    public String y;
    public String time;
    public String floor;
}
