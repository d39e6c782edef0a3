/*
 * Binds the views of ExamineClaimTaskActivity's layout onto that activity's fields and routes
 * clicks on the save-task text view to the activity's onViewClicked method. unbind reverses all of
 * this and may be called only once per binding.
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

public class ExamineClaimTaskActivity_ViewBinding implements Unbinder {
  private ExamineClaimTaskActivity target;

  private View view7f090b98;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ExamineClaimTaskActivity_ViewBinding(ExamineClaimTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineClaimTaskActivity_ViewBinding(final ExamineClaimTaskActivity target, View source) {
    this.target = target;

    View view;
    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fails when the id is absent from source, so a layout without tv_save_task
    // stops binding here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_save_task, "field 'tv_save_task' and method 'onViewClicked'");
    target.tv_save_task = Utils.castView(view, R.id.tv_save_task, "field 'tv_save_task'", TextView.class);
    // Kept so unbind can still detach the listener after the target's field has been cleared.
    view7f090b98 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineClaimTaskActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.recyclerView = null;
    target.tv_save_task = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    view7f090b98.setOnClickListener(null);
    view7f090b98 = null;
  }
}
