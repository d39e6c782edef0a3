/*
 * Connects the views of OrderApplyPauseApprovalActivity's layout to the activity's fields and
 * sends clicks on three of them to its onViewClicked method. The constructor looks up each id
 * under one root view, casts it to the field's type and stores it on the activity. The three
 * clickable views are also kept in this object so that their listeners can be removed later.
 * unbind undoes all of this: it clears every field the constructor set, detaches the listeners,
 * and can succeed only once per binding.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyEnd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class OrderApplyPauseApprovalActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private OrderApplyPauseApprovalActivity target;

    /**
     * The three click sources. itemView_choseRejectPerson is also stored on the activity, but the
     * other two exist only here, so these references are what unbind uses to detach their
     * listeners.
     */
    private View choseRejectPersonView;
    private View introduceView;
    private View lookRecordView;

    /**
     * Searches the window's decor view, so each id is looked up across the whole window. The
     * content view must already be set, or the first required lookup fails.
     */
    public OrderApplyPauseApprovalActivity_ViewBinding(OrderApplyPauseApprovalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException, quoting the description text, when the id is
     * absent under source or the view is not the requested class. Lookups run in order, so a
     * failure partway through leaves the earlier fields already assigned on the activity.
     */
    public OrderApplyPauseApprovalActivity_ViewBinding(final OrderApplyPauseApprovalActivity target, View source) {
        this.target = target;

        target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_applyPerson = Utils.findRequiredViewAsType(source, R.id.tv_applyPerson, "field 'tv_applyPerson'", TextView.class);
        target.tv_applyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tv_applyTime'", TextView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);

        // Fetched untyped first because the same view is both a field and a click source. The
        // description names both uses, so a missing-view error points at either one.
        View view = Utils.findRequiredView(source, R.id.itemView_choseRejectPerson, "field 'itemView_choseRejectPerson' and method 'onViewClicked'");
        // castView checks the class separately, so a view of the wrong type fails here rather than
        // in the lookup.
        target.itemView_choseRejectPerson = Utils.castView(view, R.id.itemView_choseRejectPerson, "field 'itemView_choseRejectPerson'", ListItemView.class);
        choseRejectPersonView = view;
        // The debouncing listener drops a click that arrives before clicks are re-enabled by a
        // post to the view's thread, so a quick double tap calls onViewClicked once.
        choseRejectPersonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners forward the tapped view to one handler, so that view
                // argument is what tells the sources apart.
                target.onViewClicked(p0);
            }
        });

        target.itemView_delayDate = Utils.findRequiredViewAsType(source, R.id.itemView_delayDate, "field 'itemView_delayDate'", ListItemView.class);
        target.itemView_addPersonCount = Utils.findRequiredViewAsType(source, R.id.itemView_addPersonCount, "field 'itemView_addPersonCount'", ListItemView.class);
        target.itemView_choseMajor = Utils.findRequiredViewAsType(source, R.id.itemView_choseMajor, "field 'itemView_choseMajor'", ListItemView.class);
        target.itemView_chosePerson = Utils.findRequiredViewAsType(source, R.id.itemView_chosePerson, "field 'itemView_chosePerson'", ListItemView.class);
        target.itemView_error = Utils.findRequiredViewAsType(source, R.id.itemView_error, "field 'itemView_error'", ListItemView.class);
        target.itemView_endTime = Utils.findRequiredViewAsType(source, R.id.itemView_endTime, "field 'itemView_endTime'", ListItemView.class);
        target.executor_tv = Utils.findRequiredViewAsType(source, R.id.executor_tv, "field 'executor_tv'", TextView.class);
        target.rg_choice = Utils.findRequiredViewAsType(source, R.id.rg_choice, "field 'rg_choice'", RadioGroup.class);

        target.mQuesDesView = Utils.findRequiredViewAsType(source, R.id.questionDescriptionView, "field 'mQuesDesView'", QuestionDescriptionViews.class);
        target.mQuesDesView_onlyShow = Utils.findRequiredViewAsType(source, R.id.quesDesView_onlyShow, "field 'mQuesDesView_onlyShow'", QuestionDescriptionViews.class);
        target.mView_bottomButton = Utils.findRequiredViewAsType(source, R.id.commonMediaBottomButtonView, "field 'mView_bottomButton'", CommonMediaBottomButtonView.class);

        target.tv_applyContent = Utils.findRequiredViewAsType(source, R.id.tv_applyContent, "field 'tv_applyContent'", TextView.class);
        target.rb_agree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rb_agree'", RadioButton.class);
        target.rb_disagree = Utils.findRequiredViewAsType(source, R.id.rb_disagree, "field 'rb_disagree'", RadioButton.class);

        target.hv_applyHead = Utils.findRequiredViewAsType(source, R.id.hv_applyHead, "field 'hv_applyHead'", CustomHeadImageView.class);
        target.tv_moreDetail = Utils.findRequiredViewAsType(source, R.id.tv_moreDetail, "field 'tv_moreDetail'",TextView.class);

        target.itemView_omit = Utils.findRequiredViewAsType(source, R.id.itemView_omit, "field 'itemView_omit'", ListItemView.class);

        target.order_photo_ll = Utils.findRequiredViewAsType(source, R.id.order_photo_ll, "field 'order_photo_ll'", LinearLayout.class);
        target.order_pre_photo_ll = Utils.findRequiredViewAsType(source, R.id.order_pre_photo_ll, "field 'order_pre_photo_ll'", LinearLayout.class);
        target.order_aft_photo_ll = Utils.findRequiredViewAsType(source, R.id.order_aft_photo_ll, "field 'order_aft_photo_ll'", LinearLayout.class);
        target.order_photo_quesview = Utils.findRequiredViewAsType(source, R.id.order_photo_quesview, "field 'order_photo_quesview'", QuestionDescriptionViews.class);
        target.order_pre_photo_quesview = Utils.findRequiredViewAsType(source, R.id.order_pre_photo_quesview, "field 'order_pre_photo_quesview'", QuestionDescriptionViews.class);
        target.order_aft_photo_quesview = Utils.findRequiredViewAsType(source, R.id.order_aft_photo_quesview, "field 'order_aft_photo_quesview'", QuestionDescriptionViews.class);
        // The field name differs from the id itemView_maintenance_rv. Error text cites the field
        // name maintenanceRv.
        target.maintenanceRv = Utils.findRequiredViewAsType(source, R.id.itemView_maintenance_rv, "field 'maintenanceRv'", RecyclerView.class);

        target.orderFrontLl = Utils.findRequiredViewAsType(source, R.id.order_front_ll,"field 'orderFrontLl'",LinearLayout.class);
        target.repairOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_order_recycler,"field 'repairOrderRecyclerView'",RecyclerView.class);
        target.order_audit_ll = Utils.findRequiredViewAsType(source, R.id.order_audit_ll,"field 'order_audit_ll'",LinearLayout.class);

        // ll_introduce gets no field on the activity. Only its click is bound, so the description
        // mentions just the method.
        introduceView = Utils.findRequiredView(source, R.id.ll_introduce, "method 'onViewClicked'");
        introduceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Like ll_introduce, this view is held only by the binding, for listener removal in
        // unbind.
        lookRecordView = Utils.findRequiredView(source, R.id.itemView_lookRecord, "method 'onViewClicked'");
        lookRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Copies target to a local before clearing this.target, so the activity's fields can still be
     * nulled while a repeat call sees null and throws.
     */
    @Override
    public void unbind() {
        OrderApplyPauseApprovalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases the activity's references to each view. The set matches field for field with
        // those assigned in the constructor, so adding a binding above needs a matching line here.
        target.myNavView = null;
        target.tv_state = null;
        target.tv_applyPerson = null;
        target.tv_applyTime = null;
        target.tv_introduce = null;

        target.itemView_choseRejectPerson = null;
        target.itemView_delayDate = null;
        target.itemView_addPersonCount = null;
        target.itemView_choseMajor = null;
        target.itemView_chosePerson = null;
        target.itemView_error = null;
        target.itemView_endTime = null;
        target.executor_tv = null;
        target.rg_choice = null;

        target.mQuesDesView = null;
        target.mQuesDesView_onlyShow= null;
        target.mView_bottomButton = null;

        target.tv_applyContent = null;
        target.rb_agree = null;
        target.rb_disagree = null;

        target.hv_applyHead = null;
        target.tv_moreDetail = null;
        target.itemView_omit = null;

        target.order_photo_ll = null;
        target.order_pre_photo_ll = null;
        target.order_aft_photo_ll = null;
        target.order_photo_quesview = null;
        target.order_pre_photo_quesview = null;
        target.order_aft_photo_quesview = null;
        target.maintenanceRv = null;

        target.orderFrontLl = null;
        target.repairOrderRecyclerView = null;
        target.order_audit_ll = null;

        // Removing the listeners drops each view's reference back to the activity through the
        // anonymous listener. The binding's own view references are cleared after that, because
        // the listener calls need them.
        choseRejectPersonView.setOnClickListener(null);
        choseRejectPersonView = null;
        introduceView.setOnClickListener(null);
        introduceView = null;
        lookRecordView.setOnClickListener(null);
        lookRecordView = null;
    }
}
