/*
 * Connects TKHomeActivity to its layout: the constructor finds the navigation bar, progress line
 * and WebView by id in the given root, defaulting to the window decor view, and stores them in the
 * activity's fields; unbind clears them.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage.taikang;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProgressLine;

public class TKHomeActivity_ViewBinding implements Unbinder {
  private TKHomeActivity target;

  public TKHomeActivity_ViewBinding(TKHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TKHomeActivity_ViewBinding(TKHomeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with a message naming the
    // field.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'mNavView'", MyNavView.class);
    target.mProgressLine = Utils.findRequiredViewAsType(source, R.id.tkhome_web_pb, "field 'mProgressLine'", ProgressLine.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tkhome_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TKHomeActivity target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mProgressLine = null;
    target.mWebView = null;
  }
}
