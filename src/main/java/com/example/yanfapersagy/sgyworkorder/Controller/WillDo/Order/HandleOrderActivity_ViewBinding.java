/*
 * Binds the order screen's seven views into HandleOrderActivity's fields: the navigation bar, tab
 * strip, pager, root layout, notice row, notice text and title bar. It also clears them in unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one accepts
 * any root. Each lookup is required, so a missing id or a view of another type fails while binding
 * rather than leaving a null field. unbind nulls target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.android.material.tabs.TabLayout;

public class HandleOrderActivity_ViewBinding implements Unbinder {
	private HandleOrderActivity target;
	
	@UiThread
	public HandleOrderActivity_ViewBinding(HandleOrderActivity target) {
		// The decor view covers the whole window, so it finds every id set by setContentView.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public HandleOrderActivity_ViewBinding(HandleOrderActivity target, View source) {
		this.target = target;
		
		target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
		target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTabTitle'", TabLayout.class);
		target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
		target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
		target.mRl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'mRl_notice'", RelativeLayout.class);
		target.mTv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTv_notice'", TextView.class);
		target.handel_title = Utils.findRequiredViewAsType(source, R.id.handel_title, "field 'handel_title'", RelativeLayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		HandleOrderActivity target = this.target;
		// A null target means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.myNav = null;
		target.mTabTitle = null;
		target.mVpContent = null;
		target.mRoot = null;
		target.mRl_notice = null;
		target.mTv_notice = null;
		target.handel_title = null;
	}
}
