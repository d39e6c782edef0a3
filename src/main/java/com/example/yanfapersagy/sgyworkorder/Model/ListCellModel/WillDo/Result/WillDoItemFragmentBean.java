/*
 * Wraps a list of OrderCountItemBean so the whole list travels in one Parcel: it is written with
 * writeTypedList and rebuilt through OrderCountItemBean.CREATOR.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WillDoItemFragmentBean implements Parcelable {
    private List<OrderCountItemBean> list;

    public List<OrderCountItemBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setList(List<OrderCountItemBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public WillDoItemFragmentBean() {
    }

    protected WillDoItemFragmentBean(Parcel in) {
        // A list that was null when written comes back as null, not as an empty list.
        this.list = in.createTypedArrayList(OrderCountItemBean.CREATOR);
    }

    public static final Parcelable.Creator<WillDoItemFragmentBean> CREATOR = new Parcelable.Creator<WillDoItemFragmentBean>() {
        @Override
        public WillDoItemFragmentBean createFromParcel(Parcel source) {
            return new WillDoItemFragmentBean(source);
        }

        @Override
        public WillDoItemFragmentBean[] newArray(int size) {
            return new WillDoItemFragmentBean[size];
        }
    };
}
