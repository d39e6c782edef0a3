/*
 * Holds the lost-item, inspection, consumable-confirmation and problem-review counts for the to-do
 * screen, a reviewer value for three of them, an inspection-separation value and a title list.
 * Five fields are public and also have accessors, while the others are private, so code may read
 * the public ones either way. All values are Strings that stay null until set, with no checks or
 * logic.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.util.List;

/**
 * 巡检点数量
 */
public class CheckTaskCountPlusBean {
    /**
     * These five are public, so a direct field write and the matching setter change the same
     * value.
     */
    public String subCount;//失物确认
    public String confirmMatter;//失物确认 审核
    public String checkProblem;//巡检确认
    public String confirmApply;//消料确认
    public String reviewProblem;//问题审核
    /**
     * The check_-prefixed fields and ischeckProblem are private and can be reached only through
     * their accessors.
     */
    private String ischeckProblem;//巡检分离
    private String check_confirmApply;//消料确认 审核者
    private String check_reviewProblem;//问题审核 审核者
    private String check_confirmMatter;//失物 审核者


    public String getCheck_confirmMatter() {
        return check_confirmMatter;
    }

    public void setCheck_confirmMatter(String check_confirmMatter) {
        this.check_confirmMatter = check_confirmMatter;
    }

    public String getIscheckProblem() {
        return ischeckProblem;
    }

    public void setIscheckProblem(String ischeckProblem) {
        this.ischeckProblem = ischeckProblem;
    }

    public String getCheck_confirmApply() {
        return check_confirmApply;
    }

    public void setCheck_confirmApply(String check_confirmApply) {
        this.check_confirmApply = check_confirmApply;
    }

    public String getCheck_reviewProblem() {
        return check_reviewProblem;
    }

    public void setCheck_reviewProblem(String check_reviewProblem) {
        this.check_reviewProblem = check_reviewProblem;
    }

    /**
     * It is declared between the accessors, and like the other title lists it is stored and
     * returned as the same list instance.
     */
    private List<String> title;

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public String getSubCount() {
        return subCount;
    }

    public void setSubCount(String subCount) {
        this.subCount = subCount;
    }

    public String getConfirmMatter() {
        return confirmMatter;
    }

    public void setConfirmMatter(String confirmMatter) {
        this.confirmMatter = confirmMatter;
    }

    public String getCheckProblem() {
        return checkProblem;
    }

    public void setCheckProblem(String checkProblem) {
        this.checkProblem = checkProblem;
    }

    public String getConfirmApply() {
        return confirmApply;
    }

    public void setConfirmApply(String confirmApply) {
        this.confirmApply = confirmApply;
    }

    public String getReviewProblem() {
        return reviewProblem;
    }

    public void setReviewProblem(String reviewProblem) {
        this.reviewProblem = reviewProblem;
    }
}
