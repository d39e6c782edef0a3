/*
 * Connects a ConsumableLibraryActivity to its layout with ButterKnife. The constructor looks up
 * each required view under the given root and stores it in the activity's fields. It also wires
 * the search confirm, delete and cancel views to the activity's onViewClicked. Those three
 * clickable views are also kept in this object so that unbind can detach their listeners later.
 * Binding runs once after the layout is set, and unbind once afterwards; a second unbind throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ConsumableLibraryActivity_ViewBinding implements Unbinder {
  private ConsumableLibraryActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to Button.
   */
  private View commonSearchSureView;

  private View commonSearchDeleteView;

  private View commonSearchCancelView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ConsumableLibraryActivity_ViewBinding(ConsumableLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumableLibraryActivity_ViewBinding(final ConsumableLibraryActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // absent under source or the view has another type. A layout missing any of these ids
    // therefore fails here rather than later with a null field.
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    View view;
    // The plain view is fetched first so it can both be cast into the field and receive the
    // listener; the description names the method too, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.common_search_sure, "field 'common_search_sure' and method 'onViewClicked'");
    target.common_search_sure = Utils.castView(view, R.id.common_search_sure, "field 'common_search_sure'", Button.class);
    commonSearchSureView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three search controls share onViewClicked, which gets the clicked view as its
        // argument.
        target.onViewClicked(p0);
      }
    });
    target.common_search_floating_view = Utils.findRequiredViewAsType(source, R.id.common_search_floating_view, "field 'common_search_floating_view'", FloatingSearchView.class);
    target.common_search_edt = Utils.findRequiredViewAsType(source, R.id.common_search_edt, "field 'common_search_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_search_delete, "field 'common_search_delete' and method 'onViewClicked'");
    target.common_search_delete = Utils.castView(view, R.id.common_search_delete, "field 'common_search_delete'", ImageView.class);
    commonSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_search_cancel, "field 'common_search_cancel' and method 'onViewClicked'");
    target.common_search_cancel = Utils.castView(view, R.id.common_search_cancel, "field 'common_search_cancel'", TextView.class);
    commonSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsumableLibraryActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind hit this check and throw instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected once the activity drops this binder.
    target.myNavView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.rl_search = null;
    target.common_search_sure = null;
    target.common_search_floating_view = null;
    target.common_search_edt = null;
    target.common_search_delete = null;
    target.common_search_cancel = null;

    // The listeners capture target, so they are removed here too; otherwise the views would keep
    // the activity reachable.
    commonSearchSureView.setOnClickListener(null);
    commonSearchSureView = null;
    commonSearchDeleteView.setOnClickListener(null);
    commonSearchDeleteView = null;
    commonSearchCancelView.setOnClickListener(null);
    commonSearchCancelView = null;
  }
}
