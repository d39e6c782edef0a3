/*
 * Connects Home_Page's three view fields to the views with matching ids in a source view, using
 * the window's decor view by default. findRequiredViewAsType fails if a view is missing or has the
 * wrong type, and its message names the field. unbind nulls those fields and clears the stored
 * target, so a second call throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Home_Page_ViewBinding implements Unbinder {
  private Home_Page target;

  public Home_Page_ViewBinding(Home_Page target) {
    // This form searches the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public Home_Page_ViewBinding(Home_Page target, View source) {
    this.target = target;

    target.homepageRv = Utils.findRequiredViewAsType(source, R.id.homepage_rv, "field 'homepageRv'", RecyclerView.class);
    target.homepageIvBanner = Utils.findRequiredViewAsType(source, R.id.homepage_iv_banner, "field 'homepageIvBanner'", ImageView.class);
    target.homepageRoot = Utils.findRequiredViewAsType(source, R.id.homepage_root, "field 'homepageRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Home_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageRv = null;
    target.homepageIvBanner = null;
    target.homepageRoot = null;
  }
}
