/*
 * Carries the counts and unread markers for work orders in each to-do state, along with a work
 * type, its name and a total, and moves them through an Android Parcel. Every count is a String
 * except total and jumpCheckType, which are ints. writeToParcel writes 21 values and the Parcel
 * constructor reads them back in exactly that sequence. A Parcel has no field names, so
 * reordering, adding or removing a value on only one side shifts every later read onto the wrong
 * field.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import android.os.Parcel;
import android.os.Parcelable;

public class WillDoOrderBean implements Parcelable {
    /**
     * Count fields are Strings passed through as is, so callers that parse them must handle null,
     * which is the default and is also what a null comes back as after parcelling.
     */
    private String processing_count;
    private String procession_unread;
    private String to_receive_count;
    private String to_audit_count;
    private String to_assign;
    private String to_evaluate;

    private String can_grab;
    private String work_type1;
    private String work_type2;
    private String work_type3;
    private String work_type4;

    /**
     * Each *_unread field shares a name stem with a count field above, but the class never
     * computes one from the other.
     */
    private String to_receive_unread;
    private String to_audit_unread;
    private String to_assign_unread;
    private String to_evaluate_unread;
    private String can_grab_unread;

    /**
     * work_type, total and work_type_name are public and also have setters, so they can change
     * without going through a setter.
     */
    public String work_type;//工单类型
    public int total;//工单数
    public String work_type_name;

    private String unOrderCount;
    /**
     * jumpCheckType defaults to 0 when never set, and like total it is written as an int.
     */
    private int jumpCheckType;

    public int getJumpCheckType() {
        return jumpCheckType;
    }

    public void setJumpCheckType(int jumpCheckType) {
        this.jumpCheckType = jumpCheckType;
    }

    public String getUnOrderCount() {
        return unOrderCount;
    }

    public void setUnOrderCount(String unOrderCount) {
        this.unOrderCount = unOrderCount;
    }

    /**
     * Leaves every String null and both ints at 0; fields are filled by setters, by direct access
     * or by the Parcel constructor.
     */
    public WillDoOrderBean() {

    }

    public String getProcession_unread() {
        return procession_unread;
    }

    public void setProcession_unread(String procession_unread) {
        this.procession_unread = procession_unread;
    }

    public String getProcessing_count() {
        return processing_count;
    }

    public void setProcessing_count(String processing_count) {
        this.processing_count = processing_count;
    }

    public String getTo_receive_count() {
        return to_receive_count;
    }

    public void setTo_receive_count(String to_receive_count) {
        this.to_receive_count = to_receive_count;
    }

    public String getTo_audit_count() {
        return to_audit_count;
    }

    public void setTo_audit_count(String to_audit_count) {
        this.to_audit_count = to_audit_count;
    }

    public String getTo_assign() {
        return to_assign;
    }

    public void setTo_assign(String to_assign) {
        this.to_assign = to_assign;
    }

    public String getTo_evaluate() {
        return to_evaluate;
    }

    public void setTo_evaluate(String to_evaluate) {
        this.to_evaluate = to_evaluate;
    }

    public String getCan_grab() {
        return can_grab;
    }

    public void setCan_grab(String can_grab) {
        this.can_grab = can_grab;
    }

    public String getWork_type1() {
        return work_type1;
    }

    public void setWork_type1(String work_type1) {
        this.work_type1 = work_type1;
    }

    public String getWork_type2() {
        return work_type2;
    }

    public void setWork_type2(String work_type2) {
        this.work_type2 = work_type2;
    }

    public String getWork_type3() {
        return work_type3;
    }

    public void setWork_type3(String work_type3) {
        this.work_type3 = work_type3;
    }

    public String getWork_type4() {
        return work_type4;
    }

    public void setWork_type4(String work_type4) {
        this.work_type4 = work_type4;
    }

    public String getTo_receive_unread() {
        return to_receive_unread;
    }

    public void setTo_receive_unread(String to_receive_unread) {
        this.to_receive_unread = to_receive_unread;
    }

    public String getTo_audit_unread() {
        return to_audit_unread;
    }

    public void setTo_audit_unread(String to_audit_unread) {
        this.to_audit_unread = to_audit_unread;
    }

    public String getTo_assign_unread() {
        return to_assign_unread;
    }

    public void setTo_assign_unread(String to_assign_unread) {
        this.to_assign_unread = to_assign_unread;
    }

    public String getTo_evaluate_unread() {
        return to_evaluate_unread;
    }

    public void setTo_evaluate_unread(String to_evaluate_unread) {
        this.to_evaluate_unread = to_evaluate_unread;
    }

    public String getCan_grab_unread() {
        return can_grab_unread;
    }

    public void setCan_grab_unread(String can_grab_unread) {
        this.can_grab_unread = can_grab_unread;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getWork_type_name() {
        return work_type_name;
    }

    public void setWork_type_name(String work_type_name) {
        this.work_type_name = work_type_name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sixteen private strings go first in declaration order, then work_type and
        // work_type_name, then total and jumpCheckType as ints, and unOrderCount last; the
        // constructor below must mirror this.
        dest.writeString(this.processing_count);
        dest.writeString(this.procession_unread);
        dest.writeString(this.to_receive_count);
        dest.writeString(this.to_audit_count);
        dest.writeString(this.to_assign);
        dest.writeString(this.to_evaluate);
        dest.writeString(this.can_grab);
        dest.writeString(this.work_type1);
        dest.writeString(this.work_type2);
        dest.writeString(this.work_type3);
        dest.writeString(this.work_type4);
        dest.writeString(this.to_receive_unread);
        dest.writeString(this.to_audit_unread);
        dest.writeString(this.to_assign_unread);
        dest.writeString(this.to_evaluate_unread);
        dest.writeString(this.can_grab_unread);
        dest.writeString(this.work_type);
        dest.writeString(this.work_type_name);
        // An unset total is sent as 0, so a reader cannot tell "unset" from zero.
        dest.writeInt(this.total);
        dest.writeInt(this.jumpCheckType);
        // unOrderCount comes after the ints, so it is the last value read.
        dest.writeString(this.unOrderCount);
    }

    /**
     * Reads the 21 values in the order writeToParcel wrote them; for example, the 19th read is
     * total and the 20th is jumpCheckType. A mismatch would put values into the wrong fields or
     * read past the data.
     */
    protected WillDoOrderBean(Parcel in) {
        this.processing_count = in.readString();
        this.procession_unread = in.readString();
        this.to_receive_count = in.readString();
        this.to_audit_count = in.readString();
        this.to_assign = in.readString();
        this.to_evaluate = in.readString();
        this.can_grab = in.readString();
        this.work_type1 = in.readString();
        this.work_type2 = in.readString();
        this.work_type3 = in.readString();
        this.work_type4 = in.readString();
        this.to_receive_unread = in.readString();
        this.to_audit_unread = in.readString();
        this.to_assign_unread = in.readString();
        this.to_evaluate_unread = in.readString();
        this.can_grab_unread = in.readString();
        this.work_type = in.readString();
        this.work_type_name = in.readString();
        this.total = in.readInt();
        this.jumpCheckType = in.readInt();
        this.unOrderCount = in.readString();
    }

    /**
     * createTypedArrayList(WillDoOrderBean.CREATOR) in WillDoOrderCountBean uses this CREATOR to
     * rebuild each list element.
     */
    public static final Parcelable.Creator<WillDoOrderBean> CREATOR = new Parcelable.Creator<WillDoOrderBean>() {
        @Override
        public WillDoOrderBean createFromParcel(Parcel source) {
            return new WillDoOrderBean(source);
        }

        @Override
        public WillDoOrderBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new WillDoOrderBean[size];
        }
    };
}
