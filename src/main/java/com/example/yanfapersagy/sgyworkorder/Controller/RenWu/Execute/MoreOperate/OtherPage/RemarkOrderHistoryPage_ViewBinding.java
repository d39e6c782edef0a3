/*
 * Binds the four views of the remark history page into its fields, using ButterKnife's internal
 * helpers. The constructor looks each required view up by id under a source view and casts it to
 * the declared type. unbind() later nulls those same fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.GoToTopView.BackToTopView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class RemarkOrderHistoryPage_ViewBinding implements Unbinder {
  private RemarkOrderHistoryPage target;

  public RemarkOrderHistoryPage_ViewBinding(RemarkOrderHistoryPage target) {
    // With no source given, lookups run under the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RemarkOrderHistoryPage_ViewBinding(RemarkOrderHistoryPage target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.remaskList = Utils.findRequiredViewAsType(source, R.id.remaskList, "field 'remaskList'", MaintenanceDetails.class);
    target.goToTopView = Utils.findRequiredViewAsType(source, R.id.goToTopView, "field 'goToTopView'", BackToTopView.class);
    target.bottomMenuView = Utils.findRequiredViewAsType(source, R.id.bottomMenuView, "field 'bottomMenuView'", TextView.class);
  }

  @Override
  public void unbind() {
    RemarkOrderHistoryPage target = this.target;
    // The cleared target works as a one-shot flag, so a second unbind() fails fast instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.remaskList = null;
    target.goToTopView = null;
    target.bottomMenuView = null;
  }
}
