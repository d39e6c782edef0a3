/*
 * Event object carrying a refresh flag and an optional delay reason. Both setters return this, so
 * a sender can chain them, as in new
 * ApplyEventBus().setIsRefresh(true).setApplyDelayReasonBean(bean).
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.EventBus;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.ApplyDelayReasonBean;

/**
 * 申延EventBus
 */

public class ApplyEventBus {

    public boolean isRefresh;
    /**
     * Null unless set.
     */
    public ApplyDelayReasonBean mApplyDelayReasonBean;

    public ApplyEventBus setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        return this;
    }
    public ApplyEventBus setApplyDelayReasonBean(ApplyDelayReasonBean applyDelayReasonBean) {
        mApplyDelayReasonBean = applyDelayReasonBean;
        return this;
    }

}
