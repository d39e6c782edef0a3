/*
 * Holds completion figures for one discipline: a name, a completion rate kept as preformatted
 * text, and the total and completed problem counts kept as ints.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

public class professionalCompleteList {
    private String name;//专业名称
    /**
     * The rate is stored as given and is not derived from the two counts below, so nothing here
     * keeps it consistent with them.
     */
    private String completedProblemRate;//完成率
    /**
     * Both counts default to 0 until they are set.
     */
    private int totalProblemNum; //问题数
    private int completedProblemNum;  //问题完成总数

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompletedProblemRate() {
        return completedProblemRate;
    }

    public void setCompletedProblemRate(String completedProblemRate) {
        this.completedProblemRate = completedProblemRate;
    }

    public int getTotalProblemNum() {
        return totalProblemNum;
    }

    public void setTotalProblemNum(int totalProblemNum) {
        this.totalProblemNum = totalProblemNum;
    }

    public int getCompletedProblemNum() {
        return completedProblemNum;
    }

    public void setCompletedProblemNum(int completedProblemNum) {
        this.completedProblemNum = completedProblemNum;
    }
}
