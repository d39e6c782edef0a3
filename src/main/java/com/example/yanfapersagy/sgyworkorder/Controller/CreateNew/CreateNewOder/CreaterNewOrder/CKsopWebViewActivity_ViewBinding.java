/*
 * Assigns CKsopWebViewActivity's two view fields from views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CKsopWebViewActivity_ViewBinding implements Unbinder {
  private CKsopWebViewActivity target;

  public CKsopWebViewActivity_ViewBinding(CKsopWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CKsopWebViewActivity_ViewBinding(CKsopWebViewActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.chose_jianzu_Title, "field 'mTitle'", MyNavView.class);
    target.mywebview = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'mywebview'", WebView.class);
  }

  @Override
  public void unbind() {
    CKsopWebViewActivity target = this.target;
    // Only one unbind is allowed: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mywebview = null;
  }
}
