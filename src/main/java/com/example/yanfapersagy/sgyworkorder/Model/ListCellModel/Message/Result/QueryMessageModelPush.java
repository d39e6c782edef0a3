/*
 * Serializable record of a pushed message, with the same fields as QueryMessageModel except
 * msg_content, routing_id and audit_stream_id. Values are strings apart from the boolean isCheck
 * and the assessment_content list of nested AssessmentContent rows. Equality rests on msg_id
 * alone, so list methods such as contains and remove match entries by id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result;

import java.io.Serializable;
import java.util.List;

public class QueryMessageModelPush implements Serializable {


    /**
     * msg_id : ddc7608ee08c3680fdab1588048992C9
     * routing_control_id : null
     * msg_type : 2
     * msg_title : 【质量-整改】发起了:整改1 
     * description : 
     * msg_content : [80300107500255E9EE67000050000003,80300107500255E9EE67000050000004,D:\image,,,]
     * send_time : 2022-02-08 10:28:56
     * record_state : 0
     * from_data : 
     * isCheck : false
     * operator_id :
     * operator_name :
     * operator_time : 2022-02-08 10:28:56
     * message_source : 4
     * message_source_name : 任务通知
     * application_type : 3
     * link : null
     * assessment_content : [{"assessment_flag":"1","total":"0","type":"0"}]
     * control_type : 3
     * control_code : Rectification_Rectification
     * task_name : 整改1 
     * task_node_id : 3629712ae35347a8aef30dd3ddd7e1c0
     * task_state : 1
     * business_id :
     * business_type : 
     * process_person_id : 74719d72e6f140a08e9becd85ce648a2
     * project_id : lg_app_test_0
     * project_name :
     * create_time : 2022-02-08 10:28:56
     */


    public String msg_id;
    public String msg_type;
    public String msg_title;
    public String description;
    public String send_time;
    public String record_state;
    public String from_data;
    public String operator_id;
    public String operator_name;
    public String operator_time;
    public String message_source;
    public String message_source_name;
    public String application_type;
    public String routing_control_id;
    public String link;
    /**
     * Has no initializer, so it is null until assigned; its element type is this class's own
     * AssessmentContent, a type distinct from QueryMessageModel.AssessmentContent, so a list
     * cannot be moved from one model to the other as is.
     */
    public List<AssessmentContent> assessment_content;
    public String control_type;
    public String control_code;
    public String business_id;
    public String business_type;
    public String score;
    public String eventTypeId;
    public String process_person_id;
    public String project_id;
    public String project_name;
    public String create_time;
    /**
     * Primitive boolean, false unless set.
     */
    public boolean isCheck;
    public String ask_start_time;

    public static class AssessmentContent {
        /**
         * assessment_flag : 1
         * total : 0
         * type : 0
         */

        public String assessment_flag;
        public String total;
        public String type;
    }

    /**
     * Returns true only for another QueryMessageModelPush with an equal msg_id; a
     * QueryMessageModel never compares equal because getClass must match, and this msg_id must be
     * non-null for the call to return.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QueryMessageModelPush that = (QueryMessageModelPush) o;
        return msg_id.equals(that.msg_id);
    }



}
