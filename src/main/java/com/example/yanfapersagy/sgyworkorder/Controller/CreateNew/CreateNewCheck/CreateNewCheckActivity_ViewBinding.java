/*
 * Connects the new-check form screen's view fields to its layout, and later disconnects them. The
 * constructor taking a root view fills six fields through Utils.findRequiredViewAsType, which
 * throws if an id is missing or has the wrong type. The one-argument constructor passes the
 * window's decor view as that root, so the layout must be set before binding. unbind() nulls the
 * target and all six fields, and a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CreateNewCheckActivity_ViewBinding implements Unbinder {
    private CreateNewCheckActivity target;

    /**
     * Delegates with the decor view, the top of the window hierarchy, so any view in the content
     * is reachable.
     */
    public CreateNewCheckActivity_ViewBinding(CreateNewCheckActivity target) { this(target, target.getWindow().getDecorView()); }

    public CreateNewCheckActivity_ViewBinding(CreateNewCheckActivity target, View source) {
        this.target = target;

        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        // The field name ll_bottom is kept as declared; the quoted string only appears in the
        // error message.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.commonMediaBottomButtonView = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'commonMediaBottomButtonView'", CommonMediaBottomButtonView.class);
    }

    @Override
    public void unbind() {
        CreateNewCheckActivity activity = target;
        // target is null only after an earlier unbind(), so repeated unbinding is rejected.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        activity.myNav = null;
        activity.mRecyclerView = null;
        activity.root = null;
        activity.ll_bottom = null;
        activity.btnSubmit = null;
        activity.commonMediaBottomButtonView = null;
    }
}
