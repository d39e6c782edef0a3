/*
 * Request model on BaseRequestModel that bundles an audit decision: the acting person and user,
 * the project, task, node and audit stream, the result, an extension-days value,
 * replacement-person info and a nested Audit_content. Audit_content gathers submitter and operator
 * details, an opinion, Reasons and the attached photos, sound records and re-audit nodes.
 * Top-level fields start null and are set directly by the caller.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Re_audit_stream_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.ReplacePersonInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;

import java.util.ArrayList;
import java.util.List;

public class ReqAddAuditResult extends BaseRequestModel {

    /**
     * control_id : 1
     * operate_type : 2
     * person_id : hy3
     * submit_photos : ["xxx1","xxx1"]
     * submit_sounds : ["xxx1","xxx2"]
     * task_node_id : ryx
     * control_content : 666
     */

    public Audit_content audit_content;
    public Routing_operate routing_operate;
    public String old_principal_person_id;
    public String person_id;
    public String project_id;
    public String task_id;
    public String task_node_id;
    public String user_id;
    public String audit_stream_id;
    public String audit_result;
    public String name;
    /**
     * Kept as text, so a day count is stored as its decimal string, for example "3".
     */
    public String apply_extension_days;
    public String application_type;
    public ReplacePersonInfo replace_person_info;



    /**
     * Non-static inner class: outside this class an instance needs an enclosing request, as in
     * request.new Audit_content(); the audit_content field itself starts null.
     */
    public class Audit_content {
        /**
         * audit_stream_id : 313449d0f65146628f8816b9a77aa426
         * audit_stream_name : 指定责任人2
         * submitter_name :
         * submitter_head_portrait :
         * submitter_duty : 班组长
         * submitter_id : ChargeMan0
         * submit_time : 2019-10-18 10:40:54
         * operator_name : c
         * operator_head_portrait :
         * operator_duty : 总经理
         * operator_id : admin0
         * operate_time : 2019-10-18 14:40:57
         * audit_result : 1
         * opinion : c
         * reasons : 默认原因
         * submit_content : 指定责任人为testPersonHead_new
         * submit_photos : []
         * submit_sounds : []
         * re_audit_stream_nodes : []
         */

        public String audit_stream_id;
        public String audit_stream_name;
        public String submitter_name;
        public String submitter_head_portrait;
        public String submitter_duty;
        public String submitter_id;
        public String submit_time;
        public String operator_name;
        public String operator_head_portrait;
        public String operator_duty;
        public String operator_id;
        public String operate_time;
        public String audit_result;
        public String opinion;
        public Reasons reasons;
        public String submit_content;
        /**
         * These three lists start empty, so photos, sound records and re-audit nodes can be
         * appended without a null check.
         */
        public List<String> submit_photos = new ArrayList<>();
        public List<RecordBean> submit_sounds = new ArrayList<>();
        public ArrayList<Re_audit_stream_nodes> re_audit_stream_nodes=new ArrayList<>();


    }



}
