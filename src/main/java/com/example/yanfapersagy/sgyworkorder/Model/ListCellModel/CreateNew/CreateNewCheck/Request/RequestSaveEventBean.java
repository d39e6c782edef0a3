/*
 * Carries the data of a submitted work order as public, mutable fields, most of which also have a
 * plain setter, so callers can fill it either way before sending it on. Some fields start with
 * values: operateType is "create", user_id and person_id come from Constant when the bean is
 * built, handDeptId is empty, and each collection starts as an empty list or map. equals and
 * hashCode cover the same set of fields, so equal beans hash alike. As a Parcelable, writeToParcel
 * and the protected Parcel constructor must walk the fields in one identical order, and CREATOR
 * rebuilds a bean from a Parcel through that constructor.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.Person;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MaterielModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_Objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.RecodeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 用户提交工单的数据模型
 */
public class RequestSaveEventBean extends BaseRequestModel implements Parcelable {

    /**
     * Starts as "create" for each new instance; the Parcel constructor overwrites it with the
     * written value, so a bean rebuilt from a Parcel keeps the sender's value and not this
     * default.
     */
    public String operateType ="create";
    /**
     * Copied from Constant.user_id when the instance is built; reassigning Constant.user_id later
     * does not change beans that already exist, because only the String reference is stored at
     * construction.
     */
    public String user_id = Constant.user_id;
    public String eventTypeId;
    public String eventSourceId;
    public String eventFromType;
    public String eventFromId;
    public String urgentId;
    /**
     * Starts as an empty string rather than null, so an untouched bean prints handDeptId='' and is
     * not equal to one whose handDeptId was set to null.
     */
    public String handDeptId ="";
    public String handPositionId;
    public String handPersonId;
    public String problemTypeId;
    /**
     * Sent with writeList, so each element must be a type that Parcel.writeValue accepts, such as
     * Parcelable or Serializable; any other element type makes writing throw a RuntimeException.
     */
    public List<Repair_Objs> relationObjs = new ArrayList<>();
    public GisCoordinate gisCoordinate;
    public String repairPosition;
    public String build;
    public String floor;
    public String space;
    public String staff;
    public String domainId;
    public String systemClass;
    public String supplierClass;
    public String supplierId;
    public String rootReasonId;
    public String system;
    public String eventTitle;
    public String eventDescribe;
    /**
     * Sent with writeStringList and not writeList, so a null value here comes back as null after a
     * Parcel round trip, while the writeList fields come back as empty lists.
     */
    public List<String> pictures = new ArrayList<>();
    public List<Attachments> files = new ArrayList<>();
    public String askStartTime;
    public String askEndTime;
    public String contactPhone;
    public String contactPerson;
    public String person_id = Constant.person_id;
    /**
     * Holds free-form content; writeMap passes each key and value through Parcel.writeValue, so
     * every value put here must be a type that Parcel can write.
     */
    public Map<String, Object> eventContent = new HashMap<>();
    public String project_id;
    public String eventId;
    public String eventStateId;
    public String version;
    public String isGod;
    public ArrayList<RecodeBean> voice = new ArrayList<>();
    public ArrayList<Video> video=new ArrayList<>();
    public String custom_material_flag;
    public ArrayList<MaterielsBean> inventory_tools = new ArrayList<>();
    public ArrayList<MaterielModel> inventory_custom_tools = new ArrayList<>();
    public ArrayList<MaterielsBean> inventory_material = new ArrayList<>();
    public ArrayList<MaterielModel> inventory_custom_material = new ArrayList<>();
    public ArrayList<String> completedPictures = new ArrayList<>();
    public String self_repair_flag;
    public String createDeptId;
    /**
     * This is the only primitive field, so it defaults to 0, is compared with == in equals, and
     * crosses a Parcel through writeLong and readLong.
     */
    public long draftCurrentTime;

    public String repairContent;
    public List<Executers> execPerson=new ArrayList<>();

