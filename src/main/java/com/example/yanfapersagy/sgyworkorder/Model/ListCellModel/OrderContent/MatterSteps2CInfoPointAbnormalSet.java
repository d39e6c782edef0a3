/*
 * How an abnormal value is handled: problem type, handler, execution type and department, any of
 * which may arrive null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class MatterSteps2CInfoPointAbnormalSet implements Serializable{
    public String problem_type;//一般类型为 999 而非 null
    public String problem_type_name;
    public String handler;
    public String execute_type;
    public String execute_dept_id;
    public String execute_dept_name;
}
