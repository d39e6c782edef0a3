/*
 * Binds the fragment's list field to the view with that id inside the inflated root, and unbind
 * sets it back to null. A second unbind throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class ContactOrganizeFragment_ViewBinding implements Unbinder {
  private ContactOrganizeFragment target;

  public ContactOrganizeFragment_ViewBinding(ContactOrganizeFragment target, View source) {
    this.target = target;

    // The source is the view passed to ButterKnife.bind in onCreateView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.contact_listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ContactOrganizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
