/*
 * Connects BorrowOrderDetailActivity's views to its fields by resource ID, and sends taps on the
 * delete and recreate buttons to the activity's onViewClicked through debouncing listeners. The
 * constructor fills the fields and keeps both button views. unbind later clears the fields,
 * removes both listeners and drops the target, so it can run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class BorrowOrderDetailActivity_ViewBinding implements Unbinder {
  private BorrowOrderDetailActivity target;

  private View btnDeleteView;

  private View btnRecreateView;

  public BorrowOrderDetailActivity_ViewBinding(BorrowOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so each ID only has to exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public BorrowOrderDetailActivity_ViewBinding(final BorrowOrderDetailActivity target,
      View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    View view;
    // The button is first found as a plain View because that same reference is cast into the field
    // and also stored so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onViewClicked'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recreate, "field 'btn_recreate' and method 'onViewClicked'");
    target.btn_recreate = Utils.castView(view, R.id.btn_recreate, "field 'btn_recreate'", Button.class);
    btnRecreateView = view;
    // Both buttons share onViewClicked, which has to tell them apart by the clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.recyclerView = null;
    target.ll = null;
    target.btn_delete = null;
    target.btn_recreate = null;

    // Listeners are removed before the view references are dropped, so the buttons stop holding
    // listeners that reach back into the activity.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnRecreateView.setOnClickListener(null);
    btnRecreateView = null;
  }
}
