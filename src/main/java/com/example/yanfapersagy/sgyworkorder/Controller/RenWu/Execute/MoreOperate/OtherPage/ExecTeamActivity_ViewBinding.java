/*
 * Binds the view fields of ExecTeamActivity to the views with matching ids in its layout and
 * clears them again on unbind. Each lookup fails with an error naming the field if no view of that
 * id and type is found.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExecTeamActivity_ViewBinding implements Unbinder {
  private ExecTeamActivity target;

  /**
   * For an activity, views are looked up under the window's decor view, so setContentView must
   * already have run.
   */
  public ExecTeamActivity_ViewBinding(ExecTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the ten annotated fields from source. Each lookup has to succeed for construction to
   * finish.
   */
  public ExecTeamActivity_ViewBinding(ExecTeamActivity target, View source) {
    this.target = target;

    target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
    target.mRv_currentPerson = Utils.findRequiredViewAsType(source, R.id.rv_currentPerson, "field 'mRv_currentPerson'", CustomRecycleView.class);
    target.mRv_otherPerson = Utils.findRequiredViewAsType(source, R.id.rv_otherPerson, "field 'mRv_otherPerson'", CustomRecycleView.class);
    target.mRv_assignPerson = Utils.findRequiredViewAsType(source, R.id.rv_assignPerson, "field 'mRv_assignPerson'", CustomRecycleView.class);
    target.tv_current_null = Utils.findRequiredViewAsType(source, R.id.tv_current_null, "field 'tv_current_null'", TextView.class);
    target.tv_history_null = Utils.findRequiredViewAsType(source, R.id.tv_history_null, "field 'tv_history_null'", TextView.class);
    target.tv_assign_null = Utils.findRequiredViewAsType(source, R.id.tv_assign_null, "field 'tv_assign_null'", TextView.class);
    target.team_current = Utils.findRequiredViewAsType(source, R.id.team_current, "field 'team_current'", LinearLayout.class);
    target.team_assign = Utils.findRequiredViewAsType(source, R.id.team_assign, "field 'team_assign'", LinearLayout.class);
    target.team_past = Utils.findRequiredViewAsType(source, R.id.team_past, "field 'team_past'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views. It can be called only once.
   */
  @Override
  public void unbind() {
    ExecTeamActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails fast.
    this.target = null;

    target.myNavView = null;
    target.mRv_currentPerson = null;
    target.mRv_otherPerson = null;
    target.mRv_assignPerson = null;
    target.tv_current_null = null;
    target.tv_history_null = null;
    target.tv_assign_null = null;
    target.team_current = null;
    target.team_assign = null;
    target.team_past = null;
  }
}
