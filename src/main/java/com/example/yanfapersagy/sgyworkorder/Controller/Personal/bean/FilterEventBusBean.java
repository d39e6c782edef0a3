/*
 * Holds a flat set of query values, such as project, order, event, task, node, message and stock
 * states, a sort field and direction, plus a few flags and an int type, as one Serializable
 * object. Each setter assigns one field and returns the same instance, so a caller can build the
 * whole set in a single chained expression. Fields without a setter are written directly, since
 * every field is public. toString prints only part of the state.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.Child_objs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because the class is Serializable, every field must be serializable too. Serializing childObjs
 * throws NotSerializableException if its elements are not serializable.
 */
public class FilterEventBusBean implements Serializable {
    public String messageEnter;
    /**
     * Defaults to false. It is written by setRefresh or by a direct field write.
     */
    public boolean isRefresh;
    public String project_id;
    public String order_type;
    public String order_state;
    public String time_type;
    public String round;
    public String frequency;
    public String urgency_name;
    public String eventType;
    /**
     * No setter exists, so callers assign this field directly. A bean that is never touched has
     * false here.
     */
    public boolean isRealFilter;
    public String deptId;
    public String nodeFinishTime;
    public String nodeCreateTime;
    /**
     * Only setErgencyCode writes this field; no setter named after urgencyCode exists.
     */
    public String urgencyCode;
    /**
     * Stays 0 when setType is never called, so readers cannot tell 0 apart from "not set".
     */
    public int type;
    public String nodeStatus;
    public String nodeOverdue;
    public String work_type;
    public String order_field;
    public String orderby;
    public String eventState;
    public String eventSources;
    public String eventTypeId;
    public String taskType;
    public String taskState;
    public String outboundOrderState;
    public String inboundOrderState;
    public String toolManageState;
    public String persionId;
    /**
     * Starts as an empty list rather than null, so callers can add to it without a null check. It
     * has no setter, so callers either mutate this list or replace it by direct assignment.
     */
    public List<Child_objs> childObjs=new ArrayList<>();
    public String peoblemType;
    public String reCheckStatus;
    public String bulletinType;
    public String messageType;
    public String messageStatus;
    public String msgType;
    /**
     * Defaults to false and is written by setUpDateReadFlag.
     */
    public boolean isUpDateReadFlag;
    public String eventTypes;
    public String specialty;
    /**
     * task_from_type and project_name have no setters; callers fill them by direct field writes.
     */
    public String task_from_type;
    public String project_name;
    /**
     * No setter validates its input; null or empty strings are stored as given. Example: new
     * FilterEventBusBean().setProjectId("p").setType(2) gives one object with project_id "p", type
     * 2, and every other field at its default.
     */
    public FilterEventBusBean setPersionId(String persionId) {
        this.persionId = persionId;
        return this;
    }

    public FilterEventBusBean setMessageEnter(String messageEnter) {
        this.messageEnter = messageEnter;
        return this;
    }

    /**
     * The parameter name differs from the field; the value lands in isRefresh.
     */
    public FilterEventBusBean setRefresh(boolean refresh) {
        isRefresh = refresh;
        return this;
    }

    public FilterEventBusBean setType(int type) {
        this.type = type;
        return this;
    }

    public FilterEventBusBean setWork_type(String work_type) {
        this.work_type = work_type;
        return this;
    }

    public FilterEventBusBean setOrder_field(String order_field) {
        this.order_field = order_field;
        return this;
    }

    public FilterEventBusBean setOrderby(String orderby) {
        this.orderby = orderby;
        return this;
    }

    /**
     * The setter name is camel case, but it writes the snake-case field project_id. The same holds
     * for setOrderType, setOrderState, setTimeType and setUrgencyName.
     */
    public FilterEventBusBean setProjectId(String project_id) {
        this.project_id = project_id;
        return this;
    }

    public FilterEventBusBean setOrderType(String order_type) {
        this.order_type = order_type;
        return this;
    }

    public FilterEventBusBean setOrderState(String order_state) {
        this.order_state = order_state;
        return this;
    }

    public FilterEventBusBean setTimeType(String time_type) {
        this.time_type = time_type;
        return this;
    }

    public FilterEventBusBean setUrgencyName(String urgency_name) {
        this.urgency_name = urgency_name;
        return this;
    }

