/*
 * Backs a to-do event screen with two status strings, a title list, and three lists: count beans,
 * title headers and title-with-items groups. The three lists start empty, but the title list
 * starts null. The two check flags are public fields and also have matching accessors, so both
 * routes read and write the same value.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.util.ArrayList;
import java.util.List;

public class WillDoEventBean {

    private String appToExecute_status;
    private String appHandleEvent_status;
    /**
     * Starts null, unlike the lists below, so code that iterates it must check for null first.
     */
    private List<String> title;
    private List<WillDoEventCountBean> willDoEventCountBean= new ArrayList<>();
    private List<DoTitleItemBean> doTitleItemBeans=new ArrayList<>();
    /**
     * Holds the parcelable groups, each of which can in turn be wrapped in a Pclbean for transfer.
     */
    private List<OrderTItleOrItemBean> orderTItleOrItemBeans=new ArrayList<>();
    /**
     * Public and also exposed through isCheckData and setCheckData; writing the field directly has
     * the same effect as calling the setter.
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

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public List<WillDoEventCountBean> getWillDoEventCountBean() {
        return willDoEventCountBean;
    }

    public void setWillDoEventCountBean(List<WillDoEventCountBean> willDoEventCountBean) {
        this.willDoEventCountBean = willDoEventCountBean;
    }

    public String getAppHandleEvent_status() {
        return appHandleEvent_status;
    }

    public void setAppHandleEvent_status(String appHandleEvent_status) {
        this.appHandleEvent_status = appHandleEvent_status;
    }


    public String getAppToExecute_status() {
        return appToExecute_status;
    }

    public void setAppToExecute_status(String appToExecute_status) {
        this.appToExecute_status = appToExecute_status;
    }
}
