/*
 * Empty object whose type alone signals that a login update happened.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.EventBus;

/**
 * 登录后更新UI
 */
public class LoginEventBusBean {

    public LoginEventBusBean() {
    }
}
