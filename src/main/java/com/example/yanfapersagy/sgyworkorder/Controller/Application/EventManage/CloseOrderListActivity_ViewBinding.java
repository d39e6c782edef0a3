package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CloseOrderListActivity_ViewBinding implements Unbinder {
  private CloseOrderListActivity target;

  public CloseOrderListActivity_ViewBinding(CloseOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloseOrderListActivity_ViewBinding(CloseOrderListActivity target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'rlRoot'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MyNavView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CloseOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.mTitle = null;
    target.fl = null;
  }
}
