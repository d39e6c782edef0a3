// Stand-in for the Hikvision live-video player SDK (com.hikvision.open.hikvideoplayer, not served): the player's status callback.
package com.hikvision.open.hikvideoplayer;

public interface HikVideoPlayerCallback {

    enum Status {
        SUCCESS, FAILED, EXCEPTION
    }

    void onPlayerStatus(Status status, int errorCode);
}
