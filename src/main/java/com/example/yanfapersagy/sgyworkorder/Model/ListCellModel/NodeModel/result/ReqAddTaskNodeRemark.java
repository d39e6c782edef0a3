/*
 * Request body for adding opinions to a task node, built on BaseRequestModel, carrying the acting
 * person, task, node, user and project ids plus the opinions.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 新建任务或意见
 */
public class ReqAddTaskNodeRemark extends BaseRequestModel implements Serializable{
    public String person_id;//action_person_id 执行人id
    public String person_name;//action_person_name 执行人名称
    public String task_node_id;//任务节点id
    public String task_id;//任务id
    public String user_id; //用户id

    public String project_id;//所属项目id

    public ArrayList<Remarks> remarks = new ArrayList<>();

    /**
     * Non-static inner class that shadows the package-level Remarks here; create it with
     * request.new Remarks(), and each instance keeps a reference to its request.
     */
    public class Remarks implements Serializable{
        public String description;//意见描述
        public ArrayList<String> photos = new ArrayList<>();//意见照片
        public ArrayList<Attachments> attachments_ = new ArrayList<>();//字段附件
    }
}
