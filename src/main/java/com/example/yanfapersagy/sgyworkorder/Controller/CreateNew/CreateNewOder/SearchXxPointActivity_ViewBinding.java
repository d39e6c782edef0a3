/*
 * Looks up the title bar, the RecyclerView, the ViewStub shown for empty results and the confirm
 * TextView for SearchXxPointActivity, and fails if any id is missing. Confirm clicks go to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and
 * throws if called a second time.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class SearchXxPointActivity_ViewBinding implements Unbinder {
  private SearchXxPointActivity target;

  /**
   * Separate reference so unbind can remove the click listener after target.btn_certain has been
   * nulled.
   */
  private View btnCertainView;

  public SearchXxPointActivity_ViewBinding(SearchXxPointActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchXxPointActivity_ViewBinding(final SearchXxPointActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.chose_xinxi_Title, "field 'mTitle'", MyNavView.class);
    target.addxxListview = Utils.findRequiredViewAsType(source, R.id.addxx_listview, "field 'addxxListview'", RecyclerView.class);
    target.myViewStub = Utils.findRequiredViewAsType(source, R.id.myViewStub, "field 'myViewStub'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_certain, "field 'btn_certain' and method 'onViewClicked'");
    target.btn_certain = Utils.castView(view, R.id.btn_certain, "field 'btn_certain'", TextView.class);
    btnCertainView = view;
    // Further clicks are ignored until the current one has been handled, so repeated taps on
    // confirm do not call onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchXxPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.addxxListview = null;
    target.myViewStub = null;
    target.btn_certain = null;

    btnCertainView.setOnClickListener(null);
    btnCertainView = null;
  }
}
