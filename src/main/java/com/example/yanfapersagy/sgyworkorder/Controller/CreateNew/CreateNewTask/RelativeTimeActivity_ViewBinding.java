/*
 * Wires RelativeTimeActivity's annotated fields and its click handling. Each of seven views is
 * looked up by id under the given root, cast to its field type and stored on the activity. Five of
 * them also get a listener that forwards taps to onViewClicked. This object keeps references to
 * those five views, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class RelativeTimeActivity_ViewBinding implements Unbinder {
    private RelativeTimeActivity target;

    /**
     * Kept only so unbind can remove the click listener from each of the five clickable views.
     */
    private View view7f090873;
    private View view7f090871;
    private View view7f090874;
    private View view7f090870;
    private View view7f090872;

    public RelativeTimeActivity_ViewBinding(RelativeTimeActivity target) {
        // The decor view is the search root, so every id must be in the layout inflated by
        // setContentView; a missing one makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public RelativeTimeActivity_ViewBinding(final RelativeTimeActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once and used both for the field cast and for the listener, so the
        // field and the click source are the same object.
        view = Utils.findRequiredView(source, R.id.relative_time_keytime, "field 'mKeyTime' and method 'onViewClicked'");
        target.mKeyTime = Utils.castView(view, R.id.relative_time_keytime, "field 'mKeyTime'", TextView.class);
        view7f090873 = view;
        // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
        // thread, so a fast double tap on one of these views reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_time_around, "field 'mAround' and method 'onViewClicked'");
        target.mAround = Utils.castView(view, R.id.relative_time_around, "field 'mAround'", TextView.class);
        view7f090871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mNum gets no listener; onViewClicked only reads and rewrites its text.
        target.mNum = Utils.findRequiredViewAsType(source, R.id.relative_time_num, "field 'mNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.relative_time_minus, "field 'mMinus' and method 'onViewClicked'");
        target.mMinus = Utils.castView(view, R.id.relative_time_minus, "field 'mMinus'", ImageView.class);
        view7f090874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_time_add, "field 'mAdd' and method 'onViewClicked'");
        target.mAdd = Utils.castView(view, R.id.relative_time_add, "field 'mAdd'", ImageView.class);
        view7f090870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_time_button, "field 'mButton' and method 'onViewClicked'");
        target.mButton = Utils.castView(view, R.id.relative_time_button, "field 'mButton'", Button.class);
        view7f090872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", MyNavView.class);
    }

    @Override
    public void unbind() {
        RelativeTimeActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mKeyTime = null;
        target.mAround = null;
        target.mNum = null;
        target.mMinus = null;
        target.mAdd = null;
        target.mButton = null;
        target.mNavView = null;

        // The listeners are removed so the retained views no longer call back into the activity
        // after unbinding.
        view7f090873.setOnClickListener(null);
        view7f090873 = null;
        view7f090871.setOnClickListener(null);
        view7f090871 = null;
        view7f090874.setOnClickListener(null);
        view7f090874 = null;
        view7f090870.setOnClickListener(null);
        view7f090870 = null;
        view7f090872.setOnClickListener(null);
        view7f090872 = null;
    }
}
