/*
 * Plan detail data: string ids and names plus a list of Cell entries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryPlanDetailByIdModel implements Serializable {
    public String execute_dept_id ;
    public String execute_dept_name ;
    public String liable_person_id ;
    public String plan_from ;
    public String plan_name ;
    public String project_id ;
    /**
     * Starts as an empty list, so callers can iterate or add to it before any assignment without a
     * null check.
     */
    public ArrayList<Cell> cell = new ArrayList<>() ;

    }
