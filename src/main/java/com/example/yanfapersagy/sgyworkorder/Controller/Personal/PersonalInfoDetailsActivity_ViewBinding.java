/*
 * Binds the personal-info screen's views into a PersonalInfoDetailsActivity and routes taps on the
 * header image and on eight row layouts to the activity's single onViewClicked(View) handler. The
 * constructors look up every view by id under a root view, cast it to the type of the matching
 * activity field and assign it. Each clickable view is also kept in a private field of this class.
 * unbind() clears the activity fields, detaches the listeners and can run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PersonalInfoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(), which sets it to null and uses that null as its
   * "already cleared" guard.
   */
  private PersonalInfoDetailsActivity target;

  /**
   * This and the cellNView fields below keep the clickable views so unbind() can remove their
   * listeners after the activity's own fields have been nulled.
   */
  private View ivHeaderView;

  private View cell1View;

  private View cell2View;

  private View cell3View;

  private View cell4View;

  private View cell5View;

  private View cell6View;

  private View cell7View;

  private View cell8View;

  /**
   * Uses the activity window's decor view as the search root, so any id in the content layout can
   * be found.
   */
  public PersonalInfoDetailsActivity_ViewBinding(PersonalInfoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing or the view has
   * the wrong type, so the layout must contain every id below with a compatible class.
   */
  public PersonalInfoDetailsActivity_ViewBinding(final PersonalInfoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
    // The local view is reused for each clickable view: it is looked up once, cast into the
    // activity field and kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onViewClicked'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", CustomHeadImageView.class);
    ivHeaderView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, so the activity must tell the rows
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.nameTitleLabel = Utils.findRequiredViewAsType(source, R.id.nameTitleLabel, "field 'nameTitleLabel'", TextView.class);
    target.cellJianTou1 = Utils.findRequiredViewAsType(source, R.id.cell_JianTou1, "field 'cellJianTou1'", ImageView.class);
    target.nameValueLabel = Utils.findRequiredViewAsType(source, R.id.nameValueLabel, "field 'nameValueLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_1_layout, "field 'cell1Layout' and method 'onViewClicked'");
    target.cell1Layout = Utils.castView(view, R.id.cell_1_layout, "field 'cell1Layout'", RelativeLayout.class);
    cell1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTitleLabel = Utils.findRequiredViewAsType(source, R.id.sexTitleLabel, "field 'sexTitleLabel'", TextView.class);
    target.cellJianTou2 = Utils.findRequiredViewAsType(source, R.id.cell_JianTou2, "field 'cellJianTou2'", ImageView.class);
    target.sxeValueLabel = Utils.findRequiredViewAsType(source, R.id.sxeValueLabel, "field 'sxeValueLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_2_layout, "field 'cell2Layout' and method 'onViewClicked'");
    target.cell2Layout = Utils.castView(view, R.id.cell_2_layout, "field 'cell2Layout'", RelativeLayout.class);
    cell2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardTitleLabel = Utils.findRequiredViewAsType(source, R.id.cardTitleLabel, "field 'cardTitleLabel'", TextView.class);
    target.cellJianTou3 = Utils.findRequiredViewAsType(source, R.id.cell_JianTou3, "field 'cellJianTou3'", ImageView.class);
    target.cardValueLabel = Utils.findRequiredViewAsType(source, R.id.cardValueLabel, "field 'cardValueLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_3_layout, "field 'cell3Layout' and method 'onViewClicked'");
    target.cell3Layout = Utils.castView(view, R.id.cell_3_layout, "field 'cell3Layout'", RelativeLayout.class);
    cell3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.birthdayTitleLabel = Utils.findRequiredViewAsType(source, R.id.birthdayTitleLabel, "field 'birthdayTitleLabel'", TextView.class);
    target.cellJianTou4 = Utils.findRequiredViewAsType(source, R.id.cell_JianTou4, "field 'cellJianTou4'", ImageView.class);
    target.birthdayValueLabel = Utils.findRequiredViewAsType(source, R.id.birthdayValueLabel, "field 'birthdayValueLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_4_layout, "field 'cell4Layout' and method 'onViewClicked'");
    target.cell4Layout = Utils.castView(view, R.id.cell_4_layout, "field 'cell4Layout'", RelativeLayout.class);
    cell4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTitleLabel = Utils.findRequiredViewAsType(source, R.id.phoneTitleLabel, "field 'phoneTitleLabel'", TextView.class);
    target.cellJianTou5 = Utils.findRequiredViewAsType(source, R.id.cell_JianTou5, "field 'cellJianTou5'", ImageView.class);
    target.phoneValueLabel = Utils.findRequiredViewAsType(source, R.id.phoneValueLabel, "field 'phoneValueLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_5_layout, "field 'cell5Layout' and method 'onViewClicked'");
    target.cell5Layout = Utils.castView(view, R.id.cell_5_layout, "field 'cell5Layout'", RelativeLayout.class);
    cell5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows 6 to 8 are cast to ListItemView, while rows 1 to 5 are RelativeLayout containers with a
    // title, an arrow image and a value label.
    view = Utils.findRequiredView(source, R.id.cell_6_layout, "field 'cell6Layout' and method 'onViewClicked'");
    target.cell6Layout = Utils.castView(view, R.id.cell_6_layout, "field 'cell6Layout'", ListItemView.class);
    cell6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine is bound as a plain View with no cast and no click listener.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.cell_7_layout, "field 'cell7Layout' and method 'onViewClicked'");
    target.cell7Layout = Utils.castView(view, R.id.cell_7_layout, "field 'cell7Layout'", ListItemView.class);
    cell7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_8_layout, "field 'cell8Layout' and method 'onViewClicked'");
    target.cell8Layout = Utils.castView(view, R.id.cell_8_layout, "field 'cell8Layout'", ListItemView.class);
    cell8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is bound last and gets no click handling here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local, then clears the field, so a second unbind() reaches the
    // throw instead of running twice.
    PersonalInfoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound activity field, so the activity stops holding references to views from the
    // layout.
    target.my_Nav = null;
    target.iv_header = null;
    target.nameTitleLabel = null;
    target.cellJianTou1 = null;
    target.nameValueLabel = null;
    target.cell1Layout = null;
    target.sexTitleLabel = null;
    target.cellJianTou2 = null;
    target.sxeValueLabel = null;
    target.cell2Layout = null;
    target.cardTitleLabel = null;
    target.cellJianTou3 = null;
    target.cardValueLabel = null;
    target.cell3Layout = null;
    target.birthdayTitleLabel = null;
    target.cellJianTou4 = null;
    target.birthdayValueLabel = null;
    target.cell4Layout = null;
    target.phoneTitleLabel = null;
    target.cellJianTou5 = null;
    target.phoneValueLabel = null;
    target.cell5Layout = null;
    target.cell6Layout = null;
    target.viewLine = null;
    target.cell7Layout = null;
    target.cell8Layout = null;
    target.mRecyclerView = null;

    // Removes the listeners because each anonymous listener captures the activity; leaving them
    // would keep the activity reachable from the views.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    cell1View.setOnClickListener(null);
    cell1View = null;
    cell2View.setOnClickListener(null);
    cell2View = null;
    cell3View.setOnClickListener(null);
    cell3View = null;
    cell4View.setOnClickListener(null);
    cell4View = null;
    cell5View.setOnClickListener(null);
    cell5View = null;
    cell6View.setOnClickListener(null);
    cell6View = null;
    cell7View.setOnClickListener(null);
    cell7View = null;
    cell8View.setOnClickListener(null);
    cell8View = null;
  }
}
