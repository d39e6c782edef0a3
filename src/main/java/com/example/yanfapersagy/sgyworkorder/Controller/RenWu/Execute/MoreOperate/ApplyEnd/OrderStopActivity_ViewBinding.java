/*
 * Connects the stop-order screen's views to its activity. The constructor finds the nav bar, alert
 * text, pause input and submit button under the given root view and stores them in the activity's
 * fields. It also attaches a text watcher that hands each finished edit to the activity's
 * onTextChanged, and a debounced click listener that calls onViewClicked. unbind undoes all of
 * this once: it nulls the activity fields and detaches both listeners, and a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderStopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a repeated call.
   */
  private OrderStopActivity target;

  /**
   * The input view and its watcher are kept so unbind can remove exactly this watcher later.
   */
  private View etPauseView;
  private TextWatcher etPauseTextWatcher;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  public OrderStopActivity_ViewBinding(OrderStopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderStopActivity_ViewBinding(final OrderStopActivity target, View source) {
    this.target = target;

    View view;
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.tvPauseAlert = Utils.findRequiredViewAsType(source, R.id.tv_pause_alert, "field 'tvPauseAlert'", TextView.class);
    // A missing id makes this throw, with the quoted field and method names in the message.
    view = Utils.findRequiredView(source, R.id.et_pause, "field 'etPause' and method 'onTextChanged'");
    target.etPause = Utils.castView(view, R.id.et_pause, "field 'etPause'", EditText.class);
    etPauseView = view;
    // Only afterTextChanged does any work; the other two callbacks are empty, so the activity sees
    // the final Editable once per change.
    etPauseTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etPauseTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderStopActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.tvPauseAlert = null;
    target.etPause = null;
    target.tvSubmit = null;

    ((TextView) etPauseView).removeTextChangedListener(etPauseTextWatcher);
    etPauseTextWatcher = null;
    etPauseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
