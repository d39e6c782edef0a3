/*
 * Attaches the image view, retake area and time label of ShowImagePage to its fields, searching
 * from the decor view or a given root, and unbind clears them. No click listener is set here.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class ShowImagePage_ViewBinding implements Unbinder {
  private ShowImagePage target;

  public ShowImagePage_ViewBinding(ShowImagePage target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowImagePage_ViewBinding(ShowImagePage target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different type, so activity_show_image_page
    // must contain all three.
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.showImageView, "field 'showImageView'", ImageView.class);
    target.chongPai = Utils.findRequiredViewAsType(source, R.id.chongPai, "field 'chongPai'", RelativeLayout.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.show_image_time, "field 'mTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowImagePage target = this.target;
    // Unbinding a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
    target.chongPai = null;
    target.mTimeTv = null;
  }
}
