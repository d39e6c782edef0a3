/*
 * Holds a locally built list of work-order sub-business entries, each a name and id pair.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean;

import java.io.Serializable;
import java.util.ArrayList;

//工单子业务（非查询数据，自己配置）
public class OrderTypeBean implements Serializable{
    /**
     * Starts empty, so callers can add entries directly without a null check.
     */
    public ArrayList<OrderType> list_orderTypes = new ArrayList<>();
    public static class OrderType implements Serializable{
        public String name;  //工单子业务名称
        public String id;    //工单子业务id

        public OrderType(String name,String id){
            this.name = name;
            this.id = id;
        }
    }
}
