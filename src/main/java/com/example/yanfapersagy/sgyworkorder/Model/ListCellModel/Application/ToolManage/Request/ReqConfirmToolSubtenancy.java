/*
 * Carries the IDs needed to confirm one tool allocation between a requesting borrow order and the
 * borrow order it is assigned from.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 确定分配一对一
 */
public class ReqConfirmToolSubtenancy extends BaseRequestModel {

    public String user_id;//当前登录人ID
    public String person_id;//当前用户ID
    public String borrow_tool_borrow_id;//申请借用单ID
    public String borrow_person_id;//借用人ID
    public String tool_subtenancy_id;//分配单ID
    public String public_tool_id;//工器具ID
    public String subtenancy_tool_borrow_id;//被分配借用单

    /**
     * Only the two current-user fields are filled from Constant; each order and tool ID must be
     * set by the caller.
     */
    public ReqConfirmToolSubtenancy(){
        this.user_id = Constant.user_id;
        this.person_id = Constant.person_id;
    }

}
