/*
 * Connects the activity's myNavView and recyclerView fields to the views with those IDs inside a
 * root view, failing at once if either view is missing or has the wrong type; unbind sets both
 * fields back to null.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CreateBorrowOrderActivity_ViewBinding implements Unbinder {
    private CreateBorrowOrderActivity target;

    public CreateBorrowOrderActivity_ViewBinding(CreateBorrowOrderActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public CreateBorrowOrderActivity_ViewBinding(CreateBorrowOrderActivity target, View source) {
        this.target = target;

        target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreateBorrowOrderActivity target = this.target;
        // After the first unbind target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNavView = null;
        target.recyclerView = null;
    }
}
