/*
 * Connects MessageSettingActivity's fields to views found under a root view, and disconnects them
 * again. The constructor looks up the nav view, the system row and the recycler. Each is required,
 * so a missing id fails right away. The system row gets a debounced click that calls
 * onViewClicked. unbind clears the fields and the click listener, and a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  private View view7f090663;

  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // With no root view given, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, 2131297924, "field 'mNavView'", MyNavView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.message_setting_system, "field 'mLinearLayout' and method 'onViewClicked'");
    target.mLinearLayout = Utils.castView(view, R.id.message_setting_system, "field 'mLinearLayout'", LinearLayout.class);
    // The view is kept so that unbind can remove the click listener it installed.
    view7f090663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_setting_recycler, "field 'mRecyclerView'", CustomRecycleView.class);
  }

  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
    target.mLinearLayout = null;
    target.mRecyclerView = null;

    view7f090663.setOnClickListener(null);
    view7f090663 = null;
  }
}
