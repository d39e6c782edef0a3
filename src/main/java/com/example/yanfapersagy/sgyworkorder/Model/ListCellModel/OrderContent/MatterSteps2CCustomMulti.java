/*
 * One selectable option of a custom multi-choice point: the option text and whether it is ticked.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class MatterSteps2CCustomMulti implements Serializable {
    public MatterSteps2CCustomMulti(boolean isCheck, String item) {
        this.isCheck = isCheck;
        this.item = item;

    }

    public boolean isCheck = false;
    public String item;

}
