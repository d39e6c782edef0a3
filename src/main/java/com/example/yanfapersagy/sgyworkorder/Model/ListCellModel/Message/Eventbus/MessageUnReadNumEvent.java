/*
 * Event carrying an unread count as text; the empty constructor leaves it null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus;

public class MessageUnReadNumEvent {
    public String num;
    public MessageUnReadNumEvent(){}
    public MessageUnReadNumEvent(String num){this.num=num;}
}
