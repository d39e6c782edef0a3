/*
 * Wires an ExecuteOptionFragment to its layout. The constructor finds the three text buttons and
 * the options RecyclerView by id and stores them in the fragment's fields. Clicks on all three
 * buttons go to the fragment's single onViewClicked, which tells them apart by view id. The
 * clicked views are also kept here so that unbind can detach their listeners and clear the
 * fragment's view fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class ExecuteOptionFragment_ViewBinding implements Unbinder {
  private ExecuteOptionFragment target;

  private View piliangClickView;
  private View filterClickView;
  private View confirmClickView;

  /**
   * findRequiredView fails with the given description when the id is missing from source, so the
   * layout must contain every id used here.
   */
  public ExecuteOptionFragment_ViewBinding(final ExecuteOptionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_execute_piliang, "field 'tvExecutePiliang' and method 'onViewClicked'");
    target.tvExecutePiliang = Utils.castView(view, R.id.tv_execute_piliang, "field 'tvExecutePiliang'", TextView.class);
    piliangClickView = view;
    // The debouncing listener drops repeat clicks that arrive before its re-enable task runs on
    // the main thread, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_execute_filter, "field 'tvExecuteFilter' and method 'onViewClicked'");
    target.tvExecuteFilter = Utils.castView(view, R.id.tv_execute_filter, "field 'tvExecuteFilter'", TextView.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvExcuteOptions = Utils.findRequiredViewAsType(source, R.id.lv_excute_options, "field 'lvExcuteOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_execute_confirm, "field 'tvExecuteConfirm' and method 'onViewClicked'");
    target.tvExecuteConfirm = Utils.castView(view, R.id.tv_execute_confirm, "field 'tvExecuteConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExecuteOptionFragment target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExecutePiliang = null;
    target.tvExecuteFilter = null;
    target.lvExcuteOptions = null;
    target.tvExecuteConfirm = null;

    piliangClickView.setOnClickListener(null);
    piliangClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
