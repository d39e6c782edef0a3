/*
 * Connects the activity's five annotated view fields to views found by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup is required, so a missing id or a wrong view type fails at
 * bind time and names the field in the error.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineExecuteTaskActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private ExamineExecuteTaskActivity target;

  public ExamineExecuteTaskActivity_ViewBinding(ExamineExecuteTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineExecuteTaskActivity_ViewBinding(ExamineExecuteTaskActivity target, View source) {
    this.target = target;

    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
    target.tv_big_item_name = Utils.findRequiredViewAsType(source, R.id.tv_big_item_name, "field 'tv_big_item_name'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamineExecuteTaskActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.tv_big_item_name = null;
    target.tv_progress = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
