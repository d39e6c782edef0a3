/*
 * Looks up the activity's navigation view and RecyclerView by id and assigns them to its fields,
 * using the window's decor view when no root is given. unbind clears those fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineChoseTaskItemActivity_ViewBinding implements Unbinder {
  private ExamineChoseTaskItemActivity target;

  public ExamineChoseTaskItemActivity_ViewBinding(ExamineChoseTaskItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineChoseTaskItemActivity_ViewBinding(ExamineChoseTaskItemActivity target,
      View source) {
    this.target = target;

    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'my_Nav'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamineChoseTaskItemActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.recyclerView = null;
  }
}
