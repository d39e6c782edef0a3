/*
 * Groups project, user and person ids, a control code and a work order; robbing_flag starts as an
 * empty string rather than null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class OrderContentNewCreate implements Serializable {
    public String project_id;
    public String user_id;
    public String person_id;
    public String recommend_control_code;
    // 区别发起工单类型
    public String robbing_flag="";
    public OrderContentWorkOrder work_order;

}
