/*
 * Request model carrying an id, the acting person and user, a project, a person name and a list of
 * Remarks, each with a description, photo strings and Attachments.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;

import java.util.List;

public class ReqAddTaskNodeRemark extends BaseRequestModel {

    /**
     * id : 4d2f5d6bec9f45e5ac8e99d3e645d828
     * task_type : 针对任务（任务对象）0001
     * person_id : ecf7b4f555164dc3b607a4fb0a184539
     * user_id : 7952d4a6c01e4e148883cb274cc85af5
     * project_id : M4_Social
     * person_name : 运营领导
     * remarks : [{"description":"针对任务节点1","photos":[],"attachments":[]}]
     */

    public String id;

    public String person_id;
    public String user_id;
    public String project_id;

    public String person_name;
    /**
     * Has no initializer, so it stays null until assigned.
     */
    public List<Remarks> remarks;

    /**
     * Non-static inner class, so code outside this class creates it through an enclosing request:
     * request.new Remarks(); its lists also start null.
     */
    public class Remarks {
        /**
         * description : 针对任务节点1
         * photos : []
         * attachments : []
         */

        public String description;

        public List<String> photos;
        public List<Attachments> attachments_;
    }
}
