/*
 * Binds the expandable list and the title view of a RepairChoseProblemTypeActivity by id, throwing
 * if either is missing or has the wrong type, and clears both fields on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class RepairChoseProblemTypeActivity_ViewBinding implements Unbinder {
  private RepairChoseProblemTypeActivity target;

  public RepairChoseProblemTypeActivity_ViewBinding(RepairChoseProblemTypeActivity target) {
    // Searches the window's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public RepairChoseProblemTypeActivity_ViewBinding(RepairChoseProblemTypeActivity target,
      View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.mExpandableListView, "field 'mExpandableListView'", ExpandableListView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MyNavView.class);
  }

  @Override
  public void unbind() {
    RepairChoseProblemTypeActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
    target.mTitle = null;
  }
}
