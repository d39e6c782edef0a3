/*
 * One wo_exec_record entry of SubmitOrder describing a single execution step: time, content,
 * photos, step, operator and codes. Every field, photos included, is null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel;

import java.util.ArrayList;

public class SubmitOrderRecord {
        public String exec_record_id;
        public String operate_time;
        public String content;
        public ArrayList<String> photos;
        public String operate_type;
        public String step_id;
        public String operator_id;
        public String operator_name;
        public String operator_head;
        public String exec_code;
}
