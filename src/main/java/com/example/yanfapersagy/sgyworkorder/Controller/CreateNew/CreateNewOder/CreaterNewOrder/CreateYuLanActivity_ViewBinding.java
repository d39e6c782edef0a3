/*
 * Fills fifteen fields of the preview activity with text, image, layout, list, pager,
 * page-indicator and custom views found in a root view. No listeners are attached, so unbind only
 * has to null those same fifteen fields after checking that it has not already run.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightViewPager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.consumableAndToolsView.ConsumableAndToolsView;
import com.viewpagerindicator.CirclePageIndicator;

public class CreateYuLanActivity_ViewBinding implements Unbinder {
  private CreateYuLanActivity target;

  /**
   * Uses the window's decor view as the root, so this constructor must run after the layout has
   * been set.
   */
  public CreateYuLanActivity_ViewBinding(CreateYuLanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view is not the requested class. A layout
   * change that drops or retypes any of these ids therefore breaks this constructor.
   */
  public CreateYuLanActivity_ViewBinding(CreateYuLanActivity target, View source) {
    this.target = target;

    target.tvOrderinfoRenshu = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo_renshu, "field 'tvOrderinfoRenshu'", TextView.class);
    target.rl_executeCount = Utils.findRequiredViewAsType(source, R.id.rl_executeCount, "field 'rl_executeCount'", RelativeLayout.class);
    target.lvOrderinfoPosition = Utils.findRequiredViewAsType(source, R.id.lv_orderinfo_position, "field 'lvOrderinfoPosition'", RecyclerView.class);
    target.personalLine = Utils.findRequiredViewAsType(source, R.id.personal_line, "field 'personalLine'", RelativeLayout.class);
    target.tv_event_desc = Utils.findRequiredViewAsType(source, R.id.tv_event_desc, "field 'tv_event_desc'", TextView.class);
    target.btn_expand = Utils.findRequiredViewAsType(source, R.id.btn_expand, "field 'btn_expand'", TextView.class);
    target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.mQuesDesView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
    target.mVp_content = Utils.findRequiredViewAsType(source, R.id.mVp_content, "field 'mVp_content'", MaxHeightViewPager.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
    // The field name and the layout id differ here (title_indicator), so a rename on either side
    // must keep this mapping intact.
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.next_iv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'next_iv'", ImageView.class);
    target.order_matter_title = Utils.findRequiredViewAsType(source, R.id.order_matter_title, "field 'order_matter_title'", TextView.class);
    target.order_rl_maintenance = Utils.findRequiredViewAsType(source, R.id.order_rl_maintenance, "field 'order_rl_maintenance'", RelativeLayout.class);
    // Same mismatch as above: the consumable_tool_view id is bound to mMaterialView.
    target.mMaterialView = Utils.findRequiredViewAsType(source, R.id.consumable_tool_view, "field 'mMaterialView'", ConsumableAndToolsView.class);
  }

  @Override
  public void unbind() {
    CreateYuLanActivity target = this.target;
    // Clearing target first makes any second unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity stops holding these views once the binding is released.
    target.tvOrderinfoRenshu = null;
    target.rl_executeCount = null;
    target.lvOrderinfoPosition = null;
    target.personalLine = null;
    target.tv_event_desc = null;
    target.btn_expand = null;
    target.mQuesDesView = null;
    target.mVp_content = null;
    target.sendTv = null;
    target.mCirclePageIndicator = null;
    target.back_iv = null;
    target.next_iv = null;
    target.order_matter_title = null;
    target.order_rl_maintenance = null;
    target.mMaterialView = null;
  }
}
