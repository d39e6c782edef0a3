/*
 * Holds the full detail of a single event: identifiers and titles, the handling department,
 * position and person, timing fields, location fields such as build, floor and space, and the
 * related objects, pictures and files. Scalars are all strings, including flags, counts and times,
 * while the point and coordinate beans and the list elements are model types defined elsewhere. It
 * is Serializable, so Java serialization succeeds only when every non-null object reachable from
 * it is Serializable too.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescObjBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryEventDetailBean implements Serializable {

    /**
     * eventId : 6888c8160a6f40b29a353705e95bbd77
     * eventTitle : 标题
     * eventTypeName : 专检整改单
     * domainId : 1c0318327fb0480d8e8309ccb2743b97
     * urgentId : 0b42c95addb24c8dbcb78f359251bbe6
     * pd : 1
     * isOvertime : 0;
     * eventTypeId : 1
     * createDeptId : 1133
     * creatorId : 1121842
     * createTime : 2017-12-07 08:32:53
     * contactPhone : 11
     * rootReasonId : 66b78f2c99a6400b843b0a449879e706
     * supplierId : 1
     * repairPosition : 112
     * handDeptId : 1133
     * handPositionId : 11
     * handPersonId : 1
     * woFlowPlanId : 13eb01ac023146c9b1810f6cf86a7b82
     * updateTime : 2017-12-08 13:33:00
     * limitTime :
     * problemTypeId : ed995dea0f204cac92673822dd4ab2fa
     * problemTypeName : 扬声器故障
     * build : d2eb88c9fec0ca3d0160a33e473a053b
     * floor : dd0c5c5b6b72f08f0160abc0ca4e0c1e
     * system : 72
     * space : 12
     * eventDescribe : 哈哈哈出来吧
     * askStartTime :
     * askEndTime :
     * contactPerson : 示例联系人
     * eventFromType : 6
     * eventSourceId : 6
     * executeCount : null
     * eventStateId : 1
     * urgentName : 紧急
     */

    public String eventId;
    public String eventTitle;
    public String eventTypeName;
    public String domainId;
    public String urgentId;
    public String pd;
    public String isOvertime;
    public String eventTypeId;
    public String createDeptId;
    public String creatorId;
    public String createTime;
    public String contactPhone;
    public String rootReasonId;
    public String supplierId;
    public String repairPosition;
    public String handDeptId;
    public String handPositionId;
    public String handPersonId;
    public String woFlowPlanId;
    public String updateTime;
    public String limitTime;
    public String problemTypeId;
    public String problemTypeName;
    public String build;
    public String floor;
    public String system;
    public String space;
    public String staff;
    public String eventDescribe;
    public String askStartTime;
    public String askEndTime;
    public String contactPerson;
    public String eventFromType;
    public String eventSourceId;
    public String executeCount;
    public String eventStateId;
    public String urgentName;
    /**
     * These two nested beans start as null, unlike the list fields below, so check them before
     * dereferencing.
     */
    public ExceptionMessagePointBean exceptionMessagePointBean;
    public GisCoordinate gisCoordinate;
    /**
     * The list fields start as empty ArrayLists, so a freshly constructed bean can be iterated or
     * appended to without a null check.
     */
    public ArrayList<DescObjBean> relationObjs = new ArrayList<>();
    public ArrayList<String> pictures = new ArrayList<>();

    /**
     * Gson reads and writes this field under the JSON key projectId, so the Java name project_id
     * never appears in the payload; project_name is likewise mapped to projectName.
     */
    @SerializedName("projectId")
    public String project_id;
    @SerializedName("projectName")
    public String project_name;
    /**
     * With no annotation, Gson maps this field to the key user_id exactly as written.
     */
    public String user_id;
    // 系统分类
    public String systemClass;

    public ArrayList<Attachments> files = new ArrayList<>();

}
