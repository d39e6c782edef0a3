/*
 * Shows one tool borrow order and lets the user act on it. onCreate binds the views and calls
 * initView, which builds the view model with a callback keyed on event names, attaches an adapter
 * over the view model's data_Array and queries the order whose id came in the Intent. Each load
 * result decides which action buttons appear, and each action result shows a message, then reloads
 * or closes. Returning a tool alternates between a quantity dialog (showTurnToolView) and a time
 * picker (initCalendar), which share return_num, return_date and returnToolDetails.
 * timePickerBuilder is created at the end of initView and must exist before the dialog's
 * change-time button is used.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.BorrowOrderDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableOrToolApplyProcessListActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request.ReqAddToolBorrowOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolBorrowOrderDetails;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogNumberControlView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage.BorrowOrderDetailViewModel;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BorrowOrderDetailActivity extends FatherActivity {

    @BindView(R.id.myNavView)
    public MyNavView myNavView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.btn_recreate)
    Button btn_recreate;
    /**
     * Bottom bar holding btn_delete and btn_recreate; load_success hides it whenever no action
     * applies.
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    private BorrowOrderDetailAdapter mAdapter;

    /**
     * Its data_Array is passed to the adapter once, in initView; after a load only
     * notifyDataSetChanged is called, and the adapter is never given a new list.
     */
    public BorrowOrderDetailViewModel mViewModel;

    /**
     * The popup and its item list are built together on the first right-nav click, so a null list
     * means the popup does not exist yet.
     */
    private ArrayList<String> mPopup_list;
    private MyPopWindow mPopup_more;

    private MyDialogNumberControlView myDialogNumberControlView;

    /**
     * Display text in the "yyyy.MM.dd HH:mm" pattern. It is set to now when the return dialog
     * opens with it empty, replaced by the picker's choice, and cleared on cancel or confirm.
     */
    private String return_date;

    /**
     * Chosen return quantity as text. Empty means no valid quantity, and then both confirm and
     * change-time do nothing.
     */
    private String return_num = "";

    private TimePickerBuilder timePickerBuilder;
    private TimePickerView mPvTime;
    /**
     * Keeps the tool across the dialog-to-picker round trip, so the picker callback can reopen the
     * dialog for the same tool.
     */
    private ToolListModel returnToolDetails;

    /**
     * Null until the first load_success. The return, delete, cancel and re-edit actions all read
     * tool_borrow_id or details from it.
     */
    public ToolBorrowOrderDetails toolBorrowOrderDetails;
    String tool_borrow_id;
    /**
     * Only the value "skilledWorker" makes any action buttons appear; for every other value the
     * bottom bar is hidden.
     */
    public String roles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow_order_detail);
        ButterKnife.bind(this);

        MyLog.getCassName();

        initView();
    }

    private void initView() {

        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View leftRightView, int position) {
                BorrowOrderDetailActivity.this.finish();
            }

            public void rightClick(View leftRightView, int position) {
                showMorePopup(leftRightView);
            }
        });

        // The callback receives an event name plus a payload whose type depends on the event: the
        // order details for load_success, and an action-type string for the return/borrow events.
        mViewModel = new BorrowOrderDetailViewModel(
                (name, params) -> {
                    switch (name) {
                        case "load_success":
                            dismiss();
                            toolBorrowOrderDetails= (ToolBorrowOrderDetails) params;
                            // Status "2" shows delete plus re-edit, "1" or "3" show only cancel,
                            // and "8" shows only the right button labelled delete. The text given
                            // to btn_delete here is what onViewClicked later reads to choose
                            // between delete and cancel.
                            if ("skilledWorker".equals(roles)) {
                                if ("2".equals(toolBorrowOrderDetails.status)){
                                    btn_delete.setText("删除");
                                    btn_delete.setVisibility(View.VISIBLE);

                                    btn_recreate.setText("重新编辑");
                                    btn_recreate.setVisibility(View.VISIBLE);
                                    ll.setVisibility(View.VISIBLE);
                                }else if ("1".equals(toolBorrowOrderDetails.status)
                                        ||"3".equals(toolBorrowOrderDetails.status)){
                                    btn_delete.setText("取消");
                                    btn_delete.setVisibility(View.VISIBLE);
                                    btn_recreate.setVisibility(View.GONE);
                                    ll.setVisibility(View.VISIBLE);
                                }else if ("8".equals(toolBorrowOrderDetails.status)){
                                    btn_delete.setVisibility(View.GONE);
                                    btn_recreate.setText("删除");
                                    btn_recreate.setVisibility(View.VISIBLE);
                                    ll.setVisibility(View.VISIBLE);
                                }else {
                                    ll.setVisibility(View.GONE);
                                }
                            }else {
                                ll.setVisibility(View.GONE);
                            }

                            mAdapter.notifyDataSetChanged();
                            break;
                        case "CANCEL_TOOL_BORROW_ORDER_SUCCESS":
                            showSuccessWithStatus("取消成功");
                            // The order is queried again one second after the success message, so
                            // the new status resets the buttons.
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mViewModel.queryToolBorrowOrderDetails(tool_borrow_id);
                                }
                            }, 1000);
                            break;
                        case "CANCEL_TOOL_BORROW_ORDER_FAIL":
                            showErrorWithStatus("取消失败");
                            mShowExceptionUIHelper.refreshUI(0);
                            break;
                        case "RETURN_OR_BORROW_TOOL_FAIL":
                            // The payload is the action type that was passed to
                            // returnOrBorrowTool: "2" is borrow and "3" is return. This screen
                            // only sends "3". Any other value shows no message.
                            String params1= (String) params;
                            if ("2".equals(params1)) {
                                showErrorWithStatus("借用失败");
                            }else if ("3".equals(params1)) {
                                showErrorWithStatus("归还失败");
                            }
                            break;
                        case "RETURN_OR_BORROW_TOOL_SUCCESS":
                            String params2= (String) params;
                            if ("2".equals(params2)) {
                                showSuccessWithStatus("借用成功");
                            }else if ("3".equals(params2)) {
                                showSuccessWithStatus("归还成功");
                            }
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mViewModel.queryToolBorrowOrderDetails(tool_borrow_id);
                                }
                            }, 1000);
                            break;
                        case "CONFIRM_TOOL_SUBTENANCY_FAIL":
                            showErrorWithStatus("转借失败");
                            break;
                        case "CONFIRM_TOOL_SUBTENANCY_SUCCESS":
                            showSuccessWithStatus("转借成功");
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mViewModel.queryToolBorrowOrderDetails(tool_borrow_id);
                                }
                            }, 1000);
                            break;

                        case "DELETE_TOOL_BORROW_ORDER_SUCCESS":
                            showSuccessWithStatus("删除成功");
                            // The order no longer exists, so the screen closes one second later
                            // instead of reloading.
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                            break;
                        case "DELETE_TOOL_BORROW_ORDER_FAIL":
                            showErrorWithStatus("删除失败");
                            mShowExceptionUIHelper.refreshUI(0);
                            break;
                        case "load_failure":
                            dismiss();
                            // The order could not be loaded. A non-cancelable dialog reports that
                            // the request was deleted, and its button closes both the dialog and
                            // this screen. Inside the anonymous class, dismiss() refers to the
                            // dialog.
                            MyDialogViewSingle myDialogView = new MyDialogViewSingle(this) {
                                @Override
                                protected void onBottomClick() throws InterruptedException {
                                    dismiss();
                                    BorrowOrderDetailActivity.this.finish();
                                }
                            };
                            myDialogView.show();

                            myDialogView.setCancel(false);
                            myDialogView.setContentviewText("申请单已被删除");
                            myDialogView.setButtonviewText("我知道了");
                            break;
                    }
                }, BorrowOrderDetailActivity.this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BorrowOrderDetailAdapter(this,
                mViewModel.data_Array);
        recyclerView.setAdapter(mAdapter);

        // The extras are read after the view model callback is built. This is fine because the
        // callbacks read tool_borrow_id only when they run, and the first query is made below.
        tool_borrow_id = getIntent().getStringExtra("tool_borrow_id");
        roles=getIntent().getStringExtra("roles");
        // The exception view's retry action repeats the same detail query.
        initShowExceptionView(recyclerView, () -> {
            mViewModel.queryToolBorrowOrderDetails(tool_borrow_id);
        });
        mViewModel.queryToolBorrowOrderDetails(tool_borrow_id);

        // Must run before the return dialog's change-time button is pressed, because that button
        // uses timePickerBuilder.
        initCalendar();
    }

    /**
     * Builds a fresh return dialog each time it is called, including each reopen after the time
     * picker. Cancel and confirm both clear the shared return state. Confirm sends return type "3"
     * with the chosen time and quantity. Change-time hides the dialog and opens the picker.
     */
    public void showTurnToolView(ToolListModel toolDetails) {
        returnToolDetails = toolDetails;
        // The date is defaulted only when empty, so a time just chosen in the picker survives when
        // the dialog is rebuilt.
        if (TextUtils.isEmpty(return_date)) {
            return_date = DateUtil.formatDate(new Date(), "yyyy.MM.dd HH:mm");
        }
        myDialogNumberControlView = new MyDialogNumberControlView(this) {
            @Override
            protected void onLeftClick() {
                return_num = "";
                return_date = "";
                returnToolDetails = null;
                myDialogNumberControlView.dismiss();
            }

            @Override
            protected void onRightClick() {
                // Confirm is ignored until a quantity has been entered.
                if (TextUtils.isEmpty(return_num)) {
                    return;
                }
                // The displayed time is converted from "yyyy.MM.dd HH:mm" to the "yyyyMMddHHmmss"
                // pattern before sending. The tool id comes from the captured toolDetails
                // parameter, not from the returnToolDetails field.
                mViewModel.returnOrBorrowTool(toolBorrowOrderDetails.tool_borrow_id, toolDetails.public_tool_id, "3"
                        , CommonUtils.formatDate("yyyy.MM.dd HH:mm", "yyyyMMddHHmmss", return_date), return_num);
                return_num = "";
                return_date = "";
                returnToolDetails = null;
                myDialogNumberControlView.dismiss();
            }

            @Override
            protected void onCenterClick() {
                // This guard ensures return_num is non-empty whenever the picker callback runs, so
                // that callback's own empty check can pass.
                if (TextUtils.isEmpty(return_num)) {
                    return;
                }
                // The picker always opens on the current time, not on the previously chosen
                // return_date.
                timePickerBuilder.setDate(Calendar.getInstance());

                mPvTime = timePickerBuilder.build();
                mPvTime.show(recyclerView, true);
                // The dialog is hidden while the picker is shown; onTimeSelect builds a new dialog
                // if the chosen time is accepted.
                myDialogNumberControlView.dismiss();
            }
        };
        myDialogNumberControlView.show();
        myDialogNumberControlView.isDismiss = false;
        myDialogNumberControlView.setTitleText(true, "确认归还该工具？");
        myDialogNumberControlView.setContentText("归还时间：" + return_date);
        myDialogNumberControlView.setCountText("归还数量：");
        myDialogNumberControlView.setNumberControlLlMargin(25, 10, 25, 20);
        myDialogNumberControlView.setLeftButtonText("取消");
        myDialogNumberControlView.setCenterButtonText("修改时间");
        myDialogNumberControlView.setRightButtonText("确认");
        myDialogNumberControlView.commonNumberControl.setShowPop(false);
        // The minimum of 1, together with the listener below, keeps any entered quantity at or
        // above 1.
        myDialogNumberControlView.commonNumberControl.setMinNum(1);
        myDialogNumberControlView.commonNumberControl.setEditTextListener(number -> {
            if (!TextUtils.isEmpty(number)) {
                // A typed "0" is replaced with "1" in both the field and return_num, matching the
                // minimum.
                if ("0".equals(number)) {
                    return_num = "1";
                    myDialogNumberControlView.commonNumberControl.setCurrentNum("1");
                } else {
                    return_num = number;
                }

            } else {
                return_num = "";
            }
        });
        // If borrow_num is empty, neither a maximum nor a starting quantity is set. Both counts
        // are parsed with Long.parseLong, so non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(toolDetails.borrow_num)) {
            //有归还则计算总数量-已归还数量   即可归还数量
            if (!TextUtils.isEmpty(toolDetails.return_num)&&!"0".equals(toolDetails.return_num)) {
                // The returnable count is borrowed minus already returned. For example, borrow_num
                // "5" and return_num "2" give a maximum of 3, which is also the default quantity.
                // toolDetails.return_num is the tool's returned count, not the field of the same
                // name.
                long max = Long.parseLong(toolDetails.borrow_num) - Long.parseLong(toolDetails.return_num);
                myDialogNumberControlView.commonNumberControl.setMaxNum(max);
                // A quantity chosen before the trip to the picker is restored instead of the
                // default.
                if (!TextUtils.isEmpty(return_num)) {
                    myDialogNumberControlView.commonNumberControl.setCurrentNum(return_num);
                } else {
                    myDialogNumberControlView.commonNumberControl.setCurrentNum(String.valueOf(max));
                }
            } else {
                myDialogNumberControlView.commonNumberControl.setMaxNum(Long.parseLong(toolDetails.borrow_num));
                if (!TextUtils.isEmpty(return_num)) {
                    myDialogNumberControlView.commonNumberControl.setCurrentNum(return_num);
                } else {
                    myDialogNumberControlView.commonNumberControl.setCurrentNum(toolDetails.borrow_num);
                }
            }
        }

    /*
     * outside 点击外部是否消失
     *
     * */
        myDialogNumberControlView.setCanceledOnTouchOutside(false);//点击外部不消失
    }

    /**
     * The picker range runs from January 1 of this year to December 31 twenty years ahead.
     * Calendar months are 0-based, so 0 and 11 are January and December.
     */
    @SuppressLint("ResourceAsColor")
    private void initCalendar() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31);

        // The picker shows year, month, day, hour and minute, with seconds hidden. It opens on
        // now, cannot be closed by tapping outside, and attaches to the rl_root view.
        timePickerBuilder = new TimePickerBuilder(BorrowOrderDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A time later than now is rejected. The dialog was dismissed when the picker
                // opened and is not rebuilt here, while return_num and returnToolDetails stay set.
                if (date.getTime()>new Date().getTime()){
                    showFail("归还时间不得晚于当前时间");
                    return;
                }
                // Only the first detail's practical_start_time is checked, parsed as
                // "yyyyMMddHHmmss". If parsing fails, the trace is printed and the earliest-time
                // check is skipped.
                if (!CommonUtils.IsNull(toolBorrowOrderDetails.details)){
                    if (!TextUtils.isEmpty(toolBorrowOrderDetails.details.get(0).practical_start_time)){
                        try {
                            Date date1 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                                    .parse(toolBorrowOrderDetails.details.get(0).practical_start_time);
                            if (date.getTime()<date1.getTime()){
                                showFail("归还时间不得早于实际借用时间");
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (TextUtils.isEmpty(return_num)) {
                    return;
                }
                // The accepted time is stored in display format, then the dialog is rebuilt for
                // the same tool with that time and the kept quantity.
                return_date = DateUtil.formatDate(date, "yyyy.MM.dd HH:mm");
                showTurnToolView(returnToolDetails);
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {

                // The custom layout supplies its own buttons. Submit calls returnData, which
                // passes the selected time to the OnTimeSelectListener above. Cancel just closes
                // the picker.
                final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button btnCancel = (Button) v.findViewById(R.id.btnCancel);

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvTime.returnData();
                        mPvTime.dismiss();

                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvTime.dismiss();

                    }
                });
            }
        })
                .setDividerColor(Color.DKGRAY)//设置线条的颜色
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")//设置空字符串以隐藏单位提示
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))
                .setBackgroundId(0xb0000000)//弹窗外部背景色
                .setOutSideCancelable(false)
        ;
    }

    /**
     * The popup's only item opens the apply-process list for this order. Later clicks on the nav
     * button toggle the same popup between shown and dismissed.
     */
    private void showMorePopup(View centerView) {
        if (mPopup_list == null) {
            mPopup_list = new ArrayList<>();
            mPopup_list.add("申请记录");
            mPopup_more = new MyPopWindow(this) {
                @Override
                protected void onItemClick(int position) {
                    if ("申请记录".equals(mPopup_list.get(position))) {
                        ConsumableOrToolApplyProcessListActivity.launch(BorrowOrderDetailActivity.this,
                                tool_borrow_id);
                    }
                }
            };
            mPopup_more.addPopWindow(mPopup_list, R.drawable.men_bg, 7);
        }
        if (mPopup_more.isShowing()) {
            mPopup_more.dismiss();
        } else {
            mPopup_more.showPopWindowByDown(centerView);
        }
    }

    /**
     * btn_delete's label, set in load_success, decides between a delete and a cancel request.
     * btn_recreate either confirms a delete (label "删除", status "8") or starts re-editing.
     */
    @OnClick({R.id.btn_delete, R.id.btn_recreate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                MyDialogView dialogView = new MyDialogView(BorrowOrderDetailActivity.this) {
                    @Override
                    protected void onApproveClick() {
                        if ("删除".equals(btn_delete.getText().toString())) {
                            mViewModel.deleteToolBorrowOrder(toolBorrowOrderDetails.tool_borrow_id);
                        } else {
                            mViewModel.cancelToolBorrowOrder(toolBorrowOrderDetails.tool_borrow_id);
                        }
                    }

                    @Override
                    protected void onRejectClick() {
                    }
                };
                dialogView.show();
                // The dialog texts follow the same label check as onApproveClick, so the prompt
                // always matches the request that is sent.
                if ("删除".equals(btn_delete.getText().toString())) {
                    dialogView.setTitleText(false, "确认删除该借用单？");
                    dialogView.setRejectText("取消");
                    dialogView.setApproveText("删除");
                }else {
                    dialogView.setTitleText(false, "确认取消该借用单？");
                    dialogView.setRejectText("关闭");
                    dialogView.setApproveText("确认取消");
                }

                dialogView.setCanceledOnTouchOutside(false);
                break;
            case R.id.btn_recreate:
                if ("删除".equals(btn_recreate.getText().toString())) {
                    MyDialogView dialogView2 = new MyDialogView(BorrowOrderDetailActivity.this) {
                        @Override
                        protected void onApproveClick() {
                            mViewModel.deleteToolBorrowOrder(toolBorrowOrderDetails.tool_borrow_id);
                        }

                        @Override
                        protected void onRejectClick() {
                        }
                    };
                    dialogView2.show();
                    dialogView2.setTitleText(false, "确认删除该借用单？");
                    dialogView2.setRejectText("取消");
                    dialogView2.setApproveText("删除");
                    dialogView2.setCanceledOnTouchOutside(false);
                }else {
                    // The order details are copied into an add-order request through a Gson JSON
                    // round trip; only fields whose JSON names match carry over. The copy is
                    // stored in SelectDataOperation for the create screen, and this screen
                    // finishes.
                    Gson gson = new Gson();
                    ReqAddToolBorrowOrder reqAddToolBorrowOrder=
                            gson.fromJson(gson.toJson(toolBorrowOrderDetails), ReqAddToolBorrowOrder.class);
                    SelectDataOperation.getInstance().setReqAddToolBorrowOrder(reqAddToolBorrowOrder);
                    CreateBorrowOrderActivity.launch(BorrowOrderDetailActivity.this,false,true);
                    finish();
                }
                break;
        }
    }

    /**
     * The caller is an Activity, so no new-task flag is added.
     */
    public static void launch(Activity context, String order_id,String roles) {
        Intent intent = new Intent(context, BorrowOrderDetailActivity.class);
        intent.putExtra("tool_borrow_id", order_id);
        intent.putExtra("roles", roles);
        context.startActivity(intent);
    }

    /**
     * When isPush is true, FLAG_ACTIVITY_NEW_TASK is added, which Android requires when an
     * activity is started from a context that is not an Activity.
     */
    public static void launch(Context context, String order_id,String roles, boolean isPush) {
        Intent intent = new Intent(context, BorrowOrderDetailActivity.class);
        if (isPush){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tool_borrow_id", order_id);
        intent.putExtra("roles", roles);
        context.startActivity(intent);
    }
}
