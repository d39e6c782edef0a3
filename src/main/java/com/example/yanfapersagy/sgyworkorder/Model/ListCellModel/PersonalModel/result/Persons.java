/*
 * Serializable record of one person's details, all as strings, including department, position and
 * project ids with their names. It has no behaviour and is the element type of
 * QueryPersonsByProjectIdForAddressListModel's list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result;

import java.io.Serializable;

public class Persons implements Serializable {
    public String person_id;
    public String name;
    public String head_portrait;
    public String dept_id;
    public String dept_name;
    public String person_num;
    public String person_type;
    public String gender;
    public String id_number;
    public String phone_num;
    public String person_mail;
    public String birthday;
    public String id_photo;
    public String person_status;
    public String name_spell;
    public String position_id;
    public String position_name;
    public String project_id;
}
