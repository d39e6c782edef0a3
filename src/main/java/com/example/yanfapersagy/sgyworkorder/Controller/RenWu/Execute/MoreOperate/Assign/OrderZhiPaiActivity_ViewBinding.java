/*
 * Looks up views under a layout root, stores them in fields of an OrderZhiPaiActivity, and sends
 * clicks on four of them to its onViewClicked method. The constructor finds each view by resource
 * id and casts it to the field's declared type. For the four clickable views it also keeps the
 * view in a private field and attaches a debouncing click listener. unbind later clears the
 * activity's fields and those listeners, and it may succeed only once per binding.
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

public class OrderZhiPaiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, so null here means the bindings were
   * already cleared.
   */
  private OrderZhiPaiActivity target;

  /**
   * Keeps the delete icon so unbind can remove its listener after the activity's own field is
   * nulled; the next three fields do the same for the cancel text, the end-time row and the assign
   * layout.
   */
  private View view2131297508;

  private View view2131297107;

  private View view2131296742;

  private View view2131296979;

  public OrderZhiPaiActivity_ViewBinding(OrderZhiPaiActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderZhiPaiActivity_ViewBinding(final OrderZhiPaiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id has no view under source or the view has the wrong
    // type, and the quoted description names the field in that error; this lookup uses a raw
    // numeric id, not an R constant.
    target.myNavView = Utils.findRequiredViewAsType(source, 2131297924, "field 'myNavView'", MyNavView.class);
    target.lvAssignGroup = Utils.findRequiredViewAsType(source, R.id.lv_assign_group, "field 'lvAssignGroup'", RecyclerView.class);
    target.tvAssignSubmit = Utils.findRequiredViewAsType(source, R.id.tv_assign_submit, "field 'tvAssignSubmit'", TextView.class);
    target.tvAssignFloating = Utils.findRequiredViewAsType(source, R.id.tv_assign_floating, "field 'tvAssignFloating'", FloatingSearchView.class);
    // The lookup and cast are done as separate steps so the same view object can be stored in both
    // the activity and this binding and then given a listener.
    view = Utils.findRequiredView(source, R.id.common_search_delete, "field 'mDeleteIv' and method 'onViewClicked'");
    target.mDeleteIv = Utils.castView(view, R.id.common_search_delete, "field 'mDeleteIv'", ImageView.class);
    view2131297508 = view;
    // All four listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by that view, for example by its id; the debouncing base class suppresses
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_search_cancel, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.common_search_cancel, "field 'mCancelTv'", TextView.class);
    view2131297107 = view;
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
    view = Utils.findRequiredView(source, R.id.my_Nav5, "field 'rl_endTime' and method 'onViewClicked'");
    target.rl_endTime = Utils.castView(view, R.id.my_Nav5, "field 'rl_endTime'", RelativeLayout.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.orderendtime_tv, "field 'tv_endTime'", TextView.class);
    // Bound as a plain View, so no cast or type check is applied.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.my_Nav6 = Utils.findRequiredViewAsType(source, R.id.my_Nav6, "field 'my_Nav6'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.order_assign_linear, "field 'orderAssignLinear' and method 'onViewClicked'");
    target.orderAssignLinear = Utils.castView(view, R.id.order_assign_linear, "field 'orderAssignLinear'", LinearLayout.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderZhiPaiActivity target = this.target;
    // A second call reaches this check with target already null and throws.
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

    // The saved views are used here because the activity's fields were set to null above; clearing
    // the listener drops the anonymous class that holds the activity.
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
  }
}
