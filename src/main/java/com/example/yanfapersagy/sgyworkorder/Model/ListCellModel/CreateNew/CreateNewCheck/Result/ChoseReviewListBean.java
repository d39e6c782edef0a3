/*
 * Holds one entry made of string fields, an int postion and a list of CompletionRateList entries.
 * Each field has its own getter and setter that return or store the value directly, with no
 * defaults or checks.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

import java.util.List;

public class ChoseReviewListBean {
    private String title;
    private String shenqingren;
    private String shenqiantime;
    private String fuhename;
    private String fuhetime;
    private String status;
    /**
     * postion is a primitive int, so it reads 0 until set, and an unset value can't be told apart
     * from an explicit 0.
     */
    private int postion;
    /**
     * tv_totla and tv_totlanumber are both strings, so a caller that needs a number must parse
     * them itself.
     */
    private String  tv_totla;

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

    private String  tv_totlanumber;

    public String getZhuanyename() {
        return zhuanyename;
    }

    public void setZhuanyename(String zhuanyename) {
        this.zhuanyename = zhuanyename;
    }

    private String zhuanyename;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * wanchenglv is declared between accessors, and its getter and setter sit further down; the
     * order of field declarations has no effect on behavior.
     */
    private String wanchenglv;
    public String getFuhename() {
        return fuhename;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Null until setCompletionRateList is called; the setter keeps the caller's list reference, so
     * later changes to that list show through here.
     */
    private List<CompletionRateList> completionRateList;





    public void setFuhename(String fuhename) {
        this.fuhename = fuhename;
    }

    public String getFuhetime() {
        return fuhetime;
    }

    public void setFuhetime(String fuhetime) {
        this.fuhetime = fuhetime;
    }

    public String getWanchenglv() {
        return wanchenglv;
    }

    public void setWanchenglv(String wanchenglv) {
        this.wanchenglv = wanchenglv;
    }





    public List<CompletionRateList> getCompletionRateList() {
        return completionRateList;
    }

    public void setCompletionRateList(List<CompletionRateList> completionRateList) {
        this.completionRateList = completionRateList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShenqingren() {
        return shenqingren;
    }

    public void setShenqingren(String shenqingren) {
        this.shenqingren = shenqingren;
    }

    public String getShenqiantime() {
        return shenqiantime;
    }

    public void setShenqiantime(String shenqiantime) {
        this.shenqiantime = shenqiantime;
    }
}
