/*
 * Screen for creating or editing a consumables inbound order. The activity reads its launch
 * extras, creates a view model whose mModel holds the warehouse, date, consumables and
 * attachments, and shows the view model's data_Array through a RecyclerView adapter. Adapter
 * callbacks open warehouse and shelf popups, a date picker, a file chooser and the consumable
 * library screen; edits are written into mViewModel.mModel and followed by initData. Chosen
 * consumables pass through the SelectDataOperation singleton and come back through an EventBus
 * event. The nav bar's right button checks stock and quantities before asking the view model to
 * create or re-create the order, and results come back as string keys.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Intent;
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
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.CreateInboundOrderAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateinBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.WarehouseListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.ObservableForImage;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FileRuleUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage.CreateInboundOrderViewModel;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * - @fileName : CreateInboundOrderActivity
 * - @des :  新建入库单
 */
public class CreateInboundOrderActivity extends FatherActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate, so it is unusable before that call; the companion
     * binding class clears it on unbind.
     */
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CreateInboundOrderAdapter mAdapter;
    /**
     * Holds mModel (the request being built), the adapter's data_Array, and the basePostion and
     * totalPostion row offsets used by this screen.
     */
    public CreateInboundOrderViewModel mViewModel;

    /**
     * Request code for the file chooser; onActivityResult only handles results carrying it.
     */
    public final static int REQUEST_CODE_FILE = 1;
    /**
     * Recomputed on every submit; scrollRefreshPostion keeps the consumables index (not the
     * adapter row) of the first item whose quantity exceeds its stock.
     */
    public boolean isScrollRefresh;//是否滚到滚到到某个位置刷新
    public int scrollRefreshPostion;//当前库存不足的耗材，进行标示，滚到到某个位置刷新

    private TimePickerView mPvTime;
    private TimePickerBuilder timePickerBuilder;

    /**
     * Read from the "is_keeper" extra and passed to every warehouse list query.
     */
    private boolean is_keeper;//是否为仓库管理员
    /**
     * Read from the "isEdit" extra; it chooses the title, where the model comes from and which
     * submit call runs.
     */
    private boolean isEdit;//false 新建入库单 true编辑入库单

    /**
     * True when the warehouse list is loaded for the warehouse picker, false when it is loaded
     * only to find a shelf list; read when WARE_HOUSE_LOAD_SUCCESS arrives.
     */
    private boolean is_show_list;
    /**
     * Cleared and refilled on each warehouse load.
     */
    private List<WarehouseListModel> warehouseListModelList;
    /**
     * Shared by the warehouse and shelf popups; each show replaces the previous instance.
     */
    private SelectListPopupWindow mPopupWarehouse;


    //选择的仓库
    private WarehouseListModel chooseWarehouseListModel;
    //当前选中的耗材
    private ReqCreateinBoundOrder.Consumables chooseConsumables;

    //选择添加耗材
    private String eventAction;

    private MyDialogView myDialogView;
    /**
     * Instances built with an action serve as EventBus events; onEvent reads eventAction from the
     * posted instance.
     */
    public CreateInboundOrderActivity(String eventAction) {
        this.eventAction = eventAction;
    }

    /**
     * Android creates activities through the no-argument constructor, so this one must stay.
     */
    public CreateInboundOrderActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_in_bound_order);
        // Registered here and unregistered in onDestroy, so onEvent only fires while the screen
        // exists.
        EventBus.getDefault().register(this);
        // Must run before initView, which uses myNavView and recyclerView.
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();

    }

    private void initView() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // Left button closes the screen; right button validates and submits.
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void rightClick(View v, int index) {
                dismissSoftKeyboard();
                //提交按钮，判断是否都有值，提交

                if (TextUtils.isEmpty(mViewModel.mModel.warehouse_name)) {
                    showFail("请选择仓库");
                    return;
                }
                // An empty consumables list blocks submission.
                if (CommonUtils.IsNull(mViewModel.mModel.consumables)) {
                    showFail("请添加耗材");
                    return;
                }
                // Reset so that flags from an earlier submit attempt are recomputed.
                isScrollRefresh = false;
                int allSize = mViewModel.mModel.consumables.size();
                for (int i = 0; allSize > i; i++) {
                    if (mViewModel.mModel.consumables.get(i) != null) {
                        //判断库存，未填写数量的留给下面的检查提示
                        if (TextUtils.isEmpty(mViewModel.mModel.consumables.get(i).total_num) || TextUtils.isEmpty(mViewModel.mModel.consumables.get(i).num) || Integer.parseInt(mViewModel.mModel.consumables.get(i).num) <= Integer.parseInt(mViewModel.mModel.consumables.get(i).total_num)) {
                            mViewModel.mModel.consumables.get(i).can_not_in_bound = false;
                        } else {
                            if (!isScrollRefresh) {
                                scrollRefreshPostion = i;
                            }
                            isScrollRefresh = true;
                            mViewModel.mModel.consumables.get(i).can_not_in_bound = true;

                        }
                    }
                }

                //存在耗材库存不足
                if (isScrollRefresh) {
                    // Redraws the rows so flags appear, then scrolls to the first flagged row:
                    // consumables index 2 with basePostion 5 gives row 7. Submission stops in this
                    // branch.
                    mAdapter.notifyDataSetChanged();

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    layoutManager.scrollToPositionWithOffset(scrollRefreshPostion + mViewModel.basePostion, 0);
                } else {
                    // Redraws so that flags from an earlier attempt disappear.
                    mAdapter.notifyDataSetChanged();
                    int size = mViewModel.mModel.consumables.size();
                    // Second pass: the first non-null item with an empty num or a num of exactly
                    // "0" stops submission with a message.
                    for (int i = 0; i < size; i++) {
                        if (mViewModel.mModel.consumables.get(i) != null) {
                            if (TextUtils.isEmpty(mViewModel.mModel.consumables.get(i).num)) {
                                showFail("请完善耗材信息");
                                return;
                            } else if ("0".equals(mViewModel.mModel.consumables.get(i).num)) {
                                //入库数量不能为0
                                showFail("耗材数量不能为0");
                                return;
                            }
                        }
                    }
                    // Edit mode re-submits the stored order; otherwise a new order is created.
                    if (isEdit) {
                        mViewModel.reCreateConsumableWarehousingEntry();
                    } else {
                        mViewModel.createConsumableWarehousingEntry();
                    }
                }
            }
        });
        initShowExceptionView(recyclerView, () -> {
        });

        // The view model reports back through string keys; unknown keys are ignored.
        mViewModel = new CreateInboundOrderViewModel((key, object) -> {
            switch (key) {
                case "load_success":
                    mAdapter.notifyDataSetChanged();
                    break;
                case "CREATE_CONSUMABLE_OUT_BOUND_ORDER_SUCCESS":
                    //只需要关闭当前界面
                    showSuccessWithStatus("提交成功");
                    // Closes the screen 1000 ms later so the success status is visible first.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    break;
                case "CREATE_CONSUMABLE_OUT_BOUND_ORDER_FAIL":
                    showErrorWithStatus("提交失败");
                    break;
                // The result list replaces the cached one. In picker mode the warehouse popup
                // opens; in shelf mode the warehouse whose id matches mModel.warehouse_id supplies
                // the shelves for chooseConsumables, and if none matches no popup opens.
                case "WARE_HOUSE_LOAD_SUCCESS":
                    dismiss();
                    warehouseListModelList.clear();
                    if (!CommonUtils.IsNull(object)) {
                        warehouseListModelList.addAll((List<WarehouseListModel>) object);
                    }

                    if (is_show_list) {
                        showWareHousePopup(warehouseListModelList);
                    } else {
                        for (WarehouseListModel m : warehouseListModelList) {
                            if (m != null && !TextUtils.isEmpty(m.warehouse_id) && m.warehouse_id.equals(mViewModel.mModel.warehouse_id)) {
                                chooseWarehouseListModel = m;
                                break;
                            }
                        }

                        if (chooseWarehouseListModel != null)
                            showGoodShelfPopup(chooseWarehouseListModel.goods_shelf, chooseConsumables);
                    }
                    break;
            }
        }, this);

        // Created before any warehouse query can be started, since queries only come from the
        // adapter click handlers set below.
        warehouseListModelList = new ArrayList<>();
        is_keeper = getIntent().getBooleanExtra("is_keeper", false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the notify calls redraw rows without animation.
        recyclerView.setItemAnimator(null);
        mAdapter = new CreateInboundOrderAdapter(this, mViewModel.data_Array);
        recyclerView.setAdapter(mAdapter);
        if (isEdit) {
            //编辑
            myNavView.setTitle("编辑入库单");
            // The order to edit is handed over through the singleton and cleared at once so a
            // later screen does not pick it up; if it is null the default model stays and initData
            // is not called.
            ReqCreateinBoundOrder mModel_Edit = SelectDataOperation.getInstance().getReqCreateinBoundOrder();
            SelectDataOperation.getInstance().setReqCreateinBoundOrder(null);
            if (mModel_Edit != null) {
                mViewModel.mModel = mModel_Edit;
                mViewModel.initData();
            }
        } else {
            myNavView.setTitle("新建入库单");
            mViewModel.initData();

            //添加项目id
            mViewModel.mModel.project_id = getIntent().getStringExtra("project_id");
        }

        // Builds the picker builder that clickInboundDate depends on.
        initCalendar();

        mAdapter.setOnAddAttr(new CreateInboundOrderAdapter.AddAttr() {
            @Override
            public void onAddAttr(int index) {
                // Opens a system chooser for any openable file; the result arrives in
                // onActivityResult under REQUEST_CODE_FILE.
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_CODE_FILE);
            }
        });
        mAdapter.setOnDelAttr(new CreateInboundOrderAdapter.DelAttr() {
            @Override
            public void onDelAttr(int index, String fileKey) {
                //删除某一附件
                int size = mViewModel.mModel.attachment.size();
                for (int i = 0; i < size; i++) {
                    if (mViewModel.mModel.attachment.get(i).key.equals(fileKey)) {
                        mViewModel.mModel.attachment.remove(i);
                        break;
                    }
                }
                mViewModel.initData();

            }
        });
        // With a warehouse already chosen its cached shelves are used; otherwise the consumable is
        // remembered and the warehouse list is loaded in shelf mode.
        mAdapter.setOnChooseGoodshelf(new CreateInboundOrderAdapter.OnChooseGoodshelf() {
            @Override
            public void chooseGoodshelf(ReqCreateinBoundOrder.Consumables consumables) {
                //加载仓库货架信息
                if (chooseWarehouseListModel != null) {
                    showGoodShelfPopup(chooseWarehouseListModel.goods_shelf, consumables);
                } else {
                    is_show_list = false;
                    chooseConsumables = consumables;
                    mViewModel.queryWarehouseList(is_keeper);
                }

            }
        });
        mAdapter.setOnItemClick(new CreateInboundOrderAdapter.OnItemClick() {
            @Override
            public void clickWarehouseName() {
                //加载仓库信息
                is_show_list = true;
                mViewModel.queryWarehouseList(is_keeper);
            }

            @Override
            public void clickInboundDate() {
                // Each open starts at today and builds a fresh picker from the shared builder,
                // which also assigns mPvTime for the layout buttons.
                timePickerBuilder.setDate(Calendar.getInstance());
                mPvTime = timePickerBuilder.build();
                mPvTime.show(recyclerView, true);
            }

            @Override
            public void addConsumablesOrTools() {
                // Seeds the singleton with the current consumables so the library screen starts
                // from them; onEvent copies the list back when an addConsumablesSure event
                // arrives.
                SelectDataOperation.getInstance().clearChooseInConsumableDetailList();
                if (!CommonUtils.IsNull(mViewModel.mModel.consumables)) {
                    SelectDataOperation.getInstance().getChooseInConsumableDetailList().addAll(mViewModel.mModel.consumables);
                }
                ConsumableLibraryActivity.launch(CreateInboundOrderActivity.this, mViewModel.mModel.project_id, mViewModel.mModel.warehouse_id, "CreateInboundOrderActivity");
            }

            @Override
            public void delConsumablesOrTools(int pos) {
                showWithStatus("正在加载中");
                //删除耗材
                mViewModel.mModel.consumables.remove(pos - mViewModel.basePostion);
                mViewModel.initData();
                dismiss();
            }
        });
    }

    /**
     * Picking an entry stores the warehouse object and writes its id and name into the model; the
     * popup's own click listener dismisses it.
     */
    private void showWareHousePopup(final List<WarehouseListModel> warehouseListModelList) {
        mPopupWarehouse = new SelectListPopupWindow(CreateInboundOrderActivity.this, new View.OnClickListener() {
            public void onClick(View v) {
                mPopupWarehouse.dismiss();
            }
        });
        mPopupWarehouse.setBtn(false, "");
        mPopupWarehouse.setTitle(true, "选择仓库");
        mPopupWarehouse.setBtnbottom(false, "");
        mPopupWarehouse.setList(warehouseListModelList, "WarehouseList");
        mPopupWarehouse.setOnItemClickListener(new SelectListPopupWindow.OnItemClickListener() {
            @Override
            public void itemClick(final int position) {
                chooseWarehouseListModel = warehouseListModelList.get(position);
                mViewModel.mModel.warehouse_id = warehouseListModelList.get(position).warehouse_id;
                mViewModel.mModel.warehouse_name = warehouseListModelList.get(position).warehouse_name;
                mViewModel.initData();
            }
        });
        mPopupWarehouse.showAtLocation(myNavView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The chosen shelf is written straight into the given consumable object, which is an element
     * of the model's list.
     */
    private void showGoodShelfPopup(final List<String> goodShelfList, final ReqCreateinBoundOrder.Consumables consumables) {
        mPopupWarehouse = new SelectListPopupWindow(CreateInboundOrderActivity.this, new View.OnClickListener() {
            public void onClick(View v) {
                mPopupWarehouse.dismiss();
            }
        });
        mPopupWarehouse.setBtn(false, "");
        mPopupWarehouse.setTitle(true, "选择货架");
        mPopupWarehouse.setBtnbottom(false, "");
        mPopupWarehouse.setList(goodShelfList, "string");
        mPopupWarehouse.setOnItemClickListener(new SelectListPopupWindow.OnItemClickListener() {
            @Override
            public void itemClick(final int position) {
                consumables.goods_shelf = goodShelfList.get(position);
                mViewModel.initData();
            }
        });
        mPopupWarehouse.showAtLocation(myNavView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 在主线程中接收添加耗材确认的事件，刷新耗材列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateInboundOrderActivity createInboundOrderActivity) {
        // Only events whose action is addConsumablesSure count; the consumables list is then
        // replaced wholesale by the singleton's list.
        if ("addConsumablesSure".equals(createInboundOrderActivity.eventAction)) {
            mViewModel.mModel.consumables.clear();
            mViewModel.mModel.consumables.addAll(SelectDataOperation.getInstance().getChooseInConsumableDetailList());
            mViewModel.initData();

        }
    }

    private void initCalendar() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Months are zero-based, so the range runs from January 1 of this year (month 0) to
        // December 31 (month 11) twenty years ahead.
        startDate.set(startDate.get(Calendar.YEAR), 0, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31);
        //时间选择器 ，自定义布局
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The chosen day is passed as a yyyyMMdd string; a positive result rejects it and
                // leaves the model unchanged.
                if (CommonUtils.compareTimeTwo(DateUtil.formatDate(date, "yyyyMMdd")) > 0) {
                    //比较时间，如果早于当前时间，需要提示错误
                    showFail("入库日期不得早于当前时间");
                    return;
                }
                // Stored with a time part even though the picker only shows year, month and day.
                mViewModel.mModel.inbound_date = DateUtil.formatDate(date, "yyyyMMddHHmmss");
                mViewModel.initData();
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Submit calls returnData, which runs onTimeSelect, and then closes; cancel closes
                // without saving. mPvTime is set in clickInboundDate before the picker is shown.
                final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button ivCancel = (Button) v.findViewById(R.id.btnCancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvTime.returnData();
                        mPvTime.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvTime.dismiss();
                    }
                });


            }
        })
                .setDividerColor(0xFF444444)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))//非Dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setBackgroundId(0xB0000000) //设置外部遮罩颜色
                .setOutSideCancelable(false);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or another request code is ignored. A "path" extra is used when
        // present; otherwise the content URI is resolved to a file path, and both routes check the
        // file name against FileRuleUtils before uploading.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILE) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("path"))) {
                    String image_path = data.getStringExtra("path");

                    //限制上传格式
                    File file = new File(image_path);
                    if (!FileRuleUtils.conformityRule(file.getName())) {
                        showFail("文件格式不支持");
                        return;
                    }
                    doAttrData(file);
                } else {
                    String realPathFromURI = FileRuleUtils.getRealPathFromURI(CreateInboundOrderActivity.this, data.getData());
                    if (TextUtils.isEmpty(realPathFromURI)) {
                        showFail("文件格式不支持");
                        return;
                    }

                    //限制上传格式
                    File file = new File(realPathFromURI);
                    if (!FileRuleUtils.conformityRule(file.getName())) {
                        showFail("文件格式不支持");
                        return;
                    }
                    doAttrData(file);
                }
            }
        }
    }
    /**
     * Posted to recyclerView's queue so the notify runs after the current callback returns, and
     * only the total row at totalPostion is redrawn.
     */
    public void refreshTotalMoney(){
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemChanged(mViewModel.totalPostion);
            }
        });
    }
    /**
     * A missing file is skipped with no message. LocalDataOperation drives the upload through
     * keys: DEAL_IO_DATA uploads and emits, SHOW_DIALOG_IN_MAIN shows progress, DEAL_DATA_NEXT
     * handles the result, DEAL_DATA_ERROR hides progress.
     */
    private void doAttrData(final File attrFile) {
        if (attrFile.exists()) {
            LocalDataOperation.getInstance().dealLocalData(CreateInboundOrderActivity.this, (key, object) -> {
                switch (key) {
                    case "DEAL_IO_DATA":
                        ObservableEmitter observableEmitter = (ObservableEmitter) object;
                        ObservableForImage observableForImage = new ObservableForImage();
                        observableForImage.fileName = attrFile.getName();
                        String fileresult = attrFile.getName().substring(attrFile.getName().lastIndexOf("."));
                        // The storage key is project id, current millis and extension; for "a.pdf"
                        // at millis 123 with project id P it becomes "P123.pdf".
                        observableForImage.key = Constant.project_id + System.currentTimeMillis() + fileresult;
                        observableForImage.result = UploadImage.uploadFiles(attrFile, API.IP.ServerImageUp + observableForImage.key);
                        observableEmitter.onNext(observableForImage);
                        break;
                    case "SHOW_DIALOG_IN_MAIN":
                        showWithStatus("加载中");
                        break;
                    case "DEAL_DATA_NEXT":
                        dismiss();
                        // The attachment is added only when the response JSON has "Result" equal
                        // to "success"; a "上传失败" result, bad JSON or any other value leaves the
                        // attachments unchanged.
                        ObservableForImage observableForImageResult = (ObservableForImage) object;
                        if (observableForImageResult != null && !TextUtils.isEmpty(observableForImageResult.result)) {
                            if ("上传失败".equals(observableForImageResult.result)) {
                                return;
                            }
                            String result = null;
                            try {
                                JSONObject jsonObject = new JSONObject(observableForImageResult.result);
                                result = jsonObject.getString("Result");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(result) && result.equals("success")) {
                                Attachments mPathModel = new Attachments();
                                mPathModel.type = "file";
                                mPathModel.name = observableForImageResult.fileName;
                                mPathModel.key = observableForImageResult.key;
                                mPathModel.itemType = 0;
                                mViewModel.mModel.attachment.add(mPathModel);
                                mViewModel.initData();
                            } else {
                                LogUtils.e("params", "上传失败");
                            }
                        }
                        break;
                    case "DEAL_DATA_ERROR":
                        dismiss();
                        break;
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also clears the shared selection list so the next screen that uses it starts empty.
        EventBus.getDefault().unregister(this);
        //要清除选中的耗材
        SelectDataOperation.getInstance().clearChooseInConsumableDetailList();
    }

    /**
     * Opens create mode with the project id that is stored into the new order.
     */
    public static void launch(Activity activity, boolean is_keeper, String project_id) {
        Intent intent = new Intent(activity, CreateInboundOrderActivity.class);
        intent.putExtra("is_keeper", is_keeper);
        intent.putExtra("project_id", project_id);
        activity.startActivity(intent);
    }

    /**
     * With isEdit true, the caller must first store the order in SelectDataOperation, because
     * initView reads it from there.
     */
    public static void launch(Activity activity, boolean is_keeper, boolean isEdit) {
        Intent intent = new Intent(activity, CreateInboundOrderActivity.class);
        intent.putExtra("is_keeper", is_keeper);
        intent.putExtra("isEdit", isEdit);
        activity.startActivity(intent);
    }
}
