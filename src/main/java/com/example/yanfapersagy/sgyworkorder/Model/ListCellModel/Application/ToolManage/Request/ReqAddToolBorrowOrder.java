/*
 * Builds a new tool-borrow request; the current user is filled in as the borrower, and the caller
 * adds the warehouse, time window and list of tools.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增借用单
 */
public class ReqAddToolBorrowOrder extends BaseRequestModel implements Serializable {



    public String user_id;//当前登录人ID
    public String borrow_person_id;//借用人ID
    public String borrow_person_name;//借用人名称
    public String borrow_person_position_id;//借用人岗位ID
    public String project_id;//项目ID
    public String warehouse_id;//仓库ID
    public String warehouse_name;//仓库名称
    public String anticipated_start_time;//借用单预计开始时间
    public String anticipated_end_time;//借用单预计结束时间
    public String purpose;//借用单备注
    /**
     * Starts empty; the caller adds the chosen tool entries here.
     */
    public List<ToolListModel> details = new ArrayList<>();//工单的业务数据
    public String source_id;//来源ID
    public String source_type;//来源类型
    public String entrance_type;//入口
    public String tool_borrow_id;//借用单ID

    /**
     * The borrower ID, name and position come from Constant.person_id, person_name and
     * project_position. project_id, the warehouse and the times are not set here.
     */
    public ReqAddToolBorrowOrder(){
        this.user_id = Constant.user_id;
        this.borrow_person_id = Constant.person_id;
        this.borrow_person_name = Constant.person_name;
        this.borrow_person_position_id =Constant.project_position;
    }
}
