/*
 * Binds ExamineChosePersonActivity's eleven view fields to its layout and sends clicks on the
 * search icon, clear icon, cancel text and confirm button to its onViewClicked method. unbind
 * undoes both. Each field is looked up by id under a root view. The four clickable views are also
 * stored here so their listeners can be detached after the activity's fields are nulled. A second
 * unbind throws because target is already null.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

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

public class ExamineChosePersonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private ExamineChosePersonActivity target;

  /**
   * These four view fields hold the clickable views, so unbind can reach them without going
   * through the activity.
   */
  private View viewSearchIv;

  private View viewSearchDelete;

  private View viewSearchCancel;

  private View viewSearchSure;

  /**
   * Looks views up from the window's decor view, so any view in the activity's window is
   * reachable.
   */
  public ExamineChosePersonActivity_ViewBinding(ExamineChosePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineChosePersonActivity_ViewBinding(final ExamineChosePersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing or the view has another type, so a single absent view fails the whole
    // binding.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.common_search_floating_view = Utils.findRequiredViewAsType(source, R.id.common_search_floating_view, "field 'common_search_floating_view'", FloatingSearchView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.common_search_iv, "field 'common_search_iv' and method 'onViewClicked'");
    target.common_search_iv = Utils.castView(view, R.id.common_search_iv, "field 'common_search_iv'", ImageView.class);
    viewSearchIv = view;
    // Debouncing drops rapid repeat clicks. All four listeners call the same method, which
    // switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.common_search_edt = Utils.findRequiredViewAsType(source, R.id.common_search_edt, "field 'common_search_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_search_delete, "field 'common_search_delete' and method 'onViewClicked'");
    target.common_search_delete = Utils.castView(view, R.id.common_search_delete, "field 'common_search_delete'", ImageView.class);
    viewSearchDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_search_cancel, "field 'common_search_cancel' and method 'onViewClicked'");
    target.common_search_cancel = Utils.castView(view, R.id.common_search_cancel, "field 'common_search_cancel'", TextView.class);
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_search_sure, "field 'common_search_sure' and method 'onViewClicked'");
    target.common_search_sure = Utils.castView(view, R.id.common_search_sure, "field 'common_search_sure'", Button.class);
    viewSearchSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineChosePersonActivity target = this.target;
    // Setting target to null before clearing the fields makes any later unbind fail fast instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.my_Nav = null;
    target.recyclerView = null;
    target.common_search_floating_view = null;
    target.rl_search = null;
    target.common_search_iv = null;
    target.common_search_edt = null;
    target.common_search_delete = null;
    target.common_search_cancel = null;
    target.searchRecyclerView = null;
    target.common_search_sure = null;

    // Detaching each listener stops the views from calling into the activity after it is released.
    viewSearchIv.setOnClickListener(null);
    viewSearchIv = null;
    viewSearchDelete.setOnClickListener(null);
    viewSearchDelete = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewSearchSure.setOnClickListener(null);
    viewSearchSure = null;
  }
}
