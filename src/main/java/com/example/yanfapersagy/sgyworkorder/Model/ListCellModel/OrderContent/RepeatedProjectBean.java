/*
 * Holds one event record as private fields behind plain getters and setters, with no validation,
 * copying or derived values. Setters store the passed reference as is, so a list handed in is the
 * same object its getter later returns, and changes through either side show in both. Before any
 * setter runs, every reference field is null, valid is false and version is 0. The two nested
 * classes declare no fields, and the class does not implement Serializable.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.util.List;

public class RepeatedProjectBean {

    private String askEndTime;
    private String askStartTime;
    /**
     * Declared as List<?>, so callers can read elements only as Object and cannot add anything but
     * null; the element type is fixed by whoever assigns the list. The same holds for eventAdmin,
     * files, historyFiles, video and voice.
     */
    private List<?> completedPictures;
    private String createDeptId;
    private String createTime;
    private String creatorId;
    private List<?> eventAdmin;
    private String eventContent;
    private String eventDescribe;
    private String eventFromType;
    private String eventId;
    private String eventLocalId;
    private String eventSourceId;
    private String eventSourceName;
    private String eventStateId;
    private String eventTitle;
    private String eventToId;
    private String eventToType;
    private String eventTypeId;
    private String execPerson;
    /**
     * ExtendFieldBean has no fields, so a value here carries nothing beyond being null or
     * non-null.
     */
    private ExtendFieldBean extendField;
    private List<?> files;
    /**
     * GisCoordinateBean is likewise empty, so no coordinate values can be read from it.
     */
    private GisCoordinateBean gisCoordinate;
    private String handDeptId;
    private List<?> historyFiles;
    /**
     * isOvertime, like selfRepairFlag, is a String rather than a boolean, so any check must
     * compare its text.
     */
    private String isOvertime;
    private String maintainStartTime;
    private String projectId;
    private String repairPersonId;
    private String repairPersonName;
    private String repairTime;
    private String selfRepairFlag;
    private String updateTime;
    private String urgentId;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the String flags.
     */
    private boolean valid;
    /**
     * Primitive int that stays 0 until setVersion is called.
     */
    private int version;
    private List<?> video;
    private List<?> voice;
    /**
     * Unlike the other lists, pictures is typed, so elements read back as String and strings can
     * be added to it.
     */
    private List<String> pictures;

    /**
     * Each getter in this class returns its field directly, so it yields null until the matching
     * setter has run.
     */
    public String getAskEndTime() {
        return askEndTime;
    }

    /**
     * Each setter in this class overwrites its field with no check; passing null clears the value.
     */
    public void setAskEndTime(String askEndTime) {
        this.askEndTime = askEndTime;
    }

    public String getAskStartTime() {
        return askStartTime;
    }

    public void setAskStartTime(String askStartTime) {
        this.askStartTime = askStartTime;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getEventDescribe() {
        return eventDescribe;
    }

    public void setEventDescribe(String eventDescribe) {
        this.eventDescribe = eventDescribe;
    }

    public String getEventFromType() {
        return eventFromType;
    }

    public void setEventFromType(String eventFromType) {
        this.eventFromType = eventFromType;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventLocalId() {
        return eventLocalId;
    }

    public void setEventLocalId(String eventLocalId) {
        this.eventLocalId = eventLocalId;
    }

    public String getEventSourceId() {
        return eventSourceId;
    }

    public void setEventSourceId(String eventSourceId) {
        this.eventSourceId = eventSourceId;
    }

    public String getEventSourceName() {
        return eventSourceName;
    }

    public void setEventSourceName(String eventSourceName) {
        this.eventSourceName = eventSourceName;
    }

    public String getEventStateId() {
        return eventStateId;
    }

    public void setEventStateId(String eventStateId) {
        this.eventStateId = eventStateId;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getEventToId() {
        return eventToId;
    }

    public void setEventToId(String eventToId) {
        this.eventToId = eventToId;
    }

    public String getEventToType() {
        return eventToType;
    }

    public void setEventToType(String eventToType) {
        this.eventToType = eventToType;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getExecPerson() {
        return execPerson;
    }

    public void setExecPerson(String execPerson) {
        this.execPerson = execPerson;
    }

    public ExtendFieldBean getExtendField() {
        return extendField;
    }

    /**
     * Stores the given object as is; null is accepted.
     */
    public void setExtendField(ExtendFieldBean extendField) {
        this.extendField = extendField;
    }

    public GisCoordinateBean getGisCoordinate() {
        return gisCoordinate;
    }

    public void setGisCoordinate(GisCoordinateBean gisCoordinate) {
        this.gisCoordinate = gisCoordinate;
    }

    public String getHandDeptId() {
        return handDeptId;
    }

    public void setHandDeptId(String handDeptId) {
        this.handDeptId = handDeptId;
    }

    public String getIsOvertime() {
        return isOvertime;
    }

    public void setIsOvertime(String isOvertime) {
        this.isOvertime = isOvertime;
    }

    public String getMaintainStartTime() {
        return maintainStartTime;
    }

    public void setMaintainStartTime(String maintainStartTime) {
        this.maintainStartTime = maintainStartTime;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRepairPersonId() {
        return repairPersonId;
    }

    public void setRepairPersonId(String repairPersonId) {
        this.repairPersonId = repairPersonId;
    }

    public String getRepairPersonName() {
        return repairPersonName;
    }

    public void setRepairPersonName(String repairPersonName) {
        this.repairPersonName = repairPersonName;
    }

    public String getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(String repairTime) {
        this.repairTime = repairTime;
    }

    public String getSelfRepairFlag() {
        return selfRepairFlag;
    }

    public void setSelfRepairFlag(String selfRepairFlag) {
        this.selfRepairFlag = selfRepairFlag;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrgentId() {
        return urgentId;
    }

    public void setUrgentId(String urgentId) {
        this.urgentId = urgentId;
    }

    /**
     * Named isValid rather than getValid, following the JavaBeans convention for boolean
     * properties.
     */
    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this bean.
     */
    public List<?> getCompletedPictures() {
        return completedPictures;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list also
     * change this bean's content.
     */
    public void setCompletedPictures(List<?> completedPictures) {
        this.completedPictures = completedPictures;
    }

    public List<?> getEventAdmin() {
        return eventAdmin;
    }

    public void setEventAdmin(List<?> eventAdmin) {
        this.eventAdmin = eventAdmin;
    }

    public List<?> getFiles() {
        return files;
    }

    public void setFiles(List<?> files) {
        this.files = files;
    }

    public List<?> getHistoryFiles() {
        return historyFiles;
    }

    public void setHistoryFiles(List<?> historyFiles) {
        this.historyFiles = historyFiles;
    }

    public List<String> getPictures() {
        return pictures;
    }

    /**
     * Stores the given list as is, so getPictures returns that same instance.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public List<?> getVideo() {
        return video;
    }

    public void setVideo(List<?> video) {
        this.video = video;
    }

    public List<?> getVoice() {
        return voice;
    }

    public void setVoice(List<?> voice) {
        this.voice = voice;
    }

    /**
     * Empty nested class: no fields or methods, so it holds no values.
     */
    public static class ExtendFieldBean {
    }

    /**
     * Also empty, so it holds no values either.
     */
    public static class GisCoordinateBean {
    }
}
