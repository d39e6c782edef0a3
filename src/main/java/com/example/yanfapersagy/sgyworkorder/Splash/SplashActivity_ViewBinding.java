/*
 * Connects `SplashActivity`'s view fields to views found under a root view and sends clicks on the
 * start and skip views to `onViewClicked`. Clicks go through `DebouncingOnClickListener`. `unbind`
 * clears the fields and listeners and may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Splash;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.viewpagerindicator.CirclePageIndicator;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View mSplashStartView;

  private View mSplashSkipView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    // The start view is both stored in a field and wired for clicks, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.splash_start, "field 'mSplashStart' and method 'onViewClicked'");
    target.mSplashStart = Utils.castView(view, R.id.splash_start, "field 'mSplashStart'", ImageView.class);
    mSplashStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The skip view has no field, but it is kept here so `unbind` can remove its listener.
    view = Utils.findRequiredView(source, R.id.splash_skip, "method 'onViewClicked'");
    mSplashSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second call throws, because `target` is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCirclePageIndicator = null;
    target.mSplashStart = null;

    // Removing the listeners drops the references that would otherwise keep the activity reachable
    // from its views.
    mSplashStartView.setOnClickListener(null);
    mSplashStartView = null;
    mSplashSkipView.setOnClickListener(null);
    mSplashSkipView = null;
  }
}
