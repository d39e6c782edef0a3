/*
 * Binds the four views of CaoZuoJiLuDetailPage (the list plus the no-data image, text and
 * container) into that page's fields, looking each one up by id with a type check, and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so the content view
 * must be set first.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class CaoZuoJiLuDetailPage_ViewBinding implements Unbinder {
  private CaoZuoJiLuDetailPage target;

  public CaoZuoJiLuDetailPage_ViewBinding(CaoZuoJiLuDetailPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaoZuoJiLuDetailPage_ViewBinding(CaoZuoJiLuDetailPage target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivLayoutNodata = Utils.findRequiredViewAsType(source, R.id.iv_layout_nodata, "field 'ivLayoutNodata'", ImageView.class);
    target.tvLayoutNodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tvLayoutNodata'", TextView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CaoZuoJiLuDetailPage target = this.target;
    // Only the first unbind succeeds: target is nulled just after this check, so a later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivLayoutNodata = null;
    target.tvLayoutNodata = null;
    target.layoutNodata = null;
  }
}
