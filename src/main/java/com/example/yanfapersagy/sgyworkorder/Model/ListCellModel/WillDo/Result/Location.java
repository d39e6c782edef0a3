package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 智慧空间
 */

public class Location implements Serializable{
    /**
     * obj_id	对象id	string
     obj_type	对象类型	string
     obj_name	对象名称	string
     problem_representation	问题描述列表	array(Problem_representation)
     */
    public String obj_id;
    public String obj_type;
    public String obj_name;
    public String obj_code;
    /**
     * Starts empty, so callers can iterate without a null check. obj_code does not appear in the
     * field table above.
     */
    public List<Problem_representation> problem_representation = new ArrayList<>();
}
