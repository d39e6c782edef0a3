/*
 * Shows one inbound warehouse order, fetched by the id in the launching Intent through
 * InboundOrderDetailViewModel, whose string events (load success or failure, delete success or
 * failure) drive this screen's state. The adapter is built over the view model's data_Array, so a
 * successful load only has to notify it, while the loaded InboundOrderDetailModel is kept for the
 * delete and recreate buttons. The delete/recreate bar appears only when the order status is "2"
 * and approval_type is not "approve". Recreate copies the loaded order into a
 * ReqCreateinBoundOrder through a Gson round trip, hands it to SelectDataOperation and opens
 * CreateInboundOrderActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.InboundOrderDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateinBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.InboundOrderDetailModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage.InboundOrderDetailViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 点击入库单
 */
public class InboundOrderDetailActivity extends FatherActivity {
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_del_or_edit)
    LinearLayout ll_del_or_edit;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.btn_recreate)
    Button btn_recreate;

    private InboundOrderDetailAdapter mAdapter;//适配器

    /**
     * Null until the first "load_success" event; the delete and recreate handlers read it, so they
     * rely on a finished load.
     */
    public InboundOrderDetailModel inboundOrderDetailModel;

    private MyPopWindow mPopup_more;//点击更多弹窗
    private ArrayList<String> mPopup_list;//点击更多的列表

    public InboundOrderDetailViewModel mViewModel;

    /**
     * Read from the Intent in initView and reused for the query, the retry action, deletion and
     * the apply-record screen.
     */
    private String warehousing_entry_id ;
    private String approval_type ;//审批段查看传“approve”
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_bound_order_detail);
        // Binding must come before initView, which uses myNavView, mRecyclerView and
        // ll_del_or_edit.
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
    }
    private void initView() {
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int pos) {
                finish();
            }

            @Override
            public void rightClick(View view, int pos) {
                showMorePopup(view);
            }
        });

        // Each case handles one event name sent by the view model; any other name falls through
        // the switch with no effect.
        mViewModel = new InboundOrderDetailViewModel((name, data) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    inboundOrderDetailModel = (InboundOrderDetailModel) data;
                    // Example: approval_type null (launch without it) and status "2" shows the
                    // bar; approval_type "approve" hides it whatever the status.
                    if (!"approve".equals(approval_type)) {
                        if ("2".equals(inboundOrderDetailModel.status)) {
                            ll_del_or_edit.setVisibility(View.VISIBLE);
                        } else {
                            ll_del_or_edit.setVisibility(View.GONE);
                        }
                    } else {
                        ll_del_or_edit.setVisibility(View.GONE);
                    }

                    // The adapter holds mViewModel.data_Array itself, so this refresh shows
                    // whatever the view model has put there.
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    dismiss();
                    // Every load failure is reported as the order having been deleted; the dialog
                    // cannot be cancelled and its only button closes both the dialog and this
                    // screen.
                    MyDialogViewSingle mDialog=new MyDialogViewSingle(this) {
                        @Override
                        protected void onBottomClick() throws InterruptedException {
                            dismiss();
                            finish();
                        }
                    };
                    mDialog.show();
                    mDialog.setCancel(false);
                    mDialog.setContentviewText("申请单已被删除");
                    mDialog.setButtonviewText("我知道了");
                    break;
                case "DEL_IN_BOUND_ORDER_DETAIL_FAIL":
                    showErrorWithStatus("删除失败");
                    // Passes 0 to the exception-view helper set up by initShowExceptionView, whose
                    // retry repeats the detail query.
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "DEL_IN_BOUND_ORDER_DETAIL_SUCCESS":
                    showSuccessWithStatus("删除成功");
                    // Finishing waits 1000 ms, leaving the success message on screen before the
                    // activity closes.
                    mRecyclerView.postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1000); //1000为时间(毫秒)
                    break;
            }
        }, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists before the first query starts, so the load_success branch always has
        // an adapter to notify.
        mAdapter = new InboundOrderDetailAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);

        // Extras are read after the view model and adapter are built but before the first query,
        // which needs this id.
        warehousing_entry_id = getIntent().getStringExtra("warehousing_entry_id");
        approval_type = getIntent().getStringExtra("approval_type");
        // The retry action repeats the same query with the same entry id.
        initShowExceptionView(mRecyclerView, () -> mViewModel.queryConsumableWarehousingEntryDetails(warehousing_entry_id));
        mViewModel.queryConsumableWarehousingEntryDetails(warehousing_entry_id);
    }


    @OnClick({R.id.btn_delete, R.id.btn_recreate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                MyDialogView approveDialog = new MyDialogView(this) {
                    @Override
                    protected void onRejectClick() {
                        dismiss();
                    }

                    @Override
                    protected void onApproveClick() {
                        dismiss();
                        // Deletion needs the project_id from the loaded order together with the
                        // entry id from the Intent.
                        mViewModel.deleteConsumableWarehousingEntry(inboundOrderDetailModel.project_id
                                , warehousing_entry_id);
                    }
                };
                approveDialog.show();
                approveDialog.setTitleText(false, "确定删除该入库单？");
                approveDialog.setCanceledOnTouchOutside(false);
                break;
            case R.id.btn_recreate:
                Gson gson = new Gson();
                // Serialising to JSON and parsing back as ReqCreateinBoundOrder carries over
                // fields whose JSON names match between the two types; the rest are dropped.
                ReqCreateinBoundOrder detailModel = gson.fromJson(gson.toJson(inboundOrderDetailModel), ReqCreateinBoundOrder.class);
                SelectDataOperation.getInstance().setReqCreateinBoundOrder(detailModel);
                // This screen finishes right after starting the create screen, so going back from
                // there does not return here.
                CreateInboundOrderActivity.launch(this, true, true);
                finish();
                break;
        }
    }

    //显示更多弹出框.
    private void showMorePopup(View anchorView) {
        // The popup and its one-item list are built on the first tap and then reused; later taps
        // toggle it shown or hidden.
        if (mPopup_list == null) {
            mPopup_list = new ArrayList<>();
            mPopup_list.add("申请记录");
            mPopup_more = new MyPopWindow(this) {
                @Override
                protected void onItemClick(int pos) {
                    // Picks the action by the label at pos; the single entry opens the
                    // application-record list for this entry id.
                    if ("申请记录".equals(mPopup_list.get(pos))) {
                        ConsumableOrToolApplyProcessListActivity.launch(InboundOrderDetailActivity.this, warehousing_entry_id);
                    }
                }
            };
            mPopup_more.addPopWindow(mPopup_list, R.drawable.men_bg, 7);
        }
        if (mPopup_more.isShowing()) {
            mPopup_more.dismiss();
        } else {
            mPopup_more.showPopWindowByDown(anchorView);
        }
    }


    /**
     * Of the three launchers only this one and the next differ by approval_type; the third takes
     * any Context.
     */
    public static void launch(android.app.Activity activity, String warehousing_entry_id) {
        Intent intent = new Intent(activity, InboundOrderDetailActivity.class);
        intent.putExtra("warehousing_entry_id", warehousing_entry_id);
        activity.startActivity(intent);
    }

    public static void launch(android.app.Activity activity, String warehousing_entry_id, String approval_type) {
        Intent intent = new Intent(activity, InboundOrderDetailActivity.class);
        intent.putExtra("warehousing_entry_id", warehousing_entry_id);
        intent.putExtra("approval_type", approval_type);
        activity.startActivity(intent);
    }

    public static void launch(Context mContext, String warehousing_entry_id, boolean isPush) {
        Intent intent = new Intent(mContext, InboundOrderDetailActivity.class);
        if (isPush) {
            // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a Context that is
            // not an Activity, as isPush callers request.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("warehousing_entry_id", warehousing_entry_id);
        mContext.startActivity(intent);
    }
}
