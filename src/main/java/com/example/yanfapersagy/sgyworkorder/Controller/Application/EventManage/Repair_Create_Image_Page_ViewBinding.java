/*
 * Binds the nav bar, the PhotoView and a plain view of a Repair_Create_Image_Page by id, throwing
 * if a view is missing, and nulls them on unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import uk.co.senab.photoview.PhotoView;

public class Repair_Create_Image_Page_ViewBinding implements Unbinder {
  private Repair_Create_Image_Page target;

  public Repair_Create_Image_Page_ViewBinding(Repair_Create_Image_Page target) {
    this(target, target.getWindow().getDecorView());
  }

  public Repair_Create_Image_Page_ViewBinding(Repair_Create_Image_Page target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    // Bound as a plain View, so only its presence is checked and not its type.
    target.imageView = Utils.findRequiredView(source, R.id.imageView, "field 'imageView'");
  }

  @Override
  public void unbind() {
    Repair_Create_Image_Page target = this.target;
    // target is nulled on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.image = null;
    target.imageView = null;
  }
}
