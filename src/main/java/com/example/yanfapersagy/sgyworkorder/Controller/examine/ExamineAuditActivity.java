/*
 * Shows one problem application for review and, when editing is allowed, submits the audit. The
 * launcher passes the application, stream, node and routing ids plus a canEdit flag as intent
 * extras. initView reads them, loads the details through ExamineAuditViewModel and writes the
 * adapter's edits straight into the view model's bean. Submitting sends the same ids. When the
 * page is editable, both the back key and the left menu ask for confirmation before leaving.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineQuestionDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineAuditViewModel;

//审核页面
public class ExamineAuditActivity extends BaseMultiMediaActivity {
    @BindView(R.id.nav_root)
    MyNavView mNavView;
    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;
    private ExamineQuestionDetailAdapter mAdapter;
    private ExamineAuditViewModel mViewModel;
    /**
     * Read once from the intent in initView. All four go unchanged to the submit call, and
     * taskProblemApplyId and auditNodeId also go to the detail query.
     */
    private String taskProblemApplyId, auditStreamId, auditNodeId, auditRoutingId;
    /**
     * False when the extra is missing, so a page opened without canEdit is read-only.
     */
    private boolean mCanEdit;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;//根据是否可编辑，隐藏底部的提交按钮

    public static void launch(Context context, String taskProblemApplyId, String auditStreamId, String auditNodeId, String auditRoutingId, boolean isPush, boolean canEdit) {
        Intent intent = new Intent(context, ExamineAuditActivity.class);
        // Set only when isPush is true. Starting an activity from a context that is not an
        // activity requires FLAG_ACTIVITY_NEW_TASK.
        if (isPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("taskProblemApplyId", taskProblemApplyId);
        intent.putExtra("auditStreamId", auditStreamId);
        intent.putExtra("auditNodeId", auditNodeId);
        intent.putExtra("auditRoutingId", auditRoutingId);
        intent.putExtra("canEdit", canEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyLog.getCassName();
        setContentView(R.layout.activity_examine_audit);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        taskProblemApplyId = getIntent().getStringExtra("taskProblemApplyId");
        auditStreamId = getIntent().getStringExtra("auditStreamId");
        auditNodeId = getIntent().getStringExtra("auditNodeId");
        auditRoutingId = getIntent().getStringExtra("auditRoutingId");
        mCanEdit = getIntent().getBooleanExtra("canEdit", false);


        if (!mCanEdit) {
            //当有详情查看的时候(并且不可编辑的状态下),不能进行处理，隐藏右菜单和底部操作
            mNavView.setRightTitle("");
            bottom_ll.setVisibility(View.GONE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(@NonNull View view, int index) {
                //退出的时候提示
                backDialog();
            }

            @Override
            public void centerClick(@NonNull View view, int index) {
            }

            @Override
            public void rightClick(@NonNull View view, int index) {
            }
        });


        // Only load_success is handled. The title follows model.applyType: appeal, rectify or
        // delay each get their own title, and any other type keeps the current one. Any other key
        // is ignored here.
        mViewModel = new ExamineAuditViewModel((key, object) -> {
            switch (key) {
                case "load_success": {
                    if ("appeal".equals(mViewModel.model.applyType)) {
                        mNavView.setTitle("申诉审核");
                    } else if ("rectify".equals(mViewModel.model.applyType)) {
                        mNavView.setTitle("整改审核");
                    } else if ("delay".equals(mViewModel.model.applyType)) {
                        mNavView.setTitle("延期申请审核");
                    }

                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }, this);


        // Created before the query starts, because the load_success branch calls mAdapter. The
        // adapter reads the view model's data_Array directly, so notifyDataSetChanged is enough to
        // redraw it.
        mAdapter = new ExamineQuestionDetailAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);

        mViewModel.queryProblemApplyDetails(taskProblemApplyId, auditNodeId, mCanEdit);
        // The adapter reports the typed opinion and the chosen result. Both go into
        // mViewModel.bean.content, so that object must exist before the user edits anything.
        mAdapter.setOnDataChange(new ExamineQuestionDetailAdapter.DataChange() {
            @Override
            public void onDataChange(@NonNull String key) {
                mViewModel.bean.content.auditOpinion.describe = key;
            }

            @Override
            public void onChooseChange(@NonNull String key) {
                mViewModel.bean.content.auditResult = key;
            }
        });
    }

    @Override
    public void onBackPressed() {
        backDialog();
    }

    private void backDialog() {
        // Read-only pages finish at once. On an editable page the dialog's reject button only
        // closes the dialog, and approve closes it and finishes the activity.
        if (mCanEdit) {
            //可编辑时离开前先确认
            MyDialogView myDialogView = new MyDialogView(this) {
                @Override
                protected void onRejectClick() {
                    dismiss();
                }

                @Override
                protected void onApproveClick() {
                    dismiss();
                    ExamineAuditActivity.this.finish();
                }
            };

            myDialogView.show();
            myDialogView.setTitleContentGone();
            myDialogView.setApproveText("离开");
            myDialogView.setContentText("您的审核尚未提交\n确定要离开吗");
            // A tap outside does not close the dialog, so the user has to choose one of its two
            // buttons.
            myDialogView.setCanceledOnTouchOutside(false);

        } else {
            finish();
        }
    }


    //提交审核
    @OnClick(R.id.commit)
    public void onViewClicked() {
        if (!CommonUtils.is1Time()) {
            // The four ids are exactly those read from the intent in initView. The opinion and
            // result come from the adapter callbacks stored in mViewModel.bean.
            mViewModel.auditTaskProblem(taskProblemApplyId, auditStreamId, auditNodeId, auditRoutingId);
        }

    }
}
