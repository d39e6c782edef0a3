/*
 * Requests public tool data for a list of tool IDs within a project.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.List;

/**
 * 分配借用单
 */
public class ReqQueryPublicTool extends BaseRequestModel {

    public String user_id;//当前登录人ID
    public String project_id;//项目ID
    public List<String> public_tool_id; //工器具ID数据

    /**
     * Sets only user_id; project_id and the public_tool_id list stay null until the caller sets
     * them.
     */
    public ReqQueryPublicTool(){
        this.user_id = Constant.user_id;
    }

}
