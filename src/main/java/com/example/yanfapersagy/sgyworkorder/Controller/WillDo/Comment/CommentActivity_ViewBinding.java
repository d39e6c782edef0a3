/*
 * Wires CommentActivity's four view fields from the layout by id and routes taps on btn_submit to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root, so it
 * needs setContentView to have run. unbind clears the fields and the click listener and may run
 * only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Comment;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view7f090118;

  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing or has another type, so the layout must contain every id
    // used here.
    target.mRv_Comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRv_Comment'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MyNavView.class);
    target.myViewStub = Utils.findRequiredViewAsType(source, R.id.myViewStub, "field 'myViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f090118 = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind fails here, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv_Comment = null;
    target.ll_bottom = null;
    target.mTitle = null;
    target.myViewStub = null;

    view7f090118.setOnClickListener(null);
    view7f090118 = null;
  }
}
