/*
 * Each callback gets the RecordBean of the row the user acted on; the implementer decides how
 * play, stop and cancel drive the player.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;

/**
 * Row actions of a recording list: play, stop, or delete (cancel) a recording.
 */
public interface MediaPlayerListener {
    void play(RecordBean bean);

    void stop(RecordBean bean);

    void cancel(RecordBean bean);
}
