/*
 * Request body for creating a new event: source work order, contact, type, project, urgency,
 * description, associated objects, problem type, department, times and pictures. urgency defaults
 * to "低" unless a caller sets it. associationObject and pictures start as empty lists that can be
 * filled directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CWrongRanges;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_Objs;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建新的事件请求bean
 */
public class RequestNewRepairEventBean {
    public PuserModel puser = new PuserModel();

    //工单Id
    public String srcWorkOrderId;

    //联系人
    public String contacts;

    public String requireEndTimeType;

    //事件产生时间
    public String infoCollectionTime;

    //事件类型
    public String eventType;

    //项目(模块)
    public String projectId;

    //紧急程度
    public String urgency = "低";

    //事件描述
    public String eventDescribe;

    //关联对象数组
    public List<Repair_Objs> associationObject = new ArrayList<>();

    //关联对象字符串
    public String associationObjectString;

    /**
     * Stays null unless a caller sets it, as do actualValues and wrongs. Code that fills them must
     * create the list first.
     */
    public ArrayList<MatterSteps2CWrongRanges> wrong_ranges;

    public String infoPointName;

//    实际值：array
    public List<String> actualValues;

//    单位：string
    public String unit;

    public String actualValue;

//    问题类型名称
    public String problemType;

//    问题类型id
    public String problemTypeId;

    //受理部门
    public String deptId;

    //截至时间
    public String endTime;

    //开始时间
    public String startTime;

    //图片集合
    public List<String> pictures = new ArrayList<>();

    public String fixedTime;
    public String person_id;


//    联系电话
    public String phone;

    public List<String> wrongs;
}
