/*
 * Holds one purchase request's id, state, type and time, along with its standard materials, custom
 * materials and stock-out bodies. The three lists start empty, so callers can iterate over them or
 * add to them without null checks.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MaterielModel;

import java.util.ArrayList;

public class MaterialBodysBean {

    /** 申购单id */
    public String relation_id;
    /** 申购单状态 */
    public String request_state;
    /**申购单类型*/
    public String  request_type;
    public String create_time;
    /** 标准物料（房间内有的标准（系统设置与智能化）） */
    public ArrayList<MaterielsBean> materials = new ArrayList<>();
    /** 展示确认自定义 */
    public ArrayList<MaterielModel> custom_materials = new ArrayList<>();

    public ArrayList<StockOutBodysBean> stock_out_bodys = new ArrayList<>();



}
