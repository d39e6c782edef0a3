/*
 * Binds ContactDetailActivity's navigation bar and list fields to the views with those ids under a
 * root view, and unbind clears them again. The one-argument constructor uses the activity window's
 * decor view as that root.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ContactDetailActivity_ViewBinding implements Unbinder {
  private ContactDetailActivity target;

  public ContactDetailActivity_ViewBinding(ContactDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactDetailActivity_ViewBinding(ContactDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the view is missing or has
    // another type.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.mNavView, "field 'mNavView'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.recyclerView = null;
  }
}
