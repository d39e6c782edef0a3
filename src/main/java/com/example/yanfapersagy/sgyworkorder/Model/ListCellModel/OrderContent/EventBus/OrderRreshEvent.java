/*
 * Serializable holder pairing a RemarkBean with two int values and a code. The no-argument
 * constructor leaves the bean and code null and both ints zero.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;

import java.io.Serializable;

public class OrderRreshEvent implements Serializable {
    public RemarkBean mRemarkBean;
    public int j;
    public int k;
    public String code;

    public OrderRreshEvent() {

    }
    /**
     * Keeps the given bean reference itself, so later changes to that bean show through this
     * event.
     */
    public OrderRreshEvent(RemarkBean remarkBean, int j, int k, String code) {
        mRemarkBean = remarkBean;
        this.j = j;
        this.k = k;
        this.code = code;
    }
}
