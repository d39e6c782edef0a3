/*
 * Holds a filter selection of company, department, job and mouth, set through chained setters that
 * each return this. The three ids form a hierarchy in which choosing a higher level blanks every
 * level below it, so callers must set company, then department, then job.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.SchduleNewModel;

import java.io.Serializable;

public class RequestSchedeleFilterInfoBean implements Serializable{
    public String company_id;
    public String department_id;
    public String job_id;
    public String mouth;

    /**
     * Calling this after setjob_id or setdepartment_id wipes those values, so the order of calls
     * matters.
     */
    public RequestSchedeleFilterInfoBean setcompany_id(String company_id) {
        this.company_id = company_id;
        this.department_id = "";
        this.job_id = "";
        return this;
    }

    public RequestSchedeleFilterInfoBean setdepartment_id(String department_id) {
        this.department_id = department_id;
        this.job_id = "";
        return this;
    }

    public RequestSchedeleFilterInfoBean setjob_id(String job_id) {
        this.job_id = job_id;
        return this;
    }

    public RequestSchedeleFilterInfoBean setMouth(String mouth) {
        this.mouth = mouth;
        return this;
    }

    public void clearJob() {
        this.job_id = "";
        this.department_id = "";
        this.company_id = "";
    }

    public void clearMouth() {
        this.mouth = "";
    }
}
