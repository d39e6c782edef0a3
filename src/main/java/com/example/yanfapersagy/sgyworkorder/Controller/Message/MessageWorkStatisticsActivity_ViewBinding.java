/*
 * Binds MessageWorkStatisticsActivity's nav bar, delete bar, delete button, list and refresh
 * layout, and sends taps on the delete button to the activity's onViewClicked. The one-argument
 * constructor binds against the window's decor view, so it must run after the content view has
 * been set. unbind nulls the fields and removes the button's listener; calling it twice throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class MessageWorkStatisticsActivity_ViewBinding implements Unbinder {
  private MessageWorkStatisticsActivity target;

  /**
   * Kept so that unbind can clear the listener attached in the constructor.
   */
  private View btn_delView;

  public MessageWorkStatisticsActivity_ViewBinding(MessageWorkStatisticsActivity target) {
    // Uses the decor view as the root, so every id is searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MessageWorkStatisticsActivity_ViewBinding(final MessageWorkStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btn_del' and method 'onViewClicked'");
    target.btn_del = Utils.castView(view, R.id.btn_del, "field 'btn_del'", Button.class);
    btn_delView = view;
    // Debouncing ignores repeated taps in quick succession, so a burst of taps runs the delete
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageWorkStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.ll_delete = null;
    target.btn_del = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    btn_delView.setOnClickListener(null);
    btn_delView = null;
  }
}
