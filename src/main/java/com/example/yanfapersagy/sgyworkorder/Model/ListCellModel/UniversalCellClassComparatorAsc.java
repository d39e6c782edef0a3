/*
 * Sorts cells by getTime ascending, earliest first; Long.compare avoids the overflow that
 * subtraction could cause.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel;

import java.util.Comparator;

public class UniversalCellClassComparatorAsc implements Comparator<Universal_Cell_Class> {


    @Override
    public int compare(Universal_Cell_Class o1, Universal_Cell_Class o2) {

        return Long.compare(o1.getTime(), o2.getTime());
    }
}
