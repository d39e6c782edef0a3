/*
 * Connects a QuestionCorrectionActivity to its inflated views. The constructor looks up each
 * required view under the source root, casts it to the field's type and stores it on the activity.
 * For four clickable views it also keeps a private reference and installs a debounced listener
 * that forwards to the activity's onViewClicked(View). unbind() reverses this by clearing every
 * activity field and detaching those four listeners. Construction must happen before unbind.
 * Unbind may run only once, because a second call finds the target cleared and throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class QuestionCorrectionActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the activity. It is set to null there, and that is how a
   * repeated unbind is detected.
   */
  private QuestionCorrectionActivity target;

  /**
   * Kept so unbind() can remove the click listener installed on this view. The other three view
   * fields below do the same job for their own clickable views.
   */
  private View view7f0908b9;

  private View view7f0908da;

  private View view7f0908c1;

  private View view7f0900f7;

  public QuestionCorrectionActivity_ViewBinding(QuestionCorrectionActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionCorrectionActivity_ViewBinding(final QuestionCorrectionActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // absent or the view has another type. A layout change that drops one of these views therefore
    // fails here instead of leaving a null field to fail later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MyNavView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Views that are both fields and click sources are fetched untyped first. The same View can
    // then be cast for the field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    view7f0908b9 = view;
    // The debouncing listener ignores clicks that arrive too close together. All four clickable
    // views forward to the same onViewClicked, passing along the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.equipmentLayout = Utils.findRequiredViewAsType(source, R.id.equipmentLayout, "field 'equipmentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_object, "field 'rlObject' and method 'onViewClicked'");
    // rlObject is cast to LinearLayout, unlike the other rl-prefixed fields, so the activity field
    // must be declared with a type that matches.
    target.rlObject = Utils.castView(view, R.id.rl_object, "field 'rlObject'", LinearLayout.class);
    view7f0908c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createLayout2 = Utils.findRequiredViewAsType(source, R.id.createLayout2, "field 'createLayout2'", LinearLayout.class);
    target.contentLabel = Utils.findRequiredViewAsType(source, R.id.contentLabel, "field 'contentLabel'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.createLayout3 = Utils.findRequiredViewAsType(source, R.id.createLayout3, "field 'createLayout3'", LinearLayout.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.descText, "field 'descText'", TextView.class);
    target.descEt = Utils.findRequiredViewAsType(source, R.id.descEt, "field 'descEt'", EditText.class);
    target.descNum = Utils.findRequiredViewAsType(source, R.id.descNum, "field 'descNum'", TextView.class);
    target.createLayout4 = Utils.findRequiredViewAsType(source, R.id.createLayout4, "field 'createLayout4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_correct, "field 'btnCorrect' and method 'onViewClicked'");
    target.btnCorrect = Utils.castView(view, R.id.btn_correct, "field 'btnCorrect'", Button.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonLayout1 = Utils.findRequiredViewAsType(source, R.id.buttonLayout1, "field 'buttonLayout1'", RelativeLayout.class);
    // imageView is bound as a plain View with no cast, so any view type under that id is accepted.
    target.imageView = Utils.findRequiredView(source, R.id.imageView, "field 'imageView'");
  }

  @Override
  public void unbind() {
    QuestionCorrectionActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is cleared, so any activity code that touches these views after unbind sees
    // null.
    target.mTitle = null;
    target.tvLocation = null;
    target.rlLocation = null;
    target.llLocation = null;
    target.tvType = null;
    target.rlType = null;
    target.llType = null;
    target.equipmentLayout = null;
    target.rlObject = null;
    target.createLayout2 = null;
    target.contentLabel = null;
    target.contentLayout = null;
    target.createLayout3 = null;
    target.descText = null;
    target.descEt = null;
    target.descNum = null;
    target.createLayout4 = null;
    target.btnCorrect = null;
    target.buttonLayout1 = null;
    target.imageView = null;

    // Each anonymous listener holds the activity as target, so the listeners are removed from the
    // stored views. Otherwise the views would keep a path back to the activity.
    view7f0908b9.setOnClickListener(null);
    view7f0908b9 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f0908c1.setOnClickListener(null);
    view7f0908c1 = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
  }
}
