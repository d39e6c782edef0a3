/*
 * One person's membership in one project: the project name and id, staff number, department,
 * position and deputy positions, and the domain codes with their names. None of the lists has an
 * initializer, so each stays null when its key is missing.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryPersonDetailByIdBean;

import java.util.ArrayList;

public class UserProjectPersonsModel {

    public String project_local_name;
    public String person_num;
    public String dept_id;
    public String dept_name;
    public ArrayList<String> domain_codes;
    public ArrayList<String> domain_names;
    public ArrayList<QueryPersonDetailByIdBean.PositionDeputy> position_deputy;//副岗
    public String project_id;
    public String position_id;
    public String position_name;

}
