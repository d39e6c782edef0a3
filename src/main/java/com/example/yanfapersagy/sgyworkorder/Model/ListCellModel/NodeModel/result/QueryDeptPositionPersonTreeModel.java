/*
 * One node of a department, position and person tree: each node holds its id, name, type and
 * flags, and child_objs holds the nodes below it, to any depth. isCheck carries a selection state
 * that is false for a new node. Most fields have getter and setter pairs; wo_count has none and is
 * read directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryDeptPositionPersonTreeModel implements Serializable{

    /**
     * obj_id : 02314382-de32-4eb5-ae23-f3e7b8bb6582
     * obj_name : 分公司作业队
     * obj_type : t_department
     * wo_count : 3
     * routing_flag : true
     */

    public String obj_id;
    public String obj_name;
    public String obj_type;
    /**
     * wo_count is a count kept as a String; parse it before doing arithmetic.
     */
    public String wo_count;
    public boolean routing_flag;
    public boolean deploy_flag;
    public List<QueryDeptPositionPersonTreeModel> child_objs = new ArrayList<>();

    public boolean isCheck = false;

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getObj_name() {
        return obj_name;
    }

    public void setObj_name(String obj_name) {
        this.obj_name = obj_name;
    }

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    public boolean isRouting_flag() {
        return routing_flag;
    }

    public void setRouting_flag(boolean routing_flag) {
        this.routing_flag = routing_flag;
    }

    public boolean isDeploy_flag() {
        return deploy_flag;
    }

    public void setDeploy_flag(boolean deploy_flag) {
        this.deploy_flag = deploy_flag;
    }

    /**
     * Returns the live list, so adding to it changes this node's children.
     */
    public List<QueryDeptPositionPersonTreeModel> getChild_objs() {
        return child_objs;
    }

    /**
     * Replaces the list reference; passing null leaves child_objs null and getChild_objs then
     * returns null.
     */
    public void setChild_objs(List<QueryDeptPositionPersonTreeModel> child_objs) {
        this.child_objs = child_objs;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
