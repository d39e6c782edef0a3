/*
 * One executor's feedback on a step: who acted and when, the step's identity and content,
 * pre-execution and check results, photos and confirmation results. photos starts empty, but
 * confirm_result has no initializer and is null when absent.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;
import java.util.ArrayList;

public class MatterStepsFB implements Serializable {
    public String $ID;
    public String operate_time;
    public String executor_id;
    public String headPortrait;
    public String executor_name;
    public String step_id;
    public String step_sequence;
    public String step_type;
    public String description;
    public String content;
    public String pre_execute;
    public String pre_execute_result;
    public String pre_conform_result;
    public boolean step_finish;
    public int time_limit;
    public ArrayList<String> photos = new ArrayList<String>();
    public ArrayList<MatterSteps2Confirm> confirm_result;
    public boolean isAddView;
    public boolean isSubmit; // 标志执行人提交了反馈.
}
