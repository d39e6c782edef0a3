/*
 * Holds the dynamic details of one space fetched by id: its building, floor and shaft, its room
 * identifiers and type, its data points, and the equipment and systems serving it as id and name
 * pairs. The lists start empty, and the class does not implement Serializable.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产管理 查询空间动态详情
 */
public class QuerySpaceDynamicDetailsModel {
    public String projectName;
    public String BIMID;
    public String build_local_name;
    public String build_id;
    public String floor_id;
    public String floor_name ;
    public String RoomLocalID;
    public String RoomLocalName;
    public String shaft_id;
    public String shaft_name;
    public String RoomQRCode;
    public String RoomFuncType;
    public String RoomFuncTypeName;
    public String RoomSerial;
    public List<PointList> pointList  = new ArrayList<>();
    public ArrayList<Service_space> service_equip  = new ArrayList<>();
    public ArrayList<Service_space> service_system  = new ArrayList<>();
}
