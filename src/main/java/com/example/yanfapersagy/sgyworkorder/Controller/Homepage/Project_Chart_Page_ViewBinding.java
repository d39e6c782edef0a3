/*
 * Binds the chart page's three views: the constructor looks up each required view by id in source
 * (the window's decor view for the one-argument form) and assigns it to the activity's field.
 * unbind nulls those fields and the stored target, so a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProgressLine;

public class Project_Chart_Page_ViewBinding implements Unbinder {
  private Project_Chart_Page target;

  public Project_Chart_Page_ViewBinding(Project_Chart_Page target) {
    // Defaults the search root to the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Project_Chart_Page_ViewBinding(Project_Chart_Page target, View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNavView'", MyNavView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.project_chart_webview, "field 'mWebView'", WebView.class);
    target.mWebPb = Utils.findRequiredViewAsType(source, R.id.project_chart_web_pb, "field 'mWebPb'", ProgressLine.class);
  }

  @Override
  public void unbind() {
    Project_Chart_Page target = this.target;
    // Guards against double unbinding; the target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.mWebView = null;
    target.mWebPb = null;
  }
}
