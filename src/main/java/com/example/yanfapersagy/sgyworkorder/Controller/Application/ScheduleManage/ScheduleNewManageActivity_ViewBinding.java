/*
 * Uses ButterKnife to put the views of a ScheduleNewManageActivity layout into the activity's
 * fields and to send clicks on two of them to onViewClicked. The constructor finds each view by id
 * in the root and casts it to the field type. The two clickable views are also kept privately so
 * that unbind can remove their listeners. unbind clears every field on the activity and both
 * listeners, and refuses a second call.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ScheduleManage;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ScheduleNewManageActivity_ViewBinding implements Unbinder {
  private ScheduleNewManageActivity target;

  private View view2131298501;

  private View view2131297260;

  public ScheduleNewManageActivity_ViewBinding(ScheduleNewManageActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleNewManageActivity_ViewBinding(final ScheduleNewManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'mFilterView'", FilterView.class);
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerviewLeft, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerviewRight, "field 'recyclerviewRight'", RecyclerView.class);
    target.myNavView = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'myNavView'", MyNavView.class);
    // The scroll_schedule id is bound to the field bottomView as a ScrollView. The lookup fails if
    // the view with that id is of another type.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.scroll_schedule, "field 'bottomView'", ScrollView.class);
    target.imageView = Utils.findRequiredView(source, R.id.imageView, "field 'imageView'");
    // Stored as a plain View, so the id may belong to any view type.
    view = Utils.findRequiredView(source, R.id.space_classIntroduce, "field 'spaceClassIntroduce' and method 'onViewClicked'");
    target.spaceClassIntroduce = view;
    view2131298501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close both fills ivClose as an ImageView and gets the click listener; both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.myViewStub = Utils.findRequiredViewAsType(source, R.id.myViewStub, "field 'myViewStub'", ViewStub.class);
    target.rv_classSchedule = Utils.findRequiredViewAsType(source, R.id.rv_classSchedule, "field 'rv_classSchedule'", RecyclerView.class);
    target.ll_classIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_classIntroduce, "field 'll_classIntroduce'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleNewManageActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterView = null;
    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
    target.myNavView = null;
    target.bottomView = null;
    target.imageView = null;
    target.spaceClassIntroduce = null;
    target.ivClose = null;
    target.rlTitle = null;
    target.myViewStub = null;
    target.rv_classSchedule = null;
    target.ll_classIntroduce = null;

    // Removing the listeners drops the anonymous objects that capture the activity.
    view2131298501.setOnClickListener(null);
    view2131298501 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
  }
}
