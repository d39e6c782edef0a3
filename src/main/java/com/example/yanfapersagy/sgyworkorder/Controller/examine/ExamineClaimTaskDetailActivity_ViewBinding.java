/*
 * Finds ExamineClaimTaskDetailActivity's nav bar, recycler view and start-task text view in its
 * layout, assigns them to the activity's fields, and sends clicks on the start-task view to
 * onViewClicked. unbind clears those fields and the listener, and throws if it is called a second
 * time.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineClaimTaskDetailActivity_ViewBinding implements Unbinder {
  private ExamineClaimTaskDetailActivity target;

  private View view7f090bac;

  /**
   * The decor view is the search root, so setContentView must have run before this constructor is
   * called.
   */
  public ExamineClaimTaskDetailActivity_ViewBinding(ExamineClaimTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineClaimTaskDetailActivity_ViewBinding(final ExamineClaimTaskDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fails with an exception naming the field and method when tv_start_task is missing, instead
    // of binding null.
    view = Utils.findRequiredView(source, R.id.tv_start_task, "field 'tv_start_task' and method 'onViewClicked'");
    target.tv_start_task = Utils.castView(view, R.id.tv_start_task, "field 'tv_start_task'", TextView.class);
    // The raw view is stored separately because unbind nulls tv_start_task before removing the
    // listener.
    view7f090bac = view;
    // Rapid repeated taps are ignored by the debouncing listener, so startTask is not requested
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineClaimTaskDetailActivity target = this.target;
    // Nulling target on the first call is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.recyclerView = null;
    target.tv_start_task = null;

    // Detaching the listener ends the view's hold on the activity through the anonymous listener.
    view7f090bac.setOnClickListener(null);
    view7f090bac = null;
  }
}
