/*
 * Connects a RepairChoseDepartmentActivity to its views and sends the confirm button's clicks to
 * the activity's onViewClicked. The constructor looks up each view under the given root by id and
 * throws, naming the quoted field, if a view is missing or has the wrong type. unbind then drops
 * those references and the click listener, and it may be called only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class RepairChoseDepartmentActivity_ViewBinding implements Unbinder {
  private RepairChoseDepartmentActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View btnCertainView;

  public RepairChoseDepartmentActivity_ViewBinding(RepairChoseDepartmentActivity target) {
    // The window's decor view is the root searched, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RepairChoseDepartmentActivity_ViewBinding(final RepairChoseDepartmentActivity target,
      View source) {
    this.target = target;

    target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mMyNavView'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.myViewStub, "field 'mViewStub'", ViewStub.class);
    View view = Utils.findRequiredView(source, R.id.btn_certain, "field 'mBtnCertain' and method 'onViewClicked'");
    target.mBtnCertain = Utils.castView(view, R.id.btn_certain, "field 'mBtnCertain'", Button.class);
    btnCertainView = view;
    // ButterKnife's debouncing listener merges rapid repeated clicks into a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RepairChoseDepartmentActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyNavView = null;
    target.mRecyclerView = null;
    target.mViewStub = null;
    target.mBtnCertain = null;

    btnCertainView.setOnClickListener(null);
    btnCertainView = null;
  }
}
