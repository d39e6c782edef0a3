/*
 * Gathers the to-do data shown in one list entry: work order counts, events, tasks, inspection
 * counts, depot, repair, equipment, site entry and group-inspection data, plus a title. Each part
 * is a separate reference that stays null until set, so an entry may fill only some of them and
 * callers must check for null before use. Most fields are private with accessors.
 * checkTaskCountPlusBean is package-private and also has accessors. examinBean is public with
 * none.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExaminBean;

public class ListWIllDoBean {

    /**
     * Although the accessors end in List, this holds a single WillDoOrderCountBean.
     */
    private WillDoOrderCountBean doOrderCountBeanList;//维修工单
    private WillDoEventBean willDoEventBean;
    private WillDoTaskBean willDoTaskBean;
    private CheckTaskCountBean checkTaskCountBean;
    /**
     * Because this field has no modifier, classes in the same package can read or write it without
     * going through the accessors below.
     */
    CheckTaskCountPlusBean checkTaskCountPlusBean;//点检易耗品，失物等
    private DepotManageBean depotManageBean;
    private RepairBean repairBean;
    private QuipManageBean quipManageBean;
    private IntoAndLeaveSiteBean intoAndLeaveSiteBean;
    /**
     * examinBean has no getter or setter, so it can be read and written only as a field.
     */
    public ExaminBean examinBean;//团检
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public WillDoOrderCountBean getDoOrderCountBeanList() {
        return doOrderCountBeanList;
    }

    public void setDoOrderCountBeanList(WillDoOrderCountBean doOrderCountBeanList) {
        this.doOrderCountBeanList = doOrderCountBeanList;
    }

    public WillDoEventBean getWillDoEventBean() {
        return willDoEventBean;
    }

    public void setWillDoEventBean(WillDoEventBean willDoEventBean) {
        this.willDoEventBean = willDoEventBean;
    }

    public WillDoTaskBean getWillDoTaskBean() {
        return willDoTaskBean;
    }

    public void setWillDoTaskBean(WillDoTaskBean willDoTaskBean) {
        this.willDoTaskBean = willDoTaskBean;
    }

    public CheckTaskCountBean getCheckTaskCountBean() {
        return checkTaskCountBean;
    }

    public void setCheckTaskCountBean(CheckTaskCountBean checkTaskCountBean) {
        this.checkTaskCountBean = checkTaskCountBean;
    }

    public DepotManageBean getDepotManageBean() {
        return depotManageBean;
    }

    public void setDepotManageBean(DepotManageBean depotManageBean) {
        this.depotManageBean = depotManageBean;
    }

    public RepairBean getRepairBean() {
        return repairBean;
    }

    public void setRepairBean(RepairBean repairBean) {
        this.repairBean = repairBean;
    }

    public QuipManageBean getQuipManageBean() {
        return quipManageBean;
    }

    public void setQuipManageBean(QuipManageBean quipManageBean) {
        this.quipManageBean = quipManageBean;
    }

    public CheckTaskCountPlusBean getCheckTaskCountPlusBean() {
        return checkTaskCountPlusBean;
    }

    public void setCheckTaskCountPlusBean(CheckTaskCountPlusBean checkTaskCountPlusBean) {
        this.checkTaskCountPlusBean = checkTaskCountPlusBean;
    }

    public IntoAndLeaveSiteBean getIntoAndLeaveSiteBean() {
        return intoAndLeaveSiteBean;
    }

    public void setIntoAndLeaveSiteBean(IntoAndLeaveSiteBean intoAndLeaveSiteBean) {
        this.intoAndLeaveSiteBean = intoAndLeaveSiteBean;
    }
}
