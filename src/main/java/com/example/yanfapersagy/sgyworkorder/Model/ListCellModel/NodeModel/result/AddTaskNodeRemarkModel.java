/*
 * The result of adding a remark to a task node: the remark id and its operate time.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

public class AddTaskNodeRemarkModel implements Serializable{

    public String remark_id;
    public String operate_time;

}
