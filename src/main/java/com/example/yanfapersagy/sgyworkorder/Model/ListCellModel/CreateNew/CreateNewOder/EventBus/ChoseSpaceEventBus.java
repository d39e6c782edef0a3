/*
 * Message object for a space choice; each chained setter writes one public field and returns the
 * same object.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus;

public class ChoseSpaceEventBus {
    /**
     * Stored without a range check; a new instance reports 0.
     */
    public int allSelect;//项目楼栋楼层是否全选（0代表没选，1代表选中了多个，2代表选中了一个，3代表选中了全部）
    public boolean hideScan;
    public boolean getInfo;//是否是信息点创建过来的
    public boolean reData;
    public boolean isFinish;
    public String obj_id;//objId
    /**
     * Example: hideScan(true).setAllSelect(3) yields hideScan true, allSelect 3, and every other
     * flag false.
     */
    public ChoseSpaceEventBus hideScan(boolean isHideScan){
        hideScan = isHideScan;
        return this;
    }
    public ChoseSpaceEventBus setReData(boolean isReData){
        reData = isReData;
        return this;
    }
    public ChoseSpaceEventBus setIsGetInfo(boolean isGetInfo){
        getInfo = isGetInfo;
        return this;
    }
    public ChoseSpaceEventBus setIsFinish(boolean isfinish){
        isFinish = isfinish;
        return this;
    }
    public ChoseSpaceEventBus setAllSelect(int isAllSelect){
        allSelect = isAllSelect;
        return this;
    }
    public ChoseSpaceEventBus setObjId(String objId){
        obj_id = objId;
        return this;
    }
}
