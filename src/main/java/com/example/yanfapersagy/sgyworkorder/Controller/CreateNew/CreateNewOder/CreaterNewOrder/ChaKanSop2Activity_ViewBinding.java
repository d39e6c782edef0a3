/*
 * Assigns ChaKanSop2Activity's title bar and its two header text views from views looked up by id,
 * and nulls them on unbind. Only these three fields are bound this way; the activity finds its
 * other views itself with findViewById. The one-argument constructor searches the window's decor
 * view.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChaKanSop2Activity_ViewBinding implements Unbinder {
  private ChaKanSop2Activity target;

  public ChaKanSop2Activity_ViewBinding(ChaKanSop2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChaKanSop2Activity_ViewBinding(ChaKanSop2Activity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.chose_jianzu_Title, "field 'mTitle'", MyNavView.class);
    target.chakansopName = Utils.findRequiredViewAsType(source, R.id.chakansop_name, "field 'chakansopName'", TextView.class);
    target.chakansopBhcontent = Utils.findRequiredViewAsType(source, R.id.chakansop_bhcontent, "field 'chakansopBhcontent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChaKanSop2Activity target = this.target;
    // Calling unbind twice throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.chakansopName = null;
    target.chakansopBhcontent = null;
  }
}
