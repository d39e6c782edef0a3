/*
 * Binds three views of Personal_myMoney: the back_img layout, the yue_number text and the
 * get_money_bt button. Both clickable views go to the same onViewClicked(View), which has to tell
 * them apart by the view it receives. The two clickable views are also kept in this class's own
 * fields, so unbind() can detach their listeners after it has cleared the target's fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Personal_myMoney_ViewBinding implements Unbinder {
  private Personal_myMoney target;

  private View backImgView;

  private View getMoneyBtView;

  public Personal_myMoney_ViewBinding(Personal_myMoney target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from source, and castView throws if the view has
   * another class, so the layout must hold all three ids with matching types.
   */
  public Personal_myMoney_ViewBinding(final Personal_myMoney target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yueNumber = Utils.findRequiredViewAsType(source, R.id.yue_number, "field 'yueNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_money_bt, "field 'getMoneyBt' and method 'onViewClicked'");
    target.getMoneyBt = Utils.castView(view, R.id.get_money_bt, "field 'getMoneyBt'", Button.class);
    getMoneyBtView = view;
    // Uses the same handler as the back button; ButterKnife's DebouncingOnClickListener drops taps
    // that arrive before a handled tap has been released on the main thread, so a quick double tap
    // does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Personal_myMoney target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.yueNumber = null;
    target.getMoneyBt = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    getMoneyBtView.setOnClickListener(null);
    getMoneyBtView = null;
  }
}
