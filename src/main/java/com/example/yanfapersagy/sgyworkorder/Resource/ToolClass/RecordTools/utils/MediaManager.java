/*
 * Wraps one reusable MediaPlayer. playSound resets it for each path, prepares it asynchronously
 * and starts it once prepared. The end of playback, a player error and a failed setup are all
 * reported through the same completion listener. isPause records that stop() paused playback, so
 * resume() only restarts a paused player. release frees the player, and a later playSound creates
 * a new one.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

/**
 * Plays one recording at a time (a local path or a download address). stop() pauses and resume()
 * continues, as pages do in onPause / onResume; mediaStop() ends the playback.
 */
public class MediaManager {
    private MediaPlayer mPlayer;
    private boolean isPause;

    public interface OnPlayCompletionListener {
        void onCompletion();
    }

    /** handler: 页面的消息处理器，可为 null */
    public MediaManager(Context context, Handler handler) {
    }

    public void play(String path, OnPlayCompletionListener listener) {
        // Adapts the simple listener to MediaPlayer's listener, dropping the player argument; with
        // a null listener the sound still plays.
        playSound(path, mp -> {
            if (listener != null) {
                listener.onCompletion();
            }
        });
    }

    public void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            // A reused player must be reset first, because setDataSource is allowed only in the
            // idle state.
            mPlayer.reset();
        }
        isPause = false;
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(listener);
            // Errors reset the player and are reported as completion. Returning true stops the
            // player from also calling onCompletion itself.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                return true;
            });
            // start runs only when preparation ends, so play returns before any audio begins, and
            // a remote address loads in the background.
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("MediaManager", "play " + path + ": " + e);
            // A bad path or a setup failure also ends in the completion callback, so a caller
            // waiting to reset its UI still hears back.
            if (listener != null) {
                listener.onCompletion(mPlayer);
            }
        }
    }

    /** 暂停当前播放 */
    public void stop() {
        // Only a playing player is paused. Calling stop while preparing or after the end leaves
        // isPause false, so resume then does nothing.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    /** 继续被 stop 暂停的播放 */
    public void resume() {
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    /** 结束当前播放 */
    public void mediaStop() {
        if (mPlayer != null) {
            try {
                // stop throws IllegalStateException in states such as preparing or after an error
                // reset. The reset below runs either way and returns the player to idle for the
                // next playSound.
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.reset();
            isPause = false;
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        isPause = false;
    }
}
