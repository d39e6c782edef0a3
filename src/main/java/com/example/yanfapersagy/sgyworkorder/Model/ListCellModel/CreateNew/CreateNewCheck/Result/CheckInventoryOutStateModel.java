package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import java.io.Serializable;

/**
 * 功能：创建新工单 - 工单列表 - 查看前 - 确认事件未出库
 */
public class CheckInventoryOutStateModel implements Serializable {
    /**
     *  出库状态
     */
    public String out_state;
}
