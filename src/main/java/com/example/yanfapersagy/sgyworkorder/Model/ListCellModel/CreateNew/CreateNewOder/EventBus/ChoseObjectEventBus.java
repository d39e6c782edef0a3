/*
 * Message object holding a single flag for a bottom button click; setClick stores the flag and
 * returns the instance so the message can be built in one expression.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus;

public class ChoseObjectEventBus {
    public boolean bottomBtnIsClick;

    public ChoseObjectEventBus setClick(boolean isClick) {
        this.bottomBtnIsClick = isClick;
        return this;
    }
}