    public String repairTime;
    public String repairPersonId;
    public String repairPersonName;
    public String maintainStartTime;
    public String maintainEndTime;
    public String maintainTimeConsuming;

    /**
     * Leaves every field at its initializer, and the String fields without one stay null until
     * they are set.
     */
    public RequestSaveEventBean() {
    }


    /**
     * Compares draftCurrentTime by value and the other covered fields with the null-safe
     * Objects.equals. Lists compare element by element in order, so the same pictures in a
     * different order make two beans unequal; eventContent, as a Map, ignores insertion order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance is never equal to a
        // plain RequestSaveEventBean, even with identical fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        RequestSaveEventBean that = (RequestSaveEventBean) o;
        // The primitive draftCurrentTime is checked first, so beans with different draft times are
        // rejected before any string or list comparison runs.
        return draftCurrentTime == that.draftCurrentTime &&
                Objects.equals(operateType, that.operateType) &&
                Objects.equals(user_id, that.user_id) &&
                Objects.equals(eventTypeId, that.eventTypeId) &&
                Objects.equals(eventSourceId, that.eventSourceId) &&
                Objects.equals(eventFromType, that.eventFromType) &&
                Objects.equals(eventFromId, that.eventFromId) &&
                Objects.equals(urgentId, that.urgentId) &&
                Objects.equals(handDeptId, that.handDeptId) &&
                Objects.equals(handPositionId, that.handPositionId) &&
                Objects.equals(handPersonId, that.handPersonId) &&
                Objects.equals(problemTypeId, that.problemTypeId) &&
                Objects.equals(relationObjs, that.relationObjs) &&
                Objects.equals(gisCoordinate, that.gisCoordinate) &&
                Objects.equals(repairPosition, that.repairPosition) &&
                Objects.equals(build, that.build) &&
                Objects.equals(floor, that.floor) &&
                Objects.equals(space, that.space) &&
                Objects.equals(staff, that.staff) &&
                Objects.equals(domainId, that.domainId) &&
                Objects.equals(systemClass, that.systemClass) &&
                Objects.equals(supplierClass, that.supplierClass) &&
                Objects.equals(supplierId, that.supplierId) &&
                Objects.equals(rootReasonId, that.rootReasonId) &&
                Objects.equals(system, that.system) &&
                Objects.equals(eventTitle, that.eventTitle) &&
                Objects.equals(eventDescribe, that.eventDescribe) &&
                Objects.equals(pictures, that.pictures) &&
                Objects.equals(files, that.files) &&
                Objects.equals(askStartTime, that.askStartTime) &&
                Objects.equals(askEndTime, that.askEndTime) &&
                Objects.equals(contactPhone, that.contactPhone) &&
                Objects.equals(contactPerson, that.contactPerson) &&
                Objects.equals(person_id, that.person_id) &&
                Objects.equals(eventContent, that.eventContent) &&
                Objects.equals(project_id, that.project_id) &&
                Objects.equals(eventId, that.eventId) &&
                Objects.equals(eventStateId, that.eventStateId) &&
                Objects.equals(version, that.version) &&
                Objects.equals(isGod, that.isGod) &&
                Objects.equals(voice, that.voice) &&
                Objects.equals(video, that.video) &&
                Objects.equals(custom_material_flag, that.custom_material_flag) &&
                Objects.equals(inventory_tools, that.inventory_tools) &&
                Objects.equals(inventory_custom_tools, that.inventory_custom_tools) &&
                Objects.equals(inventory_material, that.inventory_material) &&
                Objects.equals(inventory_custom_material, that.inventory_custom_material) &&
                Objects.equals(completedPictures, that.completedPictures) &&
                Objects.equals(self_repair_flag, that.self_repair_flag) &&
                Objects.equals(createDeptId, that.createDeptId) &&
                Objects.equals(repairContent, that.repairContent) &&
                Objects.equals(execPerson, that.execPerson) &&
                Objects.equals(repairTime, that.repairTime) &&
                Objects.equals(repairPersonId, that.repairPersonId) &&
                Objects.equals(repairPersonName, that.repairPersonName) &&
                Objects.equals(maintainStartTime, that.maintainStartTime);
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, so equal beans always give the same
        // hash. Because every field is public and mutable, changing one after the bean has gone
        // into a HashSet, or become a HashMap key, changes its hash and the collection can no
        // longer find it.
        return Objects.hash(operateType, user_id, eventTypeId, eventSourceId, eventFromType, eventFromId, urgentId, handDeptId, handPositionId, handPersonId, problemTypeId, relationObjs, gisCoordinate, repairPosition, build, floor, space, staff, domainId, systemClass, supplierClass, supplierId, rootReasonId, system, eventTitle, eventDescribe, pictures, files, askStartTime, askEndTime, contactPhone, contactPerson, person_id, eventContent, project_id, eventId, eventStateId, version, isGod, voice, video, custom_material_flag, inventory_tools, inventory_custom_tools, inventory_material, inventory_custom_material, completedPictures, self_repair_flag, createDeptId, draftCurrentTime, repairContent, execPerson, repairTime, repairPersonId, repairPersonName, maintainStartTime);
    }

    @Override
    public String toString() {
        // Wraps strings in single quotes and prints nulls as the text null, so an unset eventTitle
        // appears as eventTitle='null'. Lists, the map and gisCoordinate print through their own
        // toString.
        return "RequestSaveEventBean{" +
                "operateType='" + operateType + '\'' +
                ", user_id='" + user_id + '\'' +
                ", eventTypeId='" + eventTypeId + '\'' +
                ", eventSourceId='" + eventSourceId + '\'' +
                ", eventFromType='" + eventFromType + '\'' +
                ", eventFromId='" + eventFromId + '\'' +
                ", urgentId='" + urgentId + '\'' +
                ", handDeptId='" + handDeptId + '\'' +
                ", handPositionId='" + handPositionId + '\'' +
                ", handPersonId='" + handPersonId + '\'' +
                ", problemTypeId='" + problemTypeId + '\'' +
                ", relationObjs=" + relationObjs +
                ", gisCoordinate=" + gisCoordinate +
                ", repairPosition='" + repairPosition + '\'' +
                ", build='" + build + '\'' +
                ", floor='" + floor + '\'' +
                ", space='" + space + '\'' +
                ", staff='" + staff + '\'' +
                ", domainId='" + domainId + '\'' +
                ", systemClass='" + systemClass + '\'' +
                ", supplierClass='" + supplierClass + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", rootReasonId='" + rootReasonId + '\'' +
                ", system='" + system + '\'' +
                ", eventTitle='" + eventTitle + '\'' +
                ", eventDescribe='" + eventDescribe + '\'' +
                ", pictures=" + pictures +
                ", files=" + files +
                ", askStartTime='" + askStartTime + '\'' +
                ", askEndTime='" + askEndTime + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", person_id='" + person_id + '\'' +
                ", eventContent=" + eventContent +
                ", project_id='" + project_id + '\'' +
                ", eventId='" + eventId + '\'' +
                ", eventStateId='" + eventStateId + '\'' +
                ", version='" + version + '\'' +
                ", isGod='" + isGod + '\'' +
                ", voice=" + voice +
                ", video=" + video +
                ", custom_material_flag='" + custom_material_flag + '\'' +
                ", inventory_tools=" + inventory_tools +
                ", inventory_custom_tools=" + inventory_custom_tools +
                ", inventory_material=" + inventory_material +
                ", inventory_custom_material=" + inventory_custom_material +
                ", completedPictures=" + completedPictures +
                ", self_repair_flag='" + self_repair_flag + '\'' +
                ", createDeptId='" + createDeptId + '\'' +
                ", draftCurrentTime=" + draftCurrentTime +
                ", repairContent='" + repairContent + '\'' +
                ", execPerson=" + execPerson +
                ", repairTime='" + repairTime + '\'' +
                ", repairPersonId='" + repairPersonId + '\'' +
                ", repairPersonName='" + repairPersonName + '\'' +
                ", maintainStartTime='" + maintainStartTime + '\'' +
                ", pd='" + pd + '\'' +
                '}';
    }

    /**
     * Overrides the "create" default that is set at construction.
     */
    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setEventSourceId(String eventSourceId) {
        this.eventSourceId = eventSourceId;
    }

