package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.BaseChoiceBean;

import java.io.Serializable;

/**
 * 功能：创建新工单 - 建筑物列表Bean
 */
public class QueryBuildListBean extends BaseChoiceBean implements Serializable {
    /**
     * 名称
     */
    public String build_local_name;
    /**
     * Id编号(传参时提交的参数）
     */
    public String build_local_id;
    /**
     * RDD多余
     */
    public String build_id;
    /**
     * 建筑物属性（BI、楼宇、园区）
     */
    public String build_func_type_name;
    /**
     * TDD多余
     */
    public String tot_layer;
    /**
     * TDD多余
     */
    public String GFA;
    /**
     * TDD多余
     */
    public String create_time;
}
