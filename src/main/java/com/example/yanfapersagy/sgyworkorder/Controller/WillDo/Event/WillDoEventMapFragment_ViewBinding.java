/*
 * Connects the view fields of WillDoEventMapFragment to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each view by id and assigns it to the matching field;
 * unbind clears the same fields. Because it implements Unbinder, the fragment can keep it as the
 * handle that onDestroyView calls.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class WillDoEventMapFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets this to null to mark the bindings as cleared.
     */
    private WillDoEventMapFragment target;

    public WillDoEventMapFragment_ViewBinding(WillDoEventMapFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source with the given type. ButterKnife throws,
        // with the quoted field description in the message, if the view is missing or has another
        // type.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.tvUrgency = Utils.findRequiredViewAsType(source, R.id.tv_urgency, "field 'tvUrgency'", TextView.class);
        target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
        target.tvCheckReviewStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_review_status, "field 'tvCheckReviewStatus'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvCreatePerson = Utils.findRequiredViewAsType(source, R.id.tv_createPerson, "field 'tvCreatePerson'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
        target.tv_delay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tv_delay'", TextView.class);
        target.llYuqi1 = Utils.findRequiredViewAsType(source, R.id.ll_yuqi_1, "field 'llYuqi1'", LinearLayout.class);
        target.mapCardTips = Utils.findRequiredViewAsType(source, R.id.map_card_tips, "field 'mapCardTips'", TextView.class);
        target.tvWorkDept = Utils.findRequiredViewAsType(source, R.id.tv_work_dept, "field 'tvWorkDept'", TextView.class);
        target.llShenhe = Utils.findRequiredViewAsType(source, R.id.ll_shenhe, "field 'llShenhe'", LinearLayout.class);
        target.tvShenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tvShenhe'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second call fail with IllegalStateException instead of
        // silently doing nothing.
        WillDoEventMapFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field bound in the constructor, so the fragment holds no views after its
        // view is destroyed. A field added to one list must also be added to the other.
        target.mRoot = null;
        target.tvIntroduce = null;
        target.tvUrgency = null;
        target.tvWorkType = null;
        target.tvCheckReviewStatus = null;
        target.tvQuestion = null;
        target.tvCreatePerson = null;
        target.tvCreateTime = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tv_delay = null;
        target.llYuqi1 = null;
        target.mapCardTips = null;
        target.tvWorkDept = null;
        target.llShenhe = null;
        target.tvShenhe = null;
        target.tv_notice = null;
    }
}
