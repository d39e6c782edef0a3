package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CellModel;

/**
 * 工单详情  详情页面cell 数据源
 */

public class XiangQingCellModel {

    /**
     * Every field starts null until the cell is filled.
     */
    public String title;//第一列内容
    public String subTitle;//第二列名称
    public String contentText;//第二列 内容
    public String leftValue;//cell 左侧文字
    public String rightValue;//cell 右侧 文字



}
