/*
 * Holds one operation: who ran it, when it started, and time used.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.ExecuteOrder;

//执行的具体任务实体类
public class Operate {
    public String operator_name;
    public String start_time;
    public String use_times;
}
