/*
 * Holds one page of task-list results together with the total row and page counts.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.TaskManage;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务列表数据model
 */
public class QueryTaskListModel extends BaseRequestModel implements Serializable {

    /**
     * Both counts arrive as strings and must be parsed before any arithmetic.
     */
    public String total_count;//总条数
    public String paged_count;//页数

    /**
     * Starts empty, so an object built by its constructor always has an iterable list.
     */
    public ArrayList<Result_list> result_list = new ArrayList<>();
}
