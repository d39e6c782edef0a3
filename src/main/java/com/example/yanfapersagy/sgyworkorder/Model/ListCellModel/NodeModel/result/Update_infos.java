/*
 * One entry of a template's change history: when it happened, who made it by name and id, and the
 * type of change.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

/**
 * 修改的信息
 */

public class Update_infos implements Serializable{

    /**
     * update_time : 2017-07-10 11:54:30
     * update_person_id : 281af6c1-73ca-491d-a009-f00a4656d876
     * update_type : 创建
     */

    public String update_time;
    public String update_person_name;
    public String update_person_id;
    public String update_type;
}
