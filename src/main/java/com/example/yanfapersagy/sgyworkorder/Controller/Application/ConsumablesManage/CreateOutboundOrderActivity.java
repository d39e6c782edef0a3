/*
 * Screen for creating or editing a consumables outbound order. The navigation bar's right button
 * validates and submits the request model held by CreateOutboundOrderViewModel. Cells of
 * CreateOutboundOrderAdapter open pickers for the warehouse, date, receiver and department, and
 * add or remove consumables. Each picker writes its result into mViewModel.mModel and then calls
 * initData, and the view model answers through a name-keyed callback. Results from the search and
 * consumable-library screens arrive as EventBus events, and the SelectDataOperation singleton
 * carries the edited order in and the chosen consumables back and forth.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.CreateOutboundOrderAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.WarehouseListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage.CreateOutboundOrderViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件名：CreateOutboundOrderActivity <br/>
 * 说明：新建出库单 <br/>
 */
public class CreateOutboundOrderActivity extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView myNavView;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private SelectListPopupWindow mPopupWarehouse;    //选择仓库下拉框
    /**
     * Backing list for the warehouse popup; each WARE_HOUSE_LOAD_SUCCESS clears and refills it, so
     * the popup shows only the latest query result.
     */
    private List<WarehouseListModel> warehouseListModelList;

    private CreateOutboundOrderAdapter mAdapter;

    /**
     * Holds mModel, the request sent on submit, and data_Array, the list the adapter shows; it is
     * created in initView, so nothing may touch it before that runs.
     */
    public CreateOutboundOrderViewModel mViewModel;

    private MyDialogView myDialogView;    //提示框
    /**
     * Set only through the one-argument constructor and read by
     * onEvent(CreateOutboundOrderActivity) when such an instance arrives as an event.
     */
    private String eventAction;
    /**
     * Read from the isEdit extra; decides the title, where the initial model comes from, and
     * whether submit re-creates or creates the order.
     */
    private boolean isEdit;
    /**
     * Sent as entrance_type for new orders and passed to every warehouse query.
     */
    private boolean is_keeper;           //是否是保管员

    // 日历控件
    private TimePickerView mPvTime;
    /**
     * Configured once in initCalendar; each date click resets its date and builds a fresh mPvTime
     * from it.
     */
    private TimePickerBuilder timePickerBuilder;

    public CreateOutboundOrderActivity() {
    }

    /**
     * Used as an event payload rather than as a screen: onEvent(CreateOutboundOrderActivity) reads
     * the tag stored here.
     */
    public CreateOutboundOrderActivity(String eventAction) {
        this.eventAction = eventAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_out_bound_order);

        // Paired with unregister in onDestroy; receiver, department and consumable-add results
        // arrive through this registration.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);

        MyLog.getCassName();

        initView();
    }

    private void initView() {
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            // Validation stops at the first failure and shows a message. For example, with a
            // warehouse chosen and two consumables where the second has outbound_num "", the
            // incomplete-info message shows and nothing is sent. Null entries in the consumables
            // list are skipped, and only a fully valid model reaches the create or re-create call.
            @Override
            public void rightClick(View v, int index) {
                if (TextUtils.isEmpty(mViewModel.mModel.warehouse_name)) {
                    showFail("请选择仓库");
                    return;
                }
                if (CommonUtils.IsNull(mViewModel.mModel.consumables)) {
                    showFail("请添加耗材");
                    return;
                }
                for (ReqCreateoutBoundOrder.Consumables consumables : mViewModel.mModel.consumables) {
                    if (consumables != null) {
                        if (TextUtils.isEmpty(consumables.outbound_num)) {
                            showFail("请完善耗材信息");
                            return;
                        }
                        // A line whose stock is reported as "0" blocks submission even if a
                        // quantity was entered.
                        if ("0".equals(consumables.physical_count)) {
                            showFail("库存数量不足");
                            return;
                        }
                        if ("0".equals(consumables.outbound_num)) {
                            showFail("耗材数量不能为0");
                            return;
                        }
                    }
                }
                if (isEdit) {
                    mViewModel.reCreateConsumableOutboundOrder();
                } else {
                    mViewModel.createConsumableOutboundOrder();
                }
            }
        });
        initShowExceptionView(mRecyclerView, () -> {});
        // The callback dispatches on the event name and ignores unknown names. It uses mAdapter
        // and warehouseListModelList, which are assigned below, so it relies on the view model not
        // reporting during construction.
        mViewModel = new CreateOutboundOrderViewModel((name, params) -> {
            switch (name) {
                case "load_success":   //更新列表
                    mAdapter.notifyDataSetChanged();
                    break;
                case "CREATE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS":
                    showSuccessWithStatus("提交成功");
                    // The 1000 ms delay lets the success message show before the screen closes.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    break;
                case "CREATE_CONSUMABLE_OUT_BOUND_ORDER_FAIL":
                    showErrorWithStatus("提交失败");
                    break;
                case "WARE_HOUSE_LOAD_SUCCESS":
                    dismiss();
                    // Cleared first so that null params yield an empty popup rather than stale
                    // entries.
                    warehouseListModelList.clear();
                    if (!CommonUtils.IsNull(params)) {
                        warehouseListModelList.addAll((Collection<WarehouseListModel>) params);
                    }
                    showChoseMajorPopup(warehouseListModelList);
                    break;
            }
        }, this);
        warehouseListModelList = new ArrayList();
        is_keeper = getIntent().getBooleanExtra("is_keeper",false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the view model's data_Array, so changes to that list appear once
        // notifyDataSetChanged runs on load_success.
        mAdapter = new CreateOutboundOrderAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
        if (isEdit) {
            myNavView.setTitle("编辑出库单");
            // The order to edit is handed over through the singleton and taken once. Clearing it
            // at once keeps a later screen from picking it up. If none is waiting, the default
            // model stays and initData is not called.
            ReqCreateoutBoundOrder reqCreateoutBoundOrder = SelectDataOperation.getInstance().getReqCreateoutBoundOrder();
            SelectDataOperation.getInstance().setReqCreateoutBoundOrder(null);
            if (reqCreateoutBoundOrder != null) {
                mViewModel.mModel = reqCreateoutBoundOrder;
                mViewModel.initData();
            }
        } else {
            myNavView.setTitle("新建出库单");
            // Keepers are tagged "1", everyone else "2".
            mViewModel.mModel.entrance_type = is_keeper ? "1" : "2";
            mViewModel.mModel.project_id = getIntent().getStringExtra("project_id");
            // Presets the department from the user's entry for this project. The first matching
            // non-null entry wins; if no entry matches, the department stays unchanged.
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                for (UserContent content : MyApplication.getSelf().userModel.content) {
                    if (content != null && mViewModel.mModel.project_id.equals(content.projectId)) {
                        mViewModel.mModel.deparment_id = content.dept_id;
                        mViewModel.mModel.deparment_name = content.dept_name;
                        break;
                    }
                }
            }
            mViewModel.initData();
        }
        initCalendar();
        mAdapter.setOnItemClick(new CreateOutboundOrderAdapter.OnItemClick() {
            @Override
            public void clickWarehouseName() {
                // With consumables already chosen, switching warehouse asks for confirmation,
                // because approving clears those consumables before the new query.
                if (!CommonUtils.IsNull(mViewModel.mModel.consumables)) {
                    myDialogView = new MyDialogView(CreateOutboundOrderActivity.this) {
                        @Override
                        protected void onRejectClick() {
                            dismiss();
                        }

                        @Override
                        protected void onApproveClick() {
                            dismiss();
                            mViewModel.mModel.consumables.clear();
                            mViewModel.initData();
                            // The popup opens only after the list arrives through
                            // WARE_HOUSE_LOAD_SUCCESS.
                            mViewModel.queryWarehouseList(is_keeper);
                        }
                    };
                    myDialogView.show();
                    myDialogView.setTitleText(true, "确定切换仓库？");
                    myDialogView.setContentText("切换仓库将清空以下耗材");
                    myDialogView.setCanceledOnTouchOutside(false);
                } else {
                    mViewModel.queryWarehouseList(is_keeper);
                }
            }

            @Override
            public void clickOutboundDate() {
                // Resets to today on every open, so an earlier choice is not preselected; the
                // builder is reused and a new picker view is built each time.
                timePickerBuilder.setDate(Calendar.getInstance());
                mPvTime = timePickerBuilder.build();
                mPvTime.show(mRecyclerView, true);
            }

            @Override
            public void clickReceiverName() {
                dismissSoftKeyboard();
                // The current receiver, if any, is passed as the preselected entry. The tag 772
                // sent with the search is matched in onEvent to write the receiver fields.
                ChuanZhiBean bean = new ChuanZhiBean();
                if (!TextUtils.isEmpty(mViewModel.mModel.receiver_id)) {
                    if (!TextUtils.isEmpty(mViewModel.mModel.receiver_position_id)) {
                        bean.multiplePositionId = mViewModel.mModel.receiver_position_id;
                    }
                    bean.obj_id = mViewModel.mModel.receiver_id;
                    bean.obj_name = mViewModel.mModel.receiver_name;
                }
                bean.canEmpty = false;
                bean.childBean.add(bean);
                CommonSearchActivity.launch(CreateOutboundOrderActivity.this, false, false, mViewModel.mModel.project_id, 772, bean);
            }

            @Override
            public void addDeparmentName() {
                dismissSoftKeyboard();
                ChuanZhiBean bean = new ChuanZhiBean();
                // Department search uses tag 770, and only an existing department is preselected.
                if (!TextUtils.isEmpty(mViewModel.mModel.deparment_id)) {
                    bean.obj_name = mViewModel.mModel.deparment_name;
                    bean.obj_id = mViewModel.mModel.deparment_id;
                    bean.childBean.add(bean);
                }
                CommonSearchActivity.launch(CreateOutboundOrderActivity.this, false, true, mViewModel.mModel.project_id, 770, bean);
            }

            @Override
            public void addConsumablesOrTools() {
                if (!CommonUtils.IsNull(mViewModel.mModel.warehouse_name)) {
                    // The shared chosen-consumables list is reset and seeded with the current
                    // lines so the library screen starts from them; onEvent reads it back when
                    // addConsumablesSure arrives.
                    SelectDataOperation.getInstance().clearChooseOutConsumableDetailList();
                    if (!CommonUtils.IsNull(mViewModel.mModel.consumables)) {    // 已经选的耗材添加到list里面
                        SelectDataOperation.getInstance().getChooseOutConsumableDetailList().addAll(mViewModel.mModel.consumables);
                    }
                    ConsumableLibraryActivity.launch(CreateOutboundOrderActivity.this, mViewModel.mModel.project_id, mViewModel.mModel.warehouse_id, "CreateOutboundOrderActivity");
                } else {
                    showFail("请先选择仓库");
                }
            }

            @Override
            public void delConsumablesOrTools(int position) {
                // Removes by adapter position, so position must index mModel.consumables directly.
                showWithStatus("正在加载中");
                mViewModel.mModel.consumables.remove(position);
                mViewModel.initData();
                dismiss();
            }
        });

    }

    /**
     * 返回所选中人选者的值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        // Both search screens answer with the same event type. enter picks which fields to update,
        // and any other value just refreshes.
        if (bean.enter == 772) {
            if (!CommonUtils.IsNull(bean.childBean)) {
                mViewModel.mModel.receiver_id = bean.childBean.get(0).obj_id;
                mViewModel.mModel.receiver_name = bean.childBean.get(0).obj_name;
                mViewModel.mModel.receiver_position_id = bean.childBean.get(0).multiplePositionId;
            } else {
                mViewModel.mModel.receiver_id = "";
                mViewModel.mModel.receiver_name = "";
                mViewModel.mModel.receiver_position_id = "";
            }
        } else if (bean.enter == 770) {
            // An empty department result becomes one blank entry, so get(0) below works and both
            // fields end up as empty strings.
            if (CommonUtils.IsNull(bean.childBean)) {
                ChuanZhiBean subBean = new ChuanZhiBean();
                subBean.obj_id = "";
                subBean.obj_name = "";
                bean.childBean.add(subBean);
            }
            mViewModel.mModel.deparment_id = bean.childBean.get(0).obj_id;
            mViewModel.mModel.deparment_name = bean.childBean.get(0).obj_name;
        }
        mViewModel.initData();
    }

    /**
     * A new popup is built for each query; choosing row i copies that warehouse's id and name into
     * the model and refreshes the list.
     */
    private void showChoseMajorPopup(final List<WarehouseListModel> warehouseListModelList) {     //展示选择仓库下拉框
        mPopupWarehouse = new SelectListPopupWindow(this, v -> mPopupWarehouse.dismiss());
        mPopupWarehouse.setBtn(false, "");
        mPopupWarehouse.setTitle(true, "选择仓库");
        mPopupWarehouse.setBtnbottom(false, "");
        mPopupWarehouse.setList(warehouseListModelList, "WarehouseList");
        mPopupWarehouse.setOnItemClickListener(position -> {
            mViewModel.mModel.warehouse_id = warehouseListModelList.get(position).warehouse_id;
            mViewModel.mModel.warehouse_name = warehouseListModelList.get(position).warehouse_name;
            mViewModel.initData();
        });
        mPopupWarehouse.showAtLocation(myNavView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateOutboundOrderActivity activity) {
        // Only the addConsumablesSure action applies. The model's lines are replaced wholesale by
        // the shared list, so items dropped in the library screen disappear here too.
        if ("addConsumablesSure".equals(activity.eventAction)) {
            mViewModel.mModel.consumables.clear();
            mViewModel.mModel.consumables.addAll(SelectDataOperation.getInstance().getChooseOutConsumableDetailList());
            mViewModel.initData();
        }
    }

    private void initCalendar() {
        // The selectable range runs from January 1 of the current year to December 31 twenty years
        // later. For example, opened in year Y, it spans Y-01-01 to (Y+20)-12-31. Only the year,
        // month and day wheels are shown.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), Calendar.JANUARY, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31);
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the day part is compared, while the stored value has the yyyyMMddHHmmss
                // form. A rejected date leaves outbound_date unchanged.
                if (CommonUtils.compareTimeTwo(DateUtil.formatDate(date, "yyyyMMdd")) > 0) {
                    // 判断选择时间小于当前时间
                    showFail("出库日期不得早于当前时间");
                } else {
                    mViewModel.mModel.outbound_date = DateUtil.formatDate(date, "yyyyMMddHHmmss");
                    mViewModel.initData();
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The custom layout's buttons drive the picker: returnData fires onTimeSelect
                // before the dismiss. The lambdas read mPvTime at click time, by which point
                // clickOutboundDate has assigned it.
                Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(v1 -> {
                    mPvTime.returnData();
                    mPvTime.dismiss();
                });
                btnCancel.setOnClickListener(v12 -> mPvTime.dismiss());
            }
        }).setDividerColor(Color.DKGRAY)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())//系统时间设置为当前时间
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000) //设置外部遮罩颜色
                .setOutSideCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also clears the shared consumables list, so no selection outlives this screen.
        EventBus.getDefault().unregister(this);
        SelectDataOperation.getInstance().clearChooseOutConsumableDetailList();
    }

    /**
     * project_id must be non-null, because initView matches it against the user's projects with
     * equals.
     */
    public static void launch(Activity activity, boolean is_keeper,String project_id) { //新建出库单
        Intent intent = new Intent(activity, CreateOutboundOrderActivity.class);
        intent.putExtra("is_keeper",is_keeper);
        intent.putExtra("project_id",project_id);
        activity.startActivity(intent);
    }

    /**
     * No project_id is passed; the order to edit must already sit in SelectDataOperation, or the
     * screen opens with the default model.
     */
    public static void launch(Activity activity, boolean is_keeper,boolean isEdit) { //编辑出库单
        Intent intent = new Intent(activity, CreateOutboundOrderActivity.class);
        intent.putExtra("is_keeper",is_keeper);
        intent.putExtra("isEdit",isEdit);
        activity.startActivity(intent);
    }
}
