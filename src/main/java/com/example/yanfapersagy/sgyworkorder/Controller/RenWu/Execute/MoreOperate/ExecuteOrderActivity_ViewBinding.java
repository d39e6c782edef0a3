/*
 * Connects an ExecuteOrderActivity to its inflated layout. Each annotated field is found by id and
 * cast to its declared type. Four buttons get debouncing click listeners that all call
 * onViewClicked, and the text field gets a touch listener that forwards the event to onTouch. The
 * views that received listeners are held here so that unbind can remove the listeners and drop the
 * references; unbind also nulls every bound field on the activity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExecuteOrderActivity_ViewBinding implements Unbinder {
  private ExecuteOrderActivity target;

  private View changeClickView;
  private View moreClickView;
  private View keybordClickView;
  private View optionClickView;
  private View excueteClickView;

  /**
   * Uses the window's decor view as the root to search, so it has to run after setContentView;
   * otherwise the ids are not found and the required lookups fail.
   */
  public ExecuteOrderActivity_ViewBinding(ExecuteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExecuteOrderActivity_ViewBinding(final ExecuteOrderActivity target, View source) {
    this.target = target;

    View view;
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.layoutExecuteContent = Utils.findRequiredViewAsType(source, R.id.layout_execute_content, "field 'layoutExecuteContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_execute_change, "field 'tvExecuteChange' and method 'onViewClicked'");
    target.tvExecuteChange = Utils.castView(view, R.id.tv_execute_change, "field 'tvExecuteChange'", TextView.class);
    changeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_execute_more, "field 'tvExecuteMore' and method 'onViewClicked'");
    target.tvExecuteMore = Utils.castView(view, R.id.tv_execute_more, "field 'tvExecuteMore'", TextView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_execute_keybord, "field 'tvExecuteKeybord' and method 'onViewClicked'");
    target.tvExecuteKeybord = Utils.castView(view, R.id.tv_execute_keybord, "field 'tvExecuteKeybord'", TextView.class);
    keybordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_execute_option, "field 'tvExecuteOption' and method 'onViewClicked'");
    target.tvExecuteOption = Utils.castView(view, R.id.tv_execute_option, "field 'tvExecuteOption'", TextView.class);
    optionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutExecuteOption = Utils.findRequiredViewAsType(source, R.id.layout_execute_option, "field 'layoutExecuteOption'", RelativeLayout.class);
    target.layoutExecuteBottom = Utils.findRequiredViewAsType(source, R.id.layout_execute_bottom, "field 'layoutExecuteBottom'", RelativeLayout.class);
    // Unlike the buttons, this field gets a touch listener rather than a click listener, and its
    // view is kept in excueteClickView so that unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.et_excuete, "field 'etExcuete' and method 'onTouch'");
    target.etExcuete = Utils.castView(view, R.id.et_excuete, "field 'etExcuete'", EditText.class);
    excueteClickView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Returns whatever onTouch returns; the activity returns false, so the EditText still
        // receives the event and handles focus and the cursor itself.
        return target.onTouch(p1);
      }
    });
    target.lvChart = Utils.findRequiredViewAsType(source, R.id.lv_chart, "field 'lvChart'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExecuteOrderActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException instead
    // of reaching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.layoutExecuteContent = null;
    target.tvExecuteChange = null;
    target.tvExecuteMore = null;
    target.tvExecuteKeybord = null;
    target.tvExecuteOption = null;
    target.layoutExecuteOption = null;
    target.layoutExecuteBottom = null;
    target.etExcuete = null;
    target.lvChart = null;

    changeClickView.setOnClickListener(null);
    changeClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    keybordClickView.setOnClickListener(null);
    keybordClickView = null;
    optionClickView.setOnClickListener(null);
    optionClickView = null;
    // This listener is cleared with setOnTouchListener, matching how it was attached;
    // setOnClickListener would leave it in place.
    excueteClickView.setOnTouchListener(null);
    excueteClickView = null;
  }
}
