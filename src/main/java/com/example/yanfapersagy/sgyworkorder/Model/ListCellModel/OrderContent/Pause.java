/*
 * Start and end times plus two Applicant fields, applicant and ending, all null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class Pause implements Serializable{
    public String startTime;
    public String endTime;
    public Applicant applicant;
    public Applicant ending;
}
