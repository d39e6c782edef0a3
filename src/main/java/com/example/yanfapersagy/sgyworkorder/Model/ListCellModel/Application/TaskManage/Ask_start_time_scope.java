/*
 * Holds one time range as a start value and an end value, both strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.TaskManage;

import java.io.Serializable;

/**
 * 要求开始时间范围
 */
public class Ask_start_time_scope implements Serializable {
    public String starting;  //开始
    public String ending; //结束

}
