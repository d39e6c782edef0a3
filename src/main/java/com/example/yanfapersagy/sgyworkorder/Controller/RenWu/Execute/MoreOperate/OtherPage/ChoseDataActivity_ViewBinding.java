/*
 * Assigns the four view fields of ChoseDataActivity from its layout and sets them back to null on
 * unbind. No click listeners are attached. Each lookup throws IllegalStateException if its id is
 * missing or of another type.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseDataActivity_ViewBinding implements Unbinder {
  private ChoseDataActivity target;

  public ChoseDataActivity_ViewBinding(ChoseDataActivity target) {
    // This needs setContentView to have run first, so that the decor view contains the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseDataActivity_ViewBinding(ChoseDataActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'mNavView'", MyNavView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.chose_data_title, "field 'mTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chose_data_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.chose_data_ll, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoseDataActivity target = this.target;
    // A second unbind call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mTextView = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
  }
}
