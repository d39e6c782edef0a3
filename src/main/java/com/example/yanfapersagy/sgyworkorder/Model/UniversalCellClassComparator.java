/*
 * Sorts cells by getTime descending by negating Long.compare: times 5 and 9 yield 1, so 9 comes
 * first.
 */
package com.example.yanfapersagy.sgyworkorder.Model;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;

import java.util.Comparator;

public class UniversalCellClassComparator implements Comparator<Universal_Cell_Class> {


    @Override
    public int compare(Universal_Cell_Class o1, Universal_Cell_Class o2) {

        return -Long.compare(o1.getTime(), o2.getTime());
    }
}
