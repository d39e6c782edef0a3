/*
 * Wraps the work_order object returned inside a submit-order response.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;

public class SubmitOrderRespItem {
    public OrderContentWorkOrder work_order;
}
