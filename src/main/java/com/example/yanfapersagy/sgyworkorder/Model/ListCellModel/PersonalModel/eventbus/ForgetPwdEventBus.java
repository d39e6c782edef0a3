/*
 * Event holding one refresh flag, set through a setter that returns this for chaining.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.eventbus;

//刷新忘记密码的界面
public class ForgetPwdEventBus {
    public boolean isRefresh;

    public ForgetPwdEventBus setRefresh(boolean refresh) {
        this.isRefresh = refresh;
        return this;
    }
}
