package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

//核对结果（postData使用）
public class OrderContentConfirm implements Serializable{
    /**
     * items and PeiEn_isChose are separate lists, and nothing here keeps their sizes equal.
     */
    @SerializedName("name")
    public String name;//信息点名称

    @SerializedName("items")
    public ArrayList<String> items = new ArrayList<String>();//多选-值

    public ArrayList<Boolean> PeiEn_isChose = new ArrayList<Boolean>();//增加 多选项属性
}
/*
自定义信息点多选，数组中传中文名称
"custom_field": [{
    "name": "表包",//自定义信息点名称
    "items": [],//多选-值
    "item": "",//多行文本
    "value": ""//单行文本
},
{
    "name": "自定义下拉多选",
    "items": [
        "选项一",
        "选项二"
    ]
}]
 */
