/*
 * Binds IntoAndLeaveSiteWebViewActivity's three annotated fields by looking each id up in a source
 * view and casting it, and clears them again in unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class IntoAndLeaveSiteWebViewActivity_ViewBinding implements Unbinder {
  private IntoAndLeaveSiteWebViewActivity target;

  public IntoAndLeaveSiteWebViewActivity_ViewBinding(IntoAndLeaveSiteWebViewActivity target) {
    // Uses the window's decor view as the source, so the ids are searched across all the content
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public IntoAndLeaveSiteWebViewActivity_ViewBinding(IntoAndLeaveSiteWebViewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'mNavView'", MyNavView.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.download_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    IntoAndLeaveSiteWebViewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.pb_progress = null;
    target.mWebView = null;
  }
}
