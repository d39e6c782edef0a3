/*
 * Binds the two views of an ExamineAllotTaskActivity into its fields and clears them again. The
 * one-argument constructor looks views up under the activity window's decor view, and the
 * two-argument one fills the title navigation view and the list. unbind nulls both fields and can
 * run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineAllotTaskActivity_ViewBinding implements Unbinder {
  private ExamineAllotTaskActivity target;

  public ExamineAllotTaskActivity_ViewBinding(ExamineAllotTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineAllotTaskActivity_ViewBinding(ExamineAllotTaskActivity target, View source) {
    this.target = target;

    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.common_title_nav, "field 'my_Nav'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131298390, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamineAllotTaskActivity target = this.target;
    // Once target has been cleared, a second unbind throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.recyclerView = null;
  }
}
