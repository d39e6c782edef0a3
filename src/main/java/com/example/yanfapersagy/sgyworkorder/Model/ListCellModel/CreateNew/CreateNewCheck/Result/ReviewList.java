/*
 * Holds one review round's summary figures as plain bean properties: the pass rate, the total
 * number of problems, the number of problems that passed, and the round, each read and written
 * through its own getter and setter.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

public class ReviewList {
    /**
     * All four figures are stored as strings, so a rate or count arrives already formatted and is
     * never computed or checked here; a null stays null.
     */
    private String passRate;//合格率
    private String problemTotal;//问题总数
    private String problemPassTotal;//问题合格总数
    private String round;//轮次

    public String getPassRate() {
        return passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public String getProblemTotal() {
        return problemTotal;
    }

    public void setProblemTotal(String problemTotal) {
        this.problemTotal = problemTotal;
    }

    public String getProblemPassTotal() {
        return problemPassTotal;
    }

    public void setProblemPassTotal(String problemPassTotal) {
        this.problemPassTotal = problemPassTotal;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }
}
