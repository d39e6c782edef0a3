/*
 * Binds the chooser activity's views from its layout into its fields, wires a debounced click on
 * the icon to the activity's onViewClicked, and undoes all of this in unbind. Each instance binds
 * one target once and may be unbound only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.SearchEdit.ChooseEditText;

public class ChoseOrderTypeActivity_ViewBinding implements Unbinder {
  private ChoseOrderTypeActivity target;

  private View mChoseIconView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set before this runs.
   */
  public ChoseOrderTypeActivity_ViewBinding(ChoseOrderTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseOrderTypeActivity_ViewBinding(final ChoseOrderTypeActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MyNavView.class);
    // The icon is both a field and a click source, so it is fetched once, cast for the field, and
    // kept in mChoseIconView so unbind can detach its listener later.
    View view = Utils.findRequiredView(source, R.id.mChoseIcon, "field 'mChoseIcon' and method 'onViewClicked'");
    target.mChoseIcon = Utils.castView(view, R.id.mChoseIcon, "field 'mChoseIcon'", ImageView.class);
    mChoseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mChoseView = Utils.findRequiredViewAsType(source, R.id.mChoseView, "field 'mChoseView'", ChooseEditText.class);
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.mNoDataView, "field 'mNoDataView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    ChoseOrderTypeActivity target = this.target;
    // A second unbind call fails here, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mChoseIcon = null;
    target.mChoseView = null;
    target.topLine = null;
    target.mRecyclerView = null;
    target.mNoDataView = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    mChoseIconView.setOnClickListener(null);
    mChoseIconView = null;
  }
}
