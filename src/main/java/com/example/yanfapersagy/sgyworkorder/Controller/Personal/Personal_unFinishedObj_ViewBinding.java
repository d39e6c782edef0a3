/*
 * Looks up Personal_unFinishedObj's title bar, list and ViewStub by id and stores them on the
 * target; unbind() nulls them. No listeners are attached, so the target reference is the only
 * state this class holds.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Personal_unFinishedObj_ViewBinding implements Unbinder {
  private Personal_unFinishedObj target;

  public Personal_unFinishedObj_ViewBinding(Personal_unFinishedObj target) {
    this(target, target.getWindow().getDecorView());
  }

  public Personal_unFinishedObj_ViewBinding(Personal_unFinishedObj target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The field holds the ViewStub itself; once the stub is inflated it leaves the hierarchy, so
    // this field keeps pointing at the stub and not at the view it became.
    target.myViewStub = Utils.findRequiredViewAsType(source, R.id.myViewStub, "field 'myViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    Personal_unFinishedObj target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.myViewStub = null;
  }
}
