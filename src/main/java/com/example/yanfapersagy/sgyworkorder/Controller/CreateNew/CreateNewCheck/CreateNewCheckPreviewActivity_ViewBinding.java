/*
 * Binds the preview activity's navigation bar and list to views found by id, and nulls both fields
 * again on unbind. Unbind can run only once per binding, because it also clears the stored target.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CreateNewCheckPreviewActivity_ViewBinding implements Unbinder {
  private CreateNewCheckPreviewActivity target;

  public CreateNewCheckPreviewActivity_ViewBinding(CreateNewCheckPreviewActivity target) {
    // Searches the window's decor view, so any view inside the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNewCheckPreviewActivity_ViewBinding(CreateNewCheckPreviewActivity target,
      View source) {
    this.target = target;

    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNav'", MyNavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateNewCheckPreviewActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNav = null;
    target.mRecyclerView = null;
  }
}
