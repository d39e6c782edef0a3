package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

/**
 * 描述：入场申请列表数据
 */
public class IntoAndLeaveSiteApplyListBean implements Serializable{
    /**
     * All fields are strings or primitives, which keeps this class Serializable, and any new field
     * must be too.
     */
    public String taskId;    //申请单id
    public String merchantName;//商户
    public String brandName;  //品牌名称
    public String shopNumber;//店铺编号
    public int type; // 类型 0是入场 1是离场
    public String enterTime; //申办时间
    public String projectName; //项目名称
    public boolean isFirst;  //是否是第一次加载
}
