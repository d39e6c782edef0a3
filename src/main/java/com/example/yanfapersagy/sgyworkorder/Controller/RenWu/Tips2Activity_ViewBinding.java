/*
 * Binds Tips2Activity's nav view and text view by id and attaches a click listener to the text
 * that forwards to onViewClicked; unbind clears the fields and detaches that listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class Tips2Activity_ViewBinding implements Unbinder {
    private Tips2Activity target;

    /**
     * Held so unbind can remove the click listener it set.
     */
    private View tvTipsContentView;

    @UiThread
    public Tips2Activity_ViewBinding(Tips2Activity target) {
        // Uses the window's decor view as the root, so the views are found only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Tips2Activity_ViewBinding(final Tips2Activity target, View source) {
        this.target = target;

        target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
        View view = Utils.findRequiredView(source, R.id.tv_tips_content, "field 'tvTipsContent' and method 'onViewClicked'");
        target.tvTipsContent = Utils.castView(view, R.id.tv_tips_content, "field 'tvTipsContent'", TextView.class);
        tvTipsContentView = view;
        // The debouncing listener ignores a repeated click until the previous one has gone
        // through, then passes the view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Tips2Activity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNavView = null;
        target.tvTipsContent = null;

        tvTipsContentView.setOnClickListener(null);
        tvTipsContentView = null;
    }
}
