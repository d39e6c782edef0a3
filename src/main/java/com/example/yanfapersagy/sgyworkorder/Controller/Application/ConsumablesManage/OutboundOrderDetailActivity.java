/*
 * Shows the details of one consumables outbound order and lets the user act on it. The order id
 * and an optional approval type are read from the launching intent; the order is then queried
 * through OutboundOrderDetailViewModel, which reports back through one callback keyed by a result
 * string. A successful load stores the detail model, chooses which action panel to show, and
 * refreshes an adapter that reads the view model's data_Array. The buttons then ship the order,
 * delete it after a confirmation dialog, or copy it into a new request and open the create screen.
 * The bound views and the view model must exist before any query starts, because the callback
 * touches both.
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

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.OutboundOrderDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.OutboundOrderDetailModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage.OutboundOrderDetailViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class OutboundOrderDetailActivity extends FatherActivity {


    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Public, and its data_Array is the list handed to the adapter, so the view model and the list
     * share one data source.
     */
    public OutboundOrderDetailViewModel mViewModel;
    private OutboundOrderDetailAdapter mAdapter;
    @BindView(R.id.ll_out_bound)
    LinearLayout ll_out_bound;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.ll_del_or_edit)
    LinearLayout ll_del_or_edit;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.btn_recreate)
    Button btn_recreate;
    /**
     * Set only in the "load_success" branch; all three buttons read the order id from it rather
     * than from the intent.
     */
    public OutboundOrderDetailModel outboundOrderDetailModel;

    private String outbound_order_id;//易耗品出库单ID
    /**
     * Only the value "approve" is checked; a missing extra (null) or any other value gives the
     * normal, non-approval layout.
     */
    private String approval_type;//操作类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_bound_order_detail);
        // Binding has to happen before initView, which uses myNavView, mRecyclerView and the
        // panels.
        ButterKnife.bind(this);
        MyLog.getCassName();

        initView();
    }
    /**
     * Built lazily on the first tap of the right nav button and reused afterwards.
     */
    private MyPopWindow mPopup_more;
    private ArrayList<String> mPopup_list;
    /*
    * 初始化控件
    */
    private void initView(){
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
//                返回
                finish();
            }
            @Override
            public void rightClick(View view, int tag) {
//                更多点击事件
                showMorePopup(view);
            }
        });

        // Each result string gets its own branch; unknown strings fall through to default and are
        // ignored.
        mViewModel = new OutboundOrderDetailViewModel((type, data) -> {
            switch (type){
                case "load_success":
                    dismiss();
                    outboundOrderDetailModel = (OutboundOrderDetailModel) data;
                    // In approval mode both action panels stay hidden whatever the order status
                    // is.
                    if("approve".equals(approval_type)){//区分是否是审批显示
                        ll_del_or_edit.setVisibility(View.GONE);
                        ll_out_bound.setVisibility(View.GONE);
                    }else{
                        // Status "2" shows only the delete/recreate panel; "3" or "4" can show
                        // only the outbound panel; every other status hides both.
                        if("2".equals(outboundOrderDetailModel.status)){
                            //可以编辑或者删除重新申请 不可以出库
                            ll_del_or_edit.setVisibility(View.VISIBLE);
                            ll_out_bound.setVisibility(View.GONE);
                        }else if("3".equals(outboundOrderDetailModel.status) || "4".equals(outboundOrderDetailModel.status)){
                            //可以出库
                            ll_del_or_edit.setVisibility(View.GONE);
                            // Even when the status allows shipping, the outbound panel appears
                            // only if is_keeper is true.
                            if(outboundOrderDetailModel.is_keeper){
                                ll_out_bound.setVisibility(View.VISIBLE);
                            }else {
                                ll_out_bound.setVisibility(View.GONE);
                            }
                        }else {
                            ll_del_or_edit.setVisibility(View.GONE);
                            ll_out_bound.setVisibility(View.GONE);
                        }
                    }
                    // The adapter was built on mViewModel.data_Array, so this redraws whatever the
                    // view model has put in that list.
                    mAdapter.notifyDataSetChanged();
                    break;
                case "SET_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS"://出库
                    showSuccessWithStatus("出库成功");
                    // Finishing is delayed by 1000 ms so the success message can be seen before
                    // the screen closes.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1000);
                    break;
                case "SET_CONSUMABLE_OUT_BOUND_ORDER_FAIL":
                showErrorWithStatus("出库失败");
                break;
                case "DELETE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS"://删除单条易耗品出库单
                    showSuccessWithStatus("删除成功");
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1000);
                    break;
                case "DELETE_CONSUMABLE_OUT_BOUND_ORDER_FAIL":
                    showErrorWithStatus("删除失败");
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "load_failure":
                    dismiss();
                    // The dialog cannot be cancelled, so its button is the only way out, and that
                    // button also closes the activity.
                    MyDialogViewSingle singltDialog = new MyDialogViewSingle(OutboundOrderDetailActivity.this) {
                        @Override
                        protected void onBottomClick() throws InterruptedException {
                            dismiss();
                            finish();
                        }
                    };
                    singltDialog.show();
                    singltDialog.setCancel(false);
                    singltDialog.setContentviewText("申请单已被删除");
                    singltDialog.setButtonviewText("我知道了");

                    break;
                default:
                    break;
            }
        }, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This must come after the view model is created, because it reads mViewModel.data_Array.
        mAdapter = new OutboundOrderDetailAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
        // The extras are read before either query call below; the retry lambda reads the field
        // when it runs, so a retry uses this same id.
        outbound_order_id = getIntent().getStringExtra("outbound_order_id");
        approval_type = getIntent().getStringExtra("approval_type");
        // The retry action from the exception view runs the same detail query again.
        initShowExceptionView(mRecyclerView, ()->{
            mViewModel.queryConsumableOutboundOrderDetails(outbound_order_id);
        });
        mViewModel.queryConsumableOutboundOrderDetails(outbound_order_id);
    }
    /**
     * 显示更多选择
     * @param view
     */
    private void showMorePopup(View view) {
        // The list and popup are built together, so a non-null list means mPopup_more is ready.
        if(mPopup_list == null){
            mPopup_list = new ArrayList<>();
            mPopup_list.add("申请记录");
            mPopup_more = new MyPopWindow(this) {
                @Override
                protected void onItemClick(int position) {
                    // The match is on the item label rather than its index, so new entries do not
                    // change which action runs.
                    if("申请记录".equals(mPopup_list.get(position))){
                        ConsumableOrToolApplyProcessListActivity.launch(OutboundOrderDetailActivity.this,outbound_order_id);
                    }
                }
            };
            mPopup_more.addPopWindow(mPopup_list, R.drawable.men_bg, 7);
        }
        // Tapping the nav button again while the popup is open closes it instead of opening a
        // second one.
        if (mPopup_more.isShowing()){
            mPopup_more.dismiss();
        }else {
            mPopup_more.showPopWindowByDown(view);
        }
    }

    @OnClick({R.id.btn_sure, R.id.btn_delete, R.id.btn_recreate
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure://出库
                mViewModel.setConsumableOutboundOrderStatus(outboundOrderDetailModel.outbound_order_id);
                break;
            case R.id.btn_delete://删除
                // Delete runs only from the approve button; the reject button just closes the
                // dialog.
                MyDialogView myDialogView = new MyDialogView(this){

                    @Override
                    protected void onRejectClick() {
                        dismiss();
                    }

                    @Override
                    protected void onApproveClick() {
                        dismiss();
                        mViewModel.deleteConsumableOutboundOrder(outboundOrderDetailModel.outbound_order_id);
                    }
                };
                myDialogView.show();
                myDialogView.setTitleText(false,"确定删除该出库单？");
                myDialogView.setCanceledOnTouchOutside(false);
                break;
            case R.id.btn_recreate://重新申报

                // The detail is serialized to JSON and parsed as a ReqCreateoutBoundOrder, so only
                // fields whose JSON names match are copied and the rest keep their defaults.
                ReqCreateoutBoundOrder order = new Gson().fromJson(new Gson().toJson(outboundOrderDetailModel),ReqCreateoutBoundOrder.class);
                // The request is handed over through the shared SelectDataOperation instance, not
                // through intent extras.
                SelectDataOperation.getInstance().setReqCreateoutBoundOrder(order);
                CreateOutboundOrderActivity.launch(OutboundOrderDetailActivity.this,false,true);
                // The detail screen closes so the user goes back to the previous screen, not to
                // this order, after recreating.
                finish();
                break;
        }
    }


    /**
     * 控制按钮状态
     */
    public void isClickBtn(boolean data){
        if(data){
            if(btn_sure.isEnabled()){
                return;
            }
            btn_sure.setAlpha((float) 1);
            btn_sure.setEnabled(true);
        }else{
            btn_sure.setAlpha((float) 0.3);
            btn_sure.setEnabled(false);
        }
    }

    /**
     * No approval_type extra is sent, so getStringExtra returns null and the screen opens in
     * normal mode.
     */
    public static void launch(Activity activity, String outbound_order_id){
        Intent intent = new Intent(activity,OutboundOrderDetailActivity.class);
        intent.putExtra("outbound_order_id",outbound_order_id);
        activity.startActivity(intent);
    }
    public static void launch(Activity activity, String outbound_order_id,String approval_type){
        Intent intent = new Intent(activity,OutboundOrderDetailActivity.class);
        intent.putExtra("outbound_order_id",outbound_order_id);
        intent.putExtra("approval_type",approval_type);
        activity.startActivity(intent);
    }
    /**
     * With is_push set, FLAG_ACTIVITY_NEW_TASK is added, which Android requires when starting an
     * activity from a Context that is not an Activity.
     */
    public static void launch(Context context, String outbound_order_id, boolean is_push){
        Intent intent = new Intent(context,OutboundOrderDetailActivity.class);
        if(is_push){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("outbound_order_id",outbound_order_id);
        context.startActivity(intent);
    }
}
