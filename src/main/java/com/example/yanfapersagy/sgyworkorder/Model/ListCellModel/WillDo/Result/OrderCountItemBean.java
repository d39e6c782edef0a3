/*
 * Holds one count tile for a work list: a total count, an unread count, a title, a permission
 * string, an int icon, an optional background Bitmap and work-type fields. Each of the four field
 * constructors fills a different subset of fields and leaves the rest null or 0, and eventTypeId
 * can only be set through its setter. The class is Parcelable: writeToParcel and the protected
 * Parcel constructor must handle the same ten fields in the same order, or every later field is
 * read into the wrong slot.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class OrderCountItemBean  implements Parcelable {
    /**
     * Counts are kept as strings, so callers have to parse them themselves before doing any
     * arithmetic.
     */
    public String count;
    public String title;
    /**
     * The permission flag is a String rather than a boolean, so callers compare it against
     * whatever value the server sends.
     */
    public String hasRight;
    public String to_receive_count;
    public int icon;
    /**
     * The background image is not set by any constructor, so it stays null unless setBackGround is
     * called; writeParcelable accepts that null.
     */
    public Bitmap backGround;
    public String count_notRead;
    public String workType;
    public String workTypeName;
    /**
     * No constructor takes this id, so it is filled only through setEventTypeId or by
     * unparcelling.
     */
    public String eventTypeId;

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    /**
     * Used by callers that fill fields one by one through the setters; every field then starts
     * null or 0.
     */
    public OrderCountItemBean(){}

    public OrderCountItemBean(String count, String notReadCount, String title, String hasRight, int icon, String workType, String workTypeName){
        this.count = count;
        this.count_notRead = notReadCount;
        this.title = title;
        this.hasRight = hasRight;
        this.icon = icon;
        this.workType = workType;
        this.workTypeName = workTypeName;
    }

    /**
     * This form fills to_receive_count but leaves workType and workTypeName null.
     */
    public OrderCountItemBean(String count, String notReadCount, String title, String hasRight, int icon, String to_receive_count){
        this.count = count;
        this.count_notRead = notReadCount;
        this.title = title;
        this.hasRight = hasRight;
        this.icon = icon;
        this.to_receive_count = to_receive_count;
    }
    /**
     * The int name parameter is not stored anywhere, so workTypeName stays null and
     * to_receive_count is also left unset.
     */
    public OrderCountItemBean(String count, String notReadCount, String title, String hasRight, int icon, String workType, int name){
        this.count = count;
        this.count_notRead = notReadCount;
        this.title = title;
        this.hasRight = hasRight;
        this.icon = icon;
        this.workType=workType;
    }
    /**
     * The only constructor that fills to_receive_count together with both work-type fields.
     */
    public OrderCountItemBean(String count, String notReadCount, String title, String hasRight, int icon, String to_receive_count, String workType,String workTypeName){
        this.count = count;
        this.count_notRead = notReadCount;
        this.title = title;
        this.hasRight = hasRight;
        this.icon = icon;
        this.to_receive_count = to_receive_count;
        this.workType=workType;
        this.workTypeName=workTypeName;
    }
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getHasRight() {
        return hasRight;
    }

    public void setHasRight(String hasRight) {
        this.hasRight = hasRight;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTo_receive_count() {
        return to_receive_count;
    }

    public void setTo_receive_count(String to_receive_count) {
        this.to_receive_count = to_receive_count;
    }

    public Bitmap getBackGround() {
        return backGround;
    }

    public void setBackGround(Bitmap backGround) {
        this.backGround = backGround;
    }

    public String getCount_notRead() {
        return count_notRead;
    }

    public void setCount_notRead(String count_notRead) {
        this.count_notRead = count_notRead;
    }

    /**
     * Lets Android rebuild instances from a Parcel, including the typed lists in
     * OrderTItleOrItemBean that pass this CREATOR to createTypedArrayList.
     */
    public static final Creator<OrderCountItemBean> CREATOR = new Creator<OrderCountItemBean>() {
        @Override
        public OrderCountItemBean createFromParcel(Parcel source) {
            return new OrderCountItemBean(source);
        }

        @Override
        public OrderCountItemBean[] newArray(int size) {
            return new OrderCountItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (count, title, hasRight, icon, to_receive_count, backGround,
        // count_notRead, workType, workTypeName, eventTypeId) is the contract that the Parcel
        // constructor below reads back.
        dest.writeString(this.count);
        dest.writeString(this.title);
        dest.writeString(this.hasRight);
        dest.writeInt(this.icon);
        dest.writeString(this.to_receive_count);
        // Writes the Bitmap as a nested Parcelable; a large bitmap makes the parcel large as well.
        dest.writeParcelable(this.backGround, flags);
        dest.writeString(this.count_notRead);
        dest.writeString(this.workType);
        dest.writeString(this.workTypeName);
        dest.writeString(this.eventTypeId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a field added to one method
     * must be added at the same position in the other.
     */
    protected OrderCountItemBean(Parcel in) {
        this.count = in.readString();
        this.title = in.readString();
        this.hasRight = in.readString();
        this.icon = in.readInt();
        this.to_receive_count = in.readString();
        // The Bitmap class loader is needed so readParcelable can find the Bitmap CREATOR.
        this.backGround = in.readParcelable(Bitmap.class.getClassLoader());
        this.count_notRead = in.readString();
        this.workType = in.readString();
        this.workTypeName = in.readString();
        this.eventTypeId = in.readString();
    }
}
