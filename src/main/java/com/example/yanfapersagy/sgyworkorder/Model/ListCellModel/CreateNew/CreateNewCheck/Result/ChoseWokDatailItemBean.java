/*
 * Holds a title and three int counters, tongguo, fuhe and not, each with a plain getter and
 * setter.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result;

public class ChoseWokDatailItemBean {
    private String title;
    /**
     * The counters are primitive ints, so unset ones read 0, and nothing here rejects negative
     * values.
     */
    private int tongguo;
    private  int fuhe;
    private int not;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTongguo() {
        return tongguo;
    }

    public void setTongguo(int tongguo) {
        this.tongguo = tongguo;
    }

    public int getFuhe() {
        return fuhe;
    }

    public void setFuhe(int fuhe) {
        this.fuhe = fuhe;
    }

    public int getNot() {
        return not;
    }

    public void setNot(int not) {
        this.not = not;
    }
}
