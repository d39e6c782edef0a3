/*
 * Represents one group in a list: a DoTitleItemBean header, its child OrderCountItemBean tiles, a
 * position and a checked flag. It is Parcelable, and the Parcel constructor reads back exactly
 * what writeToParcel writes, in the same order: header, position, check byte, then the typed list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderTItleOrItemBean implements Parcelable {

    private boolean isCheck;
    private DoTitleItemBean doTitleItemBean;
    /**
     * Starts as an empty list, but the Parcel constructor and setList can replace it, possibly
     * with null.
     */
    private List<OrderCountItemBean> list=new ArrayList<>();
    /**
     * Stores the group's position as set by callers; this class never checks it against any list
     * size.
     */
    private int postion;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public OrderTItleOrItemBean(){
    }


    /**
     * The read order must match writeToParcel. For example, swapping the readInt and readByte
     * calls would take the position's bytes as the check flag and misalign the list that follows.
     */
    protected OrderTItleOrItemBean(Parcel in) {
        this.doTitleItemBean = in.readParcelable(DoTitleItemBean.class.getClassLoader());
        this.postion = in.readInt();
        // A boolean travels as a byte: 1 for true, 0 for false, and any nonzero byte reads back as
        // true.
        this.isCheck = in.readByte() != 0;
        // createTypedArrayList returns a new ArrayList built through OrderCountItemBean.CREATOR,
        // or null if a null list was written.
        this.list = in.createTypedArrayList(OrderCountItemBean.CREATOR);
    }

    public DoTitleItemBean getDoTitleItemBean() {
        return doTitleItemBean;
    }

    public void setDoTitleItemBean(DoTitleItemBean doTitleItemBean) {
        this.doTitleItemBean = doTitleItemBean;
    }

    public List<OrderCountItemBean> getList() {
        return list;
    }

    public void setList(List<OrderCountItemBean> list) {
        this.list = list;
    }

    public static final Creator<OrderTItleOrItemBean> CREATOR = new Creator<OrderTItleOrItemBean>() {
        @Override
        public OrderTItleOrItemBean createFromParcel(Parcel source) {
            return new OrderTItleOrItemBean(source);
        }

        @Override
        public OrderTItleOrItemBean[] newArray(int size) {
            return new OrderTItleOrItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.doTitleItemBean, flags);
        dest.writeInt(this.postion);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        // writeTypedList writes the size followed by each element's own writeToParcel output; a
        // null list is written as a -1 size.
        dest.writeTypedList(this.list);
    }
}
