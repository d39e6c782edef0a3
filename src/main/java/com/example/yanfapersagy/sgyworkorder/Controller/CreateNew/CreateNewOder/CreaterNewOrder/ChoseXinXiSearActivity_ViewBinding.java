/*
 * Looks up the activity's title bar, search icon, search edit field, two lists and two text
 * buttons in a given root view and stores them in the activity's fields. It also wires the icon
 * and both buttons to the activity's onViewClicked. The three clickable views are kept in this
 * object as well, so unbind can detach their listeners and drop every reference once the activity
 * no longer needs its views. Construct one binding per activity instance and call unbind at most
 * once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.SearchEdit.ChooseEditText;

/**
 * 选择信息分类下的搜索
 */
public class ChoseXinXiSearActivity_ViewBinding implements Unbinder {
  private ChoseXinXiSearActivity target;

  private View chosedxSearchSousuoView;

  private View duixiangDiyView;

  private View duixiangSureView;

  /**
   * Binds against the window's decor view, so the content view must already be set; otherwise the
   * required lookups below fail.
   */
  public ChoseXinXiSearActivity_ViewBinding(ChoseXinXiSearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseXinXiSearActivity_ViewBinding(final ChoseXinXiSearActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.chose_jianzu_Title, "field 'mTitle'", MyNavView.class);
    View view;
    // findRequiredView throws if the id is absent from source; the description string appears only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.chosedx_search_sousuo, "field 'chosedxSearchSousuo' and method 'onViewClicked'");
    target.chosedxSearchSousuo = Utils.castView(view, R.id.chosedx_search_sousuo, "field 'chosedxSearchSousuo'", ImageView.class);
    chosedxSearchSousuoView = view;
    // Debouncing listeners drop a tap that arrives while an earlier tap is still pending, so a
    // rapid double tap reaches onViewClicked once. All three views share that one handler, which
    // receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chosesbSearchEdit = Utils.findRequiredViewAsType(source, R.id.chosesb_search_edit, "field 'chosesbSearchEdit'", ChooseEditText.class);
    target.searchxxListview = Utils.findRequiredViewAsType(source, R.id.searchxx_listview, "field 'searchxxListview'", RecyclerView.class);
    target.lv_obj_infoPoint = Utils.findRequiredViewAsType(source, R.id.lv_obj_infoPoint, "field 'lv_obj_infoPoint'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.duixiang_diy, "field 'duixiangDiy' and method 'onViewClicked'");
    target.duixiangDiy = Utils.castView(view, R.id.duixiang_diy, "field 'duixiangDiy'", TextView.class);
    duixiangDiyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duixiang_sure, "field 'duixiangSure' and method 'onViewClicked'");
    target.duixiangSure = Utils.castView(view, R.id.duixiang_sure, "field 'duixiangSure'", TextView.class);
    duixiangSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseXinXiSearActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.chosedxSearchSousuo = null;
    target.chosesbSearchEdit = null;
    target.searchxxListview = null;
    target.lv_obj_infoPoint = null;
    target.duixiangDiy = null;
    target.duixiangSure = null;

    // Listeners are removed so the stored views no longer call back into the activity after
    // unbinding.
    chosedxSearchSousuoView.setOnClickListener(null);
    chosedxSearchSousuoView = null;
    duixiangDiyView.setOnClickListener(null);
    duixiangDiyView = null;
    duixiangSureView.setOnClickListener(null);
    duixiangSureView = null;
  }
}
