/*
 * Groups the data for a to-do view: five status strings, two selection flags and three lists, one
 * of them of WillDoOrderBean. It sends all of them through a single Android Parcel. writeToParcel
 * writes the strings, then the flags as bytes, then the lists with writeTypedList, and the Parcel
 * constructor reads them back in that order using each element type's CREATOR. The constructor
 * appears above the field declarations, but Java still runs the list initializers before its body,
 * so the values read from the parcel overwrite the empty ArrayLists.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WillDoOrderCountBean implements Parcelable {
    /**
     * Public flags with boolean getters and setters; both default to false and are parcelled as
     * one byte each.
     */
    public boolean isCheckData;
    public boolean isCheckItem;

    public boolean isCheckItem() {
        return isCheckItem;
    }

    public void setCheckItem(boolean checkItem) {
        isCheckItem = checkItem;
    }

    public boolean isCheckData() {
        return isCheckData;
    }

    public void setCheckData(boolean checkData) {
        isCheckData = checkData;
    }

    /**
     * Leaves the three lists as empty, non-null ArrayLists and the status strings null.
     */
    public WillDoOrderCountBean() {
    }

    protected WillDoOrderCountBean(Parcel in) {
        this.appToAudit_status = in.readString();
        this.appToAssign_status = in.readString();
        this.appToExecute_status = in.readString();
        this.appToEvaluate_status = in.readString();
        this.grabOrder_status = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        this.isCheckData = in.readByte() != 0;
        this.isCheckItem = in.readByte() != 0;
        // A list that was null when written comes back null here and replaces the empty default,
        // so callers cannot assume these lists are non-null after a Parcel round trip.
        this.doTitleItemBeans = in.createTypedArrayList(DoTitleItemBean.CREATOR);
        this.willDoOrderBeans = in.createTypedArrayList(WillDoOrderBean.CREATOR);
        this.orderTItleOrItemBeans = in.createTypedArrayList(OrderTItleOrItemBean.CREATOR);
    }

    /**
     * Getters return these list references directly and setters store the caller's list, so edits
     * made on either side change the bean's contents.
     */
    private List<DoTitleItemBean> doTitleItemBeans = new ArrayList<>();

    private List<WillDoOrderBean> willDoOrderBeans = new ArrayList<>();

    private List<OrderTItleOrItemBean> orderTItleOrItemBeans = new ArrayList<>();

    private String appToAudit_status;
    private String appToAssign_status;
    private String appToExecute_status;
    private String appToEvaluate_status;
    private String grabOrder_status;

    public List<DoTitleItemBean> getDoTitleItemBeans() {
        return doTitleItemBeans;
    }

    public void setDoTitleItemBeans(List<DoTitleItemBean> doTitleItemBeans) {
        this.doTitleItemBeans = doTitleItemBeans;
    }

    public List<OrderTItleOrItemBean> getOrderTItleOrItemBeans() {
        return orderTItleOrItemBeans;
    }

    public void setOrderTItleOrItemBeans(List<OrderTItleOrItemBean> orderTItleOrItemBeans) {
        this.orderTItleOrItemBeans = orderTItleOrItemBeans;
    }

    public String getAppToAudit_status() {
        return appToAudit_status;
    }

    public void setAppToAudit_status(String appToAudit_status) {
        this.appToAudit_status = appToAudit_status;
    }

    public String getAppToAssign_status() {
        return appToAssign_status;
    }

    public void setAppToAssign_status(String appToAssign_status) {
        this.appToAssign_status = appToAssign_status;
    }

    public String getAppToExecute_status() {
        return appToExecute_status;
    }

    public void setAppToExecute_status(String appToExecute_status) {
        this.appToExecute_status = appToExecute_status;
    }

    public String getAppToEvaluate_status() {
        return appToEvaluate_status;
    }

    public void setAppToEvaluate_status(String appToEvaluate_status) {
        this.appToEvaluate_status = appToEvaluate_status;
    }

    public String getGrabOrder_status() {
        return grabOrder_status;
    }

    public void setGrabOrder_status(String grabOrder_status) {
        this.grabOrder_status = grabOrder_status;
    }

    public List<WillDoOrderBean> getWillDoOrderBeans() {
        return willDoOrderBeans;
    }

    public void setWillDoOrderBeans(List<WillDoOrderBean> willDoOrderBeans) {
        this.willDoOrderBeans = willDoOrderBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appToAudit_status);
        dest.writeString(this.appToAssign_status);
        dest.writeString(this.appToExecute_status);
        dest.writeString(this.appToEvaluate_status);
        dest.writeString(this.grabOrder_status);
        // Each flag is sent as byte 1 for true and 0 for false.
        dest.writeByte(this.isCheckData ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheckItem ? (byte) 1 : (byte) 0);
        // The three lists go last, each preceded by its size from writeTypedList; their order must
        // match the createTypedArrayList calls in the constructor.
        dest.writeTypedList(this.doTitleItemBeans);
        dest.writeTypedList(this.willDoOrderBeans);
        dest.writeTypedList(this.orderTItleOrItemBeans);
    }

    public static final Parcelable.Creator<WillDoOrderCountBean> CREATOR = new Parcelable.Creator<WillDoOrderCountBean>() {
        @Override
        public WillDoOrderCountBean createFromParcel(Parcel source) {
            return new WillDoOrderCountBean(source);
        }

        @Override
        public WillDoOrderCountBean[] newArray(int size) {
            return new WillDoOrderCountBean[size];
        }
    };
}
