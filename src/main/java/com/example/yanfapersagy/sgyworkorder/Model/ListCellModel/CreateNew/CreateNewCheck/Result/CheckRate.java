/*
 * Rate summary for one named item: pass, checking and no-pass rates plus a pass count, all held as
 * text. Only name has a setter, so the other four are filled from outside this class's own
 * methods.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import java.io.Serializable;

public class CheckRate implements Serializable {
    private String name;
    private String passRate;
    private String checkeingRate;
    private String noPassRate;
    private String passCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassRate() {
        return passRate;
    }

    public String getCheckeingRate() {
        return checkeingRate;
    }

    public String getNoPassRate() {
        return noPassRate;
    }

    public String getPassCount() {
        return passCount;
    }
}
