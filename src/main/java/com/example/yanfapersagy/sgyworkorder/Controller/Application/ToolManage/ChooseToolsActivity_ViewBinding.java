/*
 * Connects ChooseToolsActivity's eight view fields by resource ID. Taps on the search sure button,
 * the delete icon and the cancel text go to the activity's onViewClicked through debouncing
 * listeners. The three clickable views are kept so that unbind can remove their listeners. unbind
 * clears every field and then drops the target, so a second call fails.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChooseToolsActivity_ViewBinding implements Unbinder {
  private ChooseToolsActivity target;

  private View commonSearchSureView;

  private View commonSearchDeleteView;

  private View commonSearchCancelView;

  public ChooseToolsActivity_ViewBinding(ChooseToolsActivity target) {
    // Searches the window's decor view, so each bound ID only has to be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view that is missing or of the wrong type stops binding with an exception naming the field
   * from the description string.
   */
  public ChooseToolsActivity_ViewBinding(final ChooseToolsActivity target, View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    View view;
    // Found as a plain View first, because the same reference is cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.common_search_sure, "field 'common_search_sure' and method 'onViewClicked'");
    target.common_search_sure = Utils.castView(view, R.id.common_search_sure, "field 'common_search_sure'", Button.class);
    commonSearchSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The floating view and the search field get no click listener here; the activity attaches its
    // own handlers to them after binding.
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
    // All three clickable views share onViewClicked, which tells them apart by view ID.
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
    ChooseToolsActivity target = this.target;
    // Clearing target first means any later unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.recyclerView = null;
    target.rl_search = null;
    target.common_search_sure = null;
    target.common_search_floating_view = null;
    target.common_search_edt = null;
    target.common_search_delete = null;
    target.common_search_cancel = null;

    // Each listener is removed before its view reference is dropped, so the views stop pointing
    // back at the activity.
    commonSearchSureView.setOnClickListener(null);
    commonSearchSureView = null;
    commonSearchDeleteView.setOnClickListener(null);
    commonSearchDeleteView = null;
    commonSearchCancelView.setOnClickListener(null);
    commonSearchCancelView = null;
  }
}
