/*
 * Binds the detail button and the no-data tip of a GrabOrder_Position_Page and sends detail-button
 * clicks to the page's onViewClicked. unbind undoes both steps.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Grab;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class GrabOrder_Position_Page_ViewBinding implements Unbinder {
  private GrabOrder_Position_Page target;

  /**
   * Kept apart from the target field so unbind can still reach the button and remove its listener
   * after target.detailButton is nulled.
   */
  private View detailButtonView;

  public GrabOrder_Position_Page_ViewBinding(GrabOrder_Position_Page target) {
    // The decor view is the search root, so the ids may sit anywhere in the window, and the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GrabOrder_Position_Page_ViewBinding(final GrabOrder_Position_Page target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.detail_Button, "field 'detailButton' and method 'onViewClicked'");
    target.detailButton = Utils.castView(view, R.id.detail_Button, "field 'detailButton'", TextView.class);
    detailButtonView = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipNodata = Utils.findRequiredViewAsType(source, R.id.tip_nodata, "field 'tipNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    GrabOrder_Position_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailButton = null;
    target.tipNodata = null;

    // The listener captures target, and clearing it stops the button from keeping the page
    // reachable.
    detailButtonView.setOnClickListener(null);
    detailButtonView = null;
  }
}
