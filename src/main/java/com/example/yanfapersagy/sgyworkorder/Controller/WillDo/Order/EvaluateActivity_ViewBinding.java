/*
 * Binds the evaluation screen's navigation bar and RecyclerView into EvaluateActivity's fields,
 * and clears them in unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one accepts any root. unbind nulls target before the fields, so a second call
 * throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class EvaluateActivity_ViewBinding implements Unbinder {
	private EvaluateActivity target;

	@UiThread
	public EvaluateActivity_ViewBinding(EvaluateActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
		this.target = target;

		target.mNavView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mNavView'", MyNavView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_evaluate_recycler, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EvaluateActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNavView = null;
		target.mRecyclerView = null;
	}
}
