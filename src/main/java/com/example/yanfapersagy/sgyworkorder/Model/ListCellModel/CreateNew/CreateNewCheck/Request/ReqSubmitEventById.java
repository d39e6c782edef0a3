/*
 * Request body for an event with completion pictures and repair text, which can also travel
 * between Android components as a Parcelable. writeToParcel writes seven fields in a fixed order,
 * and the Parcel constructor reads them back in that same order, so adding or moving a field means
 * changing both methods together or values shift into the wrong fields. The user and person IDs
 * come from Constant at construction, but the Parcel constructor overwrites them with the parceled
 * values. maintainEndTime has no getter or setter and is set directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;
import java.util.List;

public class ReqSubmitEventById extends BaseRequestModel implements Parcelable {

    /**
     * user_id : 46a2b4b3759342b5be8f081486001421
     * person_id : 16bcd9f8f8074aeaab6d332f995bce50
     * eventId : 1
     * completedPictures : ["1"]
     * repairContent : "1"
     */

    public String user_id = Constant.user_id;
    public String person_id = Constant.person_id;
    public String eventId = null;
    /**
     * 自定义接口标志
     */
    public String custom_flag ;
    //事件处理的完成时间
    public String maintainEndTime ;
    public List<String> completedPictures = new ArrayList<>();


    public String repairContent = null;

    /**
     * Public no-arg constructor kept alongside the protected Parcel one; it keeps the field
     * initialisers, including the empty completedPictures list.
     */
    public ReqSubmitEventById() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getCustom_flag() {
        return custom_flag;
    }

    public void setCustom_flag(String custom_flag) {
        this.custom_flag = custom_flag;
    }

    public List<String> getCompletedPictures() {
        return completedPictures;
    }

    public void setCompletedPictures(List<String> completedPictures) {
        this.completedPictures = completedPictures;
    }

    public String getRepairContent() {
        return repairContent;
    }

    public void setRepairContent(String repairContent) {
        this.repairContent = repairContent;
    }

    /**
     * The flags argument is ignored; writeString accepts null, so unset string fields round-trip
     * as null, and completedPictures is written as a string list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.person_id);
        dest.writeString(this.eventId);
        dest.writeString(this.custom_flag);
        dest.writeString(this.maintainEndTime);
        dest.writeStringList(this.completedPictures);
        dest.writeString(this.repairContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel wrote: user_id, person_id, eventId, custom_flag,
     * maintainEndTime, completedPictures, repairContent. The field initialisers run first, then
     * these reads replace them.
     */
    protected ReqSubmitEventById(Parcel in) {
        this.user_id = in.readString();
        this.person_id = in.readString();
        this.eventId = in.readString();
        this.custom_flag = in.readString();
        this.maintainEndTime = in.readString();
        // createStringArrayList returns a new ArrayList, or null if a null list was written, so
        // the restored list is separate from the sender's.
        this.completedPictures = in.createStringArrayList();
        this.repairContent = in.readString();
    }

    /**
     * Static CREATOR that Android requires to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ReqSubmitEventById> CREATOR = new Creator<ReqSubmitEventById>() {
        @Override
        public ReqSubmitEventById createFromParcel(Parcel source) {
            return new ReqSubmitEventById(source);
        }

        @Override
        public ReqSubmitEventById[] newArray(int size) {
            return new ReqSubmitEventById[size];
        }
    };
}