    public FilterEventBusBean setNodeFinishTime(String nodeFinishTime) {
        this.nodeFinishTime = nodeFinishTime;
        return this;
    }

    public FilterEventBusBean setNodeCreateTime(String nodeCreateTime) {
        this.nodeCreateTime = nodeCreateTime;
        return this;
    }

    public FilterEventBusBean setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
        return this;
    }

    public FilterEventBusBean setNodeOverdue(String nodeOverdue) {
        this.nodeOverdue = nodeOverdue;
        return this;
    }

    public FilterEventBusBean setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public FilterEventBusBean setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }

    public FilterEventBusBean setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
        return this;
    }

    public FilterEventBusBean setMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public FilterEventBusBean setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    public FilterEventBusBean setEventState(String eventState) {
        this.eventState = eventState;
        return this;
    }

    public FilterEventBusBean setEventSources(String eventSources) {
        this.eventSources = eventSources;
        return this;
    }

    public FilterEventBusBean setEventTypes(String eventTypes) {
        this.eventTypes = eventTypes;
        return this;
    }

    /**
     * The value is stored in urgencyCode even though the method and parameter spell it
     * differently.
     */
    public FilterEventBusBean setErgencyCode(String ergencyCode) {
        this.urgencyCode = ergencyCode;
        return this;
    }

    public FilterEventBusBean setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
        return this;
    }

    public FilterEventBusBean setTaskType(String taskType) {
        this.taskType = taskType;
        return this;
    }

    public FilterEventBusBean setTaskState(String taskState) {
        this.taskState = taskState;
        return this;
    }

    public FilterEventBusBean setOutboundOrderState(String outboundOrderState) {
        this.outboundOrderState = outboundOrderState;
        return this;
    }

    public FilterEventBusBean setInboundOrderState(String inboundOrderState) {
        this.inboundOrderState = inboundOrderState;
        return this;
    }

    public FilterEventBusBean setToolManageState(String toolManageState) {
        this.toolManageState = toolManageState;
        return this;
    }

    public FilterEventBusBean setBulletinType(String bulletinType) {
        this.bulletinType = bulletinType;
        return this;
    }

    /**
     * The value is stored in isUpDateReadFlag.
     */
    public FilterEventBusBean setUpDateReadFlag(boolean upDateReadFlag) {
        isUpDateReadFlag = upDateReadFlag;
        return this;
    }

    public FilterEventBusBean setSpecialty(String specialty) {
        this.specialty = specialty;
        return this;
    }

    public FilterEventBusBean setReCheckStatus(String reCheckStatus) {
        this.reCheckStatus = reCheckStatus;
        return this;
    }

    public FilterEventBusBean setRound(String round) {
        this.round = round;
        return this;
    }

    public FilterEventBusBean setFrequency(String frequency) {
        this.frequency = frequency;
        return this;
    }


    /**
     * The field and this setter share the same spelling, so renaming one means renaming both.
     */
    public FilterEventBusBean setPeoblemType(String peoblemType) {
        this.peoblemType = peoblemType;
        return this;
    }

    @Override
    public String toString() {
        // Only 19 fields are printed. deptId appears as dept_id and eventType as event_type. Unset
        // strings print as 'null' inside quotes, e.g. project_id='null'. Fields such as type,
        // taskState, messageType and childObjs are left out, so two beans that differ only there
        // print the same text.
        return "FilterEventBusBean{" +
                "isRefresh=" + isRefresh +
                ", project_id='" + project_id + '\'' +
                ", order_type='" + order_type + '\'' +
                ", order_state='" + order_state + '\'' +
                ", time_type='" + time_type + '\'' +
                ", dept_id='" + deptId + '\'' +
                ", urgency_name='" + urgency_name + '\'' +
                ", event_type='" + eventType + '\'' +
                ", nodeFinishTime='" + nodeFinishTime + '\'' +
                ", nodeCreateTime='" + nodeCreateTime + '\'' +
                ", nodeStatus='" + nodeStatus + '\'' +
                ", nodeOverdue='" + nodeOverdue + '\'' +
                ", work_type='" + work_type + '\'' +
                ", order_field='" + order_field + '\'' +
                ", orderby='" + orderby + '\'' +
                ", eventState='" + eventState + '\'' +
                ", eventSources='" + eventSources + '\'' +
                ", eventTypeId='" + eventTypeId + '\'' +
                '}';
    }
}
