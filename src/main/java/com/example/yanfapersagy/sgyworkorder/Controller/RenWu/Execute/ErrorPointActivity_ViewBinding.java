/*
 * Binds ErrorPointActivity's myNav and recyclerView fields to the views with matching ids under a
 * root view, using ButterKnife's Utils, which throws when a required view is missing or of another
 * type; unbind clears both fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ErrorPointActivity_ViewBinding implements Unbinder {
    private ErrorPointActivity target;

    public ErrorPointActivity_ViewBinding(ErrorPointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ErrorPointActivity_ViewBinding(ErrorPointActivity target, View source) {
        this.target = target;

        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ErrorPointActivity target = this.target;
        // Only the first unbind succeeds, because it nulls target and a second call finds it null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNav = null;
        target.recyclerView = null;
    }
}
