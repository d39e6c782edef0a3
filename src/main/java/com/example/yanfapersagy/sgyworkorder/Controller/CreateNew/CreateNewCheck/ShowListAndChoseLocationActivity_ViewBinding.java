/*
 * Wires the views of the ShowListAndChoseLocationActivity layout to that activity's fields, and
 * sends clicks on three buttons to its onViewClicked handler, under ButterKnife's Unbinder
 * contract. All lookups happen once, in the constructor. Eleven views are stored on the activity.
 * The buttons btn_two, btn_three and btn_four get debounced click listeners, and those three views
 * are also kept here. unbind undoes this exactly once: it nulls the activity's fields and detaches
 * the three listeners, and a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightRecyclerView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PhotoView.PhotoView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.viewpagerindicator.CirclePageIndicator;

public class ShowListAndChoseLocationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here marks the binding as already cleared.
   */
  private ShowListAndChoseLocationActivity target;

  /**
   * Holds the btn_two view only so unbind can remove its listener; the two fields below do the
   * same for btn_three and btn_four.
   */
  private View view2131296532;

  private View view2131296531;

  private View view2131296530;

  /**
   * Searches the activity's window decor view, so it must run after the activity's content view is
   * set. Otherwise every required lookup finds nothing and binding fails.
   */
  public ShowListAndChoseLocationActivity_ViewBinding(ShowListAndChoseLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each lookup is required, so a missing id, or a view
   * of the wrong class, stops binding with an error whose text names the field or method involved.
   */
  public ShowListAndChoseLocationActivity_ViewBinding(final ShowListAndChoseLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // view_false is bound as a plain View with no cast, so any view class is accepted for this id.
    target.view_false = Utils.findRequiredView(source, R.id.view_false, "field 'view_false'");
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", PhotoView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RelativeLayout.class);
    target.mLlTitleSecond = Utils.findRequiredViewAsType(source, R.id.ll_title_second, "field 'mLlTitleSecond'", LinearLayout.class);
    target.tv_floor_name = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tv_floor_name'", TextView.class);
    target.ll_choose_floor = Utils.findRequiredViewAsType(source, R.id.ll_choose_floor, "field 'll_choose_floor'", LinearLayout.class);
    target.iv_choose_floor = Utils.findRequiredViewAsType(source, R.id.iv_choose_floor, "field 'iv_choose_floor'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_two, "method 'onViewClicked'");
    view2131296532 = view;
    // The anonymous listener captures target and calls back into it. All three buttons share
    // onViewClicked, which receives the clicked view as its only way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "method 'onViewClicked'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "method 'onViewClicked'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields are, so any later call hits the exception above;
    // the local copy is what the clearing below works on.
    ShowListAndChoseLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_false = null;
    target.myNav = null;
    target.mMapView = null;
    target.mVpContent = null;
    target.mCirclePageIndicator = null;
    target.mRlList = null;
    target.mLlTitleSecond = null;
    target.tv_floor_name = null;
    target.ll_choose_floor = null;
    target.iv_choose_floor = null;
    target.recyclerView = null;

    // Detaching each listener drops the anonymous class's reference to the activity. Nulling the
    // stored view then drops this object's own reference to that view.
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
