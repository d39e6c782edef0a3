/*
 * Carries one isRefresh flag, set by the second constructor; the no-arg constructor leaves it
 * false.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message.event;

public class RefreshMessageEvent {
    public boolean isRefresh;

    public RefreshMessageEvent() {
    }

    public RefreshMessageEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
