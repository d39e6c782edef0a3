/*
 * Builds a tool borrowing order (borrower, warehouse, planned start and end times, and tool lines)
 * and submits it as a new order or as an update to an existing one. All form state lives in
 * mViewModel.mModel: each handler writes into it and calls initData. The view model reports
 * results to one callback as string keys, which refreshes the adapter or reacts to warehouse, tool
 * and submit outcomes. Choices made on other screens come back through EventBus: ChuanZhiBean
 * events carry the borrower, and an instance of this class built with the "addToolsSure" action
 * means the tool list held in SelectDataOperation is ready to copy in. In edit mode the saved
 * order is taken once from SelectDataOperation, and its tools are queried again before the form is
 * filled.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage;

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
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.CreateBorrowOrderAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.WarehouseListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request.ReqAddToolBorrowOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModelSimple;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage.CreateBorrowOrderViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 工具管理-创建借用单
 */
public class CreateBorrowOrderActivity extends FatherActivity {
    /**是否是编辑订单界面*/
    private boolean isEdit;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Public so other code can reach mModel; the adapter is built over its data_Array.
     */
    public CreateBorrowOrderViewModel mViewModel;
    /**是否是管理员*/
    private boolean is_keeper;
    /**
     * Recreated on every warehouse load; its item listener writes the chosen warehouse into
     * mModel.
     */
    private SelectListPopupWindow mPopupWarehouse;
    /**已编辑的创建借用单*/
    private ReqAddToolBorrowOrder editReqAddToolBorrowOrder;
    /**选择时间弹窗的布局控件*/
    private TimePickerView mPvTime;
    /**
     * Configured once in initCalendar; each time a time field is tapped a new picker is built from
     * it.
     */
    private TimePickerBuilder timePickerBuilder;
    /**选择时间的入口参数*/
    private String timePopup;
    /**
     * Confirmation shown when the warehouse is changed while tools are already listed.
     */
    private MyDialogView myDialogView;
    /**仓库列表*/
    private List<WarehouseListModel> warehouseListModelList;
    private CreateBorrowOrderAdapter mAdapter;
    /**EventBus事件类型*/
    private String eventAction;

    /**
     * No-argument constructor that Android needs to instantiate the activity from an Intent.
     */
    public CreateBorrowOrderActivity() {
    }

