/*
 * Binds MatterConfirmActivity's nav bar, list, tv_submit text view and the ll and rl layouts, and
 * routes taps on tv_submit to target.onViewClicked. tv_submit is the only view with a listener, so
 * it is the only one kept in this class for unbind() to detach.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class MatterConfirmActivity_ViewBinding implements Unbinder {
  private MatterConfirmActivity target;

  private View tv_submitView;

  public MatterConfirmActivity_ViewBinding(MatterConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatterConfirmActivity_ViewBinding(final MatterConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A TextView acts as the submit control; it is fetched as a View first so the same object is
    // cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tv_submitView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive before a handled tap has
    // been released on the main thread, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatterConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.recyclerView = null;
    target.tv_submit = null;
    target.ll = null;
    target.rl = null;

    tv_submitView.setOnClickListener(null);
    tv_submitView = null;
  }
}
