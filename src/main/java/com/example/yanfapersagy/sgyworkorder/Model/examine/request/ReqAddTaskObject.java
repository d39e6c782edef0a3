/*
 * Sends a list of Content entries, each tying an object, its code and its type to a task item
 * result.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

import java.util.ArrayList;
import java.util.List;

public class ReqAddTaskObject extends BaseReqModel
{
    public List<Content> content=new ArrayList<>();

    /**
     * Content is a non-static inner class, so a new entry needs an enclosing request, as in
     * req.new Content().
     */
    public class Content
    {
        public String objId;
        public String objCode;
        public String taskItemResultId;
        /**
         * 01项目 02审批流 03 模块 04  子项目 05 项目管理科 06 等
         */
        public String objType;

        public String itemType;
        public String objName;
    }
}
