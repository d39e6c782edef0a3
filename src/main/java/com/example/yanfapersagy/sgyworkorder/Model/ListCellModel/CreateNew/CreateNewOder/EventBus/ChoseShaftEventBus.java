/*
 * Message object for a shaft choice, laid out like the other choice messages: public fields, each
 * set by a setter that returns this for chaining.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus;

public class ChoseShaftEventBus {
    /**
     * Starts at 0 and is not validated, so the receiver sees whatever the sender passed.
     */
    public int allSelect;//项目楼栋楼层是否全选（0代表没选，1代表选中了多个，2代表选中了一个，3代表选中了全部）
    public boolean hideScan;
    public boolean getInfo;//是否是信息点创建过来的
    public boolean reData;
    public boolean isFinish;
    /**
     * Null until setObjId runs; the boolean fields default to false.
     */
    public String obj_id;//objId
    public ChoseShaftEventBus hideScan(boolean isHideScan){
        hideScan = isHideScan;
        return this;
    }
    public ChoseShaftEventBus setReData(boolean isReData){
        reData = isReData;
        return this;
    }
    public ChoseShaftEventBus setIsGetInfo(boolean isGetInfo){
        getInfo = isGetInfo;
        return this;
    }
    public ChoseShaftEventBus setIsFinish(boolean isfinish){
        isFinish = isfinish;
        return this;
    }
    public ChoseShaftEventBus setAllSelect(int isAllSelect){
        allSelect = isAllSelect;
        return this;
    }
    public ChoseShaftEventBus setObjId(String objId){
        obj_id = objId;
        return this;
    }
}
