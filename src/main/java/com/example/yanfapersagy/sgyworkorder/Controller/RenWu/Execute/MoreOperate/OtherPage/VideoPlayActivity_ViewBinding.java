/*
 * Finds VideoPlayActivity's video view, back icon and retake text by id and assigns them to its
 * fields, throwing if one is missing or mistyped; unbind nulls all three.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // The decor view is the root that the three ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_play_videoview, "field 'mVideoView'", VideoView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.video_play_back, "field 'mIvBack'", ImageView.class);
    target.mVideoRetake = Utils.findRequiredViewAsType(source, R.id.video_play_retake, "field 'mVideoRetake'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Clearing target makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvBack = null;
    target.mVideoRetake = null;
  }
}
