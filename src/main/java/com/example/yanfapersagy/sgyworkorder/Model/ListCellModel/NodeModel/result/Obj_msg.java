/*
 * One full-text search hit, identified by id, type, code and name, all kept as strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

/**
 * 全文搜索result类
 */
public class Obj_msg implements Serializable{
    public String obj_id;
    public String obj_type;
    public String obj_code;
    public String obj_name;
}
