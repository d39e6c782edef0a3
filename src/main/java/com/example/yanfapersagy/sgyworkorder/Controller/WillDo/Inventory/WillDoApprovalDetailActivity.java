/*
 * Shows one pending approval and submits the decision on it. launch passes auditFlag,
 * auditStreamId and auditRoutingId. initView builds three view models and a DragBottomView whose
 * top and bottom lists each show a child view model's data_Array, then calls checkRoutingExists.
 * The main load_success hands the loaded model to both child view models, whose own load_success
 * refreshes their adapters; no_data shows a tip dialog instead. The right navigation button reads
 * the choice and opinion from the top adapter and sends them through auditStream, and a successful
 * submit closes the page a second later.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Inventory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Inventory.WillDoApprovalDetailBottomAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Inventory.WillDoApprovalDetailTopAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DragBottomView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Inventory.WillDoApprovalDetailBottomViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Inventory.WillDoApprovalDetailTopViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Inventory.WillDoApprovalDetailViewModel;

import java.util.ArrayList;

public class WillDoApprovalDetailActivity extends FatherActivity {
    @BindView(R.id.myNavView)
    MyNavView                                   myNavView;
    @BindView(R.id.inventory_approval_dragBV)
    DragBottomView                              mDragBottomView;
    private WillDoApprovalDetailViewModel       mViewModel;
    private WillDoApprovalDetailTopViewModel    mTopViewModel;
    private WillDoApprovalDetailTopAdapter      mTopAdapter;
    private WillDoApprovalDetailBottomViewModel mBottomViewModel;
    private WillDoApprovalDetailBottomAdapter   mBottomAdapter;
    /**
     * auditFlag, auditStreamId and auditRoutingId come from the launch extras; auditNodeId stays
     * null until load_success fills it from the loaded model.
     */
    private String                              auditFlag;
    private String                              auditStreamId;  //节点消息id
    private String                              auditRoutingId; //审批流消息id
    private String                              auditNodeId; //节点id
    /**
     * Keeps its last value when the chosen opinion is neither agree nor reject, and is null if no
     * such choice was ever made.
     */
    private String                              auditResult;
    private MyDialogViewSingle myDialogViewSingle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_willdo_approval_detail);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
    }

    private void initView() {
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void rightClick(View view, int position) {
                super.rightClick(view, position);
                // The top adapter's current choice maps to the submitted result: agree gives 2 and
                // reject gives 4. The request always carries an empty image list and the opinion
                // text from the same adapter.
                String auditOpinion = mTopAdapter.getCheck();
                if ("agree".equals(auditOpinion)) {
                    auditResult = "2";
                } else if ("reject".equals(auditOpinion)) {
                    auditResult = "4";
                }
                ArrayList<String> auditImage = new ArrayList<>();
                mViewModel.auditStream(auditStreamId, auditNodeId, auditRoutingId, auditResult, auditImage, mTopAdapter.getOpinion());
            }
        });
        // The top and bottom callbacks dereference their adapters, which are assigned later in
        // initView. These callbacks fire only through initData from the main load_success, and
        // that chain starts with the checkRoutingExists call at the end.
        mTopViewModel = new WillDoApprovalDetailTopViewModel((type, bean) -> {
            switch (type) {
                case "load_success":
                    mTopAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        mBottomViewModel = new WillDoApprovalDetailBottomViewModel((type, bean) -> {
            switch (type) {
                case "load_success":
                    mBottomAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        mViewModel = new WillDoApprovalDetailViewModel((type, bean) -> {
            switch (type) {
                case "load_success":
                    dismiss();
                    // bean is cast directly, so this case expects a QueryAuditStreamModel; both
                    // child view models then build their lists from that same model.
                    queryAuditStreamModel = (QueryAuditStreamListModel.QueryAuditStreamModel) bean;
                    auditNodeId = queryAuditStreamModel.auditNodeId;
                    mTopViewModel.initData(queryAuditStreamModel);
                    mBottomViewModel.initData(queryAuditStreamModel);
                    break;
                case "load_failure":
                    dismiss();
                    break;
                // no_data opens a dialog that ends the page once the user acknowledges it.
                case "no_data":
                    dismiss();
                    showTipDialog();
                    break;
                case "INVENTORY_AUDIT_STREAM_SUCCESS":
                    //" 审批成功 ";
                    showSuccessWithStatus("提交成功");
                    // Waits one second so the success notice can be seen before the page closes.
                    myNavView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //延时回调
                            finish();
                        }
                    }, 1000);
                    break;
                case  "INVENTORY_AUDIT_STREAM_FAIL":
                    //" 审批不成功 ";
                    showErrorWithStatus("提交失败");
                    break;
            }
        }, this);
        // Extras are read after the view models exist but before the first checkRoutingExists,
        // which needs all three values.
        auditFlag = getIntent().getStringExtra("auditFlag");
        auditStreamId = getIntent().getStringExtra("auditStreamId");
        auditRoutingId = getIntent().getStringExtra("auditRoutingId");
        mDragBottomView.getTopRv().setLayoutManager(new LinearLayoutManager(this));
        mTopAdapter = new WillDoApprovalDetailTopAdapter(this, mTopViewModel.data_Array);
        mDragBottomView.getTopRv().setAdapter(mTopAdapter);
        // bottom
        mDragBottomView.getBottomRv().setLayoutManager(new LinearLayoutManager(this));
        mBottomAdapter = new WillDoApprovalDetailBottomAdapter(this, mBottomViewModel.data_Array);
        mDragBottomView.getBottomRv().setAdapter(mBottomAdapter);

        // Tells the top adapter whether the upper panel is currently shown or hidden, as the drag
        // view reports it.
        mDragBottomView.setOnTopStateListener(new DragBottomView.TopState() {
            @Override
            public void beHide() {
                mTopAdapter.isShow(false);
            }

            @Override
            public void beShow() {
                mTopAdapter.isShow(true);
            }
        });
        // The retry action repeats the same existence check with the launch arguments.
        initShowExceptionView(mDragBottomView, () -> {
            mViewModel.checkRoutingExists(auditFlag, auditRoutingId, auditStreamId);
        });
        mViewModel.checkRoutingExists(auditFlag, auditRoutingId, auditStreamId);
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and that button finishes
     * the activity; its texts are set after show().
     */
    private void showTipDialog() {
        myDialogViewSingle = new MyDialogViewSingle(this) {
            @Override
            protected void onBottomClick() throws InterruptedException {
                myDialogViewSingle.dismiss();
                finish();
            }
        };

        myDialogViewSingle.show();
        myDialogViewSingle.setCancel(false);
        myDialogViewSingle.setContentviewText("此申请已被审核");
        myDialogViewSingle.setButtonviewText("我知道了");
    }

    /**
     * Called from an Activity, so no task flag is needed; it supplies the three extras that
     * initView reads.
     */
    public static void launch(Activity activity, String auditFlag, String auditStreamId, String auditRoutingId) {
        activity.startActivity(new Intent(activity, WillDoApprovalDetailActivity.class).putExtra("auditFlag", auditFlag).putExtra("auditStreamId", auditStreamId).putExtra("auditRoutingId", auditRoutingId));
    }

    /**
     * Set by load_success and null before it; it holds the last model loaded.
     */
    public QueryAuditStreamListModel.QueryAuditStreamModel queryAuditStreamModel;

    /**
     * Context overload: when isJPush is true it adds FLAG_ACTIVITY_NEW_TASK so the page can be
     * opened from a non-Activity context; its extras match the other launch.
     */
    public static void launch(Context activity, String auditFlag, String auditStreamId, String auditRoutingId, boolean isJPush) {
        Intent intent = new Intent(activity, WillDoApprovalDetailActivity.class);
        if (isJPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("auditFlag", auditFlag);
        intent.putExtra("auditStreamId", auditStreamId);
        intent.putExtra("auditRoutingId", auditRoutingId);
        activity.startActivity(intent);
    }
}
