/*
 * Binds the back_img LinearLayout of Personal_myLv into the target's backImg field and sends its
 * clicks to target.onViewClicked, through ButterKnife's Unbinder contract. The constructor does
 * the lookup and attaches the listener; unbind() must run once afterwards to clear both the field
 * and the listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Personal_myLv_ViewBinding implements Unbinder {
  private Personal_myLv target;

  private View backImgView;

  /**
   * Searches the activity window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public Personal_myLv_ViewBinding(Personal_myLv target) {
    this(target, target.getWindow().getDecorView());
  }

  public Personal_myLv_ViewBinding(final Personal_myLv target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Personal_myLv target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
