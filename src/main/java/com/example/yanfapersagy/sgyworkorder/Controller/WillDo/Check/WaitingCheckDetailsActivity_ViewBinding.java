/*
 * Binds WaitingCheckDetailsActivity's myNav and mRecyclerView fields to views by id, and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, and unbind may
 * be called only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class WaitingCheckDetailsActivity_ViewBinding implements Unbinder {
    private WaitingCheckDetailsActivity target;

    @UiThread
    public WaitingCheckDetailsActivity_ViewBinding(WaitingCheckDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitingCheckDetailsActivity_ViewBinding(WaitingCheckDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitingCheckDetailsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNav = null;
        target.mRecyclerView = null;
    }
}
