/*
 * Describes one task node: identity, department and principal fields, time bounds, audit streams,
 * media and custom fields, plus a nested list of child Nodes, so one instance can root a tree.
 * Several flags record selection state and whether the node came from a task template, and the
 * task_templet_node_* fields carry that template's values. deepClone copies the whole tree through
 * Java serialization, so every object reachable from an instance must be Serializable for the copy
 * to succeed.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.Custom_fields;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_end_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Ask_start_time_expression;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.FieldConfig;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Obj_msg;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Nodes implements Serializable {

    /**
     * Initialized empty, like most collections here, so a new node can be filled by add() without
     * a null check.
     */
    public ArrayList<String> field_extend_templet = new ArrayList<>();
    public String name;
    public List<Executers> executers = new ArrayList<>();

    public FieldConfig fieldConfig;//配置信息
    public String principal_position_id;//职务Id

    public String task_node_id;
    public String task_from_type;
    public String task_from_id;
    public String orderby;
    public String department_id;
    public String department_name;
    public String principal_person_id;
    public String principal_person_name;
    public String creator_id;
    public String creator_name;
    public String specialty_code;
    public String specialty_name;
    public String ask_end_time;
    public String ask_start_time;
    public List<Audit_stream> audit_stream = new ArrayList<>();

    public String create_time;
    public String complete_set;
    public String describe;

    /**
     * The three selection flags default to false on a new node and are copied as-is by deepClone.
     */
    public boolean isSelectExecuter;
    public boolean isSelectPerson;
    public boolean isInitPrincipalPersonId;

    public ArrayList<String> photos = new ArrayList<>();
    public List<Attachments> attachments_ = new ArrayList<>();
    public List<Completion_Ask> completion_ask = new ArrayList<>();
    public List<Obj_msg> obj_msg = new ArrayList<>();

    public Ask_end_time_expression ask_end_time_expression;
    public Ask_start_time_expression ask_start_time_expression;
    public List<Custom_fields> custom_fields = new ArrayList<>();

    /**
     * Children have the same type, so the structure is recursive. deepClone copies the whole
     * subtree, not just this level.
     */
    public List<Nodes> nodes = new ArrayList<>();
    /**
     * False by default. When it is set, the task_templet_node_* fields below are the ones that
     * hold the template's values.
     */
    public boolean isTaskTempletNodes;//是否从任务模板获取到的
    public String task_templet_node_id;
    public String task_templet_node_executers;
    public String task_templet_node_project_id;
    public String task_templet_node_principal_person_id;
    /**
     * Initialized explicitly to false, which matches the boolean default.
     */
    public boolean taskTempletNodeNoCompleteSet = false;
    public String type_id;
    public String type_name;
    public String urgency;
    public String urgency_name;
    public TaskTempletDetailModel nodeTaskTempletDetailModel;
    public List<Config_Infos> customConfigInfosList = new ArrayList<>();

    /**
     * Builds an independent copy by writing this object into an in-memory byte array with
     * ObjectOutputStream and reading it back with ObjectInputStream. Every reachable field,
     * including child nodes, audit streams and attachment lists, is rebuilt, so changing the copy
     * leaves the original untouched. An object shared by two fields in the original is still
     * shared, once, in the copy. If any reachable object is not Serializable, writeObject throws
     * NotSerializableException, which passes to the caller through the declared Exception. The
     * result is returned as Object, so callers cast it to Nodes.
     */
    public Object deepClone() throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(this);
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return oi.readObject();
    }
}
