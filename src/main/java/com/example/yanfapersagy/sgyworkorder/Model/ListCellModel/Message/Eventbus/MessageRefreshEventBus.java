/*
 * Event object whose msg_id stays null unless a caller assigns it.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus;

public class MessageRefreshEventBus {
    public String msg_id ;
    public MessageRefreshEventBus() {

    }
}
