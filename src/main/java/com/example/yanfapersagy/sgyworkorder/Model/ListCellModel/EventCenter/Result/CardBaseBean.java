/*
 * Serializable holder of the text a card shows for one event: times, creator, department, source,
 * description and several status codes, all strings except creatorName, which is a CharSequence.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result;

import java.io.Serializable;

public class CardBaseBean implements Serializable {

    //底部按钮状态
    public String confirmType;

    // 紧急程度
    public String urgentName;

    /**
     * 创建时间
     */
    public String createTime;
    //创建人
    public CharSequence creatorName;

    /**
     * 任务开始时间
     */
    public String askStartTime;
    /**
     * 任务结束时间
     */
    public String askEndTime;

    // 待办事项
    public String eventTitle;

    //责任部门
    public String handDeptName;

    // 事件来源
    public String eventSourceName;

    // 事件描述
    public String eventDescribe;

    //复核状态
    public String recheckStatus;
    //审核状态
    public String auditState;
    /**
     * Event state id, kept as a string like the other status fields here.
     */
    public String eventStateId;

    // 是否超期 1超期 0 未超期
    public String isOvertime;

    //是否复核超期，1超时，null/0不超时
    public String reCheckOverdueState;


}
