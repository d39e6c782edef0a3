/*
 * Holds one floor record fetched by id, with every value, including area, net height and the
 * people counts, kept as a string. floor_identity holds the floor's category only as a string, and
 * no name for that category is carried here.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import java.io.Serializable;

/*
 * @describe 资产管理界面楼层档案
 */

public class QueryFloorByIdModel implements Serializable {
    public String  projectName ;
    public String  BIMID  ;
    public String  floor_local_name  ;
    public String  floor_local_id ;
    //楼层地图
    public String   floor_map  ;
    //楼层类型
    public String  floor_type  ;
    //编号
    public String  floor_sequence_id  ;
    public String  area  ;
    //返回floor_identity 楼层的分类
    public String  floor_identity  ;
    //使用类型
    public String  floor_func_type  ;
    public String  floor_id  ;
    //楼层二维码
    public String  floor_qrCode  ;
    public String net_height;
    //进场人流
    public String  in_people_flow  ;
    //流出人流量
    public String  out_people_flow  ;
    //实在人流量
    public String  exsit_people_num  ;
    //常驻人流量
    public String  permanent_people_num  ;
}
