/*
 * Connects OrderInfoActivity to its order-detail layout. Seven text buttons each get a field on
 * the activity and a click listener that forwards to a single onViewClicked, while the bottom
 * layouts, navigation view, wait-time label, spacer and expandable list are only looked up.
 * Construction runs every lookup in order and throws at the first missing view. unbind nulls every
 * field and then detaches each listener through the views it kept privately, so it may be called
 * once, after which the binding is spent.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * These seven View fields mirror the clickable buttons. They exist only so unbind can remove the
   * listeners even though target's fields are already null by then.
   */
  private View btn_changedView;

  private View btn_commentView;

  private View btn_stopView;

  private View btn_cancelView;

  private View btn_assignView;

  private View tvBottomBtn1View;

  private View tvBottomBtn2View;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and calls back into it on click.
   */
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once, cast for the field, and reused for the listener, so the field and
    // the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.btn_changed, "field 'btn_changed' and method 'onViewClicked'");
    target.btn_changed = Utils.castView(view, R.id.btn_changed, "field 'btn_changed'", TextView.class);
    btn_changedView = view;
    // All seven listeners pass the clicked view itself, so onViewClicked receives whichever button
    // fired. The shared debouncing drops repeat clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btn_comment' and method 'onViewClicked'");
    target.btn_comment = Utils.castView(view, R.id.btn_comment, "field 'btn_comment'", TextView.class);
    btn_commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btn_stop' and method 'onViewClicked'");
    target.btn_stop = Utils.castView(view, R.id.btn_stop, "field 'btn_stop'", TextView.class);
    btn_stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    btn_cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assign, "field 'btn_assign' and method 'onViewClicked'");
    target.btn_assign = Utils.castView(view, R.id.btn_assign, "field 'btn_assign'", TextView.class);
    btn_assignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom4Btn = Utils.findRequiredViewAsType(source, R.id.ll_bottom4Btn, "field 'll_bottom4Btn'", LinearLayout.class);
    // The field ll_bottom2Btn is looked up under layout_orderinfo_bottom_join, not under an id
    // matching its name, so renaming either side must keep this pairing.
    target.ll_bottom2Btn = Utils.findRequiredViewAsType(source, R.id.layout_orderinfo_bottom_join, "field 'll_bottom2Btn'", LinearLayout.class);
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn1, "field 'tvBottomBtn1' and method 'onViewClicked'");
    target.tvBottomBtn1 = Utils.castView(view, R.id.tv_bottom_btn1, "field 'tvBottomBtn1'", TextView.class);
    tvBottomBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn2, "field 'tvBottomBtn2' and method 'onViewClicked'");
    target.tvBottomBtn2 = Utils.castView(view, R.id.tv_bottom_btn2, "field 'tvBottomBtn2'", TextView.class);
    tvBottomBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottomCanotdoingTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom_canotdoing_time, "field 'tvBottomCanotdoingTime'", TextView.class);
    // Stored as a plain View with no cast, so any view type at that id is accepted.
    target.view_bottom_space = Utils.findRequiredView(source, R.id.view_bottom_space, "field 'view_bottom_space'");
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_changed = null;
    target.btn_comment = null;
    target.btn_stop = null;
    target.btn_cancel = null;
    target.btn_assign = null;
    target.ll_bottom4Btn = null;
    target.ll_bottom2Btn = null;
    target.myNavView = null;
    target.tvBottomBtn1 = null;
    target.tvBottomBtn2 = null;
    target.tvBottomCanotdoingTime = null;
    target.view_bottom_space = null;
    target.expandableListView = null;

    // Removing each listener breaks the chain from button to listener to activity that would
    // otherwise keep the activity reachable from the views.
    btn_changedView.setOnClickListener(null);
    btn_changedView = null;
    btn_commentView.setOnClickListener(null);
    btn_commentView = null;
    btn_stopView.setOnClickListener(null);
    btn_stopView = null;
    btn_cancelView.setOnClickListener(null);
    btn_cancelView = null;
    btn_assignView.setOnClickListener(null);
    btn_assignView = null;
    tvBottomBtn1View.setOnClickListener(null);
    tvBottomBtn1View = null;
    tvBottomBtn2View.setOnClickListener(null);
    tvBottomBtn2View = null;
  }
}
