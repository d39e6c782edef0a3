/*
 * Connects PendingReviewIssuesMapActivity's annotated view fields to the views in its layout, and
 * undoes that link. The constructor looks up each required view by id and type, and routes clicks
 * on tv_end_review to onViewClicked through a listener that ignores rapid repeat taps. unbind
 * clears every field and that listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PendingReviewIssuesMapActivity_ViewBinding implements Unbinder {
  private PendingReviewIssuesMapActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tvEndReviewView;

  public PendingReviewIssuesMapActivity_ViewBinding(PendingReviewIssuesMapActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PendingReviewIssuesMapActivity_ViewBinding(final PendingReviewIssuesMapActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.ll_end_review = Utils.findRequiredViewAsType(source, R.id.ll_end_review, "field 'll_end_review'", LinearLayout.class);
    target.tv_review_pass = Utils.findRequiredViewAsType(source, R.id.tv_review_pass, "field 'tv_review_pass'", TextView.class);
    // tv_end_review is looked up once and serves both as a field and as the click source.
    View view = Utils.findRequiredView(source, R.id.tv_end_review, "field 'tv_end_review' and method 'onViewClicked'");
    target.tv_end_review = Utils.castView(view, R.id.tv_end_review, "field 'tv_end_review'", TextView.class);
    tvEndReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontalRecyclerView, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.ll_choose_floor = Utils.findRequiredViewAsType(source, R.id.ll_choose_floor, "field 'll_choose_floor'", LinearLayout.class);
    target.tv_floor_name = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tv_floor_name'", TextView.class);
    target.iv_choose_floor = Utils.findRequiredViewAsType(source, R.id.iv_choose_floor, "field 'iv_choose_floor'", ImageView.class);
    target.buildRecyclerView = Utils.findRequiredViewAsType(source, R.id.buildRecyclerView, "field 'buildRecyclerView'", RecyclerView.class);
    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.verticalRecyclerView, "field 'verticalRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PendingReviewIssuesMapActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.ll_end_review = null;
    target.tv_review_pass = null;
    target.tv_end_review = null;
    target.horizontalRecyclerView = null;
    target.ll_choose_floor = null;
    target.tv_floor_name = null;
    target.iv_choose_floor = null;
    target.buildRecyclerView = null;
    target.verticalRecyclerView = null;

    // Removing the listener drops its reference to target.
    tvEndReviewView.setOnClickListener(null);
    tvEndReviewView = null;
  }
}
