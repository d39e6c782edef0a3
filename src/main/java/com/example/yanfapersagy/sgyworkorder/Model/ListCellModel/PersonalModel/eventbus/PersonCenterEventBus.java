/*
 * Event object carrying profile changes: a user name, a header string, and flags for whether
 * anything, the header or the draft changed. Each setter returns this, so an event can be built in
 * one chained expression. Fields that are not set keep the Java defaults of false or null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.eventbus;

public class PersonCenterEventBus {
    public boolean isChanged;
    public String userName;
    public String header;
    public boolean headerIsChanged;
    public boolean isDraftChanged;


    public PersonCenterEventBus setUserName(String userName){
        this.userName = userName;
        return this;
    }

    public PersonCenterEventBus setIsChanged(boolean isChanged){
        this.isChanged = isChanged;
        return this;
    }
    //是否修改头像
    public PersonCenterEventBus setHeaderIsChanged(boolean headerIsChanged){
        this.headerIsChanged = headerIsChanged;
        return this;
    }

    //头像
    public PersonCenterEventBus setUserHeader(String header){
        this.header = header;
        return this;
    }

    public boolean isDraftChanged() {
        return isDraftChanged;
    }

    public PersonCenterEventBus setDraftChanged(boolean isDraftChanged){
        this.isDraftChanged = isDraftChanged;
        return this;
    }
}
