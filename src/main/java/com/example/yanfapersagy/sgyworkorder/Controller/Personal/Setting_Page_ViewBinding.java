/*
 * Binds the views of a Setting_Page activity to its fields and sends clicks from twelve views to
 * its one onViewClicked handler, then undoes both in unbind. The constructor looks up each id
 * under a root view and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field, so unbind can detach that view's listener later. unbind clears every
 * target field and listener, and it throws if it is called a second time, so each binding can be
 * released only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

/**
 * Holds the bound activity and one reference for each view that got a click listener; a null
 * target marks a binding that has already been released.
 */
public class Setting_Page_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind checks it for null to reject a second
   * call.
   */
  private Setting_Page target;

  /**
   * These twelve views are kept only so unbind can remove their listeners, including exit_Button,
   * cell_71_layout and cell_10_layout, which have no matching field on the target.
   */
  private View cell1LayoutView;
  private View cell2LayoutView;
  private View cell3LayoutView;
  private View cell4LayoutView;
  private View cell5LayoutView;
  private View cell6LayoutView;
  private View cell7LayoutView;
  private View cell8LayoutView;
  private View cell11LayoutView;
  private View exitButtonView;
  private View cell71LayoutView;
  private View cell10LayoutView;

  /**
   * Searches the whole window through the decor view, so it only works after the activity has
   * called setContentView; otherwise the required lookups below find nothing and throw.
   */
  public Setting_Page_ViewBinding(Setting_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved from top to bottom, and the first id that is missing or has the wrong type
   * throws, leaving any fields set before it already assigned on the target.
   */
  public Setting_Page_ViewBinding(final Setting_Page target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance can be cast into the target field,
    // stored for unbind and given a listener.
    View view;
    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNav'", MyNavView.class);
    target.nameTitleLabel = Utils.findRequiredViewAsType(source, R.id.nameTitleLabel, "field 'nameTitleLabel'", TextView.class);
    target.cellJianTou1 = Utils.findRequiredViewAsType(source, R.id.cell_JianTou1, "field 'cellJianTou1'", ImageView.class);
    target.nameValueLabel = Utils.findRequiredViewAsType(source, R.id.nameValueLabel, "field 'nameValueLabel'", TextView.class);
    target.cellBottomLine1 = Utils.findRequiredViewAsType(source, R.id.cell_Bottom_Line1, "field 'cellBottomLine1'", TextView.class);
    // The description string names both the field and the handler, so an error for a missing id
    // shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.cell_1_layout, "field 'cell1Layout' and method 'onViewClicked'");
    target.cell1Layout = Utils.castView(view, R.id.cell_1_layout, "field 'cell1Layout'", RelativeLayout.class);
    cell1LayoutView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the cells apart by the
    // clicked view's id; the debouncing base class drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTitleLabel = Utils.findRequiredViewAsType(source, R.id.sexTitleLabel, "field 'sexTitleLabel'", TextView.class);
    target.cellJianTou2 = Utils.findRequiredViewAsType(source, R.id.cell_JianTou2, "field 'cellJianTou2'", ImageView.class);
    target.sxeValueLabel = Utils.findRequiredViewAsType(source, R.id.sxeValueLabel, "field 'sxeValueLabel'", TextView.class);
    target.cellBottomLine2 = Utils.findRequiredViewAsType(source, R.id.cell_Bottom_Line2, "field 'cellBottomLine2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_2_layout, "field 'cell2Layout' and method 'onViewClicked'");
    target.cell2Layout = Utils.castView(view, R.id.cell_2_layout, "field 'cell2Layout'", RelativeLayout.class);
    cell2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardTitleLabel = Utils.findRequiredViewAsType(source, R.id.cardTitleLabel, "field 'cardTitleLabel'", TextView.class);
    target.cellJianTou3 = Utils.findRequiredViewAsType(source, R.id.cell_JianTou3, "field 'cellJianTou3'", ImageView.class);
    target.cardValueLabel = Utils.findRequiredViewAsType(source, R.id.cardValueLabel, "field 'cardValueLabel'", TextView.class);
    target.cellBottomLine3 = Utils.findRequiredViewAsType(source, R.id.cell_Bottom_Line3, "field 'cellBottomLine3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_3_layout, "field 'cell3Layout' and method 'onViewClicked'");
    target.cell3Layout = Utils.castView(view, R.id.cell_3_layout, "field 'cell3Layout'", RelativeLayout.class);
    cell3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.birthdayTitleLabel = Utils.findRequiredViewAsType(source, R.id.birthdayTitleLabel, "field 'birthdayTitleLabel'", TextView.class);
    target.cellJianTou4 = Utils.findRequiredViewAsType(source, R.id.cell_JianTou4, "field 'cellJianTou4'", ImageView.class);
    target.birthdayValueLabel = Utils.findRequiredViewAsType(source, R.id.birthdayValueLabel, "field 'birthdayValueLabel'", TextView.class);
    target.cellBottomLine4 = Utils.findRequiredViewAsType(source, R.id.cell_Bottom_Line4, "field 'cellBottomLine4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_4_layout, "field 'cell4Layout' and method 'onViewClicked'");
    target.cell4Layout = Utils.castView(view, R.id.cell_4_layout, "field 'cell4Layout'", RelativeLayout.class);
    cell4LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTitleLabel = Utils.findRequiredViewAsType(source, R.id.phoneTitleLabel, "field 'phoneTitleLabel'", TextView.class);
    target.cellJianTou5 = Utils.findRequiredViewAsType(source, R.id.cell_JianTou5, "field 'cellJianTou5'", ImageView.class);
    target.phoneValueLabel = Utils.findRequiredViewAsType(source, R.id.phoneValueLabel, "field 'phoneValueLabel'", TextView.class);
    target.cellBottomLine5 = Utils.findRequiredViewAsType(source, R.id.cell_Bottom_Line5, "field 'cellBottomLine5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_5_layout, "field 'cell5Layout' and method 'onViewClicked'");
    target.cell5Layout = Utils.castView(view, R.id.cell_5_layout, "field 'cell5Layout'", RelativeLayout.class);
    cell5LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cells 6, 7, 8 and 11 are cast to ListItemView rather than RelativeLayout, so a layout change
    // to either type must match these casts.
    view = Utils.findRequiredView(source, R.id.cell_6_layout, "field 'cell6Layout' and method 'onViewClicked'");
    target.cell6Layout = Utils.castView(view, R.id.cell_6_layout, "field 'cell6Layout'", ListItemView.class);
    cell6LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_7_layout, "field 'cell7Layout' and method 'onViewClicked'");
    target.cell7Layout = Utils.castView(view, R.id.cell_7_layout, "field 'cell7Layout'", ListItemView.class);
    cell7LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_8_layout, "field 'cell8Layout' and method 'onViewClicked'");
    target.cell8Layout = Utils.castView(view, R.id.cell_8_layout, "field 'cell8Layout'", ListItemView.class);
    cell8LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cell_9_layout is bound as a field only and gets no listener, so unbind nulls the field but
    // has no stored view to detach.
    target.cell9Layout = Utils.findRequiredViewAsType(source, R.id.cell_9_layout, "field 'cell9Layout'", ListItemView.class);
    view = Utils.findRequiredView(source, R.id.cell_11_layout, "field 'cell11layout' and method 'onViewClicked'");
    target.cell11layout = Utils.castView(view, R.id.cell_11_layout, "field 'cell11layout'", ListItemView.class);
    cell11LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the click only, with no target field; the stored reference is the only way unbind
    // can reach this view.
    view = Utils.findRequiredView(source, R.id.exit_Button, "method 'onViewClicked'");
    exitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_71_layout, "method 'onViewClicked'");
    cell71LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_10_layout, "method 'onViewClicked'");
    cell10LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared first; any later call then finds
    // null and throws IllegalStateException.
    Setting_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it stops holding views after release; fields that
    // only had listeners are handled below.
    target.myNav = null;
    target.nameTitleLabel = null;
    target.cellJianTou1 = null;
    target.nameValueLabel = null;
    target.cellBottomLine1 = null;
    target.cell1Layout = null;
    target.sexTitleLabel = null;
    target.cellJianTou2 = null;
    target.sxeValueLabel = null;
    target.cellBottomLine2 = null;
    target.cell2Layout = null;
    target.cardTitleLabel = null;
    target.cellJianTou3 = null;
    target.cardValueLabel = null;
    target.cellBottomLine3 = null;
    target.cell3Layout = null;
    target.birthdayTitleLabel = null;
    target.cellJianTou4 = null;
    target.birthdayValueLabel = null;
    target.cellBottomLine4 = null;
    target.cell4Layout = null;
    target.phoneTitleLabel = null;
    target.cellJianTou5 = null;
    target.phoneValueLabel = null;
    target.cellBottomLine5 = null;
    target.cell5Layout = null;
    target.cell6Layout = null;
    target.cell7Layout = null;
    target.cell8Layout = null;
    target.cell9Layout = null;
    target.cell11layout = null;

    // Each listener captures the target, so removing it breaks the view's link back to the
    // activity; a view cannot be null here because the constructor would have thrown.
    cell1LayoutView.setOnClickListener(null);
    cell1LayoutView = null;
    cell2LayoutView.setOnClickListener(null);
    cell2LayoutView = null;
    cell3LayoutView.setOnClickListener(null);
    cell3LayoutView = null;
    cell4LayoutView.setOnClickListener(null);
    cell4LayoutView = null;
    cell5LayoutView.setOnClickListener(null);
    cell5LayoutView = null;
    cell6LayoutView.setOnClickListener(null);
    cell6LayoutView = null;
    cell7LayoutView.setOnClickListener(null);
    cell7LayoutView = null;
    cell8LayoutView.setOnClickListener(null);
    cell8LayoutView = null;
    cell11LayoutView.setOnClickListener(null);
    cell11LayoutView = null;
    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
    cell71LayoutView.setOnClickListener(null);
    cell71LayoutView = null;
    cell10LayoutView.setOnClickListener(null);
    cell10LayoutView = null;
  }
}
