/*
 * Holds one event type's id and name plus two count strings, and flattens them into an Android
 * Parcel so the bean can be passed between components. writeToParcel and the Parcel constructor
 * must handle the four strings in the same sequence (event_count, eventTypeId, eventTypeName,
 * unOrderCount), because a Parcel is read back by position, not by name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import android.os.Parcel;
import android.os.Parcelable;

public class WillDoEventCountBean implements Parcelable {
    public String eventTypeId;
    public String eventTypeName;
    /**
     * Counts are kept as String, so a null or non-numeric value passes through unchanged, and a
     * null survives the Parcel round trip as null.
     */
    private String event_count;

    private String unOrderCount;

    public String getUnOrderCount() {
        return unOrderCount;
    }

    public void setUnOrderCount(String unOrderCount) {
        this.unOrderCount = unOrderCount;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public String getEvent_count() {
        return event_count;
    }

    public void setEvent_count(String event_count) {
        this.event_count = event_count;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence fixes the layout the Parcel constructor reads, so a new field must go at
        // the same position in both methods.
        dest.writeString(this.event_count);
        dest.writeString(this.eventTypeId);
        dest.writeString(this.eventTypeName);
        dest.writeString(this.unOrderCount);
    }

    public WillDoEventCountBean() {
    }

    protected WillDoEventCountBean(Parcel in) {
        this.event_count = in.readString();
        this.eventTypeId = in.readString();
        this.eventTypeName = in.readString();
        this.unOrderCount = in.readString();
    }

    public static final Parcelable.Creator<WillDoEventCountBean> CREATOR = new Parcelable.Creator<WillDoEventCountBean>() {
        @Override
        public WillDoEventCountBean createFromParcel(Parcel source) {
            return new WillDoEventCountBean(source);
        }

        @Override
        public WillDoEventCountBean[] newArray(int size) {
            return new WillDoEventCountBean[size];
        }
    };
}
