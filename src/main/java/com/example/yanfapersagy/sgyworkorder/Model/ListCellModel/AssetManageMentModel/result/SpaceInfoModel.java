package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result;

public class SpaceInfoModel {


    /**
     * space_id : 101
     * room_local_name : 办公区
     * room_local_id : 101
     * tenant : dxxgs
     * room_func_type : 1
     * room_func_type_name : 办公区
     * tenant_type : 1
     * tenant_type_name : 租户
     * project_name : 示例项目
     * BIMID : asdfv-sdfg-fdgrt-rtyu
     * area : 100
     * height : 30
     * length : 20
     * width : 10
     * elec_cap : 60
     * elec_power : 10
     * water_press : 4
     * water_consum : 20
     * cool_consum : 30
     * heat_consum : 20
     * gas_press : 4
     * gas_consum : 30
     * hot_water_press : 3
     * hot_water_consum : 22
     * ac_water_press : 3
     * exsit_people_num : 50
     * permanent_people_num : 20
     * in_people_flow : 4
     * out_people_flow : 3
     * PPD : 30
     * PMV : 30
     * intro : 这是一个
     */

    public String space_id;             //空间Id
    public String room_local_name;      //空间名称
    public String room_local_id;        //空间本地编码
    public String tenant;               //租户
    public String room_func_type;       //空间功能类型
    public String room_func_type_name;  //空间功能类型名称
    public String tenant_type;          //租户类型
    public String tenant_type_name;     //租户类型名称
    public String project_name;         //所属项目
    /**
     * project_name and projectName are both labelled as the owning project but are separate
     * fields, and nothing here keeps them in step.
     */
    public String projectName;         //所属项目
    public String BIMID;                // BIMID

    /**
     * Measurements such as area "100" and height "30" in the sample are strings, so parse them
     * before arithmetic.
     */
    public String area;                 //面积
    public String height;               //高度
    public String length;               //长度
    public String width;                //宽度
    public String elec_cap;             //用电容量

    public String elec_power;           //用电功率
    public String water_press;          //进水口水压
    public String water_consum;         //进水口水流量
    public String cool_consum;          //冷却水消耗量
    public String heat_consum;          //热量消耗量

    public String gas_press;            //燃气出口压力
    public String gas_consum;           //燃气消耗量
    public String hot_water_press;      //热水专用口水压
    public String hot_water_consum;     //热水消耗量
    public String ac_water_press;       //空调水压

    /**
     * People counts and flows are strings as well.
     */
    public String exsit_people_num;     //现存人数
    public String permanent_people_num; //固定人数
    public String in_people_flow;       //入口人流量
    public String out_people_flow;      //出口人流量

    public String PPD;                  //预计不满意者百分比
    public String PMV;                  //预计平均热感觉投票
    public String intro;                //空间描述

}
