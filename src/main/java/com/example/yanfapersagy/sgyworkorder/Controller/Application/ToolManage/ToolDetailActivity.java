/*
 * Shows the details of one public tool, fetched by its id through ToolDetailViewModel, and lets
 * the user borrow it or go on to scan another code. onCreate binds the views and calls initView.
 * initView reads the intent extras, builds the view model with a callback keyed by function name,
 * attaches an adapter over the view model's data_Array, and starts the query. The sure button
 * checks project, idle stock and warehouse in that order before a quantity dialog, whose confirm
 * posts the ToolListModel on the default EventBus and closes the page. The static launch overloads
 * write the extras that initView reads back.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.ToolDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogNumberControlView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage.ToolDetailViewModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * dismiss, mShowExceptionUIHelper, initShowExceptionView and checkPermission are not declared
 * here, so they come from FatherActivity or its ancestors.
 */
public class ToolDetailActivity extends FatherActivity {
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_retry)
    Button btn_retry;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.ll)
    LinearLayout ll;

    private ToolDetailViewModel mViewModel;
    private ToolDetailAdapter mAdapter;
    private String public_tool_id;
    /**
     * Filled only by the third launch overload or a caller setting the same extra; with the other
     * overloads it stays null, so the warehouse match in onViewClicked fails and the no-tool
     * dialog appears.
     */
    private String warehouse_id;
    /**
     * Read only when isScan is true, so it is null otherwise and the project check on the sure
     * button is skipped.
     */
    private String project_id;
    private MyDialogViewSingle myDialogViewSingle;
    private MyDialogNumberControlView myDialogNumberControlView;
    /**
     * Stays null until a load_success callback; while null the sure button does nothing.
     */
    private ToolListModel toolListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_detail);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();

    }

    private void initView() {
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View leftView, int type) {
                finish();
            }
        });

        public_tool_id = getIntent().getStringExtra("public_tool_id");
        warehouse_id = getIntent().getStringExtra("warehouse_id");

        // The ll layout only becomes visible for scanned entries, and the failure and no-data
        // callbacks hide it again.
        if (getIntent().getBooleanExtra("isScan", false)) {
            project_id = getIntent().getStringExtra("project_id");
            ll.setVisibility(View.VISIBLE);
        }

        // Callback names other than the three cases below are ignored.
        mViewModel = new ToolDetailViewModel((functionName, data) -> {
           switch (functionName) {
               case "load_success":
                   dismiss();
                   // A null result leaves the title as it was, but the list is still refreshed.
                   toolListModel = (ToolListModel) data;
                   if (toolListModel != null) {
                        myNavView.setTitle(toolListModel.public_tool_name);
                   }
                   // The adapter was built over mViewModel.data_Array, so this refresh shows
                   // whatever that list now holds.
                   mAdapter.notifyDataSetChanged();
                   break;
               case "load_failure":
                   ll.setVisibility(View.GONE);
                   // The exception helper set up by initShowExceptionView re-runs the same query
                   // on retry.
                   mShowExceptionUIHelper.refreshUI(0);
                   break;
               case "no_data":
                   ll.setVisibility(View.GONE);
                   dismiss();
                   // No data reuses the warehouse-missing dialog rather than an empty list.
                   showDialog();
                   break;
           }
        }, this);

        // The adapter must exist before the query started below can report load_success, since
        // that case calls notifyDataSetChanged on it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ToolDetailAdapter(ToolDetailActivity.this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);

        initShowExceptionView(mRecyclerView, () -> mViewModel.queryPublicToolDetails(public_tool_id));
        mViewModel.queryPublicToolDetails(public_tool_id);
    }

    @OnClick({R.id.btn_retry, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (toolListModel != null) {
                    // Because project_id is null unless the page was opened with isScan, this
                    // project check applies only to scanned tools.
                    if (project_id != null && !project_id.equals(toolListModel.project_id)) {//扫描了当前项目之外的工具
                        //工具非本项目，无权操作
                        myDialogViewSingle = new MyDialogViewSingle(ToolDetailActivity.this) {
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
                    // idle_num is compared as text, so only the exact string "0" stops here; an
                    // empty value passes on and later caps the dialog maximum at 1.
                    if ("0".equals(toolListModel.idle_num)) {//库存不足，无法借用
                        myDialogViewSingle = new MyDialogViewSingle(ToolDetailActivity.this) {
                            @Override
                            protected void onBottomClick() throws InterruptedException {
                                myDialogViewSingle.dismiss();
                            }
                        };
                        myDialogViewSingle.show();
                        myDialogViewSingle.setCancel(false);
                        myDialogViewSingle.setContentviewText("库存不足，无法借用");
                        myDialogViewSingle.setButtonviewText("我知道了");
                        return;
                    }

                    // Borrowing needs the tool's warehouse_id to be non-empty and equal to the one
                    // passed in; for example "w1" against "w1" opens the quantity dialog, while
                    // "w1" against null shows the no-tool dialog.
                    if (!TextUtils.isEmpty(toolListModel.warehouse_id) && toolListModel.warehouse_id.equals(warehouse_id)) {
                        // Resets any earlier choice so the quantity dialog always starts at 1.
                        toolListModel.borrow_num = "1";
                        showBorrowNumDialog();
                    } else {
                        showDialog();
                    }

                }

                break;
            case R.id.btn_retry:
                // On camera permission the scanner opens with the same warehouse and keeper flag,
                // and this page finishes so the new scan result replaces it.
                checkPermission(1, Permission.CAMERA, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        startActivity(new Intent(ToolDetailActivity.this, ScanCodeActivity.class)
                                .putExtra("type", 2)
                                .putExtra("warehouse_id", warehouse_id)
                                .putExtra("is_keeper", getIntent().getBooleanExtra("is_keeper", false))
                        );
                        finish();
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        ToastUtils.showMyToast("相机权限获取失败");
                    }
                }, new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(ToolDetailActivity.this, rationale).show();
                    }
                });
                break;
        }
    }

    /**
     * Needs toolListModel to be non-null; the only caller, the sure button, checks this. The
     * dialog edits toolListModel.borrow_num directly.
     */
    private void showBorrowNumDialog() {
        myDialogNumberControlView = new MyDialogNumberControlView(ToolDetailActivity.this) {
            @Override
            protected void onLeftClick() {
                myDialogNumberControlView.dismiss();
            }

            @Override
            protected void onCenterClick() {

            }

            @Override
            protected void onRightClick() {
                // An empty quantity, set by the edit listener below, blocks confirmation and keeps
                // the dialog open.
                if (TextUtils.isEmpty(toolListModel.borrow_num)) {
                    return;
                }
                myDialogNumberControlView.dismiss();
                // Subscribers to ToolListModel on the default bus receive the model with its
                // chosen borrow_num.
                EventBus.getDefault().post(toolListModel);
                finish();
            }
        };
        myDialogNumberControlView.show();
        myDialogNumberControlView.isDismiss = false;
        myDialogNumberControlView.setTitleTextGone();
        myDialogNumberControlView.setContentTextGone();
        myDialogNumberControlView.setCountText("借用数量：");
        myDialogNumberControlView.setNumberControlLlMargin(25, 30, 25, 36);
        myDialogNumberControlView.setLeftButtonText("取消");
        myDialogNumberControlView.setCenterButtonGone();
        myDialogNumberControlView.setRightButtonText("确定选择");
        myDialogNumberControlView.commonNumberControl.setShowPop(false);

        // The allowed range runs from 1 to the idle stock; for example idle_num "5" allows 1 to 5,
        // and an empty idle_num allows only 1.
        myDialogNumberControlView.commonNumberControl.setMinNum(1);
        if (!TextUtils.isEmpty(toolListModel.idle_num))
            myDialogNumberControlView.commonNumberControl.setMaxNum(Long.parseLong(toolListModel.idle_num));
        else
            myDialogNumberControlView.commonNumberControl.setMaxNum(1);
        // borrow_num was just set to "1" by the sure button, so this normally starts the counter
        // at 1.
        if (!TextUtils.isEmpty(toolListModel.borrow_num))
            myDialogNumberControlView.commonNumberControl.setCurrentNum(toolListModel.borrow_num);
        else
            myDialogNumberControlView.commonNumberControl.setCurrentNum("1");

        // Keeps borrow_num in step with the counter: a typed "0" is pushed back to "1", and
        // clearing the field stores an empty string so the confirm button does nothing.
        myDialogNumberControlView.commonNumberControl.setEditTextListener(currentNum -> {
            if (!TextUtils.isEmpty(currentNum)) {
                if ("0".equals(currentNum)) {
                    toolListModel.borrow_num = "1";
                    myDialogNumberControlView.commonNumberControl.setCurrentNum("1");
                } else
                    toolListModel.borrow_num = currentNum;
            } else
                toolListModel.borrow_num = "";
        });
        // Stops an outside tap from closing the dialog without a choice.
        myDialogNumberControlView.setCanceledOnTouchOutside(false);
    }

    /**
     * Shared by the no_data callback and the warehouse mismatch on the sure button.
     */
    private void showDialog() {
        myDialogViewSingle = new MyDialogViewSingle(ToolDetailActivity.this) {
            @Override
            protected void onBottomClick() throws InterruptedException {
                myDialogViewSingle.dismiss();
            }
        };
        myDialogViewSingle.show();
        myDialogViewSingle.setCancel(false);
        myDialogViewSingle.setContentviewText("仓库中暂无此工具");
        myDialogViewSingle.setButtonviewText("我知道了");
    }

    /**
     * Sets neither warehouse_id nor project_id, so a page opened this way can show details but
     * cannot reach the borrow dialog.
     */
    public static void launch(Activity context, String public_tool_id, boolean isScan) {
        context.startActivity(new Intent(context, ToolDetailActivity.class)
            .putExtra("public_tool_id", public_tool_id)
            .putExtra("isScan", isScan)
        );
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added for isPush because Android requires it when startActivity is
     * called from a Context that is not an Activity.
     */
    public static void launch(Context context, String public_tool_id, boolean isScan, boolean isPush) {
        Intent intent = new Intent(context, ToolDetailActivity.class);
        if (isPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("public_tool_id", public_tool_id);
        intent.putExtra("isScan", isScan);
        context.startActivity(intent);
    }

    /**
     * The only overload that passes warehouse_id, is_keeper and project_id, which the borrow
     * checks and the scan button use.
     */
    public static void launch(Activity context, String public_tool_id, boolean isScan, String warehouse_id, boolean isKeeper, String project_id) {
        context.startActivity(new Intent(context, ToolDetailActivity.class)
                .putExtra("public_tool_id", public_tool_id)
                .putExtra("warehouse_id", warehouse_id)
                .putExtra("is_keeper", isKeeper)
                .putExtra("isScan", isScan)
                .putExtra("project_id", project_id)
        );
    }
}
