/*
 * Assigns CreateNewCheckV2Activity's nav bar, ViewPager, MagicIndicator tab strip and root
 * LinearLayout from its layout, and nulls them in unbind. Binding against the decor view in the
 * one-argument constructor works only after setContentView.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class CreateNewCheckV2Activity_ViewBinding implements Unbinder {
  private CreateNewCheckV2Activity target;

  public CreateNewCheckV2Activity_ViewBinding(CreateNewCheckV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateNewCheckV2Activity_ViewBinding(CreateNewCheckV2Activity target, View source) {
    this.target = target;

    // The id here is my_nav, not myNav as in other layouts of this package; the lookup throws
    // IllegalStateException quoting the field name when an id is absent or the view's class
    // differs.
    target.myNav = Utils.findRequiredViewAsType(source, R.id.my_nav, "field 'myNav'", MyNavView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.oneMagicIndicator = Utils.findRequiredViewAsType(source, R.id.one_magic_indicator, "field 'oneMagicIndicator'", MagicIndicator.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateNewCheckV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.myNav = null;
    target.viewpager = null;
    target.oneMagicIndicator = null;
    target.root = null;
  }
}
