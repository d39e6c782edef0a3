/*
 * Lets the user build an ordered list of audit levels, each holding one node, and choose who
 * handles each level from a searchable tree. launch() passes the streams, project id and isNode
 * flag as extras. initView reads them, asks ChoseAuditViewModel for the tree, and on the success
 * tag creates CommonSearchTreeAdapter and draws one chip per level through wrapData. A choice
 * arrives either from the adapter's onDataChose callback or as an EventBus ChuanZhiBean from
 * CommonSearchActivity. Either way it is written into the level at the clicked index mFinalI1. The
 * confirm button returns the edited list as the "mAuditStreams" extra with RESULT_OK.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.CommonSearchTreeAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Audit_stream;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_nodes;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.OnViewGlobalLayoutListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomListView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask.ChoseAuditViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoseAuditActivity extends FatherActivity {

    @BindView(R.id.nav_view_header)
    MyNavView mNavView;
    @BindView(R.id.chose_audit_recycler)
    WordWrapView mWrapView;
    @BindView(R.id.chose_audit_lv)
    CustomListView mListView;
    @BindView(R.id.chose_audit_relative)
    RelativeLayout chose_audit_relative;
    /**
     * Edited in place by the chips, the add button, delete and every selection, and returned whole
     * as the result.
     */
    private List<Audit_stream> mAuditStreams; //传过来的
    private String mProjectId;
    private boolean mIsNode;
    /**
     * Each wrapData iteration overwrites this, so afterwards it points at the label of the last
     * chip drawn.
     */
    private TextView mTvName;
    /**
     * Index of the chip clicked most recently; onEvent writes the search result into this level.
     */
    private int mFinalI1;
    public CommonSearchTreeAdapter mAdapter;
    /**
     * Backing list of the tree adapter, cleared and refilled on every view-model callback.
     */
    public ArrayList<ChuanZhiBean> mZhiBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_audit);
        ButterKnife.bind(this);
        MyApplication.getSelf().addCreateTaskPageActivity(this);//登记到创建流程页面，便于统一关闭
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        int height = ScreenUtils.getScreenHeight(ChoseAuditActivity.this) / 3;
        chose_audit_relative.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(ChoseAuditActivity.this, chose_audit_relative, height, mWrapView));
        mNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                // Position 0 closes every page registered through addCreateTaskPageActivity;
                // position 1 closes only this one.
                if (position == 0) {
                    //关闭所有创建流程页面
                    MyApplication.getSelf().exitCreateAllTaskPages();
                } else if (position == 1) {
                    finish();
                }
            }

            @Override
            public void rightClick(View view, int position) {
                if (CommonUtils.IsNull(mAuditStreams)) {
                    ToastUtils.showMyToast("请选择审核流");
                    return;
                }
                // The search screen is seeded with the first level's first node as its current
                // choice.
                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                chuanZhiBean.obj_name = mAuditStreams.get(0).audit_nodes.get(0).name;
                chuanZhiBean.obj_id = mAuditStreams.get(0).audit_nodes.get(0).id;
                chuanZhiBean.childBean.add(chuanZhiBean);
                // 784 is the enter code that onEvent checks, so both places must change together.
                // This path requires a first level with a node, so an empty list returns early
                // above.
                CommonSearchActivity.launch(ChoseAuditActivity.this, false, false, mProjectId, 784, chuanZhiBean);
            }
        });
        //数据处理
        ChoseAuditViewModel choseAuditViewModel = new ChoseAuditViewModel((tag, o) -> {
            // This runs before the tag is checked, so any callback tag replaces the adapter data.
            mZhiBeans.clear();
            mZhiBeans.addAll((ArrayList) o);
            switch (tag) {
                case "QUERY_PERSON_SCUESS":
                    dismiss();
                    //展示多级审核
                    mAdapter = new CommonSearchTreeAdapter(mListView, ChoseAuditActivity.this, mZhiBeans, 1, false, true, -1, null, null);
                    mListView.setAdapter(mAdapter);
                    // Position 0 makes the first chip the default selection.
                    wrapData(mAuditStreams, 0);
                    if (CommonUtils.IsNull(mAuditStreams)) {
                        Audit_stream audit_stream = new Audit_stream();
                        Audit_nodes node = new Audit_nodes();
                        node.id = "";
                        node.name = mAuditStreams.size() + 1 + "级审核";
                        audit_stream.audit_nodes.add(node);
                        mAuditStreams.add(audit_stream);
                        wrapData(mAuditStreams, mAuditStreams.size() - 1);
                    }
                    break;
                default:
                    break;
            }
        }, this);
        // mAuditStreams is assigned here, before the query is issued, because the callback above
        // reads it.
        mAuditStreams = (List<Audit_stream>) getIntent().getSerializableExtra("audit_stream");
        mProjectId = getIntent().getStringExtra("project_id");
        mIsNode = getIntent().getBooleanExtra("isNode", false);
        //多级审核人
        if (!CommonUtils.IsNull(mAuditStreams) && !CommonUtils.IsNull(mAuditStreams.get(0).audit_nodes))
            choseAuditViewModel.queryDeptPositionPersonTree(mProjectId, mAuditStreams.get(0).audit_nodes.get(0), mIsNode);
        else
            choseAuditViewModel.queryDeptPositionPersonTree(mProjectId, null, mIsNode);
    }

    /**
     * Rebuilds every chip from list on each call. It then performs a click on the chip at
     * position, which highlights it, sets mFinalI1, pushes its node into the adapter and installs
     * the onDataChose listener. Example: with 3 levels and position 2, the third chip is clicked
     * and mFinalI1 becomes 2.
     */
    private void wrapData(List<Audit_stream> list, int position) {
        if (CommonUtils.IsNull(list))
            mListView.setVisibility(View.GONE);
        else
            mListView.setVisibility(View.VISIBLE);
        // Old chips are removed first so repeated calls do not stack duplicates.
        mWrapView.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(this, R.layout.item_chose_audit, null);
            mTvName = view.findViewById(R.id.item_chose_audit_tv);
            ImageView delete = view.findViewById(R.id.item_chose_audit_delete);
            LinearLayout linear = view.findViewById(R.id.item_chose_audit_linear);
            mTvName.setText(list.get(i).audit_nodes.get(0).name);
            // An effectively final copy of i, so each lambda keeps its own level index.
            int finalI = i;
            linear.setOnClickListener(v -> {
                mFinalI1 = finalI;
                // Resets every label to black, so only the clicked chip stays blue.
                for (int q = 0; q < mWrapView.getChildCount(); q++) {
                    TextView textView = mWrapView.getChildAt(q).findViewById(R.id.item_chose_audit_tv);
                    textView.setTextColor(getResources().getColor(R.color.TextBlack_272727));
                }
                TextView textView = view.findViewById(R.id.item_chose_audit_tv);
                textView.setTextColor(getResources().getColor(R.color.TextBlue_2F48B7));
                mAdapter.setChoseData(list.get(finalI).audit_nodes.get(0), true);
                mAdapter.notifyDataSetChanged();
                // The listener is replaced on each chip click, so adapter choices always go to the
                // latest clicked level.
                mAdapter.setOnDataChose(chuanZhiBean -> {
                    mTvName.setText(chuanZhiBean.obj_name);
                    list.get(finalI).audit_nodes.get(0).name = chuanZhiBean.obj_name;
                    list.get(finalI).audit_nodes.get(0).id = chuanZhiBean.obj_id;
                    // For "ps" objects, the parent's obj_id is stored as the node's position_id.
                    if ("ps".equals(chuanZhiBean.obj_type)) {
                        if (chuanZhiBean.parent != null)
                            list.get(finalI).audit_nodes.get(0).position_id = chuanZhiBean.parent.obj_id;
                    }
                    // Redraws with the same index selected, which clicks that chip again and
                    // reinstalls this listener.
                    wrapData(list, finalI);
                    mAdapter.notifyDataSetChanged();
                });
            });
            delete.setOnClickListener(v -> {
                // Removes the level and redraws with the first chip selected. Stored names such as
                // the level labels are left as they were. Example: deleting index 1 of 3 levels
                // leaves 2 chips, with chip 0 selected.
                list.remove(finalI);
                wrapData(list, 0);
            });
            mWrapView.addView(view);
            //执行默认点击事件
            if (position == i) {
                linear.performClick();
            }
        }
    }

    /**
     * The list is cast to Serializable for the extra, so the runtime list type must be
     * serializable. requestCodeAudit comes back to the caller's onActivityResult.
     */
    public static void launch(Activity activity, List<Audit_stream> auditStreams, String projectId, int requestCodeAudit, boolean isNode) {
        Intent intent = new Intent(activity, ChoseAuditActivity.class);
        //传过来的数据
        intent.putExtra("audit_stream", (Serializable) auditStreams);
        intent.putExtra("project_id", projectId);
        intent.putExtra("isNode", isNode);
        activity.startActivityForResult(intent, requestCodeAudit);
    }

    @OnClick({R.id.chose_audit_add, R.id.chose_audit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chose_audit_add:
                // A new level may be added only when the last level already has a non-empty id.
                // The new name is the current count plus one, followed by the level suffix.
                // Example: with 2 levels, the name starts with 3. The new chip becomes the
                // selection.
                if (!CommonUtils.IsNull(mAuditStreams) && TextUtils.isEmpty(mAuditStreams.get(mAuditStreams.size() - 1).audit_nodes.get(0).id)) {
                    ToastUtils.showMyToast("请先选择审核流");
                } else {
                    Audit_stream audit_stream = new Audit_stream();
                    Audit_nodes node = new Audit_nodes();
                    node.id = "";
                    node.name = mAuditStreams.size() + 1 + "级审核";
                    audit_stream.audit_nodes.add(node);
                    mAuditStreams.add(audit_stream);
                    wrapData(mAuditStreams, mAuditStreams.size() - 1);
                }
                break;
            case R.id.chose_audit_button:
                // Only the last level's id is checked before the list is returned.
                if (!CommonUtils.IsNull(mAuditStreams) && !TextUtils.isEmpty(mAuditStreams.get(mAuditStreams.size() - 1).audit_nodes.get(0).id)) {
                    Intent intent = new Intent();
                    intent.putExtra("mAuditStreams", (Serializable) mAuditStreams);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showMyToast("请选择审核流");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        // EventBus delivers every posted ChuanZhiBean to each subscriber, so events without this
        // screen's enter code are ignored.
        if (bean.enter == 784) {
            for (int q = 0; q < mWrapView.getChildCount(); q++) {
                TextView textView = mWrapView.getChildAt(q).findViewById(R.id.item_chose_audit_tv);
                textView.setTextColor(getResources().getColor(R.color.TextBlack_272727));
            }
            mTvName.setTextColor(getResources().getColor(R.color.TextBlue_2F48B7));
            // This node only tells the adapter what is selected; the level itself is updated in
            // place just below.
            Audit_nodes node = new Audit_nodes();
            node.id = bean.obj_id;
            node.name = bean.obj_name;
            mAuditStreams.get(mFinalI1).audit_nodes.get(0).name = bean.obj_name;
            mAuditStreams.get(mFinalI1).audit_nodes.get(0).id = bean.obj_id;
            if ("ps".equals(bean.obj_type)) {
                if (bean.parent != null)
                    mAuditStreams.get(mFinalI1).audit_nodes.get(0).position_id = bean.parent.obj_id;
            }
            mAdapter.setChoseData(node, true);
            // Redraws with chip mFinalI1 still selected.
            wrapData(mAuditStreams, mFinalI1);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate, so the bus no longer holds the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
