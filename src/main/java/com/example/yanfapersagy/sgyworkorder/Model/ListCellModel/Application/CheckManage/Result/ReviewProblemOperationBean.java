/*
 * Holds one review operation entry: who reviewed, when, with what description, type and state,
 * plus an avatar, an icon list, a round and a frequency. isFirst defaults to false and iconList
 * stays null until it is set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

import java.io.Serializable;
import java.util.List;

public class ReviewProblemOperationBean implements Serializable {
    /**
     * reviewDesc : null
     * reviewTime : 2017-12-08 13:43:22
     * reviewPersonName :
     * state : 待复检
     */
    public boolean isFirst;
    public String headPortrait;//头像

    public String reviewType;
    public String reviewDesc;
    public String reviewTime;
    public String reviewPersonName;
    public String state;
    public List<String> iconList;
    public String frequency;
    public String round;
}
