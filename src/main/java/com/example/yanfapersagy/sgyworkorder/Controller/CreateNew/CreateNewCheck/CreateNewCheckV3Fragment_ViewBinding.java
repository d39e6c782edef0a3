/*
 * Binds the same six fields as the V2 fragment binding, this time for CreateNewCheckV3Fragment,
 * from a root view the caller passes in, and nulls them on unbind. Only the list id differs:
 * recycler_view instead of rv_new_check_list.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;

public class CreateNewCheckV3Fragment_ViewBinding implements Unbinder {
  private CreateNewCheckV3Fragment target;

  public CreateNewCheckV3Fragment_ViewBinding(CreateNewCheckV3Fragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    // This is an untyped lookup, so any view class with id view_space1 is accepted; the other
    // lookups throw IllegalStateException on a class mismatch or a missing id.
    target.viewSpace1 = Utils.findRequiredView(source, R.id.view_space1, "field 'viewSpace1'");
    target.commonMediaBottomButtonView = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'commonMediaBottomButtonView'", CommonMediaBottomButtonView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateNewCheckV3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of touching the fragment again.
    this.target = null;

    target.root = null;
    target.llBottom = null;
    target.btnSubmit = null;
    target.viewSpace1 = null;
    target.commonMediaBottomButtonView = null;
    target.mRecyclerView = null;
  }
}
