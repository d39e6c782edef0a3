/*
 * One routing record update: the control id to change, an audit result code and an operation flag,
 * each kept as a plain string.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request;

import java.io.Serializable;

public class Update_records implements Serializable {


    /**
     * routing_control_id : null
     * audit_result : wz
     * operation_flag : Y
     */

    public String routing_control_id;
    public String audit_result;
    public String operation_flag;
}
