/*
 * Binds the three @BindView fields of ChaKanSopActivity and later clears them. The one-argument
 * constructor searches the activity's decor view. findRequiredViewAsType makes each binding fail
 * when its view is missing or has another type.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChaKanSopActivity_ViewBinding implements Unbinder {
    private ChaKanSopActivity target;

    public ChaKanSopActivity_ViewBinding(ChaKanSopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChaKanSopActivity_ViewBinding(ChaKanSopActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.chose_jianzu_Title, "field 'mTitle'", MyNavView.class);
        target.chakansopName = Utils.findRequiredViewAsType(source, R.id.chakansop_name, "field 'chakansopName'", TextView.class);
        target.chakansopBhcontent = Utils.findRequiredViewAsType(source, R.id.chakansop_bhcontent, "field 'chakansopBhcontent'", TextView.class);
    }

    @Override
    public void unbind() {
        ChaKanSopActivity target = this.target;
        // unbind works once; target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.chakansopName = null;
        target.chakansopBhcontent = null;
    }
}
