/*
 * Connects CreateEventActivity's layout to its fields, and routes clicks on ten views to its
 * single onViewClicked handler, under ButterKnife's Unbinder contract. The constructor fills
 * thirty-four fields on the activity in one pass. Eight of the clickable views are also fields;
 * rl_urgency and rl_department are only listened to. Every clickable view is also stored here so
 * that unbind can detach its listener. unbind clears the fields and the listeners and may run only
 * once; a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewEvent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CreateEventActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here means the bindings are already
   * cleared.
   */
  private CreateEventActivity target;

  /**
   * Each of the ten View fields in this group holds one clickable view found by the constructor.
   * Each is read only by unbind, to remove that view's listener and then drop the reference.
   */
  private View view2131297947;

  private View view2131296934;

  private View view2131296822;

  private View view2131296544;

  private View view2131298522;

  private View view2131298469;

  private View view2131298481;

  private View view2131296509;

  private View view2131298523;

  private View view2131298480;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups fail.
   */
  public CreateEventActivity_ViewBinding(CreateEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required. A view that is absent, or is not of the requested class, aborts binding
   * with an error naming the field or method, so the layout and these ids must stay in step.
   */
  public CreateEventActivity_ViewBinding(final CreateEventActivity target, View source) {
    this.target = target;

    View view;
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.repair_create_nameLabel = Utils.findRequiredViewAsType(source, R.id.repair_create_nameLabel, "field 'repair_create_nameLabel'", TextView.class);
    // A view that is both a field and a click source is found once as a plain View. It is then
    // cast for the field, and that same instance receives the listener. The error text mentions
    // both uses so a failure points at either one.
    view = Utils.findRequiredView(source, R.id.nameLayout, "field 'nameLayout' and method 'onViewClicked'");
    // castView fails if the view found for nameLayout is not a RelativeLayout, rather than leaving
    // a wrongly typed field.
    target.nameLayout = Utils.castView(view, R.id.nameLayout, "field 'nameLayout'", RelativeLayout.class);
    view2131297947 = view;
    // The debounced listener suppresses rapid repeated clicks. It forwards the clicked view, p0,
    // so onViewClicked can branch on which of the ten views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createLayout1 = Utils.findRequiredViewAsType(source, R.id.createLayout1, "field 'createLayout1'", LinearLayout.class);
    target.equipmentLayout = Utils.findRequiredViewAsType(source, R.id.equipmentLayout, "field 'equipmentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.equipmentAddLayout, "field 'equipmentAddLayout' and method 'onViewClicked'");
    target.equipmentAddLayout = Utils.castView(view, R.id.equipmentAddLayout, "field 'equipmentAddLayout'", LinearLayout.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createLayout2 = Utils.findRequiredViewAsType(source, R.id.createLayout2, "field 'createLayout2'", LinearLayout.class);
    target.contentLabel = Utils.findRequiredViewAsType(source, R.id.contentLabel, "field 'contentLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout' and method 'onViewClicked'");
    target.contentLayout = Utils.castView(view, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createLayout3 = Utils.findRequiredViewAsType(source, R.id.createLayout3, "field 'createLayout3'", LinearLayout.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.descText, "field 'descText'", TextView.class);
    target.createLayout4 = Utils.findRequiredViewAsType(source, R.id.createLayout4, "field 'createLayout4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", Button.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonLayout1 = Utils.findRequiredViewAsType(source, R.id.buttonLayout1, "field 'buttonLayout1'", RelativeLayout.class);
    // imageView is kept as a plain View, so the layout may use any view class for this id.
    target.imageView = Utils.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view2131298522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_beginTime, "field 'tvBeginTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_beginTime, "field 'rlBeginTime' and method 'onViewClicked'");
    target.rlBeginTime = Utils.castView(view, R.id.rl_beginTime, "field 'rlBeginTime'", RelativeLayout.class);
    view2131298469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBeginTime = Utils.findRequiredViewAsType(source, R.id.ll_beginTime, "field 'llBeginTime'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    // The field tvPhone takes the view with id et_phone, typed as EditText; here the field name
    // and the id name differ.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tvPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_endTime, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_endTime, "field 'rlEndTime'", RelativeLayout.class);
    view2131298481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_endTime, "field 'llEndTime'", LinearLayout.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onViewClicked'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", ImageView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_urgency = Utils.findRequiredViewAsType(source, R.id.tv_urgency, "field 'tv_urgency'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    // mQesDesView must be a QuestionDescriptionViews instance in the layout, or the typed lookup
    // fails.
    target.mQesDesView = Utils.findRequiredViewAsType(source, R.id.quesDesView, "field 'mQesDesView'", QuestionDescriptionViews.class);
    // rl_urgency has no field on the activity. It is only given a listener, and the view is kept
    // here solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_urgency, "method 'onViewClicked'");
    view2131298523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like rl_urgency, rl_department is listened to but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_department, "method 'onViewClicked'");
    view2131298480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is nulled before any clearing, so a repeated unbind throws instead of touching
    // fields twice; the local copy carries the work.
    CreateEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-four activity fields are nulled, so the views can be released even while the
    // activity object lives on. Code that reads these fields after unbind gets null.
    target.myNav = null;
    target.repair_create_nameLabel = null;
    target.nameLayout = null;
    target.createLayout1 = null;
    target.equipmentLayout = null;
    target.equipmentAddLayout = null;
    target.createLayout2 = null;
    target.contentLabel = null;
    target.contentLayout = null;
    target.createLayout3 = null;
    target.descText = null;
    target.createLayout4 = null;
    target.button1 = null;
    target.buttonLayout1 = null;
    target.imageView = null;
    target.tvType = null;
    target.rlType = null;
    target.llType = null;
    target.tvBeginTime = null;
    target.rlBeginTime = null;
    target.llBeginTime = null;
    target.tvEndTime = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.rlEndTime = null;
    target.llEndTime = null;
    target.etContact = null;
    target.rlContact = null;
    target.llContact = null;
    target.llPhone = null;
    target.btn_delete = null;
    target.tv_urgency = null;
    target.tv_department = null;
    target.mQesDesView = null;

    // Each listener is an anonymous class holding the activity. Each one is detached before its
    // view reference is dropped, so the views no longer point back at the activity through their
    // listeners.
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131298522.setOnClickListener(null);
    view2131298522 = null;
    view2131298469.setOnClickListener(null);
    view2131298469 = null;
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131298523.setOnClickListener(null);
    view2131298523 = null;
    view2131298480.setOnClickListener(null);
    view2131298480 = null;
  }
}
