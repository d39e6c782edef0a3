/*
 * Finds the nav bar and the recycler view under a root view and assigns them to
 * ChoseApplyDelayReasonActivity's fields, and clears them again in unbind. A second unbind throws,
 * because the target is already null by then.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseApplyDelayReasonActivity_ViewBinding implements Unbinder {
  private ChoseApplyDelayReasonActivity target;

  public ChoseApplyDelayReasonActivity_ViewBinding(ChoseApplyDelayReasonActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseApplyDelayReasonActivity_ViewBinding(ChoseApplyDelayReasonActivity target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is of the wrong type.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoseApplyDelayReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind trips the guard above.
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
  }
}
