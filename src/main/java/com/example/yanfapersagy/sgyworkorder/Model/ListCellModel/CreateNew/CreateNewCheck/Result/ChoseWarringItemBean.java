/*
 * Carries two string fields, an int postion and two lists, one of CheckRate and one of
 * CompletionRateList, through plain getters and setters.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import java.util.List;

public class ChoseWarringItemBean {
    /**
     * Kept as strings; nothing here converts or validates them.
     */
    private String tv_totla;
    private String  tv_totlanumber;
    /**
     * Both lists start as null and the setters keep the caller's reference, so code that iterates
     * them must check for null first.
     */
    private List<CheckRate> checkRates;

    public List<CompletionRateList> getProfessionalCompleteList() {
        return professionalCompleteList;
    }

    public void setProfessionalCompleteList(List<CompletionRateList> professionalCompleteList) {
        this.professionalCompleteList = professionalCompleteList;
    }

    private List<CompletionRateList> professionalCompleteList;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Primitive int; reads 0 when never set.
     */
    private int postion;
    public List<CheckRate> getCheckRates() {
        return checkRates;
    }

    public void setCheckRates(List<CheckRate> checkRates) {
        this.checkRates = checkRates;
    }



    public String getTv_totla() {
        return tv_totla;
    }

    public void setTv_totla(String tv_totla) {
        this.tv_totla = tv_totla;
    }

    public String getTv_totlanumber() {
        return tv_totlanumber;
    }

    public void setTv_totlanumber(String tv_totlanumber) {
        this.tv_totlanumber = tv_totlanumber;
    }
}
