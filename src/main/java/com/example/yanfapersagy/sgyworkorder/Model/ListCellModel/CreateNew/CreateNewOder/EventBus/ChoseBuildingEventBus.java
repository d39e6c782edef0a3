/*
 * Message object for a building choice, built by chaining its setters; each setter assigns one
 * public field and returns the same instance.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus;

public class ChoseBuildingEventBus {
    /**
     * No setter checks this value, so a number outside 0 to 3 passes through unchanged; a new
     * instance starts at 0.
     */
    public int allSelect;//项目楼栋楼层是否全选（0代表没选，1代表选中了多个，2代表选中了一个，3代表选中了全部）
    public boolean hideScan;
    public boolean getInfo;//是否是信息点创建过来的
    public boolean reData;
    public boolean isFinish;
    public String obj_id;//objId
    /**
     * Chaining example: new ChoseBuildingEventBus().setAllSelect(2).setObjId(id) gives one object
     * with allSelect 2, obj_id set to id, and every flag false.
     */
    public ChoseBuildingEventBus hideScan(boolean isHideScan){
        hideScan = isHideScan;
        return this;
    }
    public ChoseBuildingEventBus setReData(boolean isReData){
        reData = isReData;
        return this;
    }
    public ChoseBuildingEventBus setIsGetInfo(boolean isGetInfo){
        getInfo = isGetInfo;
        return this;
    }
    public ChoseBuildingEventBus setIsFinish(boolean isfinish){
        isFinish = isfinish;
        return this;
    }
    public ChoseBuildingEventBus setAllSelect(int isAllSelect){
        allSelect = isAllSelect;
        return this;
    }
    public ChoseBuildingEventBus setObjId(String objId){
        obj_id = objId;
        return this;
    }
}
