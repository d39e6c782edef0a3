package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BaseChoiceBean;

import java.io.Serializable;

/**
 * 功能：创建新工单 - 楼层查询Bean
 */
public class QueryFloorWithOrderBean extends BaseChoiceBean implements Serializable {

    /**
     * 排序顺序（小的在前，大的在后）
     */
    public String floor_sequence_id;

    /**
     * 地图路径
     */
    public String floor_map;

    /**
     * 楼层名称（空格开头的是一楼）
     */
    public String floor_local_name;

    /**
     * 楼层类型（多功能楼、标准层、等）
     */
    public String floor_type;

    /**
     * 楼层编号
     */
    public String floor_id;

    /**
     * 等高（没用）
     */
    public String net_height;

    /**
     * 需要判断多功能还是标准层的数据
     */
    public String floor_func_type;

    /**
     * 区域id（也就是当前楼层属于哪一个区域；当前区域里id是一致的）
     */
    public String floor_local_id;

    /**
     * 区域id名称（几区）
     */
    public String area;
}
