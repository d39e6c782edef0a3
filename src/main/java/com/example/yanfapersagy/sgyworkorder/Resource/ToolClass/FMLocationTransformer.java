/*
 * Multiplies location x and y by one fixed scale and returns them with the floor id in a double
 * array.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import java.math.BigDecimal;

/**
 * Turns a fix of the location library into map coordinates: x and y are multiplied by the scale
 * given to the constructor, the floor id is carried over.
 */
public class FMLocationTransformer {
    private final double scale;

    public FMLocationTransformer(double scale) {
        this.scale = scale;
    }

    /** {x, y, floorId} on the map */
    public double[] translate(double x, double y, int floorId) {
        // Scale 2 turns (1.5, 3, floor 2) into {3.0, 6.0, 2.0}.
        return new double[]{x * scale, y * scale, floorId};
    }

    /** 不用科学计数法的文本 */
    public String doubleToString(double value) {
        // 1.0E-5 comes out as "0.00001".
        return BigDecimal.valueOf(value).toPlainString();
    }
}
