/*
 * Holds one field's settings and its current value: string flags for create, modify and view
 * modes, the key and display name, a value plus a separate return key and value, image cache
 * paths, a start and end time, an event content map, an orderId and a title. The getters and
 * setters read or store fields directly, and toString joins every accessor-backed field into one
 * line. createFlag starts as an empty string, and image_caches, startTime, endTime and
 * eventContent start as fresh objects, so callers can add to them without calling a setter first.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.EndTime;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.StartTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：创建新工单 - bean - json解析 - 三个字段标识的提示文字 + 创建和修改界面bean
 */

public class QueryCreateFieldsBean implements Serializable {
    // 创建时是不是必输项（0：不是，1.是）
    public String createRequireFlag;
    // 修改时是不是必输项（0：不是，1.是）
    public String modifyRequireFlag;

    // 是否是选择字段（0：自由输入；1.选择查询）
    public String createChoiceFlag;

    // 创建标识（0：不需要展现；1：需展现）
    public String createFlag = "";
    // 这里是多图上传的标识
    public ArrayList<String> image_caches = new ArrayList<>();
    // 字段类型
    public String createType;
    // 实际字段名称（上传数据时传参的名称）
    public String fieldKey;
    // 取得的值
    public Object fieldValue;

    // 字段名称（要展示给用户的字段名称）
    public String fieldName;
    // 是否是选择字段返回key（这个字段是为了处理是单选场景下，里面数组的key做特殊处理）
    public String returnFieldKey;
    // 这里取出的值是为了处理传参时，设定的数值
    public Object returnFieldValue;
    // 是否是选择字段（0：自由输入；1.选择查询）
    public String modifyChoiceFlag;

    // 修改标识（0：不需要展现；1：需展现）
    public String modifyFlag;
    // 修改数据类型
    public String modifyType;

    // 是否是选择字段（0：自由输入；1.选择查询）
    public String viewChoiceFlag;
    // 查看详情标识（0：不需要展现；1：需展现）
    public String viewFlag;

    // 详情展现哪一块的标识（0：不展现；1：控制台展现；2：修改界面展现）
    public String createEditFlag;
    // 详情呈现的方式
    public String viewType;

    // 刷新id
    public String temp_url;

    /**
     * temp_ask_end_time is a bare public field with no getter or setter, and toString leaves it
     * out, so code working only through accessors never reads it.
     */
    public String temp_ask_end_time;

    // 开始时间
    public StartTime startTime = new StartTime();
    /**
     * Starts as a new EndTime, so getEndTime returns non-null until setEndTime(null) is called;
     * the same holds for startTime above.
     */
    public EndTime endTime = new EndTime();
    /**
     * A HashMap keeps keys unique: a put with an existing key replaces the old value, null keys
     * and values are allowed, and the map is not synchronized for use from several threads.
     */
    public Map<String, Object> eventContent = new HashMap<>();
    /**
     * orderId and title are plain strings that stay null until set.
     */
    public String orderId;
    public String title;

    public String getCreateRequireFlag() {
        return createRequireFlag;
    }

    public void setCreateRequireFlag(String createRequireFlag) {
        this.createRequireFlag = createRequireFlag;
    }

    public String getModifyRequireFlag() {
        return modifyRequireFlag;
    }

    public void setModifyRequireFlag(String modifyRequireFlag) {
        this.modifyRequireFlag = modifyRequireFlag;
    }

    public String getCreateChoiceFlag() {
        return createChoiceFlag;
    }

    public void setCreateChoiceFlag(String createChoiceFlag) {
        this.createChoiceFlag = createChoiceFlag;
    }

    public String getCreateFlag() {
        return createFlag;
    }

