/*
 * Wires AddKeyTimeActivity's annotated fields to views found under a given root and sends clicks
 * on the confirm button and the date row to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is required, so a missing id fails at bind time,
 * with the description string naming the field or method. unbind clears those fields and both
 * click listeners and may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class AddKeyTimeActivity_ViewBinding implements Unbinder {
  private AddKeyTimeActivity target;

  private View addButtonView;
  private View relativeTimeView;

  public AddKeyTimeActivity_ViewBinding(AddKeyTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddKeyTimeActivity_ViewBinding(final AddKeyTimeActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'mNavView'", MyNavView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.add_key_edt, "field 'mEditText'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.add_key_button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = Utils.castView(view, R.id.add_key_button, "field 'mButton'", Button.class);
    addButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addKeyTime = Utils.findRequiredViewAsType(source, R.id.add_key_time, "field 'addKeyTime'", TextView.class);
    target.mKeyNum = Utils.findRequiredViewAsType(source, R.id.add_key_num, "field 'mKeyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_key_relative_time, "method 'onViewClicked'");
    relativeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddKeyTimeActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mEditText = null;
    target.mButton = null;
    target.addKeyTime = null;
    target.mKeyNum = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
    relativeTimeView.setOnClickListener(null);
    relativeTimeView = null;
  }
}
