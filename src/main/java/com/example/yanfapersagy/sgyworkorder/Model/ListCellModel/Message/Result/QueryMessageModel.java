/*
 * Serializable record of one message entry: its project, type, title, content list, timestamps,
 * read state, operator, routing and audit ids, control code, assessment rows and a check flag.
 * Almost every value is a string, with isCheck a boolean and assessment_content a list of nested
 * AssessmentContent rows. Equality rests on msg_id alone, so list methods such as contains,
 * indexOf and remove find an entry by its id and ignore every other field.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryMessageModel implements Serializable {


    /**
     * msg_id : 7302d70206524f65afa17eef11ab1aee
     * project_id : teamTest0
     * project_name :
     * msg_type : 1
     * msg_title : 质量问题待审核
     * description :
     * msg_content : []
     * send_time : 2021-12-09 01:44:12
     * record_state : 1
     * from_data : {"audit_stream_id":"39053499c4e84adaa43a0d3869bae41e","business_type":"4","application_type":"2"}
     * operator_id :
     * operator_name :
     * operator_time :
     * message_source :
     * message_source_name : 任务审核
     * application_type : 2
     * routing_control_id : 1d129b1809544c7dad1323f066f71294
     * link :
     * audit_stream_id : 7e8203d2eb9640a6afef48799328a513
     * assessment_content :
     * task_name : 质量问题处理04_2_ckh1
     * task_state : 0
     * task_node_id : 63e8d66aeff8437d872ec1c9e044373a
     * control_type : 2
     * control_code : Quality_Problem_Handling_Administrative_Reward_Penalty
     * business_id :
     * business_type :
     * state :
     * score :
     * eventTypeId :
     * process_person_id :
     * create_time :
     * isCheck : true
     */

    public String msg_id;
    public String project_id;
    public String project_name;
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
    public String routing_id;
    public String link;
    public String audit_stream_id;
    /**
     * Unlike msg_content this list has no initializer, so it stays null until assigned.
     */
    public List<AssessmentContent> assessment_content;
    public String control_type;
    public String control_code;
    public String business_id;
    public String business_type;
    public String score;
    public String eventTypeId;
    public String process_person_id;
    public String create_time;
    /**
     * Primitive boolean, so it is false unless set.
     */
    public boolean isCheck;

    public ArrayList<String> msg_content=new ArrayList<>();
    public String ask_start_time;

    /**
     * Static nested class, so it can be created without an outer QueryMessageModel; its three
     * values are all strings.
     */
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
     * Returns true only for another QueryMessageModel with an equal msg_id; getClass must match
     * exactly, and msg_id on this instance must be non-null for the call to return a result.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QueryMessageModel that = (QueryMessageModel) o;
        return msg_id.equals(that.msg_id);
    }



}
