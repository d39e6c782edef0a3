/*
 * ButterKnife view binding for EventExceptionInfoActivity. The constructor looks up myNav and
 * mRecyclerView by id, and findRequiredViewAsType throws if a view is missing or has the wrong
 * type. unbind clears both fields and can succeed only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class EventExceptionInfoActivity_ViewBinding implements Unbinder {
    private EventExceptionInfoActivity target;

    public EventExceptionInfoActivity_ViewBinding(EventExceptionInfoActivity target) {
        // With no source view given, the lookup searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EventExceptionInfoActivity_ViewBinding(EventExceptionInfoActivity target, View source) {
        this.target = target;

        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EventExceptionInfoActivity target = this.target;
        // Calling unbind a second time throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNav = null;
        target.mRecyclerView = null;
    }
}
