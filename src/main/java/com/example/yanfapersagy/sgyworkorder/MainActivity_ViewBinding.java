/*
 * Connects the center bottom button in MainActivity's window to the activity's onClick, passing
 * the clicked view, and removes that listener again on unbind. No view fields are set on the
 * activity.
 */
package com.example.yanfapersagy.sgyworkorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can reach the button, because the activity has no field for it.
   */
  private View bottomBtnCenterView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bottomBtn_center, "method 'onClick'");
    bottomBtnCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaches the listener so the button no longer holds the activity.
    bottomBtnCenterView.setOnClickListener(null);
    bottomBtnCenterView = null;
  }
}
