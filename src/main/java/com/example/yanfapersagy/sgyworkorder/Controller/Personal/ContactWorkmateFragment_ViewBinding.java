/*
 * Binds the fragment's slide bar and pinned-header expandable list to the views with those ids
 * inside the root view passed from onCreateView. unbind sets both fields back to null.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PinnedHeaderExpandableListView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.SlideBar;

public class ContactWorkmateFragment_ViewBinding implements Unbinder {
  private ContactWorkmateFragment target;

  public ContactWorkmateFragment_ViewBinding(ContactWorkmateFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws at bind time with an error naming the field.
    target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.contact_slidebar, "field 'mSlideBar'", SlideBar.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.contact_expandable, "field 'mExpandableListView'", PinnedHeaderExpandableListView.class);
  }

  @Override
  public void unbind() {
    ContactWorkmateFragment target = this.target;
    // A second unbind throws IllegalStateException because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlideBar = null;
    target.mExpandableListView = null;
  }
}
