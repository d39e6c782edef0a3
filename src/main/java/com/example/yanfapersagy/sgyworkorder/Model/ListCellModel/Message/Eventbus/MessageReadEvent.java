/*
 * Event object carrying a message id, supplied through its only constructor.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus;

public class MessageReadEvent {
    public String msg_id;
    public MessageReadEvent(String msg_id){this.msg_id = msg_id;}
}
