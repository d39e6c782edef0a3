/*
 * Describes one choice offered during execution: a title, an image resource id, and optionally a
 * control or a duty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentCurrentControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;

/**
 * 任务执行选择指令
 */
public class ExecOpBean {

    public String title; // 标题名称
    public OrderContentCurrentControl control;
    public Duty duty; // 是否有其他执行人
    public int imgResId; // 图片 id

    /**
     * Every constructor sets title and imgResId. The two three-argument ones each set only one of
     * control or duty, so at least one of those two is always null.
     */
    public ExecOpBean(String title, int imgResId) {
        this.title = title;
        this.imgResId = imgResId;
    }
    public ExecOpBean(String title, int imgResId, OrderContentCurrentControl control) {
        this.title = title;
        this.imgResId = imgResId;
        this.control = control;
    }

    public ExecOpBean(String title, int imgResId, Duty duty) {
        this.title = title;
        this.imgResId = imgResId;
        this.duty = duty;
    }
}
