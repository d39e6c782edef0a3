/*
 * Shows one event or task as a summary card and reports taps back to the host by list position. A
 * static factory stores one of four source beans plus the position in the fragment arguments.
 * onCreate copies the chosen bean's fields into a single CardBaseBean, so the display code reads
 * only that one model. onCreateView inflates the layout, binds the views and calls initView, which
 * formats the times, fills the text and picks badge colors and visibility. The host context should
 * implement onClickListener to receive taps, and onDestroyView releases the view bindings.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.CardBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryAuditTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryExecuteTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

public class WillDoEventMapFragment extends BaseFragment {


    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and cleared by unbind
     * in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.root)
    RelativeLayout mRoot;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls it to drop the view references.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_urgency)
    TextView tvUrgency;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.tv_check_review_status)
    TextView tvCheckReviewStatus;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_createPerson)
    TextView tvCreatePerson;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_delay)
    TextView tv_delay;
    @BindView(R.id.ll_yuqi_1)
    LinearLayout llYuqi1;
    @BindView(R.id.map_card_tips)
    TextView mapCardTips;
    @BindView(R.id.tv_work_dept)
    TextView tvWorkDept;
    @BindView(R.id.ll_shenhe)
    LinearLayout llShenhe;
    @BindView(R.id.tv_shenhe)
    TextView tvShenhe;
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    /**
     * List position given to the factory. It is passed unchanged to onClickListener.onClick when
     * the card root is tapped, so the host can find the item.
     */
    private int currentPos;

    private onClickListener mListener;
    /**
     * Common display model: onCreate copies whichever source bean was supplied into it, and
     * initView reads only this object, so a new source type needs its fields mapped in onCreate.
     */
    private CardBaseBean mBean = new CardBaseBean();

    /**
     * Selects recheck mode, in which initView uses the recheck overdue flag and shows the recheck
     * status label instead of the plain overdue flag. Only the QueryEventListBean factory can turn
     * it on.
     */
    private boolean isCheckReview = false;

    /**
     * Each factory stores its bean under a key named after the bean's class. onCreate looks up
     * every key, so the key strings here and there must match exactly.
     */
    public static WillDoEventMapFragment newInstance(QueryExecuteTaskListBean queryExecuteTaskListBean, int pos) {
        WillDoEventMapFragment fragment = new WillDoEventMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("QueryExecuteTaskListBean", queryExecuteTaskListBean);
        args.putInt("currentPos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    public static WillDoEventMapFragment newInstance(QueryAuditTaskListBean queryAuditTaskListBean, int pos) {
        WillDoEventMapFragment fragment = new WillDoEventMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("QueryAuditTaskListBean", queryAuditTaskListBean);
        args.putInt("currentPos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    public static WillDoEventMapFragment newInstance(QueryPendingEventListBean queryPendingEventListBean, int pos) {
        WillDoEventMapFragment fragment = new WillDoEventMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("QueryPendingEventListBean", queryPendingEventListBean);
        args.putInt("currentPos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides the content, stores the recheck-mode flag as a Boolean object; onCreate reads it
     * back with getBoolean, which yields false when the key is missing.
     */
    public static WillDoEventMapFragment newInstance(QueryEventListBean.Content mContent, int pos, boolean isCheckReview) {
        WillDoEventMapFragment fragment = new WillDoEventMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("QueryEventListBean", mContent);
        args.putSerializable("isCheckReview", isCheckReview);
        args.putInt("currentPos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four source beans are checked in a fixed order and all write into the same mBean
        // fields, so if several keys were present the later block would overwrite the earlier one;
        // each factory stores exactly one.
        if (getArguments() != null) {

            // Pending events are the only source that fills eventSourceName, which initView shows
            // in the work-type view.
            QueryPendingEventListBean queryPendingEventListBean = (QueryPendingEventListBean) getArguments().getSerializable("QueryPendingEventListBean");
            if (queryPendingEventListBean != null) {
                mBean.askEndTime = queryPendingEventListBean.askEndTime;
                mBean.askStartTime = queryPendingEventListBean.askStartTime;
                mBean.createTime = queryPendingEventListBean.createTime;
                mBean.creatorName = queryPendingEventListBean.creatorName;
                mBean.eventDescribe = queryPendingEventListBean.eventDescribe;
                mBean.handDeptName = queryPendingEventListBean.handDeptName;
                mBean.eventSourceName = queryPendingEventListBean.eventSourceName;
                mBean.eventStateId = queryPendingEventListBean.eventStateId;
                mBean.eventTitle = queryPendingEventListBean.eventTitle;
                mBean.urgentName = queryPendingEventListBean.urgentName;
                mBean.isOvertime = queryPendingEventListBean.isOvertime;
                mBean.confirmType = queryPendingEventListBean.confirmType;
            }

            // The recheck flag is read only when this content bean is present. In recheck mode the
            // recheck overdue and status fields are copied and isOvertime is left untouched;
            // otherwise only isOvertime is copied.
            QueryEventListBean.Content content = (QueryEventListBean.Content) getArguments().getSerializable("QueryEventListBean");
            if (content != null) {
                isCheckReview = getArguments().getBoolean("isCheckReview", false);
                mBean.askEndTime = content.askEndTime;
                mBean.askStartTime = content.askStartTime;
                mBean.createTime = content.createTime;
                mBean.creatorName = content.creatorName;
                mBean.eventDescribe = content.eventDescribe;
                mBean.handDeptName = content.handDeptName;
                mBean.eventStateId = content.eventStateId;
                mBean.eventTitle = content.eventTitle;
                mBean.urgentName = content.urgentName;
                if (isCheckReview) {
                    mBean.reCheckOverdueState = content.recheckOverdueState;
                    mBean.recheckStatus = content.recheckStatus;
                } else {
                    mBean.isOvertime = content.isOvertime;
                }
                mBean.confirmType = content.confirmType;
            }

            // Audit tasks map their snake_case fields onto the card: creator_person_id goes into
            // creatorName and type_name into handDeptName. This is also the only source that sets
            // auditState, which makes the audit row visible.
            QueryAuditTaskListBean queryAuditTaskListBean = (QueryAuditTaskListBean) getArguments().getSerializable("QueryAuditTaskListBean");
            if (queryAuditTaskListBean != null) {
                mBean.askEndTime = queryAuditTaskListBean.ask_end_time;
                mBean.askStartTime = queryAuditTaskListBean.ask_start_time;
                mBean.createTime = queryAuditTaskListBean.create_time;
                mBean.creatorName = queryAuditTaskListBean.creator_person_id;
                mBean.eventDescribe = queryAuditTaskListBean.describe;
                mBean.eventTitle = queryAuditTaskListBean.name;
                mBean.urgentName = queryAuditTaskListBean.urgency_name;
                mBean.handDeptName = queryAuditTaskListBean.type_name;
                mBean.isOvertime = queryAuditTaskListBean.isOvertime;
                mBean.auditState = queryAuditTaskListBean.auditState;
            }

            // Execute tasks use the same field mapping as audit tasks but take creator_name, and
            // they set no audit state or confirm type.
            QueryExecuteTaskListBean queryExecuteTaskListBean = (QueryExecuteTaskListBean) getArguments().getSerializable("QueryExecuteTaskListBean");
            if (queryExecuteTaskListBean != null) {
                mBean.askEndTime = queryExecuteTaskListBean.ask_end_time;
                mBean.askStartTime = queryExecuteTaskListBean.ask_start_time;
                mBean.createTime = queryExecuteTaskListBean.create_time;
                mBean.creatorName = queryExecuteTaskListBean.creator_name;
                mBean.eventDescribe = queryExecuteTaskListBean.describe;
                mBean.eventTitle = queryExecuteTaskListBean.name;
                mBean.urgentName = queryExecuteTaskListBean.urgency_name;
                mBean.handDeptName = queryExecuteTaskListBean.type_name;
                mBean.isOvertime = queryExecuteTaskListBean.isOvertime;
            }
            // Read for every source; getInt yields 0 if the key is missing.
            currentPos = getArguments().getInt("currentPos");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken from the host context only when that context implements
        // onClickListener; otherwise mListener stays null.
        if (context instanceof onClickListener) {
            mListener = (onClickListener) context;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, so the container adds the view itself. bind must run before
        // initView because initView writes to the bound fields.
        View view = inflater.inflate(R.layout.activity_will_do_event_map_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Timestamps arrive as yyyyMMddHHmmss and are shown as yyyy.MM.dd HH:mm. When formatting
        // yields an empty string, the label gets -- so the row never shows the prefix alone.
        String startTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mBean.askStartTime);
        startTime = "开始时间：" + (TextUtils.isEmpty(startTime) ? "--" : startTime);
        String endTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mBean.askEndTime);
        endTime = "结束时间：" + (TextUtils.isEmpty(endTime) ? "--" : endTime);
        String createTime = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", mBean.createTime);
        createTime = "创建时间：" + (TextUtils.isEmpty(createTime) ? "--" : createTime);
        CommonUtils.setTextNotNull(tvIntroduce, mBean.eventTitle);
        CommonUtils.setTextNotNull(tvUrgency, mBean.urgentName);
        CommonUtils.setTextNotNull(tvQuestion, mBean.eventDescribe);
        // The creator line falls back to -- when the name is null or empty.
        CommonUtils.setTextNotNull(tvCreatePerson, "创建人：" + (!TextUtils.isEmpty(mBean.creatorName) ? mBean.creatorName : "--"));
        CommonUtils.setTextNotNull(tvCreateTime, createTime);
        CommonUtils.setTextNotNull(tvStartTime, startTime);
        CommonUtils.setTextNotNull(tvEndTime, endTime);
        CommonUtils.setTextNotNull(tvWorkType, mBean.eventSourceName);
        CommonUtils.setTextNotNull(tvWorkDept, mBean.handDeptName);

        // Only one urgency name value selects the red background; every other value, including
        // null, gets the gray one.
        if ("高".equals(mBean.urgentName)) {
            tvUrgency.setBackgroundResource(R.drawable.bg_red_fff0f0);
        } else {
            tvUrgency.setBackgroundResource(R.drawable.bg_gray_f2f3f6);
        }

        // The click reports the position fixed at creation, not the view's current place in its
        // parent.
        mRoot.setOnClickListener(v -> mListener.onClick(currentPos));

        // Overdue row: in recheck mode it appears when reCheckOverdueState is "1", otherwise when
        // isOvertime is "0". The same notice view gets a different text in each mode.
        if (isCheckReview) {
            if ("1".equals(mBean.reCheckOverdueState)) {
                tv_notice.setText("复核逾期");
                llYuqi1.setVisibility(View.VISIBLE);
            } else {
                llYuqi1.setVisibility(View.GONE);
            }

            // Recheck status maps "0" to the in-progress label, "1" to the failed label, and every
            // other value, null included, to the passed label.
            tvCheckReviewStatus.setText("0".equals(mBean.recheckStatus) ? "复核中" : "1".equals(mBean.recheckStatus) ? "复核不通过" : "复核通过");
            tvCheckReviewStatus.setVisibility(View.VISIBLE);
        } else {
            if ("0".equals(mBean.isOvertime)) {
                tv_notice.setText("逾期");
                llYuqi1.setVisibility(View.VISIBLE);
            } else {
                llYuqi1.setVisibility(View.GONE);
            }
            tvCheckReviewStatus.setVisibility(View.GONE);
        }

        // The audit row shows only when auditState is non-empty, so it stays hidden for every
        // source except audit tasks.
        if (TextUtils.isEmpty(mBean.auditState)) {
            llShenhe.setVisibility(View.GONE);
        } else {
            llShenhe.setVisibility(View.VISIBLE);
            tvShenhe.setText(mBean.auditState);
        }

        // Confirm types "0" and "1" select one tip text, "2" and "3" select the other, and any
        // other value, including null, hides the tip. The tip is never set visible here, so
        // showing it depends on the layout's default visibility.
        if ("0".equals(mBean.confirmType) || "1".equals(mBean.confirmType)) {
            mapCardTips.setText("商管确认");
        } else if ("2".equals(mBean.confirmType) || "3".equals(mBean.confirmType)) {
            mapCardTips.setText("商开确认");
        } else {
            mapCardTips.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Releases the bindings when the view is destroyed, since the fragment object can outlive its
     * view. This step depends on onCreateView having run and set unbinder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Implemented by the host context to learn which card position was tapped.
     */
    public interface onClickListener {
        void onClick(int position);
    }

}
