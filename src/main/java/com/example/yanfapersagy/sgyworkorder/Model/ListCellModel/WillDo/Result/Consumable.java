package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

/**
 * 消耗性
 */

public class Consumable  implements Serializable{
    /**
     * {
     "brand": "Jsa",
     "template_id": "8b7c444d-0a0c-4918-860c-b79f1559118f",
     "code": "1233",
     "unit_price": 1000,
     "name": "物料54",
     "unit": "个",
     "specification": "asd",
     "num": 11,
     "unit_price": 88
     },
     */

    public String brand;
    public String template_id;
    public String code;
    /**
     * unit_price and num are numbers in the sample above but are held here as String, so parse
     * them before arithmetic.
     */
    public String unit_price;
    public String name;
    public String unit;
    public String specification;
    public String num;//申请数量
}