    public void setEventFromType(String eventFromType) {
        this.eventFromType = eventFromType;
    }

    public void setEventFromId(String eventFromId) {
        this.eventFromId = eventFromId;
    }

    public void setUrgentId(String urgentId) {
        this.urgentId = urgentId;
    }

    public void setHandDeptId(String handDeptId) {
        this.handDeptId = handDeptId;
    }

    public void setHandPositionId(String handPositionId) {
        this.handPositionId = handPositionId;
    }

    public void setHandPersonId(String handPersonId) {
        this.handPersonId = handPersonId;
    }

    public void setProblemTypeId(String problemTypeId) {
        this.problemTypeId = problemTypeId;
    }

    /**
     * Stores the caller's list itself and not a copy, so later changes the caller makes to that
     * list show up in this bean's equals, hashCode and Parcel output.
     */
    public void setRelationObjs(List<Repair_Objs> relationObjs) {
        this.relationObjs = relationObjs;
    }

    public void setGisCoordinate(GisCoordinate gisCoordinate) {
        this.gisCoordinate = gisCoordinate;
    }

    public void setRepairPosition(String repairPosition) {
        this.repairPosition = repairPosition;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public void setSystemClass(String systemClass) {
        this.systemClass = systemClass;
    }

    public void setSupplierClass(String supplierClass) {
        this.supplierClass = supplierClass;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setRootReasonId(String rootReasonId) {
        this.rootReasonId = rootReasonId;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setEventDescribe(String eventDescribe) {
        this.eventDescribe = eventDescribe;
    }

    /**
     * Passing null replaces the empty default. Objects.equals and toString accept null, and
     * writeStringList writes it so that createStringArrayList restores null on the reading side.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setFiles(List<Attachments> files) {
        this.files = files;
    }

    public void setAskStartTime(String askStartTime) {
        this.askStartTime = askStartTime;
    }

    public void setAskEndTime(String askEndTime) {
        this.askEndTime = askEndTime;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    /**
     * Stores the given map by reference. A null map is written by writeMap as length -1, and the
     * Parcel constructor then rebuilds it as an empty HashMap rather than null.
     */
    public void setEventContent(Map<String, Object> eventContent) {
        this.eventContent = eventContent;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventStateId(String eventStateId) {
        this.eventStateId = eventStateId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIsGod(String isGod) {
        this.isGod = isGod;
    }

    public void setVoice(ArrayList<RecodeBean> voice) {
        this.voice = voice;
    }

    public void setVideo(ArrayList<Video> video) {
        this.video = video;
    }

    public void setCustom_material_flag(String custom_material_flag) {
        this.custom_material_flag = custom_material_flag;
    }

    public void setInventory_tools(ArrayList<MaterielsBean> inventory_tools) {
        this.inventory_tools = inventory_tools;
    }

    public void setInventory_custom_tools(ArrayList<MaterielModel> inventory_custom_tools) {
        this.inventory_custom_tools = inventory_custom_tools;
    }

    public void setInventory_material(ArrayList<MaterielsBean> inventory_material) {
        this.inventory_material = inventory_material;
    }

    public void setInventory_custom_material(ArrayList<MaterielModel> inventory_custom_material) {
        this.inventory_custom_material = inventory_custom_material;
    }

    public void setCompletedPictures(ArrayList<String> completedPictures) {
        this.completedPictures = completedPictures;
    }

    public void setSelf_repair_flag(String self_repair_flag) {
        this.self_repair_flag = self_repair_flag;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    /**
     * Accepts any long, including 0 and negative values, and writeLong carries it whole, so no
     * precision is lost across a Parcel.
     */
    public void setDraftCurrentTime(long draftCurrentTime) {
        this.draftCurrentTime = draftCurrentTime;
    }

    public void setRepairContent(String repairContent) {
        this.repairContent = repairContent;
    }

    public void setExecPerson(List<Executers> execPerson) {
        this.execPerson = execPerson;
    }

    public void setRepairTime(String repairTime) {
        this.repairTime = repairTime;
    }

    public void setRepairPersonId(String repairPersonId) {
        this.repairPersonId = repairPersonId;
    }

    public void setRepairPersonName(String repairPersonName) {
        this.repairPersonName = repairPersonName;
    }

    public void setMaintainStartTime(String maintainStartTime) {
        this.maintainStartTime = maintainStartTime;
    }



    /**
     * Parcel data carries no field names, so reads must follow writeToParcel's sequence exactly;
     * inserting, removing or reordering a read without the same change there shifts every later
     * value into the wrong field. Field initializers run before this body, so the Constant-based
     * defaults are always overwritten by the written values.
     */
    protected RequestSaveEventBean(Parcel in) {
        operateType = in.readString();
        user_id = in.readString();
        eventTypeId = in.readString();
        eventSourceId = in.readString();
        eventFromType = in.readString();
        eventFromId = in.readString();
        urgentId = in.readString();
        handDeptId = in.readString();
        handPositionId = in.readString();
        handPersonId = in.readString();
        problemTypeId = in.readString();
        // readList appends into an existing list instead of returning one, so a fresh list is made
        // first. A list written as null (length -1) therefore comes back empty, not null.
        relationObjs = new ArrayList<>();
        in.readList(relationObjs,Repair_Objs.class.getClassLoader());
        // This cast pairs with writeSerializable in writeToParcel; a null coordinate is written as
        // null and read back as null.
        gisCoordinate = (GisCoordinate) in.readSerializable();
        repairPosition = in.readString();
        build = in.readString();
        floor = in.readString();
        space = in.readString();
        staff = in.readString();
        domainId = in.readString();
        systemClass = in.readString();
        supplierClass = in.readString();
        supplierId = in.readString();
        rootReasonId = in.readString();
        system = in.readString();
        eventTitle = in.readString();
        eventDescribe = in.readString();
        // createStringArrayList pairs with writeStringList and returns null when a null list was
        // written, unlike the readList fields.
        pictures = in.createStringArrayList();
        files = new ArrayList<>();
        in.readList(files,Attachments.class.getClassLoader());
        askStartTime = in.readString();
        askEndTime = in.readString();
        contactPhone = in.readString();
        contactPerson = in.readString();
        person_id = in.readString();
        // readMap fills the map it is given, so a new HashMap is made first; a map written as null
        // leaves it empty.
        eventContent = new HashMap<>();
        in.readMap(eventContent,Object.class.getClassLoader());
        project_id = in.readString();
        eventId = in.readString();
        eventStateId = in.readString();
        version = in.readString();
        isGod = in.readString();
        voice = new ArrayList<>();
        in.readList(voice,RecodeBean.class.getClassLoader());
        video=new ArrayList<>();
        in.readList(video,Video.class.getClassLoader());
        custom_material_flag = in.readString();
        inventory_tools = new ArrayList<>();
        in.readList(inventory_tools,MaterielsBean.class.getClassLoader());
        inventory_custom_tools = new ArrayList<>();
        in.readList(inventory_custom_tools, MaterielModel.class.getClassLoader());
        inventory_material = new ArrayList<>();
        in.readList(inventory_material,MaterielsBean.class.getClassLoader());
        inventory_custom_material = new ArrayList<>();
        in.readList(inventory_custom_material,MaterielModel.class.getClassLoader());
        completedPictures = in.createStringArrayList();
        self_repair_flag = in.readString();
        createDeptId = in.readString();
        // Read as a long at exactly this position to match writeLong; reading any other type here
        // would misalign every field after it.
        draftCurrentTime = in.readLong();
        repairContent = in.readString();
        execPerson = new ArrayList<>();
        in.readList(execPerson,Person.class.getClassLoader());

        repairTime = in.readString();
        repairPersonId = in.readString();
        repairPersonName = in.readString();
        // The last three reads match the last three writes. Only this constructor or direct field
        // access sets maintainEndTime and maintainTimeConsuming, because they have no setter.
        maintainStartTime = in.readString();
        maintainEndTime = in.readString();
        maintainTimeConsuming = in.readString();
    }

    /**
     * Writes each field declared in this class in the sequence that the Parcel constructor reads
     * them. flags is never consulted, so the output is the same whether or not
     * PARCELABLE_WRITE_RETURN_VALUE is set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operateType);
        dest.writeString(user_id);
        dest.writeString(eventTypeId);
        dest.writeString(eventSourceId);
        dest.writeString(eventFromType);
        dest.writeString(eventFromId);
        dest.writeString(urgentId);
        dest.writeString(handDeptId);
        dest.writeString(handPositionId);
        dest.writeString(handPersonId);
        dest.writeString(problemTypeId);
        // writeList writes the size and then each element through writeValue; a null list is
        // written as size -1.
        dest.writeList(relationObjs);
        // Written with Java serialization rather than as a Parcelable, so every object that
        // GisCoordinate refers to must also be Serializable, or writing fails.
        dest.writeSerializable(gisCoordinate);
        dest.writeString(repairPosition);
        dest.writeString(build);
        dest.writeString(floor);
        dest.writeString(space);
        dest.writeString(staff);
        dest.writeString(domainId);
        dest.writeString(systemClass);
        dest.writeString(supplierClass);
        dest.writeString(supplierId);
        dest.writeString(rootReasonId);
        dest.writeString(system);
        dest.writeString(eventTitle);
        dest.writeString(eventDescribe);
        // Uses writeStringList, not writeList, so the reading side must use createStringArrayList
        // to stay in step.
        dest.writeStringList(pictures);
        dest.writeList(files);
        dest.writeString(askStartTime);
        dest.writeString(askEndTime);
        dest.writeString(contactPhone);
        dest.writeString(contactPerson);
        dest.writeString(person_id);
        // Pairs with readMap in the constructor, and each key and value goes through writeValue.
        dest.writeMap(eventContent);
        dest.writeString(project_id);
        dest.writeString(eventId);
        dest.writeString(eventStateId);
        dest.writeString(version);
        dest.writeString(isGod);
        dest.writeList(voice);
        dest.writeList(video);
        dest.writeString(custom_material_flag);
        dest.writeList(inventory_tools);
        dest.writeList(inventory_custom_tools);
        dest.writeList(inventory_material);
        dest.writeList(inventory_custom_material);
        dest.writeStringList(completedPictures);
        dest.writeString(self_repair_flag);
        dest.writeString(createDeptId);
        // This is the only primitive written, and readLong in the constructor must sit at the
        // matching position.
        dest.writeLong(draftCurrentTime);
        dest.writeString(repairContent);
        dest.writeList(execPerson);
        dest.writeString(repairTime);
        dest.writeString(repairPersonId);
        dest.writeString(repairPersonName);
        dest.writeString(maintainStartTime);
        dest.writeString(maintainEndTime);
        dest.writeString(maintainTimeConsuming);
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this field for unmarshalling. createFromParcel hands off to
     * the protected Parcel constructor, and newArray lets Parcel build typed arrays of this bean
     * with every slot null.
     */
    public static final Creator<RequestSaveEventBean> CREATOR = new Creator<RequestSaveEventBean>() {
        @Override
        public RequestSaveEventBean createFromParcel(Parcel in) {
            return new RequestSaveEventBean(in);
        }

        @Override
        public RequestSaveEventBean[] newArray(int size) {
            return new RequestSaveEventBean[size];
        }
    };
}
