/*
 * Binds ChoseMajorDetailsActivity's nav bar and major list, and routes taps on btn_certain to
 * onViewClicked with the tapped view. The button is not stored on the activity; only this binding
 * keeps it, so that unbind can detach the listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseMajorDetailsActivity_ViewBinding implements Unbinder {
  private ChoseMajorDetailsActivity target;

  private View btnCertainView;

  public ChoseMajorDetailsActivity_ViewBinding(ChoseMajorDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseMajorDetailsActivity_ViewBinding(final ChoseMajorDetailsActivity target, View source) {
    this.target = target;

    View view;
    // mTitle holds the MyNavView bound from id title, not a title string.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MyNavView.class);
    target.mRv_Majors = Utils.findRequiredViewAsType(source, R.id.rv_majors, "field 'mRv_Majors'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_certain, "method 'onViewClicked'");
    btnCertainView = view;
    // Quick repeated taps are filtered by the debouncing listener, so one burst gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseMajorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRv_Majors = null;

    // Without this, the button's listener would keep a reference to the activity after unbind.
    btnCertainView.setOnClickListener(null);
    btnCertainView = null;
  }
}
