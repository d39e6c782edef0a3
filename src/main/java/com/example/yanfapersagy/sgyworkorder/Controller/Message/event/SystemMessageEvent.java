/*
 * Carries one int type, set by the second constructor; the no-arg constructor leaves it 0.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message.event;

public class SystemMessageEvent {
    public int type;

    public SystemMessageEvent() {
    }

    public SystemMessageEvent(int type) {
        this.type = type;
    }
}