    public void setCreateFlag(String createFlag) {
        this.createFlag = createFlag;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    /**
     * Returns Object, so the caller must know the stored runtime type and cast it; a wrong cast
     * fails with ClassCastException at the caller.
     */
    public Object getFieldValue() {
        return fieldValue;
    }

    /**
     * Any object is accepted; if this bean is written with Java serialization, the stored value
     * must itself be serializable, or writing fails with NotSerializableException.
     */
    public void setFieldValue(Object fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getReturnFieldKey() {
        return returnFieldKey;
    }

    public void setReturnFieldKey(String returnFieldKey) {
        this.returnFieldKey = returnFieldKey;
    }

    /**
     * Typed as Object like fieldValue but held apart from it, so setting one leaves the other
     * unchanged.
     */
    public Object getReturnFieldValue() {
        return returnFieldValue;
    }

    public void setReturnFieldValue(Object returnFieldValue) {
        this.returnFieldValue = returnFieldValue;
    }

    public String getModifyChoiceFlag() {
        return modifyChoiceFlag;
    }

    public void setModifyChoiceFlag(String modifyChoiceFlag) {
        this.modifyChoiceFlag = modifyChoiceFlag;
    }

    public String getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(String modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public String getModifyType() {
        return modifyType;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }

    public String getViewChoiceFlag() {
        return viewChoiceFlag;
    }

    public void setViewChoiceFlag(String viewChoiceFlag) {
        this.viewChoiceFlag = viewChoiceFlag;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    public void setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
    }

    public String getCreateEditFlag() {
        return createEditFlag;
    }

    public void setCreateEditFlag(String createEditFlag) {
        this.createEditFlag = createEditFlag;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getTemp_url() {
        return temp_url;
    }

    public void setTemp_url(String temp_url) {
        this.temp_url = temp_url;
    }

    public ArrayList<String> getImage_caches() {
        return image_caches;
    }

    /**
     * Stores the caller's list itself, not a copy; passing null replaces the default empty list,
     * after which getImage_caches returns null.
     */
    public void setImage_caches(ArrayList<String> image_caches) {
        this.image_caches = image_caches;
    }

    public StartTime getStartTime() {
        return startTime;
    }

    /**
     * Stores the given object directly; null replaces the default instance, and setEndTime below
     * behaves the same way.
     */
    public void setStartTime(StartTime startTime) {
        this.startTime = startTime;
    }

    public EndTime getEndTime() {
        return endTime;
    }

    public void setEndTime(EndTime endTime) {
        this.endTime = endTime;
    }

    public Map<String, Object> getEventContent() {
        return eventContent;
    }

    /**
     * Replaces the default HashMap with the caller's map reference, which may be any Map type or
     * null.
     */
    public void setEventContent(Map<String, Object> eventContent) {
        this.eventContent = eventContent;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation: string fields are wrapped in single quotes, while
        // fieldValue, returnFieldValue, image_caches, startTime, endTime and eventContent use
        // their own toString without quotes; null values print as null, so an unset title gives
        // title='null'.
        return "QueryCreateFieldsBean{" +
                "createRequireFlag='" + createRequireFlag + '\'' +
                ", modifyRequireFlag='" + modifyRequireFlag + '\'' +
                ", createChoiceFlag='" + createChoiceFlag + '\'' +
                ", createFlag='" + createFlag + '\'' +
                ", createType='" + createType + '\'' +
                ", fieldKey='" + fieldKey + '\'' +
                ", fieldValue=" + fieldValue +
                ", fieldName='" + fieldName + '\'' +
                ", returnFieldKey='" + returnFieldKey + '\'' +
                ", returnFieldValue=" + returnFieldValue +
                ", modifyChoiceFlag='" + modifyChoiceFlag + '\'' +
                ", modifyFlag='" + modifyFlag + '\'' +
                ", modifyType='" + modifyType + '\'' +
                ", viewChoiceFlag='" + viewChoiceFlag + '\'' +
                ", viewFlag='" + viewFlag + '\'' +
                ", createEditFlag='" + createEditFlag + '\'' +
                ", viewType='" + viewType + '\'' +
                ", temp_url='" + temp_url + '\'' +
                ", image_caches=" + image_caches +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", eventContent=" + eventContent +
                ", orderId='" + orderId + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
