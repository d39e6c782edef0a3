package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import java.io.Serializable;

/**
 * 功能：创建新工单 - 楼层查询Bean
 */
public class QueryFloorAndCountBean implements Serializable {
    /**
     * 楼层名称
     */
    public String floorName;
    /**
     * 楼层编号
     */
    public String floorId;
    /**
     * 某个楼层下的工单数量
     */
    public String timeNum = "0";
    /**
     * 超时工单数量
     */
    public String overdueNum = "0";
    /**
     * 地图路径（后面用来跳转W时，需要使用）
     */
    public String floorMap;
}
