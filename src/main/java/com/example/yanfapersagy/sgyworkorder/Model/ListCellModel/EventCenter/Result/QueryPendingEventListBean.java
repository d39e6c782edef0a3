package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_Objs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One pending-event row. Fields such as eventStateId, urgentName and confirmType share names with
 * CardBaseBean, but the two classes have no type relation.
 */
public class QueryPendingEventListBean extends BaseEventPointBean implements Serializable {

    /**
     * This is the nested Region declared below, not GisLocationBen.Region.
     */
    public Region region;
    public String eventId;
    public String eventTypeName;
    public String eventTypeId;
    public String eventSourceName;
    public String eventSourceId;
    public String eventTitle;
    public String eventDescribe;

    //rootReasonId	String	否	问题根源id
    public String rootReasonId;
    //rootReasonName	String	否	问题根源name
    public String rootReasonName;
    //createDeptId	String	否	创建部门id
    public String createDeptId;
    //createDeptName	String	否	创建部门name
    public String createDeptName;
    //createTime	String	否	事件创建时间
    public String createTime;
    //creatorId	String	否	事件创建人ID
    public String creatorId;
    //creatorName	String	否	事件创建人name
    public String creatorName;
    //handDeptId	String	否	事件处理部门id
    public String handDeptId;
    //handDeptName	String	否	事件处理部门name
    public String handDeptName;
    //handPersonId	String	否	事件处理人id
    public String handPersonId;
    //handPersonName	String	否	事件处理人name
    public String handPersonName;
    //handPositionId	String	否	事件处理职务id
    public String handPositionId;
    //handPositionName	String	否	事件处理职务name
    public String handPositionName;
    //eventStateId	String	否	事件状态id
    public String eventStateId;
    //eventStateName	String	否	事件状态名称
    public String eventStateName;
    //urgentId	String	否	紧急程度id
    public String urgentId;
    //urgentName	String	否	紧急程度name
    public String urgentName;
    //confirmType	String	否	确定类型id(字符串逗号分割，“事件终止，事件取消，事件转换，详情”)
    public String confirmType;
    //eventToType	String	否	转换事件类型id
    public String eventToType;
    //eventToTypeName	String	否	转换事件类型name
    public String eventToTypeName;
    //closeTypeId	String	否	关闭类型id
    public String closeTypeId;
    //closeTypeName	String	否	关闭类型name
    public String closeTypeName;
    //closeTime	String	否	关闭、终止时间
    public String closeTime;
    //problemTypeId	String	否	问题类型id
    public String problemTypeId;
    //problemTypeName	String	否	问题类型name
    public String problemTypeName;
    //repairPosition	String	否	报修位置
    public String repairPosition;
    //projectId	String	否	事件对象id
    public String projectId;
    //projectName	String	否	事件对象name
    public String projectName;
    //contactPerson	String	否	联系人
    public String contactPerson;
    //contactPhone	String	否	联系电话
    public String contactPhone;
    //repairTime	String	否	报修时间
    public String repairTime;
    //version	String	是	版本号
    public String version;
    //askEndTime	String	否	任务结束时间
    public String askEndTime;
    //askStartTime	String	否	任务开始时间
    public String askStartTime;
    //relationObjs	Object	否	关联资源
    public List<Repair_Objs> relationObjs = new ArrayList<>();
    //relationObjStr	String	否	关联资源id字符串
    public List<String> relationObjStr = new ArrayList<>();
    //eventAdmin	Object	否	处理人员配置
    public List<String> eventAdmin = new ArrayList<>();


    /**
     * With this constructor, recheckStatus and isCheckReview from BaseEventPointBean stay null and
     * false.
     */
    public QueryPendingEventListBean(GisCoordinate gisCoordinate,  String isOvertime){
        super(gisCoordinate,isOvertime);
    }



    /**
     * Adds no members to android.graphics.Region.
     */
    public static class Region extends android.graphics.Region implements  Serializable{

    }

}
