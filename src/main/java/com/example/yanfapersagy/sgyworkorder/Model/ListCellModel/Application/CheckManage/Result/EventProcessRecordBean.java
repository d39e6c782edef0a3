/*
 * Holds one entry of an event's processing history as plain public string fields: the operation
 * and when it happened, a related record with its type, and the department, position and person
 * who acted. Every value stays text, including codes such as operateType and relationType, and the
 * class is Serializable so an entry can be written out whole.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

import java.io.Serializable;

public class EventProcessRecordBean implements Serializable {
    /**
     * operateTypeName : 转派
     * operateTime : 2017-12-20 16:56:08
     * relationId : 9dfd645a2b664d4b89eb5939eb577ce0
     * relationType : 2
     * deptName : 测试-管理
     * positionName : 协理
     * personName : 示例用户
     * approvalResult : null
     * from_data : 111111
     * operateType : 3
     */

    public String operateTypeName;
    public String operateTime;
    public String relationId;
    public String relationType;
    public String deptName;
    public String positionName;
    public String personName;
    public String approvalResult;
    public String from_data;
    public String operateType;
    public String headPortrait;
    public String positionId;
    public String deptId;
    public String personId;
}
