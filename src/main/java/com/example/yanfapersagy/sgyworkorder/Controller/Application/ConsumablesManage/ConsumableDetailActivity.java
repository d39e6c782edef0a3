/*
 * Shows the details of one consumable template and lets the user confirm a scanned item or scan
 * again. The "jumpFrom" extra picks one of four ConsumableDetailViewModel queries, both on first
 * load and on network retry. The view model answers through a string-keyed callback that stores
 * the loaded model, updates the title and list, or shows an error view or a dialog. The confirm
 * button sends the loaded model out on EventBus and closes the screen, depending on type and on
 * project and warehouse checks. The rescan button asks for camera permission and then reopens
 * ScanCodeActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.ConsumableDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableDetailsModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils.OnNetWorkRetryListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage.ConsumableDetailViewModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsumableDetailActivity extends FatherActivity {

    /**
     * Shown only on the scan path with a non-empty warehouse_id, and hidden again on load failure
     * or no data.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.my_nav)
    MyNavView myNavView;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ConsumableDetailViewModel mViewModel;
    /**
     * Stays null until "load_success" arrives, and btn_sure ignores clicks until then.
     */
    private ConsumableDetailsModel consumableDetailsModel;

    private ConsumableDetailAdapter mAdapter;
    /**
     * The extras below are read only on some paths: warehouse_id only for outbound or scan, and
     * project_id is null for "Message".
     */
    private String jumpFrom;
    private String warehouse_id;
    private String template_id;
    private String project_id;

    /**
     * Read only on the scan path and 0 otherwise; btn_sure acts only when it is 3 or 4.
     */
    private int type;
    /**
     * Each dialog's button dismisses through this field, so it must point at the dialog currently
     * on screen.
     */
    private MyDialogViewSingle myDialogViewSingle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumable_detail);
        // Binding must follow setContentView so the ids resolve, and initView then uses the bound
        // views.
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
    }

    private void initView() {
        jumpFrom = getIntent().getStringExtra("jumpFrom");
        template_id = getIntent().getStringExtra("template_id");

        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int type) {
                finish();
            }
        });

        // The callback uses mAdapter, which is created further down before any query starts, so a
        // "load_success" always has an adapter to refresh.
        mViewModel = new ConsumableDetailViewModel((describle, params) -> {
            switch (describle) {
                case "load_success":
                    dismiss();
                    consumableDetailsModel = (ConsumableDetailsModel) params;
                    myNavView.setTitle(consumableDetailsModel.name);
                    // The adapter was built over mViewModel.data_Array, so it redraws from that
                    // list rather than from the model cast above.
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    rl.setVisibility(View.GONE);
                    // Shows the exception view registered by initShowExceptionView below, whose
                    // retry button re-runs the same query.
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "no_data":
                    rl.setVisibility(View.GONE);
                    dismiss();
                    // An empty result reuses the "no such consumable in the warehouse" dialog, the
                    // same one btn_sure shows on a warehouse mismatch.
                    showDialog();
                    break;
            }
        }, this);
        getIntent().getBooleanExtra("isScan", false);
        // All three order or maintenance sources pass project_id, but only the outbound query also
        // needs warehouse_id.
        if ("CreateOutboundOrderActivity".equals(jumpFrom) || "CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {
            project_id = getIntent().getStringExtra("project_id");
            if("CreateOutboundOrderActivity".equals(jumpFrom)){
                warehouse_id = getIntent().getStringExtra("warehouse_id");
            }

        } else if ("ScanCodeActivity".equals(jumpFrom)&&!TextUtils.isEmpty(getIntent().getStringExtra("warehouse_id"))) {
            // With an empty warehouse_id these reads are skipped, so type stays 0 and the QR query
            // runs with a null warehouse_id.
            rl.setVisibility(View.VISIBLE);
            type = getIntent().getIntExtra("type", 0);
            warehouse_id = getIntent().getStringExtra("warehouse_id");
            project_id = getIntent().getStringExtra("project_id");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConsumableDetailAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
        // The retry branches mirror the initial dispatch below, so change both together; an
        // unknown jumpFrom runs no query.
        initShowExceptionView(mRecyclerView, new OnNetWorkRetryListener() {
            @Override
            public void retry() {
                if ("Message".equals(jumpFrom)) {
                    mViewModel.queryConsumableDetailsByMessage(template_id);
                } else if ("CreateOutboundOrderActivity".equals(jumpFrom)) {
                    mViewModel.queryConsumableDetails(project_id, template_id,warehouse_id);
                } else if ("CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {
                    mViewModel.queryProjectConsumableTemplateDetails(project_id,template_id);
                } else if ("ScanCodeActivity".equals(jumpFrom)) {
                    mViewModel.queryConsumableDetailsByQRCode(template_id, warehouse_id);
                }
            }
        });
        // For example, jumpFrom "MaintenanceActivity" calls
        // queryProjectConsumableTemplateDetails(project_id, template_id) and never reads
        // warehouse_id.
        if ("Message".equals(jumpFrom)) {
            mViewModel.queryConsumableDetailsByMessage(template_id);
        } else if ("CreateOutboundOrderActivity".equals(jumpFrom)) {
            mViewModel.queryConsumableDetails( project_id,template_id,warehouse_id);
        } else if ("CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {
            mViewModel.queryProjectConsumableTemplateDetails(project_id,template_id);
        } else if ("ScanCodeActivity".equals(jumpFrom)) {
            mViewModel.queryConsumableDetailsByQRCode(template_id, warehouse_id);
        }
    }


    @OnClick({R.id.btn_retry, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Once permission is granted, it reopens the scanner with the same type and
                // warehouse_id and finishes this screen, so Back skips it. A denial only shows a
                // toast saying camera permission failed.
                checkPermission(1, Permission.CAMERA, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        startActivity(new Intent(ConsumableDetailActivity.this, ScanCodeActivity.class).putExtra("type", type)
                                .putExtra("warehouse_id", warehouse_id));
                        finish();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtils.showMyToast("相机权限获取失败");
                    }
                }, new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {

                        AndPermission.rationaleDialog(ConsumableDetailActivity.this, rationale).show();
                    }
                });
                break;
            case R.id.btn_sure:

                // Clicks before a successful load do nothing.
                if (consumableDetailsModel == null) {
                    return;
                }
                // The project check runs only when a project_id was passed. For example, passed
                // "A" and loaded "B" shows a "scanned item does not match the current project"
                // dialog and posts nothing.
                if (project_id != null && !project_id.equals(consumableDetailsModel.project_id)) {
                    myDialogViewSingle = new MyDialogViewSingle(this) {
                        @Override
                        protected void onBottomClick() throws InterruptedException {
                            myDialogViewSingle.dismiss();
                        }
                    };
                    myDialogViewSingle.show();
                    myDialogViewSingle.setCancel(false);
                    myDialogViewSingle.setContentviewText("扫描的对象与当前项目不一致");
                    myDialogViewSingle.setButtonviewText("我知道了");
                    return;


                }
                // Type 3 posts without a warehouse check. Type 4 also needs the loaded
                // warehouse_id to be non-empty and equal to the passed one, so passed "W1" with
                // loaded "W2" shows the dialog instead. Any other type does nothing.
                if (3 == type) {
                    // Sends the model to any subscriber for ConsumableDetailsModel on the default
                    // bus, then closes this screen.
                    EventBus.getDefault().post(consumableDetailsModel);
                    finish();
                } else if (4 == type) {
                    if (!TextUtils.isEmpty(consumableDetailsModel.warehouse_id) && consumableDetailsModel.warehouse_id.equals(warehouse_id)) {

                        EventBus.getDefault().post(consumableDetailsModel);
                        finish();
                    } else {

                        showDialog();
                    }
                }
                break;
        }
    }

    /**
     * A non-cancelable, single-button dialog whose button only dismisses it and leaves the
     * activity open.
     */
    private void showDialog() {
        myDialogViewSingle = new MyDialogViewSingle(this) {

            @Override
            protected void onBottomClick() throws InterruptedException {
                myDialogViewSingle.dismiss();
            }
        };
        myDialogViewSingle.show();
        myDialogViewSingle.setCancel(false);
        myDialogViewSingle.setContentviewText("仓库中暂无此耗材");
        myDialogViewSingle.setButtonviewText("我知道了");
    }

    /**
     * Passes no "type", so the screen reads 0 and btn_sure posts nothing; suited to the order and
     * maintenance sources.
     */
    public static void launch(Activity context, String templateId, String jumpFrom, String warehouse_id,String project_id) {
        context.startActivity(new Intent(context, ConsumableDetailActivity.class)
                .putExtra("template_id", templateId)
                .putExtra("jumpFrom", jumpFrom).putExtra("warehouse_id", warehouse_id)
                .putExtra("project_id", project_id)
        );
    }

    /**
     * The only overload that passes "type", which the scan path needs for btn_sure to act.
     */
    public static void launch(Activity context, String templateId, String jumpFrom, String warehouse_id, int type,String project_id) {
        context.startActivity(new Intent(context, ConsumableDetailActivity.class)
                .putExtra("template_id", templateId)
                .putExtra("jumpFrom", jumpFrom).putExtra("warehouse_id", warehouse_id)
                .putExtra("type", type).putExtra("project_id", project_id));
    }

    /**
     * Passes only template_id and jumpFrom, which fits "Message", whose query needs nothing else.
     * isPush adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an
     * Activity.
     */
    public static void launch(Context context, String templateId, String jumpFrom, boolean isPush) {
        Intent intent = new Intent(context, ConsumableDetailActivity.class);
        if (isPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("template_id", templateId);
        intent.putExtra("jumpFrom", jumpFrom);
        context.startActivity(intent);
    }

}
