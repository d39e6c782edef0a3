/*
 * Bundles six string values that are all passed together to the constructor and afterwards only
 * read through getters, so one object carries the whole set at once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean;

public class MyDateUtil {

    private String ordertype;
    private String executiemode;
    private String orderdengji;
    private String askstartime;
    private String askendtime;
    private String peppleabliy;

    /**
     * No value is checked or converted: null or empty strings are stored as given, and the start
     * and end time strings keep whatever format the caller used.
     */
    public MyDateUtil(String ordertype, String executiemode, String orderdengji, String askstartime, String askendtime, String peppleabliy) {
        this.ordertype = ordertype;
        this.executiemode = executiemode;
        this.orderdengji = orderdengji;
        this.askstartime = askstartime;
        this.askendtime = askendtime;
        this.peppleabliy = peppleabliy;


    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getExecutiemode() {
        return executiemode;
    }

    public String getOrderdengji() {
        return orderdengji;
    }

    public String getAskstartime() {
        return askstartime;
    }

    public String getAskendtime() {
        return askendtime;
    }

    public String getPeppleabliy() {
        return peppleabliy;
    }


}
