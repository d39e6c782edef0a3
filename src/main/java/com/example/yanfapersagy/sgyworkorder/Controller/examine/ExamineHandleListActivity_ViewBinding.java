/*
 * Binds the navigation bar and RecyclerView of ExamineHandleListActivity from its layout and
 * clears them on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType looks up each id, checks the view's type and names the field in its error
 * message.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineHandleListActivity_ViewBinding implements Unbinder {
	private ExamineHandleListActivity target;

	public ExamineHandleListActivity_ViewBinding(ExamineHandleListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ExamineHandleListActivity_ViewBinding(ExamineHandleListActivity target, View source) {
		this.target = target;

		target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", MyNavView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ExamineHandleListActivity target = this.target;
		// A null target means unbind already ran, so a second call throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNavView = null;
		target.mRecyclerView = null;
	}
}
