package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

/**
 * 自定义组件
 */

public class Custom implements Serializable {
    /**
     *  name	自定义字段名称	定义规则为: 自定义名称_自定义id	string
            value	自定义字段值	string
     "custom": [
         {
         "name": "电流_03c50d37-c403-465d-8331-d49184629e6a",
         "value": "110A"
         },
         {
         "name": "电压_8d7d8733-eb6b-4cf8-b312-652ef1a9caea",
         "value": "220V"
         }
         ]
     */

    public String name;
    /**
     * Free text that may carry its unit, as "220V", so do not read it as a plain number.
     */
    public String value;

}
