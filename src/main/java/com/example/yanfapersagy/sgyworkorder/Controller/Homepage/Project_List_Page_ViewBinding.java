/*
 * Connects Project_List_Page to its layout: the constructor looks up the navigation bar, list and
 * placeholder stub by id in the given root (the window decor view by default) and assigns them to
 * the page's fields, and unbind nulls those fields again.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Project_List_Page_ViewBinding implements Unbinder {
  private Project_List_Page target;

  public Project_List_Page_ViewBinding(Project_List_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  public Project_List_Page_ViewBinding(Project_List_Page target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, naming the field in the
    // message.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.project_list_rv, "field 'mRecycleView'", RecyclerView.class);
    target.myViewStub = Utils.findRequiredViewAsType(source, R.id.myViewStub, "field 'myViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    Project_List_Page target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecycleView = null;
    target.myViewStub = null;
  }
}
