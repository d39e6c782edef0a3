/*
 * Uses ButterKnife to put the views of a ScheduleManageActivity layout into the activity's fields
 * and to send clicks on five views to its onViewClicked method. The constructor looks up each view
 * by id in the given root and casts it to the field's type. For each clickable view it also keeps
 * a private reference, so that unbind can later remove the listener. unbind undoes the work: it
 * sets every view field on the activity to null, then removes each stored click listener. It can
 * run only once per binding.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ScheduleManage;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ScheduleManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is caught.
   */
  private ScheduleManageActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners; the four fields
   * below follow the same pattern.
   */
  private View view2131297917;

  private View view2131298117;

  private View view2131298692;

  private View view2131298501;

  private View view2131297260;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity content. The
   * content view must already be set, or the required lookups fail.
   */
  public ScheduleManageActivity_ViewBinding(ScheduleManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleManageActivity_ViewBinding(final ScheduleManageActivity target, View source) {
    this.target = target;

    View view;
    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'myNav'", MyNavView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view. findRequiredView throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.schedule_monthLabel, "field 'scheduleMonthLabel' and method 'onViewClicked'");
    target.scheduleMonthLabel = Utils.castView(view, R.id.schedule_monthLabel, "field 'scheduleMonthLabel'", TextView.class);
    view2131297917 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another. All five
    // listeners pass the clicked view on, so onViewClicked has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_tipLabel, "field 'scheduleTipLabel' and method 'onViewClicked'");
    target.scheduleTipLabel = Utils.castView(view, R.id.schedule_tipLabel, "field 'scheduleTipLabel'", TextView.class);
    view2131298117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cell1Layout = Utils.findRequiredViewAsType(source, R.id.cell_1_layout, "field 'cell1Layout'", RelativeLayout.class);
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerviewLeft, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerviewRight, "field 'recyclerviewRight'", RecyclerView.class);
    target.personalScheduleLayout = Utils.findRequiredViewAsType(source, R.id.personal_schedule_layout, "field 'personalScheduleLayout'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.imageView = Utils.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.ivLayoutNodata = Utils.findRequiredViewAsType(source, R.id.iv_layout_nodata, "field 'ivLayoutNodata'", ImageView.class);
    target.tvLayoutNodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tvLayoutNodata'", TextView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.schedule_post, "field 'schedule_post' and method 'onViewClicked'");
    target.schedule_post = Utils.castView(view, R.id.schedule_post, "field 'schedule_post'", TextView.class);
    view2131298692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_classIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_classIntroduce, "field 'll_classIntroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.space_classIntroduce, "field 'space_classIntroduce' and method 'onViewClicked'");
    // Kept as a plain View, like imageView. The same object is also stored so its listener can be
    // removed later.
    target.space_classIntroduce = view;
    view2131298501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_classSchedule = Utils.findRequiredViewAsType(source, R.id.rv_classSchedule, "field 'rv_classSchedule'", RecyclerView.class);
    target.myViewStub = Utils.findRequiredViewAsType(source, R.id.myViewStub, "field 'myViewStub'", ViewStub.class);
    // iv_close has no field on the activity; it is looked up only to attach the click handler.
    // unbind reaches it only through view2131297260.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleManageActivity target = this.target;
    // Prevents a second unbind. The target reference is cleared before the fields, so the check
    // still holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.scheduleMonthLabel = null;
    target.scheduleTipLabel = null;
    target.cell1Layout = null;
    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
    target.personalScheduleLayout = null;
    target.imageView = null;
    target.ivLayoutNodata = null;
    target.tvLayoutNodata = null;
    target.layoutNodata = null;
    target.schedule_post = null;
    target.ll_classIntroduce = null;
    target.space_classIntroduce = null;
    target.rv_classSchedule = null;
    target.myViewStub = null;

    // The anonymous listeners capture the activity, so removing them after the fields are cleared
    // drops those references.
    view2131297917.setOnClickListener(null);
    view2131297917 = null;
    view2131298117.setOnClickListener(null);
    view2131298117 = null;
    view2131298692.setOnClickListener(null);
    view2131298692 = null;
    view2131298501.setOnClickListener(null);
    view2131298501 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
  }
}