    /**
     * Builds an instance used only as an EventBus payload carrying eventAction, which
     * onEvent(CreateBorrowOrderActivity) checks for "addToolsSure".
     */
    public CreateBorrowOrderActivity(String eventAction) {
        this.eventAction = eventAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_borrow_order);
        // Registered here and unregistered in onDestroy, so results from the borrower and tool
        // screens arrive while this screen exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();

    }
    /**
     * Order matters: the view model callback uses mAdapter, so the adapter is created before the
     * edit or create branch calls initData or queryPublicToolList.
     */
    private void initView() {
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int i) {
                CreateBorrowOrderActivity.this.finish();
            }
            @Override
            public void rightClick(View view, int i) {
                // Ignores rapid repeat taps so one order is not submitted twice.
                boolean isFastDoubleClick = CommonUtils.isFastDoubleClick();
                if (!isFastDoubleClick){
                    // Checks run in turn (borrower, warehouse, at least one tool, then stock); the
                    // first failure shows its message and stops the submit.
                    if (TextUtils.isEmpty(mViewModel.mModel.borrow_person_name)) {
                        showFail("请选择借用人");
                        return;
                    }
                    if (TextUtils.isEmpty(mViewModel.mModel.warehouse_name)) {
                        showFail("请选择仓库");
                        return;
                    }
                    if (CommonUtils.IsNull(mViewModel.mModel.details)) {
                        showFail("请添加工具");
                        return;
                    }
                    //比较库存
                    boolean canCommitChoose = canCommitChooseToolDetailList();
                    // False when any tool line has both borrow_num and idle_num equal to "0".
                    if (!canCommitChoose) return;

                    if (isEdit) {
                        mViewModel.updateToolBorrowOrder();
                    } else {
                        mViewModel.addToolBorrowOrder();
                    }
                }
            }
        });

        // Created before the view model exists, so the warehouse callback always has a list to
        // fill.
        warehouseListModelList = new ArrayList<>();
        initCalendar();
        initShowExceptionView(recyclerView, () -> {
        });


        // Dispatches on the key string the view model reports; keys not listed here are ignored.
        mViewModel = new CreateBorrowOrderViewModel((s, o) -> {
                switch (s){

                    case "load_success":
                        //加载页面数据源成功
                        mAdapter.notifyDataSetChanged();
                        break;
                    // The list is cleared and refilled, so the popup shows only the latest load; a
                    // null or empty result opens an empty popup.
                    case "WARE_HOUSE_LOAD_SUCCESS":
                        //加载仓库成功
                        dismiss();
                        warehouseListModelList.clear();
                        if (!CommonUtils.IsNull(o)){
                            warehouseListModelList.addAll((Collection<? extends WarehouseListModel>) o);
                        }
                        showChoseMajorPopup(warehouseListModelList);
                        break;
                    // Edit mode: fresh tool data replace the saved lines when the query returns
                    // any; otherwise the saved lines stay. This branch and the failure case both
                    // set mModel and call initData, so the form opens either way.
                    case "QUERY_PUBLIC_TOOL_LIST_SUCCESS":
                        dismiss();
                        List<ToolListModel> toolListModels = (List<ToolListModel>) o;
                        if (!CommonUtils.IsNull(toolListModels)) {
                            editReqAddToolBorrowOrder.details = toolListModels;
                            mViewModel.mModel = editReqAddToolBorrowOrder;
                            mViewModel.initData();
                        } else {
                            mViewModel.mModel = editReqAddToolBorrowOrder;
                            mViewModel.initData();
                        }
                        break;
                    case "QUERY_PUBLIC_TOOL_LIST_FAIL":
                        mViewModel.mModel = editReqAddToolBorrowOrder;
                        mViewModel.initData();
                        break;
                    // Closing is delayed 1000 ms so the success message can be seen first.
                    case "ADD_TOOL_BORROW_ORDER_SUCCEE":
                        showSuccessWithStatus("提交成功");
                        //提交成功
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CreateBorrowOrderActivity.this.finish();
                            }
                        }, 1000);
                        break;
                    case "ADD_TOOL_BORROW_ORDER_FAIL":
                        showErrorWithStatus("提交失败");
                        break;
                    // The result lists current stock per tool; updateChooseToolDetailList lowers
                    // the requested amounts to it.
                    case "ADD_TOOL_BORROW_ORDER_FAIL_WITH_DATA":
                        List<ToolListModelSimple> listModel = (List<ToolListModelSimple>)o;
                        if (!CommonUtils.IsNull(listModel)){
                            updateChooseToolDetailList(listModel);
                        }
                        break;
                }
        },this);

        // Read before the edit or create branch and the warehouse handler, which both use it.
        is_keeper =  getIntent().getBooleanExtra("is_keeper", false);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CreateBorrowOrderAdapter(this,mViewModel.data_Array);
        recyclerView.setAdapter(mAdapter);
        if (isEdit){
            myNavView.setTitle("编辑借用单");
            //编辑进入时需要先查询工具列表，再通知页面刷新数据
            editReqAddToolBorrowOrder = SelectDataOperation.getInstance().getReqAddToolBorrowOrder();
            SelectDataOperation.getInstance().setReqAddToolBorrowOrder(null);
            if (editReqAddToolBorrowOrder != null) {
                if (!CommonUtils.IsNull(editReqAddToolBorrowOrder.details)) {
                    // Collects the public_tool_id of each non-null line, skipping null entries.
                    List<String> toolIdlist = new ArrayList<>();
                    for (ToolListModel toolListModel : editReqAddToolBorrowOrder.details) {
                        if (toolListModel != null)
                            toolIdlist.add(toolListModel.public_tool_id);
                    }
                    mViewModel.queryPublicToolList(editReqAddToolBorrowOrder.project_id, toolIdlist,editReqAddToolBorrowOrder.details);
                } else {
                    mViewModel.mModel = editReqAddToolBorrowOrder;
                    mViewModel.initData();
                }
            }
        }else{
            myNavView.setTitle("新建借用单");
            // "1" when opened by a keeper, "2" otherwise.
            mViewModel.mModel.entrance_type = is_keeper ? "1":"2";
            // project_id comes from the Intent only in create mode; the edit launch adds no
            // project_id, so the saved order supplies it.
            mViewModel.mModel.project_id = getIntent().getStringExtra("project_id");
            mViewModel.initData();
        }


        mAdapter.setOnItemClick(new CreateBorrowOrderAdapter.OnItemClick() {
            @Override
            public void clickBorrowPersonName() {
                dismissSoftKeyboard();
                // Prefills the search with the current borrower when one is set; the bean adds
                // itself to its own childBean list, and canEmpty is false.
                ChuanZhiBean personChildBean = new ChuanZhiBean();
                if (!TextUtils.isEmpty(mViewModel.mModel.borrow_person_id)){
                    if (!TextUtils.isEmpty(mViewModel.mModel.borrow_person_position_id)){
                        personChildBean.multiplePositionId = mViewModel.mModel.borrow_person_position_id;
                    }
                    personChildBean.obj_id = mViewModel.mModel.borrow_person_id;
                    personChildBean.obj_name = mViewModel.mModel.borrow_person_name;
                }
                personChildBean.canEmpty = false;
                personChildBean.childBean.add(personChildBean);
                // 772 is the value onEvent(ChuanZhiBean) compares with event.enter.
                CommonSearchActivity.launch(CreateBorrowOrderActivity.this,false,false,mViewModel.mModel.project_id,772,personChildBean);

            }

            @Override
            public void clickWarehouseName() {
                // Once tools are listed, changing the warehouse asks first. Confirming clears the
                // tools, refreshes the form and then loads warehouses; cancelling changes nothing.
                if (!CommonUtils.IsNull(mViewModel.mModel.details)) {
                    myDialogView = new MyDialogView(CreateBorrowOrderActivity.this) {
                        @Override
                        protected void onRejectClick() {
                            //点击了取消
                        }

                        @Override
                        protected void onApproveClick() {
                            //点击了确认
                            mViewModel.mModel.details.clear();
                            mViewModel.initData();
                            mViewModel.queryWarehouseList(is_keeper);
                        }
                    };
                    myDialogView.show();
                    myDialogView.setTitleText(true, "确定切换仓库？");
                    myDialogView.setContentText("切换仓库将清空以下工具");
                    myDialogView.setCanceledOnTouchOutside(false);
                } else {
                    mViewModel.queryWarehouseList(is_keeper);
                }
            }

            @Override
            public void clickAnticipatedStartTime() {
                // timePopup tells the shared picker listener which field to write; the picker
                // always opens at the current time.
                timePopup = "anticipated_start_time";
                timePickerBuilder.setDate(Calendar.getInstance());
                mPvTime= timePickerBuilder.build();
                mPvTime.show(recyclerView, true);
            }

            @Override
            public void clickAnticipatedEndTime() {
                timePopup = "anticipated_end_time";
                timePickerBuilder.setDate(Calendar.getInstance());
                mPvTime= timePickerBuilder.build();
                mPvTime.show(recyclerView, true);
            }

            @Override
            public void addConsumablesOrTools() {
                // A warehouse must be chosen first because the chooser receives warehouse_id. The
                // current lines are copied into the shared list so the chooser starts with them,
                // and they come back through the "addToolsSure" event.
                if (!CommonUtils.IsNull(mViewModel.mModel.warehouse_name)) {
                    SelectDataOperation.getInstance().clearChooseToolDetailList();
                    if (!CommonUtils.IsNull(mViewModel.mModel.details)) {
                        SelectDataOperation.getInstance().getChooseToolDetailList().addAll(mViewModel.mModel.details);
                    }
                    ChooseToolsActivity.launch(CreateBorrowOrderActivity.this, mViewModel.mModel.warehouse_id,is_keeper,mViewModel.mModel.project_id);
                } else {
                    showFail("请先选择仓库");
                }
            }

            @Override
            public void delConsumablesOrTools(int position) {
                // Removal runs synchronously, so the loading indicator is dismissed right after.
                showWithStatus("正在加载中");
                delTool(position);
                dismiss();
            }
        });


    }
    /**
     * With a non-empty childBean the first entry becomes the borrower; an empty one clears all
     * three borrower fields. initData runs for every ChuanZhiBean, even when enter is not 772.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean event) {
        if (event.enter == 772){
            if (!CommonUtils.IsNull(event.childBean)){
                mViewModel.mModel.borrow_person_id = event.childBean.get(0).obj_id;
                mViewModel.mModel.borrow_person_name = event.childBean.get(0).obj_name;
                mViewModel.mModel.borrow_person_position_id = event.childBean.get(0).multiplePositionId;
            }else{
                //清除
                mViewModel.mModel.borrow_person_id = "";
                mViewModel.mModel.borrow_person_name = "";
                mViewModel.mModel.borrow_person_position_id = "";
            }
        }
        mViewModel.initData();
    }
    /**
     * Create entry: passes is_keeper and project_id; isEdit stays false.
     */
    public static void launch(Activity activity, boolean is_keeper, String projectId){
        activity.startActivity(new Intent(activity, CreateBorrowOrderActivity.class).putExtra("is_keeper",is_keeper).putExtra("project_id", projectId));
    }
    /**
     * 编辑借用单入口
     * */
    public static void launch(Activity activity, boolean is_keeper, boolean isEdit){
        // Adds no project_id; the caller must store the order in SelectDataOperation first, since
        // edit mode reads it from there.
        Intent intent = new Intent(activity,CreateBorrowOrderActivity.class);
        intent.putExtra("is_keeper",is_keeper);
        intent.putExtra("isEdit",isEdit);
        activity.startActivity(intent);
    }
    //选择仓库
    private void showChoseMajorPopup(final List<WarehouseListModel> warehouseListModelList) {
        mPopupWarehouse = new SelectListPopupWindow(this, s -> mPopupWarehouse.dismiss());
        mPopupWarehouse.setBtn(false, "");
        mPopupWarehouse.setTitle(true, "选择仓库");
        mPopupWarehouse.setBtnbottom(false, "");
        mPopupWarehouse.setList(warehouseListModelList, "WarehouseList");
        // selectPosition indexes the list passed in, whose warehouse_id and warehouse_name are
        // copied into mModel.
        mPopupWarehouse.setOnItemClickListener(selectPosition -> {
            mViewModel.mModel.warehouse_id = warehouseListModelList.get(selectPosition).warehouse_id;
            mViewModel.mModel.warehouse_name = warehouseListModelList.get(selectPosition).warehouse_name;
            mViewModel.initData();
            //选中某一个仓库

        });
        mPopupWarehouse.showAtLocation(myNavView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * Calendar months count from 0, so the range runs from January 1 of the current year to
     * December 31 twenty years later.
     */
    private void initCalendar() {
        //时间选择器日历范围
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.set(start.get(Calendar.YEAR), 0, 1);
        end.set(end.get(Calendar.YEAR) + 20 , 11, 31);
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A start later than the chosen end is refused with a message and
                // anticipated_start_time stays unchanged; otherwise it is stored as a 14-digit
                // yyyyMMddHHmmss string.
                if ("anticipated_start_time".equals(timePopup)){
                    mViewModel.mDate[0] = date;
                    long startDate = mViewModel.mDate[0].getTime();
                    if (!CommonUtils.IsNull(mViewModel.mDate[1])){
                        long endDate = mViewModel.mDate[1].getTime();
                        if (startDate > endDate){
                            showFail("借用时间不可晚于归还时间");
                            return;
                        }
                    }
                    mViewModel.mModel.anticipated_start_time = DateUtil.formatDate(date,"yyyyMMddHHmmss");
                }else if ("anticipated_end_time".equals(timePopup)){
                    mViewModel.mDate[1] = date;
                    long endDate = mViewModel.mDate[1].getTime();
                    if (!CommonUtils.IsNull(mViewModel.mDate[0])){
                        long startDate = mViewModel.mDate[0].getTime();
                        if (endDate < startDate){
                            showFail("归还时间不可早于借用时间");
                            return;
                        }
                    }
                    mViewModel.mModel.anticipated_end_time = DateUtil.formatDate(date,"yyyyMMddHHmmss");
                }
                // Reached only when the picked time was accepted; refused picks return before
                // this.
                mViewModel.initData();

            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout's buttons replace the default ones: submit calls returnData,
                // which delivers the date to onTimeSelect, then closes the picker.
                final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                final Button btnCancel = v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(view -> {
                    mPvTime.returnData();
                    mPvTime.dismiss();
                });
                btnCancel.setOnClickListener(view -> mPvTime.dismiss() );
            }
        })
                .setDividerColor(0xFF444444)
                .setType(new boolean[]{true,true,true,true,true,false})
                .setLabel("年","月","日","时","分","")
                .setContentTextSize(18)
                .setDate(Calendar.getInstance())
                .setRangDate(start,end)
                .setDecorView((ViewGroup)findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000)
                .setOutSideCancelable(false);
    }

    //添加工具后的刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateBorrowOrderActivity event) {
        // Sent once tools have been chosen; the lines are replaced with the shared list's
        // contents.
        if ("addToolsSure".equals(event.eventAction)){
            //添加完工具,界面刷新
            mViewModel.mModel.details.clear();
            mViewModel.mModel.details.addAll(SelectDataOperation.getInstance().getChooseToolDetailList());
            mViewModel.initData();
        }
    }

    //删除需要工具或耗材
    public void delTool(int position){
        // position is the index into details that the adapter reports for the deleted row.
        mViewModel.mModel.details.remove(position);
        mViewModel.initData();
    }

    /**
     * 替换选择的工具列表
     */
    private synchronized void updateChooseToolDetailList(List<ToolListModelSimple> toolListModelSimpleList) {
        // For each returned tool, the first line with the same non-empty public_tool_id takes
        // idle_num, and borrow_num is set equal to it. Example: borrow 5 with idle 3 leaves both
        // at 3. Null entries and empty ids are skipped.
        for (ToolListModelSimple simple : toolListModelSimpleList) {
            if (simple == null) {
                continue;
            }
            for (ToolListModel model : mViewModel.mModel.details) {
                if (model == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(simple.public_tool_id) && simple.public_tool_id.equals(model.public_tool_id)) {
                    model.idle_num = simple.idle_num;
                    model.borrow_num = simple.idle_num;
                    break;
                }
            }
        }
        mViewModel.initData();
    }

    /**
     * 是否可以通过 ChooseToolDetailList 进行提交
     */
    private synchronized boolean canCommitChooseToolDetailList() {
        // Compares the strings exactly. Example: after a failed submit returns idle "0", that
        // line's borrow_num also becomes "0", and the next submit is stopped here.
        for (ToolListModel model : mViewModel.mModel.details) {
            if (model == null) {
                continue;
            }
            if ("0".equals(model.borrow_num) && "0".equals(model.idle_num)) {
                //借用数量为0，库存也为0
                showErrorWithStatus("库存不足，无法借用");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clearing the shared tool list keeps this screen's picks from appearing the next time the
        // tool chooser opens.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SelectDataOperation.getInstance().clearChooseToolDetailList();
    }


}
