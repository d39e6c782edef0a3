/*
 * Connects OrderApplyJieguoActivity's annotated fields and handlers to the views of its layout and
 * later removes those links. The constructor looks up each required view by id, assigns it to the
 * activity, routes tv_assign_submit clicks to onViewClicked through a debouncing listener, and
 * forwards et_pause's afterTextChanged to onTextChanged. unbind nulls the activity's view fields
 * and detaches both listeners; it works once, since a second call finds target null and throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderApplyJieguoActivity_ViewBinding implements Unbinder {
    private OrderApplyJieguoActivity target;

    private View tvAssignSubmitView;
    private View etPauseView;
    private TextWatcher etPauseTextWatcher;

    public OrderApplyJieguoActivity_ViewBinding(OrderApplyJieguoActivity target) {
        // Uses the window's decor view as the root, so the lookups need setContentView to have
        // installed the layout first, as the activity's onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public OrderApplyJieguoActivity_ViewBinding(final OrderApplyJieguoActivity target, View source) {
        this.target = target;

        View view;
        target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
        view = Utils.findRequiredView(source, R.id.tv_assign_submit, "field 'tvAssignSubmit' and method 'onViewClicked'");
        target.tvAssignSubmit = Utils.castView(view, R.id.tv_assign_submit, "field 'tvAssignSubmit'", TextView.class);
        tvAssignSubmitView = view;
        // The debouncing listener drops clicks that arrive too close together, in addition to the
        // activity's canClick guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPauseAlert = Utils.findRequiredViewAsType(source, R.id.tv_pause_alert, "field 'tvPauseAlert'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_pause, "field 'etPause' and method 'onTextChanged'");
        target.etPause = Utils.castView(view, R.id.et_pause, "field 'etPause'", EditText.class);
        etPauseView = view;
        // Only afterTextChanged forwards, handing onTextChanged the final Editable; the other two
        // callbacks do nothing.
        etPauseTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.onTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(etPauseTextWatcher);
    }

    @Override
    public void unbind() {
        OrderApplyJieguoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind reach the exception above.
        this.target = null;

        target.myNavView = null;
        target.tvAssignSubmit = null;
        target.tvPauseAlert = null;
        target.etPause = null;

        tvAssignSubmitView.setOnClickListener(null);
        tvAssignSubmitView = null;
        ((TextView) etPauseView).removeTextChangedListener(etPauseTextWatcher);
        etPauseTextWatcher = null;
        etPauseView = null;
    }
}
