/*
 * Looks up TipsActivity's nav view and two text views by id in a root view and writes them into
 * its fields; unbind nulls them again, and a second unbind throws because target is cleared first.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class TipsActivity_ViewBinding implements Unbinder {
    private TipsActivity target;

    @UiThread
    public TipsActivity_ViewBinding(TipsActivity target) {
        // Defaults the root to the window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipsActivity_ViewBinding(TipsActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type.
        target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
        target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tvTipsContent'", TextView.class);
        target.tvTipsTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_tips, "field 'tvTipsTips'", TextView.class);
    }

    @Override
    public void unbind() {
        TipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNavView = null;
        target.tvTipsContent = null;
        target.tvTipsTips = null;
    }
}
