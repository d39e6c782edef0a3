/*
 * Connects the views of OrderApplyPauseExamineActivity's layout to the activity's fields and
 * routes clicks on three of them to its onViewClicked handler. The two-argument constructor finds
 * each id under a root view, checks its class and assigns it to the activity. The three clickable
 * views are retained here so unbind can later detach their listeners. unbind clears each assigned
 * field and listener, and a second call throws.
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

public class OrderApplyPauseExamineActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. Null after unbind, and that null is the guard against unbinding twice.
     */
    private OrderApplyPauseExamineActivity target;

    /**
     * Listener owners held by the binding itself. Two of them, ll_introduce and
     * itemView_lookRecord, have no activity field, so only these references let unbind reach them.
     */
    private View choseRejectPersonView;
    private View introduceView;
    private View lookRecordView;

    /**
     * Uses the decor view as the root, so ids resolve anywhere in the window. Calling this before
     * the activity's layout is set makes the first lookup throw.
     */
    public OrderApplyPauseExamineActivity_ViewBinding(OrderApplyPauseExamineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any absent id or wrong view class throws IllegalStateException carrying the quoted
     * description. Because assignments happen line by line, an error leaves earlier fields set and
     * can leave the first listener already attached.
     */
    public OrderApplyPauseExamineActivity_ViewBinding(final OrderApplyPauseExamineActivity target, View source) {
        this.target = target;

        target.myNavView = Utils.findRequiredViewAsType(source, R.id.myNavView, "field 'myNavView'", MyNavView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_applyPerson = Utils.findRequiredViewAsType(source, R.id.tv_applyPerson, "field 'tv_applyPerson'", TextView.class);
        target.tv_applyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tv_applyTime'", TextView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);

        // One lookup serves both the field and the click binding, hence a description naming both
        // the field and onViewClicked.
        View view = Utils.findRequiredView(source, R.id.itemView_choseRejectPerson, "field 'itemView_choseRejectPerson' and method 'onViewClicked'");
        // The type check happens here through castView, after the untyped lookup succeeded.
        target.itemView_choseRejectPerson = Utils.castView(view, R.id.itemView_choseRejectPerson, "field 'itemView_choseRejectPerson'", ListItemView.class);
        choseRejectPersonView = view;
        // Debounced: while an earlier click's re-enable post is still pending, further clicks are
        // ignored instead of reaching onViewClicked again.
        choseRejectPersonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler receives the clicked view. With three sources sharing it, that
                // argument is what identifies which one fired.
                target.onViewClicked(p0);
            }
        });

        target.itemView_delayDate = Utils.findRequiredViewAsType(source, R.id.itemView_delayDate, "field 'itemView_delayDate'", ListItemView.class);
        target.itemView_addPersonCount = Utils.findRequiredViewAsType(source, R.id.itemView_addPersonCount, "field 'itemView_addPersonCount'", ListItemView.class);
        target.itemView_choseMajor = Utils.findRequiredViewAsType(source, R.id.itemView_choseMajor, "field 'itemView_choseMajor'", ListItemView.class);
        // Lookup order only decides which missing view is reported first. Here itemView_error is
        // checked before itemView_chosePerson.
        target.itemView_error = Utils.findRequiredViewAsType(source, R.id.itemView_error, "field 'itemView_error'", ListItemView.class);
        target.itemView_chosePerson = Utils.findRequiredViewAsType(source, R.id.itemView_chosePerson, "field 'itemView_chosePerson'", ListItemView.class);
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
        // Id itemView_maintenance_rv fills field maintenanceRv. The error text uses the field
        // name.
        target.maintenanceRv = Utils.findRequiredViewAsType(source, R.id.itemView_maintenance_rv, "field 'maintenanceRv'", RecyclerView.class);

        target.orderFrontLl = Utils.findRequiredViewAsType(source, R.id.order_front_ll,"field 'orderFrontLl'",LinearLayout.class);
        target.repairOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_order_recycler,"field 'repairOrderRecyclerView'",RecyclerView.class);
        target.order_audit_ll = Utils.findRequiredViewAsType(source, R.id.order_audit_ll,"field 'order_audit_ll'",LinearLayout.class);

        // Bound only for its click, with no activity field, so the description names just the
        // method.
        introduceView = Utils.findRequiredView(source, R.id.ll_introduce, "method 'onViewClicked'");
        introduceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Also held only by the binding, like ll_introduce.
        lookRecordView = Utils.findRequiredView(source, R.id.itemView_lookRecord, "method 'onViewClicked'");
        lookRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reads target into a local and nulls this.target first, so clearing proceeds on the local
     * while any later call fails the null check.
     */
    @Override
    public void unbind() {
        OrderApplyPauseExamineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases each view reference the constructor stored on the activity. Every assignment
        // above has a matching null here, and new bindings need the same pairing.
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

        // Listeners are cleared before the binding's view references, since the references are
        // needed to reach the views. Clearing them also drops the views' links back to the
        // activity held by the anonymous listeners.
        choseRejectPersonView.setOnClickListener(null);
        choseRejectPersonView = null;
        introduceView.setOnClickListener(null);
        introduceView = null;
        lookRecordView.setOnClickListener(null);
        lookRecordView = null;
    }
}
