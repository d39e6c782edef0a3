/*
 * Holds one step of an audit history: who submitted it and who operated on it, with their names,
 * duties and portraits, the times, the result code and opinion, and any extension request details.
 * It also holds attached photos, sound records, nested re-audit nodes, reasons and replacement
 * info. Every text value is a String, apply_extension_days included, so counts must be parsed
 * before use.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Audit_process implements Serializable{

    /**
     * audit_stream_name :
     * operator_duty :
     * audit_result : al
     * opinion :
     * operator_name : admin(信息化经理)
     * operator_id : ro_00000001
     * operator_head_portrait :
     * submit_time : 2019-06-29 18:21:31
     * submit_content : 归档
     * submitter_duty : 操作员
     * submitter_name : 1234（5）
     * submitter_id : us_00000005
     * submitter_head_portrait :
     * application_type :
     * apply_extension_days :
     * operate_time : 2019-03-25 14:45:50
     * audit_stream_id :
     */

    public String audit_stream_name;
    public String operator_duty;
    public String audit_result;
    public String opinion;
    public String operator_name;
    public String operator_id;
    public String operator_head_portrait;
    public String submit_time;
    public String submit_content;
    public String submitter_duty;
    public String submitter_name;
    public String submitter_id;
    public String submitter_head_portrait;
    public String application_type;
    public String apply_extension_days;
    public String operate_time;
    public String audit_stream_id;
    /**
     * The three list fields start empty, while reasons and replace_person_info start null.
     * Serializing this object writes all of them, so each nested type must be serializable.
     */
    public ArrayList<String> submit_photos = new ArrayList<>();
    public ArrayList<RecordBean> submit_sounds = new ArrayList<>();
    public List<Re_audit_stream_nodes> re_audit_stream_nodes = new ArrayList<>();
    public Reasons reasons;
    public ReplacePersonInfo replace_person_info;
}
