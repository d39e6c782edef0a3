/*
 * Connects the views and clicks of OrderObjectInfoDetailActivity. The constructor looks up myNav,
 * tv_objName and the two page buttons, either from the window's decor view or from a given root.
 * unbind undoes all of this, once. Both buttons send their clicks to onViewClicked, which tells
 * them apart by id.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderObjectInfoDetailActivity_ViewBinding implements Unbinder {
  private OrderObjectInfoDetailActivity target;

  private View btnPreView;
  private View btnNextView;

  @UiThread
  public OrderObjectInfoDetailActivity_ViewBinding(OrderObjectInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderObjectInfoDetailActivity_ViewBinding(final OrderObjectInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the content view must be set before binding.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.tv_objName = Utils.findRequiredViewAsType(source, R.id.tv_objName, "field 'tv_objName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pre, "method 'onViewClicked'");
    btnPreView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a fast
    // double tap does not page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderObjectInfoDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw. Removing the listeners below stops the
    // buttons from reaching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.tv_objName = null;

    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
