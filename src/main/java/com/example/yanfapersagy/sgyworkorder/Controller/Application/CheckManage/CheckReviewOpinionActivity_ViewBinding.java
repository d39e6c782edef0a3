/*
 * Binds the review-opinion screen's three view fields by id, and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view. After unbind the instance is
 * spent, and a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class CheckReviewOpinionActivity_ViewBinding implements Unbinder {
    private CheckReviewOpinionActivity target;

    public CheckReviewOpinionActivity_ViewBinding(CheckReviewOpinionActivity target) {
        // Searching from the decor view covers the whole inflated layout, so it must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CheckReviewOpinionActivity_ViewBinding(CheckReviewOpinionActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws at once, and the message names the field.
        target.my_Nav = Utils.findRequiredViewAsType(source, R.id.myNav, "field 'my_Nav'", MyNavView.class);
        target.tv_check_review_idea = Utils.findRequiredViewAsType(source, R.id.tv_check_review_idea, "field 'tv_check_review_idea'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckReviewOpinionActivity target = this.target;
        // Nulling target first makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_Nav = null;
        target.tv_check_review_idea = null;
        target.recyclerView = null;
    }
}
