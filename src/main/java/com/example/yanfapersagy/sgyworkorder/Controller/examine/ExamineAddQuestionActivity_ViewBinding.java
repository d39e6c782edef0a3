/*
 * ButterKnife binding for ExamineAddQuestionActivity: the constructor finds the nav bar and list
 * views in the given root, the window decor view by default, and assigns them to the activity's
 * fields, and unbind clears those fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class ExamineAddQuestionActivity_ViewBinding implements Unbinder {
    private ExamineAddQuestionActivity target;

    @UiThread
    public ExamineAddQuestionActivity_ViewBinding(ExamineAddQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamineAddQuestionActivity_ViewBinding(ExamineAddQuestionActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or the view has the wrong type, naming the field in the
        // message.
        target.my_Nav = Utils.findRequiredViewAsType(source, R.id.my_Nav, "field 'my_Nav'", MyNavView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExamineAddQuestionActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_Nav = null;
        target.recyclerView = null;
    }
}
