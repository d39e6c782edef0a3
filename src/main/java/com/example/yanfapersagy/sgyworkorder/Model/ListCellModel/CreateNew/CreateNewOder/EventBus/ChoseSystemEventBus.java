/*
 * Message object for a system choice, using the same chained setter pattern as the other choice
 * messages, each call returning this.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus;

public class ChoseSystemEventBus {
    /**
     * Defaults to 0, and any int passed to setAllSelect is kept as is.
     */
    public int allSelect;//项目楼栋楼层是否全选（0代表没选，1代表选中了多个，2代表选中了一个，3代表选中了全部）
    public boolean hideScan;
    public boolean getInfo;//是否是信息点创建过来的
    public boolean reData;
    public boolean isFinish;
    /**
     * Left null unless setObjId is called; the booleans start false.
     */
    public String obj_id;//objId
    public ChoseSystemEventBus hideScan(boolean isHideScan){
        hideScan = isHideScan;
        return this;
    }
    public ChoseSystemEventBus setReData(boolean isReData){
        reData = isReData;
        return this;
    }
    public ChoseSystemEventBus setIsGetInfo(boolean isGetInfo){
        getInfo = isGetInfo;
        return this;
    }

    public ChoseSystemEventBus setIsFinish(boolean isfinish){
        isFinish = isfinish;
        return this;
    }
    public ChoseSystemEventBus setAllSelect(int isAllSelect){
        allSelect = isAllSelect;
        return this;
    }
    public ChoseSystemEventBus setObjId(String objId){
        obj_id = objId;
        return this;
    }
}
