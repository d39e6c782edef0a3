/*
 * Holds one pause entry: start and end times plus two person records of id, portrait and name;
 * times, names and both person objects start non-null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class PauseRecordBean implements Serializable {
    public String startTime = "";
    public String endTime = "";
    public Applicant applicant = new Applicant() ;
    public Ending ending = new Ending() ;

    public static class Applicant implements Serializable {
        public String person_id;
        public String head_portrait;
        public String person_name = "";

    }

    /**
     * Non-static, so each Ending needs an enclosing PauseRecordBean, which the field initializer
     * above supplies.
     */
    public class Ending implements Serializable {
        public String person_id;
        public String head_portrait;
        public String person_name = "";

    }
}
