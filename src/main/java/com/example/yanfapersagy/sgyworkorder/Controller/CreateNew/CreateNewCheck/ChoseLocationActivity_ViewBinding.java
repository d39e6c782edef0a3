/*
 * Binds ChoseLocationActivity's photo view, navigation bar and note field from its layout, and
 * unbind clears those fields once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PhotoView.PhotoView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseLocationActivity_ViewBinding implements Unbinder {
    private ChoseLocationActivity target;

    public ChoseLocationActivity_ViewBinding(ChoseLocationActivity target) {
        // Searches from the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChoseLocationActivity_ViewBinding(ChoseLocationActivity target, View source) {
        this.target = target;

        // Throws if a view is missing or of another type, naming the field in the message.
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mEtNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'mEtNotice'", EditText.class);
    }

    @Override
    public void unbind() {
        ChoseLocationActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoView = null;
        target.myNav = null;
        target.mEtNotice = null;
    }
}
