/*
 * Message object for a floor choice; its chained setters each assign one public field and return
 * the same instance, so it can be built inline.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus;

public class ChoseFloorEventBus {
    /**
     * Defaults to 0, and setAllSelect stores any int it is given without checking it.
     */
    public int allSelect;//项目楼栋楼层是否全选（0代表没选，1代表选中了多个，2代表选中了一个，3代表选中了全部）
    public boolean hideScan;
    public boolean getInfo;//是否是信息点创建过来的
    public boolean reData;
    public boolean isFinish;
    /**
     * Stays null unless setObjId is called.
     */
    public String obj_id;//objId
    public ChoseFloorEventBus hideScan(boolean isHideScan){
        hideScan = isHideScan;
        return this;
    }
    public ChoseFloorEventBus setReData(boolean isReData){
        reData = isReData;
        return this;
    }
    public ChoseFloorEventBus setIsGetInfo(boolean isGetInfo){
        getInfo = isGetInfo;
        return this;
    }
    public ChoseFloorEventBus setIsFinish(boolean isfinish){
        isFinish = isfinish;
        return this;
    }
    public ChoseFloorEventBus setAllSelect(int isAllSelect){
        allSelect = isAllSelect;
        return this;
    }
    public ChoseFloorEventBus setObjId(String objId){
        obj_id = objId;
        return this;
    }
}
