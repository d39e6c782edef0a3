// Stand-in for the Hikvision live-video player SDK (com.hikvision.open.hikvideoplayer, not served): there is no video decoder or camera network here, so every live play fails to connect (startRealPlay returns false, getLastError gives the error) and nothing can be captured.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public final class HikVideoPlayerFactory {

    /** Error code reported when the stream cannot be reached. */
    public static final int ERROR_CANNOT_CONNECT = 0x00800001;

    private HikVideoPlayerFactory() {
    }

    public static HikVideoPlayer provideHikVideoPlayer() {
        return new HikVideoPlayer() {
            private int lastError;

            @Override
            public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
            }

            @Override
            public boolean startRealPlay(String url, HikVideoPlayerCallback callback) {
                lastError = ERROR_CANNOT_CONNECT;
                return false;
            }

            @Override
            public void stopPlay() {
            }

            @Override
            public int getLastError() {
                return lastError;
            }

            @Override
            public boolean capturePicture(String path) {
                return false;
            }
        };
    }
}
