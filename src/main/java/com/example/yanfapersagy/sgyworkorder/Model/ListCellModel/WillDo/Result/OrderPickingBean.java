/*
 * Pairs an order id and a local order id with a list of material entries; the list starts empty
 * rather than null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.util.ArrayList;
import java.util.List;

public class OrderPickingBean {
    public String order_id;
    public String order_local_id;
    public List<MaterialBodysBean> material_bodys=new ArrayList<>();
}
