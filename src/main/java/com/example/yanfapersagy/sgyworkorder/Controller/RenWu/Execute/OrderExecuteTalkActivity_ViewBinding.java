/*
 * Connects OrderExecuteTalkActivity to its views: each bound view is looked up by id, cast to its
 * expected widget type and stored in the activity's field. The input field forwards touches to
 * onTouch. Four views forward debounced clicks to the single onViewClicked(View), passing the view
 * that was clicked. unbind clears all fourteen fields, detaches those five listeners and may run
 * only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderExecuteTalkActivity_ViewBinding implements Unbinder {
  private OrderExecuteTalkActivity target;

  /**
   * These five views are held only so that unbind can remove the listeners attached to them.
   */
  private View etExcueteTouchView;

  private View tvExecuteChangeClickView;

  private View tvExecuteMoreClickView;

  private View layoutChartMsgcountClickView;

  private View layoutChartNotdoneClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * window.
   */
  public OrderExecuteTalkActivity_ViewBinding(OrderExecuteTalkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderExecuteTalkActivity_ViewBinding(final OrderExecuteTalkActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another widget type, so the layout and the fields must match.
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'myNavView'", MyNavView.class);
    target.lvExecChart = Utils.findRequiredViewAsType(source, R.id.lv_exec_chart, "field 'lvExecChart'", RecyclerView.class);
    target.layoutExecContent = Utils.findRequiredViewAsType(source, R.id.layout_exec_content, "field 'layoutExecContent'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_excuete, "field 'etExcuete' and method 'onTouch'");
    target.etExcuete = Utils.castView(view, R.id.et_excuete, "field 'etExcuete'", EditText.class);
    etExcueteTouchView = view;
    // The boolean from target.onTouch is returned unchanged, so it decides whether the touch
    // counts as consumed by this listener.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_execute_change, "field 'tvExecuteChange' and method 'onViewClicked'");
    target.tvExecuteChange = Utils.castView(view, R.id.tv_execute_change, "field 'tvExecuteChange'", TextView.class);
    tvExecuteChangeClickView = view;
    // Clicks are debounced. p0 is the clicked view, which lets one onViewClicked serve
    // tvExecuteChange, tvExecuteMore, layoutChartMsgcount and layoutChartNotdone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_execute_more, "field 'tvExecuteMore' and method 'onViewClicked'");
    target.tvExecuteMore = Utils.castView(view, R.id.tv_execute_more, "field 'tvExecuteMore'", ImageView.class);
    tvExecuteMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutExecuteOption = Utils.findRequiredViewAsType(source, R.id.layout_execute_option, "field 'layoutExecuteOption'", RelativeLayout.class);
    target.layoutExecNewmsg = Utils.findRequiredViewAsType(source, R.id.layout_exec_newmsg, "field 'layoutExecNewmsg'", RelativeLayout.class);
    target.tvChartMsgcount = Utils.findRequiredViewAsType(source, R.id.tv_chart_msgcount, "field 'tvChartMsgcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chart_msgcount, "field 'layoutChartMsgcount' and method 'onViewClicked'");
    target.layoutChartMsgcount = Utils.castView(view, R.id.layout_chart_msgcount, "field 'layoutChartMsgcount'", RelativeLayout.class);
    layoutChartMsgcountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
    target.tvChartNotdonecount = Utils.findRequiredViewAsType(source, R.id.tv_chart_notdonecount, "field 'tvChartNotdonecount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chart_notdone, "field 'layoutChartNotdone' and method 'onViewClicked'");
    target.layoutChartNotdone = Utils.castView(view, R.id.layout_chart_notdone, "field 'layoutChartNotdone'", RelativeLayout.class);
    layoutChartNotdoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderexec = Utils.findRequiredViewAsType(source, R.id.layout_orderexec, "field 'layoutOrderexec'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderExecuteTalkActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.lvExecChart = null;
    target.layoutExecContent = null;
    target.etExcuete = null;
    target.tvExecuteChange = null;
    target.tvExecuteMore = null;
    target.layoutExecuteOption = null;
    target.layoutExecNewmsg = null;
    target.tvChartMsgcount = null;
    target.layoutChartMsgcount = null;
    target.refreshlayout = null;
    target.tvChartNotdonecount = null;
    target.layoutChartNotdone = null;
    target.layoutOrderexec = null;

    // The listeners are removed through the held views, because the activity's fields were just
    // set to null.
    etExcueteTouchView.setOnTouchListener(null);
    etExcueteTouchView = null;
    tvExecuteChangeClickView.setOnClickListener(null);
    tvExecuteChangeClickView = null;
    tvExecuteMoreClickView.setOnClickListener(null);
    tvExecuteMoreClickView = null;
    layoutChartMsgcountClickView.setOnClickListener(null);
    layoutChartMsgcountClickView = null;
    layoutChartNotdoneClickView.setOnClickListener(null);
    layoutChartNotdoneClickView = null;
  }
}
