package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result;

import java.io.Serializable;

public class Publish_scope implements Serializable {
    /**
     * department_id : 5801401
     * department_name : 土建部
     * person_id : 03a6c6de09cd4491ac4bcef72c42f2f3
     * person_name :
     * position_id : 82c534421b674dcfb28920a5dd78f251
     * position_name : asdhfasd
     * project_id : 15f9ee974035400c
     * project_name :
     */

    public String department_id;
    public String department_name;
    public String person_id;
    public String person_name;
    public String position_id;
    public String position_name;
    /**
     * Typed Object rather than String, unlike the other ids here, so readers must convert it
     * before using it as text.
     */
    public Object project_id;
    public String project_name;


}
