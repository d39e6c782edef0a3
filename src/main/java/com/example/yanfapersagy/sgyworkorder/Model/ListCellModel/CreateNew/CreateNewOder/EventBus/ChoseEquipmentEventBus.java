/*
 * Message object for an equipment choice, with the same fields and chained setters as the building
 * message; each setter assigns one field and returns this.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus;

public class ChoseEquipmentEventBus {
    /**
     * A new instance starts at 0, and values are stored without any range check.
     */
    public int allSelect;//项目楼栋楼层是否全选（0代表没选，1代表选中了多个，2代表选中了一个，3代表选中了全部）
    public boolean hideScan;
    public boolean getInfo;//是否是信息点创建过来的
    public boolean reData;
    public boolean isFinish;
    public String obj_id;//objId
    /**
     * Returning this lets a sender set several fields in one expression, such as
     * hideScan(true).setIsFinish(true), which leaves allSelect at 0 and obj_id null.
     */
    public ChoseEquipmentEventBus hideScan(boolean isHideScan){
        hideScan = isHideScan;
        return this;
    }
    public ChoseEquipmentEventBus setReData(boolean isReData){
        reData = isReData;
        return this;
    }
    public ChoseEquipmentEventBus setIsGetInfo(boolean isGetInfo){
        getInfo = isGetInfo;
        return this;
    }
    public ChoseEquipmentEventBus setIsFinish(boolean isfinish){
        isFinish = isfinish;
        return this;
    }
    public ChoseEquipmentEventBus setAllSelect(int isAllSelect){
        allSelect = isAllSelect;
        return this;
    }
    public ChoseEquipmentEventBus setObjId(String objId){
        obj_id = objId;
        return this;
    }
}
