/*
 * Connects RepairOrderInfoActivity's view fields to views found under a source view, and sends
 * clicks from seven of them to the activity's single onViewClicked handler. The constructor looks
 * up every view and attaches the listeners, and unbind undoes both. The view7f… fields keep the
 * clicked views so unbind can detach their listeners. A binding can be cleared only once; a second
 * unbind throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class RepairOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared, which is how
   * unbind detects a repeated call.
   */
  private RepairOrderInfoActivity target;

  /**
   * One of seven view references kept only for unbind, so the listener set on that view can be
   * removed later; each matches one setOnClickListener call in the constructor.
   */
  private View view7f090a63;

  private View view7f090a64;

  private View view7f0900f4;

  private View view7f0900ec;

  private View view7f0900ef;

  private View view7f090117;

  private View view7f0900f1;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below will fail.
   */
  public RepairOrderInfoActivity_ViewBinding(RepairOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired… call throws if the id is absent or the view has the wrong type; the quoted
   * text names the field in that error message.
   */
  public RepairOrderInfoActivity_ViewBinding(final RepairOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNavView'", MyNavView.class);
    // The view is looked up once and then cast, because the same reference is stored in the typed
    // field, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn1, "field 'tvBottomBtn1' and method 'onViewClicked'");
    target.tvBottomBtn1 = Utils.castView(view, R.id.tv_bottom_btn1, "field 'tvBottomBtn1'", TextView.class);
    view7f090a63 = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a quick double tap reaches onViewClicked only once; all seven buttons share that handler,
    // which must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn2, "field 'tvBottomBtn2' and method 'onViewClicked'");
    target.tvBottomBtn2 = Utils.castView(view, R.id.tv_bottom_btn2, "field 'tvBottomBtn2'", TextView.class);
    view7f090a64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View, so it needs no cast.
    target.view_bottom_space = Utils.findRequiredView(source, R.id.view_bottom_space, "field 'view_bottom_space'");
    target.tvBottomCanotdoingTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom_canotdoing_time, "field 'tvBottomCanotdoingTime'", TextView.class);
    target.ll_bottom2Btn = Utils.findRequiredViewAsType(source, R.id.layout_orderinfo_bottom_join, "field 'll_bottom2Btn'", LinearLayout.class);
    target.ll_bottom4Btn = Utils.findRequiredViewAsType(source, R.id.ll_bottom4Btn, "field 'll_bottom4Btn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btn_comment' and method 'onViewClicked'");
    target.btn_comment = Utils.castView(view, R.id.btn_comment, "field 'btn_comment'", TextView.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assign, "field 'btn_assign' and method 'onViewClicked'");
    target.btn_assign = Utils.castView(view, R.id.btn_assign, "field 'btn_assign'", TextView.class);
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btn_stop' and method 'onViewClicked'");
    target.btn_stop = Utils.castView(view, R.id.btn_stop, "field 'btn_stop'", TextView.class);
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_changed, "field 'btn_changed' and method 'onViewClicked'");
    target.btn_changed = Utils.castView(view, R.id.btn_changed, "field 'btn_changed'", TextView.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and given no listener, so unbind has nothing to detach for it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes any later unbind hit the exception
    // above.
    RepairOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views that are no longer in use.
    target.myNavView = null;
    target.tvBottomBtn1 = null;
    target.tvBottomBtn2 = null;
    target.view_bottom_space = null;
    target.tvBottomCanotdoingTime = null;
    target.ll_bottom2Btn = null;
    target.ll_bottom4Btn = null;
    target.btn_comment = null;
    target.btn_assign = null;
    target.btn_cancel = null;
    target.btn_stop = null;
    target.btn_changed = null;
    target.recyclerView = null;

    // Removing each listener stops the view from holding the anonymous listener, which itself
    // refers to the activity.
    view7f090a63.setOnClickListener(null);
    view7f090a63 = null;
    view7f090a64.setOnClickListener(null);
    view7f090a64 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
  }
}
