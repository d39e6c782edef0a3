/*
 * Binds the navigation bar and the draggable bottom panel of the approval-detail activity into its
 * fields, and clears them again in unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one accepts any root view. Each lookup is required, so a
 * missing id or wrong view type fails while binding. unbind works once: it nulls target first, so
 * a second call throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Inventory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DragBottomView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class WillDoApprovalDetailActivity_ViewBinding implements Unbinder {
	private WillDoApprovalDetailActivity target;
	
	@UiThread
	public WillDoApprovalDetailActivity_ViewBinding(WillDoApprovalDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public WillDoApprovalDetailActivity_ViewBinding(WillDoApprovalDetailActivity target, View source) {
		this.target = target;
		
		target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNavView'", MyNavView.class);
		target.mDragBottomView = Utils.findRequiredViewAsType(source, R.id.inventory_approval_dragBV, "field 'mDragBottomView'", DragBottomView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		WillDoApprovalDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.myNavView = null;
		target.mDragBottomView = null;
	}
}
