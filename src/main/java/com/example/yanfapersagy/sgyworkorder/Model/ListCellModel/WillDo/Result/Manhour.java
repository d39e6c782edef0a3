package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

/**
 * 维修人员工时情况
 */

public class Manhour implements Serializable{
    /**
     * person_id	人员id	string
     person_name	人员名称	string
     exe_manhour	执行工时	string
     audit_manhour	审核工时	string
     */

    public String person_id;
    public String person_name;
    /**
     * Hours are held as strings, so parse them before summing across people.
     */
    public String exe_manhour;
    public String audit_manhour;


}
