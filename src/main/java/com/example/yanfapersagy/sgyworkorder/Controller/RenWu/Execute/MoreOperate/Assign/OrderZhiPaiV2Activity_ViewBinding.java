/*
 * Binds the views of an OrderZhiPaiV2Activity screen into that activity's fields and releases them
 * again. The constructor looks up every required view by id inside a source view, checks its type
 * and stores it on the activity. The search-delete icon, search-cancel text and assignment row
 * also get debounced click listeners that all forward to the activity's single onViewClicked
 * method. The binding keeps its own references to those three clickable views so unbind can detach
 * their listeners after the activity's fields are cleared, and unbind can succeed only once per
 * binding.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.Assign;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderZhiPaiV2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private OrderZhiPaiV2Activity target;

  /**
   * Kept only so unbind can remove this view's click listener; the two view fields below serve the
   * same purpose for their views.
   */
  private View viewCommonSearchDelete;

  private View viewCommonSearchCancel;

  private View viewOrderAssignLinear;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public OrderZhiPaiV2Activity_ViewBinding(OrderZhiPaiV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderZhiPaiV2Activity_ViewBinding(final OrderZhiPaiV2Activity target, View source) {
    this.target = target;

    View view;
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.my_nav_view, "field 'myNavView'", MyNavView.class);
    target.lvAssignGroup = Utils.findRequiredViewAsType(source, R.id.lv_assign_group, "field 'lvAssignGroup'", RecyclerView.class);
    target.tvAssignSubmit = Utils.findRequiredViewAsType(source, R.id.tv_assign_submit, "field 'tvAssignSubmit'", TextView.class);
    target.tvAssignFloating = Utils.findRequiredViewAsType(source, R.id.tv_assign_floating, "field 'tvAssignFloating'", FloatingSearchView.class);
    // One lookup serves both the field and the listener, and the quoted text names both uses so
    // that Butterknife's error for a missing view points at each.
    view = Utils.findRequiredView(source, R.id.common_search_delete, "field 'mDeleteIv' and method 'onViewClicked'");
    target.mDeleteIv = Utils.castView(view, R.id.common_search_delete, "field 'mDeleteIv'", ImageView.class);
    viewCommonSearchDelete = view;
    // Each click passes the clicked view to onViewClicked, so that one method must tell the three
    // views apart by the view it receives. The debouncing base class drops a repeat click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_search_cancel, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.common_search_cancel, "field 'mCancelTv'", TextView.class);
    viewCommonSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.common_search_recycler_search, "field 'mSearchRecycler'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.common_search_edt, "field 'mEditText'", EditText.class);
    target.mSearchFrame = Utils.findRequiredViewAsType(source, R.id.common_search_frame, "field 'mSearchFrame'", FrameLayout.class);
    target.mSeachIv = Utils.findRequiredViewAsType(source, R.id.common_search_iv, "field 'mSeachIv'", ImageView.class);
    // The field rl_endTime is bound to the view with id my_Nav5, not to an id that matches its
    // name.
    target.rl_endTime = Utils.findRequiredViewAsType(source, R.id.my_Nav5, "field 'rl_endTime'", RelativeLayout.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.orderendtime_tv, "field 'tv_endTime'", TextView.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.my_Nav6 = Utils.findRequiredViewAsType(source, R.id.my_Nav6, "field 'my_Nav6'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.order_assign_linear, "field 'orderAssignLinear' and method 'onViewClicked'");
    target.orderAssignLinear = Utils.castView(view, R.id.order_assign_linear, "field 'orderAssignLinear'", LinearLayout.class);
    viewOrderAssignLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXuanzhe = Utils.findRequiredViewAsType(source, R.id.tv_xuanzhe, "field 'tvXuanzhe'", TextView.class);
    target.commonSearchLinearSearch = Utils.findRequiredViewAsType(source, R.id.common_search_linear_search, "field 'commonSearchLinearSearch'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderZhiPaiV2Activity target = this.target;
    // A second call throws here, because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNavView = null;
    target.lvAssignGroup = null;
    target.tvAssignSubmit = null;
    target.tvAssignFloating = null;
    target.mDeleteIv = null;
    target.mCancelTv = null;
    target.mSearchRecycler = null;
    target.mEditText = null;
    target.mSearchFrame = null;
    target.mSeachIv = null;
    target.rl_endTime = null;
    target.tv_endTime = null;
    target.space = null;
    target.my_Nav6 = null;
    target.orderAssignLinear = null;
    target.tvXuanzhe = null;
    target.commonSearchLinearSearch = null;
    target.root = null;

    // Listeners are cleared through the binding's own references because the activity's fields
    // were already nulled above. Each reference is then dropped, so the binding no longer holds
    // the views.
    viewCommonSearchDelete.setOnClickListener(null);
    viewCommonSearchDelete = null;
    viewCommonSearchCancel.setOnClickListener(null);
    viewCommonSearchCancel = null;
    viewOrderAssignLinear.setOnClickListener(null);
    viewOrderAssignLinear = null;
  }
}
