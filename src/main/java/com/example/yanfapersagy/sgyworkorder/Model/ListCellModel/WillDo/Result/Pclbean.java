/*
 * Wraps a list of OrderTItleOrItemBean groups so the whole list can travel as a single Parcelable.
 * Each group, and each tile inside it, is flattened in turn through its own writeToParcel.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Pclbean implements Parcelable {
    /**
     * Unlike the other list holders, this list starts null until setList is called or the object
     * is unparcelled.
     */
    private List<OrderTItleOrItemBean> list;

    public List<OrderTItleOrItemBean> getList() {
        return list;
    }

    public void setList(List<OrderTItleOrItemBean> list) {
        this.list = list;
    }

    public static final Creator<Pclbean> CREATOR = new Creator<Pclbean>() {
        @Override
        public Pclbean createFromParcel(Parcel source) {
            return new Pclbean(source);
        }

        @Override
        public Pclbean[] newArray(int size) {
            return new Pclbean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the only parcelled field, so the Parcel constructor reads back just this one
        // typed list.
        dest.writeTypedList(this.list);
    }

    public Pclbean() {
    }

    protected Pclbean(Parcel in) {
        this.list = in.createTypedArrayList(OrderTItleOrItemBean.CREATOR);
    }
}
