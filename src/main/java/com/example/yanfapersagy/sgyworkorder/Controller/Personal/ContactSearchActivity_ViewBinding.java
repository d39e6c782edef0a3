/*
 * Binds the search screen's navigation bar, text field, clear icon, search row and result list to
 * the views with those ids under a root view. unbind sets each of these fields back to null. The
 * one-argument constructor takes the activity window's decor view as the root.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ContactSearchActivity_ViewBinding implements Unbinder {
  private ContactSearchActivity target;

  public ContactSearchActivity_ViewBinding(ContactSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactSearchActivity_ViewBinding(ContactSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type,
    // so the layout ids and the field types must match.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.mNavView, "field 'mNavView'", MyNavView.class);
    target.contactEdt = Utils.findRequiredViewAsType(source, R.id.contact_edt, "field 'contactEdt'", EditText.class);
    target.contactDelete = Utils.findRequiredViewAsType(source, R.id.contact_delete, "field 'contactDelete'", ImageView.class);
    target.contactLinearSearch = Utils.findRequiredViewAsType(source, R.id.contact_linear_search, "field 'contactLinearSearch'", LinearLayout.class);
    target.contactRecycler = Utils.findRequiredViewAsType(source, R.id.contact_recycler, "field 'contactRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is dropped before its fields are cleared, and a second call throws
    // IllegalStateException.
    ContactSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.contactEdt = null;
    target.contactDelete = null;
    target.contactLinearSearch = null;
    target.contactRecycler = null;
  }
}
