/*
 * Holds one executor's evaluation record as received: who was rated, who commented, the score and
 * the time, all as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class ListWoExecutorsByOrderIdModel implements Serializable {
    public String comment; //评价
    public String score;
    public String executor_person_head_portrait;//执行人头像
    public String executor_person_name;
    public String executor_person_id;
    public String comment_person_name;
    public String comment_person_id;
    public String create_time;//评价时间
}
