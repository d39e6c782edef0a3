/*
 * Pairs a review status code with a completion ratio, both kept as text.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

public class ResultHandleReviewProblemBean {
    /**
     * reviewStatus : 1
     * completeRatio : 26.2
     */

    public String reviewStatus;
    public String completeRatio;
}
