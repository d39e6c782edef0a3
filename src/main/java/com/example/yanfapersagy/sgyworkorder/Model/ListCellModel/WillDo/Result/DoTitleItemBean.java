/*
 * Describes one selectable title tab: its type name, count, selection flag, work order type name,
 * ids and position. It can pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with the same types, because a
 * Parcel is read in sequence with no field names. CREATOR rebuilds instances through that
 * constructor.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import android.os.Parcel;
import android.os.Parcelable;

public class DoTitleItemBean implements Parcelable {
    private int count;
    private String title;  //类型名
    /**
     * isSelect starts false, and count and postion start at 0, until they are set.
     */
    private boolean isSelect;

    private String Work_typeName;//工单类型
    private String eventTypeId;//工单id
    private String  Work_typeId;//工单子类型
    private int postion;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getWork_typeId() {
        return Work_typeId;
    }

    public void setWork_typeId(String work_typeId) {
        Work_typeId = work_typeId;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getWork_typeName() {
        return Work_typeName;
    }

    public void setWork_typeName(String work_typeName) {
        Work_typeName = work_typeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public DoTitleItemBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same place in the Parcel
        // constructor; otherwise every later field is read out of step.
        dest.writeString(this.title);
        // The boolean goes out as one byte, 1 for true and 0 for false, and reading treats any
        // non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeString(this.Work_typeName);
        dest.writeString(this.eventTypeId);
        dest.writeString(this.Work_typeId);
        dest.writeInt(this.postion);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings, ints and a byte are written, with no file descriptors.
        return 0;
    }

    protected DoTitleItemBean(Parcel in) {
        this.title = in.readString();
        this.isSelect = in.readByte() != 0;
        this.count = in.readInt();
        this.Work_typeName = in.readString();
        this.eventTypeId = in.readString();
        this.Work_typeId = in.readString();
        this.postion = in.readInt();
    }

    public static final Creator<DoTitleItemBean> CREATOR = new Creator<DoTitleItemBean>() {
        @Override
        public DoTitleItemBean createFromParcel(Parcel source) {
            return new DoTitleItemBean(source);
        }

        @Override
        public DoTitleItemBean[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null.
            return new DoTitleItemBean[size];
        }
    };
}
