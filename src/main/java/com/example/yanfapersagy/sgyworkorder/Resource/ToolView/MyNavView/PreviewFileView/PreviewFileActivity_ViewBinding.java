/*
 * Connects PreviewFileActivity to its two views. The constructor looks up the nav view and the
 * container by id under a root view, which defaults to the window's decor view. unbind clears both
 * fields and nulls the target first, so a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.PreviewFileView;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class PreviewFileActivity_ViewBinding implements Unbinder {
    private PreviewFileActivity target;

    public PreviewFileActivity_ViewBinding(PreviewFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PreviewFileActivity_ViewBinding(PreviewFileActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or has another view type, naming the field in the message.
        target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.my_nav_view, "field 'mMyNavView'", MyNavView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.preview_file_relative, "field 'mRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PreviewFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyNavView = null;
        target.mRelativeLayout = null;
    }
}
