/*
 * Holds one person's profile details, with most values as strings. Specialties appear twice:
 * specialty keeps bare codes, and specialty_name keeps code and name pairs. Deputy positions are a
 * list of PositionDeputy entries whose equality is defined by department id.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryPersonDetailByIdBean implements Serializable{
    public String birthday;
    public String id_number;
    /**
     * Starts empty, as do specialty_name and position_deputy, so loops over them need no null
     * check unless the parser writes null.
     */
    public List<String> specialty = new ArrayList<>();
    public List<SpecialtyName> specialty_name = new ArrayList<>();
    public String id_photo;
    public String project_id;
    public String phone_num;
    public String person_user_name;
    public String name;
    public List<PositionDeputy> position_deputy = new ArrayList<>();
    public String dept_name;
    public String person_status;
    public String person_num;
    public String person_type;
    public String position_id;
    public String func_pack_names;
    public String dept_id;
    public String person_id;
    public String gender;
    public String position_name;
    public String head_portrait;
    public String person_user_id;
    public String person_mail;
    /**
     * A deputy assignment pairing a department with a position, each given as an id and a name.
     */
    public static class PositionDeputy {
        public String dept_deputy_id;
        public String dept_deputy_name;
        public String position_deputy_id;
        public String position_deputy_name;

        /**
         * Equality rests on dept_deputy_id alone, so two entries with the same department but
         * different positions compare equal; List.contains, indexOf and remove rely on this. The
         * other object's dept_deputy_id is dereferenced, so it must be non-null.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj instanceof PositionDeputy){
                PositionDeputy p2 = (PositionDeputy) obj;
                return p2.dept_deputy_id.equals(dept_deputy_id);
            }
            return false;
        }
    }

    public static class SpecialtyName {
        public String code;
        public String name;
    }
}
