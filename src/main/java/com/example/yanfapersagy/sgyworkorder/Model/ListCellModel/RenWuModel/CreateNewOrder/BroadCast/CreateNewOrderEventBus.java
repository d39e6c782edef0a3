/*
 * Mutable message that carries the outcome of one step of creating an order: a chosen project,
 * floors, buildings, location, order type, a PIT list or an edited matter. Each setter assigns one
 * field and returns this, so a sender chains only the parts it needs, for example new
 * CreateNewOrderEventBus().setChoseBuild(true).setBuilding(list). Unset fields keep Java defaults:
 * false for flags, 0 for matterPosition and null for references. A receiver therefore tells the
 * kind of message by which boolean is true, and must null-check the payload that goes with it.
 * Lists are stored by reference, not copied.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.MatterBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PIT;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.OrderTypeBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * EventBus 只要判定这个类抛送事件之后 Eventbus 就会去接收这个事件去判断到底是什么事件类型
 * 刷新事件 还是跳转新界面的事件
 */

public class CreateNewOrderEventBus {
    /**
     * Flags and payloads pair up as follows: choseFloor with mList_floor, choseBuild with
     * mList_building, and refreshMatter with matterPosition and matter.
     */
    public boolean isSelectProject;
    public boolean isRefresh;
    public boolean choseFloor;
    public List<QueryFloorWithOrderBean> mList_floor;
    public GisCoordinate mLocation;
    public boolean choseBuild;
    public List<QueryBuildListBean> mList_building;
    public boolean saveToDraft;
    public QueryHasCreatedRightProjectListBean.Content mProject;
    public OrderTypeBean.OrderType orderType;
    public ArrayList<PIT> pit_postion;
    public boolean refreshMatter;
    /**
     * Defaults to 0, which is also a valid first index, so a receiver cannot tell "not set" from
     * "position 0" without checking refreshMatter.
     */
    public int matterPosition;
    public MatterBean matter;

    /**
     * 选择项目
     * @param isSelectProject
     * @return
     */
    public CreateNewOrderEventBus setIsSelectProject(boolean isSelectProject) {
        this.isSelectProject = isSelectProject;
        return this;
    }

    public CreateNewOrderEventBus setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        return this;
    }

    public CreateNewOrderEventBus setOrderTypeBean(OrderTypeBean.OrderType orderType) {
        this.orderType = orderType;
        return this;
    }

    /**
     * Assigns only pit_postion and leaves saveToDraft untouched; call setSaveToDraft separately
     * when that flag is needed.
     */
    public CreateNewOrderEventBus setDraft (ArrayList<PIT> test) {
        this.pit_postion = test;
        return this;
    }

    public CreateNewOrderEventBus setProject(QueryHasCreatedRightProjectListBean.Content project) {
        this.mProject = project;
        return this;
    }

    public CreateNewOrderEventBus setFloor(List<QueryFloorWithOrderBean> mList_floor) {
        this.mList_floor = mList_floor;
        return this;
    }

    public CreateNewOrderEventBus setChoseFloor(boolean choseFloor) {
        this.choseFloor = choseFloor;
        return this;
    }

    public CreateNewOrderEventBus setLocation(GisCoordinate location) {
        this.mLocation = location;
        return this;
    }

    public CreateNewOrderEventBus setBuilding(List<QueryBuildListBean> list) {
        this.mList_building = list;
        return this;
    }

    /**
     * 是否选择了楼栋
     * @param choseBuild
     * @return
     */
    public CreateNewOrderEventBus setChoseBuild(boolean choseBuild) {
        this.choseBuild = choseBuild;
        return this;
    }

    /**
     * 是否刷新了检查内容
     * @param refreshMatter
     * @return
     */
    public CreateNewOrderEventBus setRefreshMatter(boolean refreshMatter) {
        this.refreshMatter = refreshMatter;
        return this;
    }

    /**
     * 返回列表被选择的 检查内容的索引值
     * @param matterPosition
     * @return
     */
    public CreateNewOrderEventBus setMatterPosition(int matterPosition) {
        this.matterPosition = matterPosition;
        return this;
    }

    /**
     * 设置新建工单数据
     * @param matter
     * @return
     */
    public CreateNewOrderEventBus setMatter(MatterBean matter) {
        this.matter = matter;
        return this;
    }

    /**
     *返回继续新建 或者 保存的草稿 的标识
     * @param saveToDraft
     * @return
     */
    public CreateNewOrderEventBus setSaveToDraft(boolean saveToDraft) {
        this.saveToDraft = saveToDraft;
        return this;
    }
}
