/*
 * Fills the activity's view fields by id from a root view and routes clicks on the commit text to
 * onViewClicked through a debouncing listener. unbind clears those fields and detaches the
 * listener, and a second call throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineExecuteTaskListActivity_ViewBinding implements Unbinder {
  private ExamineExecuteTaskListActivity target;

  private View view7f090a9b;

  /**
   * With no root given, the window's decor view is used, so setContentView must already have run.
   */
  public ExamineExecuteTaskListActivity_ViewBinding(ExamineExecuteTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineExecuteTaskListActivity_ViewBinding(final ExamineExecuteTaskListActivity target,
      View source) {
    this.target = target;

    View view;
    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontalRecyclerView, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.verticalRecyclerView, "field 'verticalRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_task, "field 'tv_commit_task' and method 'onViewClicked'");
    target.tv_commit_task = Utils.castView(view, R.id.tv_commit_task, "field 'tv_commit_task'", TextView.class);
    // The commit view is kept here so that unbind can detach its listener after the target's field
    // has been nulled.
    view7f090a9b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineExecuteTaskListActivity target = this.target;
    // target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.ll_root = null;
    target.horizontalRecyclerView = null;
    target.verticalRecyclerView = null;
    target.tv_commit_task = null;

    view7f090a9b.setOnClickListener(null);
    view7f090a9b = null;
  }
}
