/*
 * Base content of a task template: creator and updater, create and update times, start and end
 * time expressions, and completion requirements. completion_ask starts as an empty list; the two
 * expression objects stay null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务模板的内容
 */

public class TaskTempletBasicInfos implements Serializable {
    public String creator_id;
    public String update_time;
    public Ask_start_time_expression ask_start_time_expression;//要求开始时间表达式
    public String creator_name;
    public String update_person_name;
    public List<Completion_Ask> completion_ask = new ArrayList<>();
    public String create_time;
    public Ask_end_time_expression ask_end_time_expression;//要求结束时间表达式
    public String update_person_id;
}
