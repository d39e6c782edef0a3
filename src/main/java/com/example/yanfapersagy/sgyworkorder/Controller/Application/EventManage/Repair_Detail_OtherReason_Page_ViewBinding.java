package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Repair_Detail_OtherReason_Page_ViewBinding implements Unbinder {
  private Repair_Detail_OtherReason_Page target;

  public Repair_Detail_OtherReason_Page_ViewBinding(Repair_Detail_OtherReason_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  public Repair_Detail_OtherReason_Page_ViewBinding(Repair_Detail_OtherReason_Page target, View source) {
    this.target = target;

    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remarkEt, "field 'remarkEt'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Repair_Detail_OtherReason_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkEt = null;
    target.content = null;
  }
}
