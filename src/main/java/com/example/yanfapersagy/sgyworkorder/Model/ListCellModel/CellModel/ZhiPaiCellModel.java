/*
 * Pairs a left title and right display text with an untyped Params payload; the three-argument
 * constructor sets all three, and the empty constructor leaves them null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CellModel;

/**
 * 选择指派类型  数据model 驳回 转派 指派 工单
 */

public class ZhiPaiCellModel {

    public String rightValue ;//右侧 展示文字
    public String leftTitle;
    public Object Params;

    public ZhiPaiCellModel() {

    }

    public ZhiPaiCellModel(String leftTitle,String rightValue, Object params) {
        this.rightValue = rightValue;
        this.leftTitle = leftTitle;
        Params = params;
    }
}
