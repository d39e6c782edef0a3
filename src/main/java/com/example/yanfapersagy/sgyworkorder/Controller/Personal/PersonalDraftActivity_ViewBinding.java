/*
 * Fills PersonalDraftActivity's four view fields by id and clears them again. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one searches any
 * given source view. findRequiredViewAsType fails when an id is missing or the view has the wrong
 * type.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PersonalDraftActivity_ViewBinding implements Unbinder {
  private PersonalDraftActivity target;

  public PersonalDraftActivity_ViewBinding(PersonalDraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDraftActivity_ViewBinding(PersonalDraftActivity target, View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
    target.myViewStub = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'myViewStub'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLayoutNodata = Utils.findRequiredViewAsType(source, R.id.tv_layout_nodata, "field 'tvLayoutNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalDraftActivity target = this.target;
    // unbind may run only once: target is nulled right after this check, so a second call throws
    // here. Afterwards all four view fields of the activity are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.myViewStub = null;
    target.mRecyclerView = null;
    target.tvLayoutNodata = null;
  }
}
