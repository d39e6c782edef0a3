/*
 * Binds CommonSearchActivity's layout views into the activity's fields and wires four of them (the
 * confirm button, delete image, cancel text and the end-time row) to the activity's one
 * onViewClicked handler through debouncing click listeners. Those four views are also kept here so
 * that unbind can detach their listeners. Every lookup is required: a missing id or a view of the
 * wrong class throws at construction, so binding must happen after the activity's content view is
 * set. unbind clears every bound field and listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CommonSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared, which is
   * what the guard in unbind checks.
   */
  private CommonSearchActivity target;

  /**
   * These four views are held only so unbind can remove the click listeners set on them.
   */
  private View mSureView;
  private View mDeleteView;
  private View mCancelView;
  private View mEndTimeView;

  /**
   * Searches the whole window from the decor view, so it must be called after setContentView, or
   * the required lookups fail.
   */
  public CommonSearchActivity_ViewBinding(CommonSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names the field (and the method, for clickable views) so a failed
   * lookup reports which binding broke.
   */
  public CommonSearchActivity_ViewBinding(final CommonSearchActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'mNavView'", MyNavView.class);
    target.sureLinear = Utils.findRequiredViewAsType(source, R.id.common_search_linear, "field 'sureLinear'", LinearLayout.class);
    View view;
    // The lookup and the cast are separate steps because the raw View is needed both for mSureView
    // and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.common_search_sure, "field 'commonSearchSure' and method 'onViewClicked'");
    target.commonSearchSure = Utils.castView(view, R.id.common_search_sure, "field 'commonSearchSure'", Button.class);
    mSureView = view;
    // DebouncingOnClickListener drops further clicks until the main loop runs again, so a quick
    // double tap on any of these views reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, so the activity has to tell the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_search_delete, "field 'mDeleteIv' and method 'onViewClicked'");
    target.mDeleteIv = Utils.castView(view, R.id.common_search_delete, "field 'mDeleteIv'", ImageView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_search_cancel, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.common_search_cancel, "field 'mCancelTv'", TextView.class);
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.common_search_recycler_search, "field 'mSearchRecycler'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.common_search_edt, "field 'mEditText'", EditText.class);
    target.mSearchFrame = Utils.findRequiredViewAsType(source, R.id.common_search_frame, "field 'mSearchFrame'", FrameLayout.class);
    target.mFloatingView = Utils.findRequiredViewAsType(source, R.id.common_search_floating_view, "field 'mFloatingView'", FloatingSearchView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.common_search_listview, "field 'mListView'", ListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_search_tv_title, "field 'mTvTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.common_search_scroll, "field 'mScrollView'", ScrollView.class);
    target.mSeachIv = Utils.findRequiredViewAsType(source, R.id.common_search_iv, "field 'mSeachIv'", ImageView.class);
    target.common_search_tv_head = Utils.findRequiredViewAsType(source, R.id.common_search_tv_head, "field 'common_search_tv_head'", LinearLayout.class);
    target.common_search_tv_head_linear = Utils.findRequiredViewAsType(source, R.id.common_search_tv_head_linear, "field 'common_search_tv_head_linear'", LinearLayout.class);
    target.common_search_tv_head_custom = Utils.findRequiredViewAsType(source, R.id.common_search_tv_head_custom, "field 'common_search_tv_head_custom'", TextView.class);
    target.common_search_tv_head_add = Utils.findRequiredViewAsType(source, R.id.common_search_tv_head_add, "field 'common_search_tv_head_add'", TextView.class);
    target.common_search_tv_head_standard = Utils.findRequiredViewAsType(source, R.id.common_search_tv_head_standard, "field 'common_search_tv_head_standard'", TextView.class);
    // The end-time row is looked up by the id my_Nav5 rather than an id matching its field name,
    // so the layout must keep that id on the row.
    view = Utils.findRequiredView(source, R.id.my_Nav5, "field 'rl_endTime' and method 'onViewClicked'");
    target.rl_endTime = Utils.castView(view, R.id.my_Nav5, "field 'rl_endTime'", RelativeLayout.class);
    mEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.orderendtime_tv, "field 'tv_endTime'", TextView.class);
    // space is bound as a plain View with no class check, so any view type with this id is
    // accepted.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.my_Nav6 = Utils.findRequiredViewAsType(source, R.id.my_Nav6, "field 'my_Nav6'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call to unbind hits the guard above instead of nulling
    // fields twice.
    this.target = null;

    target.mNavView = null;
    target.sureLinear = null;
    target.commonSearchSure = null;
    target.mDeleteIv = null;
    target.mCancelTv = null;
    target.mSearchRecycler = null;
    target.mEditText = null;
    target.mSearchFrame = null;
    target.mFloatingView = null;
    target.mListView = null;
    target.mTvTitle = null;
    target.mScrollView = null;
    target.mSeachIv = null;
    target.common_search_tv_head = null;
    target.common_search_tv_head_linear = null;
    target.common_search_tv_head_custom = null;
    target.common_search_tv_head_add = null;
    target.common_search_tv_head_standard = null;
    target.rl_endTime = null;
    target.tv_endTime = null;
    target.space = null;
    target.my_Nav6 = null;

    // Removing the listeners stops these views from holding anonymous listeners that still
    // reference the activity.
    mSureView.setOnClickListener(null);
    mSureView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mEndTimeView.setOnClickListener(null);
    mEndTimeView = null;
  }
}
