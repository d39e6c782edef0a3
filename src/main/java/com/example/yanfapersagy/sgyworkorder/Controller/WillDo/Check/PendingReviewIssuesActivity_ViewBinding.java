/*
 * Finds the activity's views by id and assigns them to its fields, then routes clicks on the
 * end-review button to onViewClicked through a debouncing listener. unbind nulls those fields and
 * removes the listener, and a second unbind throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PendingReviewIssuesActivity_ViewBinding implements Unbinder {
  private PendingReviewIssuesActivity target;

  private View endReviewView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's layout
   * are found.
   */
  public PendingReviewIssuesActivity_ViewBinding(PendingReviewIssuesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PendingReviewIssuesActivity_ViewBinding(final PendingReviewIssuesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, naming
    // the field in the message.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.ll_end_review = Utils.findRequiredViewAsType(source, R.id.ll_end_review, "field 'll_end_review'", LinearLayout.class);
    target.tv_review_pass = Utils.findRequiredViewAsType(source, R.id.tv_review_pass, "field 'tv_review_pass'", TextView.class);
    // The button is looked up once and kept as endReviewView, because unbind must detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_end_review, "field 'tv_end_review' and method 'onViewClicked'");
    target.tv_end_review = Utils.castView(view, R.id.tv_end_review, "field 'tv_end_review'", TextView.class);
    endReviewView = view;
    // The debouncing listener drops rapid repeat clicks, so tapping quickly does not open several
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontalRecyclerView, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.verticalRecyclerView, "field 'verticalRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PendingReviewIssuesActivity target = this.target;
    // target doubles as the bound flag: it is null only after unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.ll_end_review = null;
    target.tv_review_pass = null;
    target.tv_end_review = null;
    target.horizontalRecyclerView = null;
    target.verticalRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the click handler's reference to the activity.
    endReviewView.setOnClickListener(null);
    endReviewView = null;
  }
}
