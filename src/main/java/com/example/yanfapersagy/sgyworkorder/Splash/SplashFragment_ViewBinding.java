/*
 * Connects `SplashFragment`'s text and SVGA view fields to views found under the fragment's
 * inflated root. Every lookup is required, and `unbind` clears the same six fields once.
 */
package com.example.yanfapersagy.sgyworkorder.Splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.opensource.svgaplayer.SVGAImageView;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  /**
   * `source` is the view inflated in `onCreateView`, not the activity window.
   */
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all six views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.splash_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.splash_content, "field 'mContent'", TextView.class);
    target.mSVGAImageViewOrder = Utils.findRequiredViewAsType(source, R.id.splash_svga_order, "field 'mSVGAImageViewOrder'", SVGAImageView.class);
    target.mSVGAImageViewTask = Utils.findRequiredViewAsType(source, R.id.splash_svga_task, "field 'mSVGAImageViewTask'", SVGAImageView.class);
    target.mSVGAImageViewCheck = Utils.findRequiredViewAsType(source, R.id.splash_svga_check, "field 'mSVGAImageViewCheck'", SVGAImageView.class);
    target.mSVGAImageViewEvent = Utils.findRequiredViewAsType(source, R.id.splash_svga_event, "field 'mSVGAImageViewEvent'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // Throws on a second call, because `target` is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment instance itself lives
    // on.
    target.mTitle = null;
    target.mContent = null;
    target.mSVGAImageViewOrder = null;
    target.mSVGAImageViewTask = null;
    target.mSVGAImageViewCheck = null;
    target.mSVGAImageViewEvent = null;
  }
}
