/*
 * Binds the introduction page's four views: the constructor finds each required view by id under
 * source, the window's decor view for the one-argument form, and assigns it to the matching
 * activity field. unbind clears the stored target first and then nulls the four fields, so calling
 * it twice throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Project_Introduce_Page_ViewBinding implements Unbinder {
  private Project_Introduce_Page target;

  public Project_Introduce_Page_ViewBinding(Project_Introduce_Page target) {
    // Searching from the decor view needs the layout already set, which onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public Project_Introduce_Page_ViewBinding(Project_Introduce_Page target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNav'", MyNavView.class);
    target.projectIntroduceIvPic = Utils.findRequiredViewAsType(source, R.id.project_introduce_iv_pic, "field 'projectIntroduceIvPic'", ImageView.class);
    target.projectIntroduceTvTitle = Utils.findRequiredViewAsType(source, R.id.project_introduce_tv_title, "field 'projectIntroduceTvTitle'", TextView.class);
    target.projectIntroduceTvContent = Utils.findRequiredViewAsType(source, R.id.project_introduce_tv_content, "field 'projectIntroduceTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    Project_Introduce_Page target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.projectIntroduceIvPic = null;
    target.projectIntroduceTvTitle = null;
    target.projectIntroduceTvContent = null;
  }
}
