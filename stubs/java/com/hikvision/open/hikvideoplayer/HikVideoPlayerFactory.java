// Stand-in for the Hikvision live-video player SDK (com.hikvision.open.hikvideoplayer, not served): there is no video decoder or camera network here. A started live play waits for a camera that never answers until deliverFrame(jpeg) hands the playing player a frame (it then reports SUCCESS, and capturePicture writes that frame); stopPlay ends it.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

import java.io.FileOutputStream;
import java.io.IOException;

public final class HikVideoPlayerFactory {

    /** Error code reported when the stream cannot be reached. */
    public static final int ERROR_CANNOT_CONNECT = 0x00800001;

    private static volatile Player playing;

    private HikVideoPlayerFactory() {
    }

    public static HikVideoPlayer provideHikVideoPlayer() {
        return new Player();
    }

    /** Gives the player that plays now a frame from its camera, as the stream would; false when none plays. */
    public static boolean deliverFrame(byte[] jpeg) {
        Player p = playing;
        if (p == null) {
            return false;
        }
        p.frame = jpeg;
        p.callback.onPlayerStatus(HikVideoPlayerCallback.Status.SUCCESS, 0);
        return true;
    }

    private static final class Player implements HikVideoPlayer {
        private HikVideoPlayerCallback callback;
        private byte[] frame;

        /**
         * Ignores the surface, so nothing is ever drawn on it; the real player renders the live
         * video onto it.
         */
        @Override
        public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        }

        @Override
        public boolean startRealPlay(String url, HikVideoPlayerCallback callback) {
            // Returns true at once with no connection attempt; the real call tries to open the
            // stream and returns false when it fails.
            this.callback = callback;
            frame = null;
            playing = this;
            return true;
        }

        @Override
        public void stopPlay() {
            if (playing == this) {
                playing = null;
            }
        }

        @Override
        public int getLastError() {
            return frame == null ? ERROR_CANNOT_CONNECT : 0;
        }

        @Override
        public boolean capturePicture(String path) {
            if (frame == null) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(frame);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
