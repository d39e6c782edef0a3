/*
 * Serializable person profile whose per-project records sit in project_persons. That list has no
 * initializer and is null when absent.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel;

import java.io.Serializable;
import java.util.List;

public class UserProjectModel implements Serializable {

    public String phone_num;
    public String birthday;
    public String name;
    public String gender;
    public String person_id;
    public String person_mail;
    public String head_portrait;
    public String id_number;
    public List<UserProjectPersonsModel> project_persons;


}
