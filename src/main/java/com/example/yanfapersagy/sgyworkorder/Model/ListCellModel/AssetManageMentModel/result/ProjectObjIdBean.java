package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result;

/**
 * Its sample obj_code s1 matches the first part of RequestProjectObjIdBean's sample s1:s2.
 */
public class ProjectObjIdBean {

    /**
     * project_id : 1001
     * obj_id : 1
     * obj_localName : ss1
     * obj_code : s1
     * obj_type : s
     * project_name : 示例项目
     */

    public String project_id;
    public String obj_id;
    public String obj_localName;
    public String obj_code;
    public String obj_type;
    public String project_name;

}
