/*
 * Finds ChoseVideoActivity's nav bar, list and image views by id and assigns them to its fields,
 * then sets those fields back to null in unbind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ChoseVideoActivity_ViewBinding implements Unbinder {
    private ChoseVideoActivity target;

    @UiThread
    public ChoseVideoActivity_ViewBinding(ChoseVideoActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoseVideoActivity_ViewBinding(ChoseVideoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // string names the field in that error.
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.whole_nav, "field 'mNavView'", MyNavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.chose_video_photo, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoseVideoActivity target = this.target;
        // unbind works once; target is cleared first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavView = null;
        target.mRecyclerView = null;
        target.mImageView = null;
    }
}
