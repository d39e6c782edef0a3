/*
 * Holds the dynamic details of one piece of equipment fetched by id: its building, floor and
 * position, its category, its system, its data points grouped by tag, and four relation lists of
 * id and name pairs. All the lists share the Service_space type, even for equipment links, and
 * each starts empty, so a fresh instance never yields null for them.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * @describe   根据Id查询设备动态属性信息  下一个页面的工单创建点击响应接口
 */
public class QueryEquipDynamicDetailsModel implements Serializable {
    //管理分类id
    public String domain_code;
    //管理分类名称
    public String domain_name;
    //项目名称
    public String projectName;
    public String BIMID;
    public String build_id;
    public String build_name;
    public String floor_id;
    public String floor_name;
    public String position;
    public String EquipLocalName;
    public String EquipLocalID;
    //设备id
    public String equip_category_id;
    //设备名称
    public String equip_category_name;
    //数据点
    public List<PointList> pointList = new ArrayList<>();
    //服务空间
    public ArrayList<Service_space> service_space = new ArrayList<>();
    //控制设备
    public ArrayList<Service_space> control_relation = new ArrayList<>();
    //下游设备
    public ArrayList<Service_space> distribution_relation = new ArrayList<>();
    //上游设备
    public ArrayList<Service_space> controlled_relation = new ArrayList<>();
    //系统id
    public String system_id;
    //系统名称
    public String system_name;
    public String system_code;
    //系统分类名称
    public String system_class_name;
}
