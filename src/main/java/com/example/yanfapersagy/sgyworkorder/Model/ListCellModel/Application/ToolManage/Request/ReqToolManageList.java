/*
 * Requests one page of borrow orders for the current user, split by the type flag into borrowed
 * and return-request entries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

/**
 * 查询借用单列表
 */
public class ReqToolManageList extends BaseRequestModel {

    public String user_id;//当前登录人ID
    public String person_id;//负责人ID
    public String project_id;//项目ID
    /**
     * page and page_limit are ints that the constructor does not set, so both start at 0 until the
     * caller sets them.
     */
    public int page; //页码
    public int page_limit;//每页限制条数
    public String type;//0 已借用，1 归还申请
    public String keyword;//关键词搜索

    public ReqToolManageList(){
        this.user_id = Constant.user_id;
        this.person_id = Constant.person_id;
    }

}
