package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Asset_Management_Equipment_Order_Page_ViewBinding implements Unbinder {
  private Asset_Management_Equipment_Order_Page target;

  private View layoutSearchView;

  public Asset_Management_Equipment_Order_Page_ViewBinding(Asset_Management_Equipment_Order_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  public Asset_Management_Equipment_Order_Page_ViewBinding(final Asset_Management_Equipment_Order_Page target, View source) {
    this.target = target;

    View view;
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Asset_Management_Equipment_Order_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.et_search = null;

    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
