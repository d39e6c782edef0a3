/*
 * Connects LookBigPicActivity's @BindView fields to the views of its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view. Each lookup throws,
 * naming the field, if the id is absent or the view has the wrong type. unbind nulls every bound
 * field and may run only once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import uk.co.senab.photoview.PhotoView;

public class LookBigPicActivity_ViewBinding implements Unbinder {
    private LookBigPicActivity target;

    public LookBigPicActivity_ViewBinding(LookBigPicActivity target) {
        // Delegates with the decor view as the search root, so the content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LookBigPicActivity_ViewBinding(LookBigPicActivity target, View source) {
        this.target = target;

        target.mMyNavView = Utils.findRequiredViewAsType(source, R.id.my_nav_view, "field 'mMyNavView'", MyNavView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.look_big_pic_iv, "field 'mImageView'", PhotoView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        LookBigPicActivity target = this.target;
        // A second unbind fails fast, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyNavView = null;
        target.mImageView = null;
        target.ll_bottom = null;
        target.tv_project_name = null;
        target.tv_time = null;
    }
}
