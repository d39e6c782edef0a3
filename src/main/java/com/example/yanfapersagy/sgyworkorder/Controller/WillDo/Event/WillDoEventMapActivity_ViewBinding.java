/*
 * Binds the map activity's views to its fields by finding each one by id under a root view and
 * casting it to the field's type, and clears those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the root, so it has to run after the
 * content view is set. unbind works once: it drops the target reference first, so a second call
 * throws IllegalStateException.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterEventView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PhotoView.PhotoView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.lormevio.android.graphy.SGraphyView;
import com.viewpagerindicator.CirclePageIndicator;

public class WillDoEventMapActivity_ViewBinding implements Unbinder {
    private WillDoEventMapActivity target;

    public WillDoEventMapActivity_ViewBinding(WillDoEventMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WillDoEventMapActivity_ViewBinding(WillDoEventMapActivity target, View source) {
        this.target = target;
        // view_false is bound as a plain View, while the later fields are cast to their declared
        // classes; a missing id makes the lookup fail with the field name in the message.
        target.view_false = Utils.findRequiredView(source, R.id.view_false, "field 'view_false'");
        target.myNav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'myNav'", MyNavView.class);
        target.mFilterEventView = Utils.findRequiredViewAsType(source, R.id.filterEventView, "field 'mFilterEventView'", FilterEventView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", PhotoView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.relativeLayout_card, "field 'mCardView'", RelativeLayout.class);
        target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.indictor, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
        target.mVp_content = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp_content'", ViewPager.class);
        target.graphyView = Utils.findRequiredViewAsType(source, R.id.graphy_view, "field 'graphyView'", SGraphyView.class);
    }

    @Override
    public void unbind() {
        WillDoEventMapActivity target = this.target;
        // Because target is nulled before the fields are cleared, a repeated unbind is caught here
        // rather than running against an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_false = null;
        target.myNav = null;
        target.mFilterEventView = null;
        target.mMapView = null;
        target.mCardView = null;
        target.mCirclePageIndicator = null;
        target.mVp_content = null;
        target.graphyView = null;
    }
}
