/*
 * Binds PostChoseMajorActivity's nav bar, held in mTitle from id title, and its
 * ExpandableListView, then nulls them in unbind. The one-argument constructor uses the window
 * decor view, so setContentView must have run. A missing or wrongly typed view throws
 * IllegalStateException, and so does a second unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PostChoseMajorActivity_ViewBinding implements Unbinder {
  private PostChoseMajorActivity target;

  public PostChoseMajorActivity_ViewBinding(PostChoseMajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostChoseMajorActivity_ViewBinding(PostChoseMajorActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MyNavView.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.mExpandableListView, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    PostChoseMajorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mExpandableListView = null;
  }
}
