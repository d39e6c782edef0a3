// Stand-in for the Hikvision live-video player SDK (com.hikvision.open.hikvideoplayer, not served): the player the app drives.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public interface HikVideoPlayer {
    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    boolean startRealPlay(String url, HikVideoPlayerCallback callback);

    void stopPlay();

    int getLastError();

    boolean capturePicture(String path);
}
