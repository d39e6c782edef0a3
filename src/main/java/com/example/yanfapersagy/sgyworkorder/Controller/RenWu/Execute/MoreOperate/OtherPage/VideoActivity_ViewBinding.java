/*
 * Finds the four views VideoActivity marks with @BindView by id and assigns them to its fields,
 * throwing if one is missing or of the wrong type; unbind nulls them again.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'mNavView'", MyNavView.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.video_textureview, "field 'mTextureView'", TextureView.class);
    target.mShutIv = Utils.findRequiredViewAsType(source, R.id.video_shut, "field 'mShutIv'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.video_no_rl, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mTextureView = null;
    target.mShutIv = null;
    target.mRelativeLayout = null;
  }
}
