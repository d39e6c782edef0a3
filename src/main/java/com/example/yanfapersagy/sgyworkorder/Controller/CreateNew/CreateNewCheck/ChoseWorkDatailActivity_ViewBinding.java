/*
 * Links ChoseWorkDatailActivity's @BindView fields to views in its layout, and later clears those
 * links. The constructor that takes only the activity searches the window's decor view. The
 * two-argument constructor finds each id under the given root and casts the view to the field's
 * type; Butter Knife's required lookups throw if a view is missing or has the wrong type. unbind
 * sets every field and the target reference to null, so the activity no longer holds those views.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.RingView;

public class ChoseWorkDatailActivity_ViewBinding implements Unbinder {
  private ChoseWorkDatailActivity target;

  public ChoseWorkDatailActivity_ViewBinding(ChoseWorkDatailActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the content set by
    // setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is assigned in turn, and the first missing id throws, so the layout must contain
   * all of these ids.
   */
  public ChoseWorkDatailActivity_ViewBinding(ChoseWorkDatailActivity target, View source) {
    this.target = target;

    target.rvHuanxing = Utils.findRequiredViewAsType(source, R.id.rv_huanxing, "field 'rvHuanxing'", RingView.class);
    target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.lvse = Utils.findRequiredViewAsType(source, R.id.lvse, "field 'lvse'", TextView.class);
    target.tvLvse = Utils.findRequiredViewAsType(source, R.id.tv_lvse, "field 'tvLvse'", TextView.class);
    target.huangse = Utils.findRequiredViewAsType(source, R.id.huangse, "field 'huangse'", TextView.class);
    target.tvHuangse = Utils.findRequiredViewAsType(source, R.id.tv_huangse, "field 'tvHuangse'", TextView.class);
    target.red = Utils.findRequiredViewAsType(source, R.id.red, "field 'red'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.lvOvertime = Utils.findRequiredViewAsType(source, R.id.lv_overtime, "field 'lvOvertime'", LinearLayout.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.rvLisr = Utils.findRequiredViewAsType(source, R.id.rv_lisr, "field 'rvLisr'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOvertime'", TextView.class);
    // rvNull is declared as a plain View, so it is fetched without a type cast.
    target.rvNull = Utils.findRequiredView(source, R.id.rv_null, "field 'rvNull'");
    target.nvSocll = Utils.findRequiredViewAsType(source, R.id.nv_socll, "field 'nvSocll'", NestedScrollView.class);
    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lvMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoseWorkDatailActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so a failure part way through still
    // counts as unbound.
    this.target = null;

    target.rvHuanxing = null;
    target.tvTotalName = null;
    target.tvTotal = null;
    target.lvse = null;
    target.tvLvse = null;
    target.huangse = null;
    target.tvHuangse = null;
    target.red = null;
    target.tvRed = null;
    target.myNav = null;
    target.lvOvertime = null;
    target.rvItem = null;
    target.rvLisr = null;
    target.tvTitle = null;
    target.tvOvertime = null;
    target.rvNull = null;
    target.nvSocll = null;
    target.lvMain = null;
  }
}
