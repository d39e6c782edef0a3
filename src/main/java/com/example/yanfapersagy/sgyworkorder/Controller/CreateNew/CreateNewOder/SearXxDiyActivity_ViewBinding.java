/*
 * Connects a SearXxDiyActivity to its layout. The constructor looks up the title bar, the
 * description EditText, two TextViews and three clickable views in the source view tree, and
 * stores them in the activity's fields. Clicks on all three clickables go to the activity's single
 * onViewClicked method. unbind reverses this by clearing the fields and listeners, and it may be
 * called only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class SearXxDiyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private SearXxDiyActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the click listener after
   * target.nextSure has been nulled. The other two clickables have no activity field, so these
   * references are the only handle on them.
   */
  private View nextSureView;

  private View selectRealtView;

  private View addXuanxiangView;

  public SearXxDiyActivity_ViewBinding(SearXxDiyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearXxDiyActivity_ViewBinding(final SearXxDiyActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.chose_xinxi_Title, "field 'mTitle'", MyNavView.class);
    target.shuomingEdit = Utils.findRequiredViewAsType(source, R.id.shuoming_edit, "field 'shuomingEdit'", EditText.class);
    target.uespart1 = Utils.findRequiredViewAsType(source, R.id.uespart1, "field 'uespart1'", TextView.class);
    target.uespart2 = Utils.findRequiredViewAsType(source, R.id.uespart2, "field 'uespart2'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.next_sure, "field 'nextSure' and method 'onViewClicked'");
    target.nextSure = Utils.castView(view, R.id.next_sure, "field 'nextSure'", TextView.class);
    nextSureView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is assigned for select_realt. The activity tells the three views apart inside
    // onViewClicked by the view passed in.
    view = Utils.findRequiredView(source, R.id.select_realt, "method 'onViewClicked'");
    selectRealtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_xuanxiang, "method 'onViewClicked'");
    addXuanxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearXxDiyActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.shuomingEdit = null;
    target.uespart1 = null;
    target.uespart2 = null;
    target.nextSure = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    nextSureView.setOnClickListener(null);
    nextSureView = null;
    selectRealtView.setOnClickListener(null);
    selectRealtView = null;
    addXuanxiangView.setOnClickListener(null);
    addXuanxiangView = null;
  }
}
