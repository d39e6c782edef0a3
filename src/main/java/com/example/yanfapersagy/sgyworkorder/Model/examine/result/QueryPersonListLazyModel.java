/*
 * Plain holder for a person entry, with snake_case id fields, a name and full path texts.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

public class QueryPersonListLazyModel {

    public String name;
    public String user_name;
    public String person_id;
    public String dept_position_id;
    public String position_id;
    public String fullPathText;
    public String showFullPathText;
}
