/*
 * Looks up the navigation bar and the SearchView in the given view tree, stores them in
 * SearchProjectActivity's fields, and throws if either id is missing. unbind clears both fields
 * and throws on a second call. When only the target is passed, the window's decor view is
 * searched, so the content view must already be set.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.SearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class SearchProjectActivity_ViewBinding implements Unbinder {
  private SearchProjectActivity target;

  public SearchProjectActivity_ViewBinding(SearchProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchProjectActivity_ViewBinding(SearchProjectActivity target, View source) {
    this.target = target;

    target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    SearchProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_Nav = null;
    target.mSearchView = null;
  }
}
