/*
 * Shows a paged list of consumables for one project and warehouse, and lets the user pick items
 * that are collected in shared selection lists for an outbound or inbound order. The jumpFrom
 * extra picks the mode: "CreateOutboundOrderActivity" loads through queryInventoryList, while
 * "CreateInboundOrderActivity" or "MaintenanceActivity" load through
 * queryProjectConsumableTemplateList, and any other value loads nothing.
 * ConsumableLibraryViewModel fills a list that the adapter is built on and reports results by
 * string key to a callback here, which updates the refresh, load-more and empty-state UI. Picks
 * arrive as ConsumableDetailsModel events or adapter callbacks and are mirrored as named chips in
 * the floating search view. The confirm buttons post an "addConsumablesSure" event for the calling
 * screen and then close.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.ConsumableLibraryAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.MaintenanceActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateinBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.ConsumableDetailsModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage.ConsumableLibraryViewModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 耗材库页面
 */
public class ConsumableLibraryActivity extends FatherActivity {
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the "project_id" extra in initView, then passed to the ViewModel request and to
     * the scan screen.
     */
    public String project_id;
    private ConsumableLibraryViewModel mViewModel;
    /**
     * Used twice: as the page size sent with every request and as the threshold in reSetUI that
     * decides whether load-more stays on.
     */
    private int page_limit = 30;
    private ConsumableLibraryAdapter mAdapter;
    private SwipeRefreshHelper swipeRefreshHelper;
    /**
     * Filled when search mode opens and copied back into the ViewModel list on cancel, so the
     * pre-search list returns without a new request.
     */
    private List<ConsumableDetailsModel> copyConsumableModelList = new ArrayList<>();//搜索前的耗材列表备份
    //搜索页面
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.common_search_edt)
    EditText common_search_edt;
    @BindView(R.id.common_search_delete)
    ImageView common_search_delete;
    @BindView(R.id.common_search_cancel)
    TextView common_search_cancel;
    @BindView(R.id.common_search_sure)
    Button common_search_sure;
    @BindView(R.id.common_search_floating_view)
    FloatingSearchView common_search_floating_view;

    /**
     * Read from the "warehouse_id" extra and forwarded, like project_id, to the request bean and
     * the scan screen.
     */
    private String warehouse_id;
    /**
     * Compared by exact string in every branch; a null or unknown value matches no branch, so no
     * list is loaded and no scan or confirm event is sent.
     */
    public String jumpFrom;//页面来源，如果是CreateOutboundOrderActivity表示页面是从新建工单中出库-添加耗材页面跳转过来的，CreateInboundOrderActivity-从新建工单中入库-添加耗材页面跳转过来的
    /***********************************生命周期************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consumable_library);
        // Registration comes before any loading so onEvent can receive picks; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        MyLog.getCassName();
        // initView must run before initListener, because it builds mViewModel and mAdapter, which
        // the editor-action listener uses.
        initView();
        initListener();
    }

    private void initView(){
        // The three extras match the keys written by launch; a missing extra yields null.
        project_id = getIntent().getStringExtra("project_id");
        warehouse_id = getIntent().getStringExtra("warehouse_id");
        jumpFrom = getIntent().getStringExtra("jumpFrom");
        //最上方显示的
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void rightClick(View v, int index) {
                // Index 6 opens search mode and index 7 opens the code scanner; other indexes do
                // nothing.
                switch (index){
                    case 6:
                        // Clearing the shown list as well means that a search returning no data
                        // still leaves an empty list, instead of the pre-search items.
                        mAdapter.isSearch=true;
                        refreshSearchView(true);
                        //将原数据置为空，方便在找不到数据的时候更新数据
                        copyConsumableModelList.clear();
                        copyConsumableModelList.addAll(mViewModel.consumableDetailsModelList);
                        mViewModel.consumableDetailsModelList.clear();
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 7://扫编码图标
                        // Request code 1 is passed straight to the permission helper; the scanner
                        // starts only from onSucceed.
                        checkPermission(1, Permission.CAMERA, new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // The scanner gets type 3 for inbound or maintenance picks and
                                // type 4 for outbound, together with the same warehouse and
                                // project ids.
                                if ("CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {//入库扫描
                                    startActivity(new Intent(ConsumableLibraryActivity.this, ScanCodeActivity.class).putExtra("type", 3)
                                            .putExtra("warehouse_id", warehouse_id)
                                            .putExtra("project_id",project_id));

                                }
                                else if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库扫描
                                    startActivity(new Intent(ConsumableLibraryActivity.this, ScanCodeActivity.class).putExtra("type", 4)
                                            .putExtra("warehouse_id", warehouse_id)
                                            .putExtra("project_id",project_id));
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                ToastUtils.showMyToast("相机权限获取失败");
                            }
                        }, new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                // Shows the library's standard rationale dialog so the user can
                                // continue or cancel the camera request.
                                AndPermission.rationaleDialog(ConsumableLibraryActivity.this, rationale).show();
                            }
                        });
                        break;
                }

            }
        });

        //设置下拉刷新的按钮的颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light);
        //初始化SwipeRefreshHelper
        swipeRefreshHelper= new SwipeRefreshHelper(swipeRefreshLayout);
        swipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // This lambda and the others below use mViewModel, which is only assigned further down;
        // that works because they run on later user gestures, after onCreate has returned.
        swipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            // The 500 ms delay lets the pull gesture show before the spinner is reset and page one
            // is requested again with true.
            recyclerView.postDelayed(() -> {
                resetRefreshState();
                if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库
                    mViewModel.queryInventoryList(true);
                }
                else if ("CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {//入库
                    mViewModel.queryProjectConsumableTemplateList(true);//这里使用耗材模板库接口
                }
            }, 500);

        });

        //设置加载更多监听器
        swipeRefreshHelper.setOnLoadMoreListener(() -> {
            recyclerView.postDelayed(() -> {

                // The load-more footer state is ended first, then the next page is asked for by
                // passing false.
                if (swipeRefreshHelper.isLoadingMore()) {
                    swipeRefreshHelper.loadMoreComplete(true);
                }
                if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库
                    mViewModel.queryInventoryList(false);
                }
                else if ("CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {//入库
                    mViewModel.queryProjectConsumableTemplateList(false);//这里使用耗材模板库接口
                }
            }, 500);
        });

        //通用显示的页面
        initShowExceptionView(swipeRefreshLayout, () -> {
            if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库
                mViewModel.queryInventoryList(true);
            }
            else if ("CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {//入库
                mViewModel.queryProjectConsumableTemplateList(true);//这里使用耗材模板库接口
            }
        });
        //初始化ViewModel
        mViewModel = new ConsumableLibraryViewModel((forKey, value) -> {
            switch (forKey) {
                case "load_success":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    mAdapter.notifyDataSetChanged();
                    // The confirm button is enabled only when a search returned results, because
                    // refreshSearchView disables it on entry.
                    if(mAdapter.isSearch){
                        setBtnEnabled(true);
                    }
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    // Outside search mode an empty result shows the no-content notice; inside
                    // search it disables confirm and leaves the list empty.
                    if(!mAdapter.isSearch){
                        mShowExceptionUIHelper.setNotice_noContent("暂无耗材").showNoContent();
                    }
                    else{
                        setBtnEnabled(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "no_more"://无更多数据
                    dismiss();
                    // Turns load-more off directly, without reSetUI, so it stays off even when the
                    // list holds a full page.
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
            }
        },this);
        //RecyclerView初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //设置adapter
        mAdapter = new ConsumableLibraryAdapter(this, mViewModel.consumableDetailsModelList);
        // Wrapped in RecyclerAdapterWithHF so that the SwipeRefreshHelper footer can be attached.
        RecyclerAdapterWithHF mRecyclerViewAdapter = new RecyclerAdapterWithHF(mAdapter);
        recyclerView.setAdapter(mRecyclerViewAdapter);

        //搜索框初始化
        initFloatingView();

        //访问网络加载数据
        mViewModel.initRequestBean(project_id,warehouse_id,"",page_limit);
        if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库
            mViewModel.queryInventoryList(true);//这里使用耗材库接口
        }
        else if ("CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {//入库
            mViewModel.queryProjectConsumableTemplateList(true);//这里使用耗材模板库接口
        }

        //省略搜索的点击复选框之后添加到SearchView上
        mAdapter.setOnFloatingView(new ConsumableLibraryAdapter.FloatingView() {
            @Override
            public void onAddData(ConsumableDetailsModel mebr) {
                addDataToFloatingView(mebr);
            }

            @Override
            public void onDelData(ConsumableDetailsModel mebr) {
                // Removes only the first chip whose obj_id equals the item's template_id, then
                // pushes the list back to the view; a null or empty list does nothing.
                if (!CommonUtils.IsNull(mAdapter.floatingViewChuanZhiBeans)) {
                    int size = mAdapter.floatingViewChuanZhiBeans.size();
                    for (int i = 0; i < size; i++) {
                        if(mAdapter.floatingViewChuanZhiBeans.get(i).obj_id.equals(mebr.template_id)) {
                            mAdapter.floatingViewChuanZhiBeans.remove(i);
                            break;
                        }
                    }
                    common_search_floating_view.setItems(mAdapter.floatingViewChuanZhiBeans);
                }
            }
        });

        //单个item删除点击回调
        common_search_floating_view.setOnDeleteChose(toolListModelBean -> {
            //集合删除
            mAdapter.delToolListModel(toolListModelBean);
        });
        //全部清空点击回调
        common_search_floating_view.setOnAllClear(() -> {
            //集合全部清空
            mAdapter.clearToolListModelList();
        });
        //确定按钮点击回调
        common_search_floating_view.setSureClick(new View.OnClickListener() {
            // Same confirm behaviour as the common_search_sure case in onViewClicked: post the
            // event for the caller, then finish.
            @Override
            public void onClick(View v) {
                //返回值
                if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库
                    EventBus.getDefault().post(new CreateOutboundOrderActivity("addConsumablesSure"));
                }
                else if ("CreateInboundOrderActivity".equals(jumpFrom)) {//入库
                    EventBus.getDefault().post(new CreateInboundOrderActivity("addConsumablesSure"));
                }
                else if ("MaintenanceActivity".equals(jumpFrom)) {
                    EventBus.getDefault().post(new MaintenanceActivity("addConsumablesSure"));
                }
                finish();
            }
        });
    }

    /**
     * 添加到全局搜索类中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConsumableDetailsModel bean) {
        // A null event is ignored. Main-thread delivery allows direct adapter and view updates
        // here.
        if (bean!=null){
                    //出库需要判断耗材是否全被添加
                if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库
                    // Outbound picks copy the material id, template ids, descriptive fields and
                    // physical_count; unit_price, supplier, picture and goods_shelf are not
                    // copied.
                    ReqCreateoutBoundOrder.Consumables consumables=new ReqCreateoutBoundOrder().new Consumables();
                    consumables.consumable_material_id=bean.consumable_material_id;
                    consumables.project_template_id=bean.project_template_id;
                    consumables.template_id=bean.template_id;
                    consumables.name=bean.name;
                    consumables.code=bean.code;
                    consumables.unit=bean.unit;
                    consumables.type=bean.type;
                    consumables.brand=bean.brand;
                    consumables.specification=bean.specification;
                    consumables.physical_count=bean.physical_count;
                    // The adapter refresh and the new chip happen only when contains reports the
                    // item as absent, so the duplicate test is whatever Consumables.equals
                    // decides.
                    if (!SelectDataOperation.getInstance().getChooseOutConsumableDetailList().contains(consumables)){
                        SelectDataOperation.getInstance().getChooseOutConsumableDetailList().add(consumables);
                        mAdapter.notifyDataSetChanged();
                        addDataToFloatingView(bean);
                    }
                }
                else if ("CreateInboundOrderActivity".equals(jumpFrom) || "MaintenanceActivity".equals(jumpFrom)) {//入库
                    // Inbound and maintenance picks copy price, supplier, picture and shelf in
                    // addition to the common fields.
                    ReqCreateinBoundOrder.Consumables consumables=new ReqCreateinBoundOrder().new Consumables();
                    consumables.template_id=bean.template_id;
                    consumables.project_template_id=bean.project_template_id;
                    consumables.name=bean.name;
                    consumables.code=bean.code;
                    consumables.unit_price=bean.unit_price;
                    consumables.type=bean.type;
                    consumables.brand=bean.brand;
                    consumables.specification=bean.specification;
                    consumables.supplier=bean.supplier;
                    consumables.unit=bean.unit;
                    consumables.picture=bean.picture;
                    consumables.goods_shelf=bean.goods_shelf;
                    consumables.physical_count=bean.physical_count;
                    if (!SelectDataOperation.getInstance().getChooseInConsumableDetailList().contains(consumables)){
                        SelectDataOperation.getInstance().getChooseInConsumableDetailList().add(consumables);
                        mAdapter.notifyDataSetChanged();
                        addDataToFloatingView(bean);
                    }
                }
            }
    }

    /**
     * Creates the chip list on first use, then appends one chip keyed by template_id and labelled
     * with name. It does no duplicate check, which is left to the callers.
     */
    private void addDataToFloatingView(ConsumableDetailsModel bean) {
        if (mAdapter.floatingViewChuanZhiBeans == null) {
            mAdapter.floatingViewChuanZhiBeans = new ArrayList<>();
        }
        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
        chuanZhiBean.obj_id = bean.template_id;
        chuanZhiBean.obj_name = bean.name;
        mAdapter.floatingViewChuanZhiBeans.add(chuanZhiBean);
        common_search_floating_view.setItems(mAdapter.floatingViewChuanZhiBeans);
    }

    /**
     * Rebuilds chips from the shared selection list of the current mode, so earlier picks show
     * again when the screen reopens; null entries are skipped.
     */
    private void initFloatingView() {
        //将全局搜索中的view重新加载一下，本身全局的数组，考虑防止移除
        if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库
            if (!CommonUtils.IsNull(SelectDataOperation.getInstance().getChooseOutConsumableDetailList())) {
                if (mAdapter.floatingViewChuanZhiBeans == null) {
                    mAdapter.floatingViewChuanZhiBeans = new ArrayList<>();
                }
                //添加到悬浮搜索框中
                for (ReqCreateoutBoundOrder.Consumables bean1: SelectDataOperation.getInstance().getChooseOutConsumableDetailList()) {
                    if (bean1!=null){
                        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                        chuanZhiBean.obj_id = bean1.template_id;
                        chuanZhiBean.obj_name = bean1.name;
                        mAdapter.floatingViewChuanZhiBeans.add(chuanZhiBean);
                        // setItems runs after every appended chip; the view ends with the full
                        // list after the last pass.
                        common_search_floating_view.setItems(mAdapter.floatingViewChuanZhiBeans);
                    }

                }
            }
        }
        else if ("CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {//入库
            if (!CommonUtils.IsNull(SelectDataOperation.getInstance().getChooseInConsumableDetailList())) {
                if (mAdapter.floatingViewChuanZhiBeans == null) {
                    mAdapter.floatingViewChuanZhiBeans = new ArrayList<>();
                }
                //添加到悬浮搜索框中
                for (ReqCreateinBoundOrder.Consumables bean1: SelectDataOperation.getInstance().getChooseInConsumableDetailList()) {
                    if (bean1!=null){
                        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                        chuanZhiBean.obj_id = bean1.template_id;
                        chuanZhiBean.obj_name = bean1.name;
                        mAdapter.floatingViewChuanZhiBeans.add(chuanZhiBean);
                        common_search_floating_view.setItems(mAdapter.floatingViewChuanZhiBeans);
                    }

                }
            }
        }
    }


    @OnClick({R.id.common_search_cancel, R.id.common_search_delete, R.id.common_search_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_search_cancel:
                dismissSoftKeyboard();
                //同时将数据库里的数据清除
                mAdapter.isSearch=false;
                common_search_edt.setText("");
                if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库
                    //意思就是点了取消之后，那么从这几个界面进去的时候，就不会有值了
                    if (!CommonUtils.IsNull(mAdapter.searchChooseOutConsumableDetailsList)) {
                        SelectDataOperation.getInstance().getChooseOutConsumableDetailList()
                                .removeAll(mAdapter.searchChooseOutConsumableDetailsList);
                    }
                }
                else if ("CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {//入库
                    if (!CommonUtils.IsNull(mAdapter.searchChooseInConsumableDetailsList)) {
                        SelectDataOperation.getInstance().getChooseInConsumableDetailList()
                                .removeAll(mAdapter.searchChooseInConsumableDetailsList);
                    }
                }

                // Restores the nav bar and chips, then refills the shown list from the backup
                // taken on entry.
                refreshSearchView(false);
                mViewModel.consumableDetailsModelList.clear();
                mViewModel.consumableDetailsModelList.addAll(copyConsumableModelList);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.common_search_delete:
                common_search_edt.setText("");
                break;
            case R.id.common_search_sure://确定添加耗材

                //返回值，这里要添加耗材
                if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库
                    EventBus.getDefault().post(new CreateOutboundOrderActivity("addConsumablesSure"));
                }
                else if ("CreateInboundOrderActivity".equals(jumpFrom)) {//入库
                    EventBus.getDefault().post(new CreateInboundOrderActivity("addConsumablesSure"));
                }
                else if ("MaintenanceActivity".equals(jumpFrom)) {
                    EventBus.getDefault().post(new MaintenanceActivity("addConsumablesSure"));
                }
                finish();
                break;
        }
    }


    /**
     * Load-more stays on only for a full page. Example with page_limit 30: 30 items turn it on,
     * while 12 or 0 items turn it off.
     */
    private void reSetUI(){
        if(mViewModel.consumableDetailsModelList.size()==0){
            swipeRefreshHelper.setLoadMoreEnable(false);
        }
        else if(mViewModel.consumableDetailsModelList.size()<page_limit){
            swipeRefreshHelper.setLoadMoreEnable(false);
        }else {
            swipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * Ends the pull spinner and any load-more in progress, so a new first-page request starts from
     * an idle state.
     */
    private void resetRefreshState() {
        swipeRefreshHelper.refreshComplete();
        if (swipeRefreshHelper.isLoadingMore()) {
            swipeRefreshHelper.loadMoreComplete(true);
        }
    }

    private void initListener(){
        common_search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (s.length() > 0) {
                    common_search_delete.setVisibility(View.VISIBLE);
                } else {
                    common_search_delete.setVisibility(View.GONE);
                }
            }
        });
        // Returning false lets the system keep its default handling of the action after this code
        // runs.
        common_search_edt.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH://触发搜索
                    // Only a non-blank, trimmed keyword triggers a request. For example "  filter
                    // " is sent as "filter", while "   " clears the list and disables confirm.
                    if (!TextUtils.isEmpty(common_search_edt.getText().toString().trim())) {
                        //触发搜索操作
                        //单独调取下整个列表接口
                        mViewModel.initRequestBean(project_id,warehouse_id,common_search_edt.getText().toString().trim(),page_limit);
                        resetRefreshState();
                        if ("CreateOutboundOrderActivity".equals(jumpFrom)) {//出库
                            mViewModel.queryInventoryList(true);
                        }
                        else if ("CreateInboundOrderActivity".equals(jumpFrom)||"MaintenanceActivity".equals(jumpFrom)) {//入库
                            mViewModel.queryProjectConsumableTemplateList(true);//这里使用耗材模板库接口
                        }
                    }
                    else{
                        mViewModel.consumableDetailsModelList.clear();
                        mAdapter.notifyDataSetChanged();
                        setBtnEnabled(false);
                    }
                    break;
            }
            return false;
        });
    }

    /**
     * Search mode hides the nav bar and chips and shows the search bar with confirm disabled;
     * leaving reverses this, though it does not re-enable confirm.
     */
    private void refreshSearchView(boolean isShow) {
        if (isShow) {
            myNavView.setVisibility(View.GONE);
            rl_search.setVisibility(View.VISIBLE);
            setBtnEnabled(false);
            common_search_sure.setVisibility(View.VISIBLE);
            common_search_floating_view.setVisibility(View.GONE);
        } else {
            myNavView.setVisibility(View.VISIBLE);
            rl_search.setVisibility(View.GONE);
            common_search_sure.setVisibility(View.GONE);
            common_search_floating_view.setVisibility(View.VISIBLE);
        }
    }

    private void setBtnEnabled(boolean isEnable) {
        if (isEnable) {
            common_search_sure.setEnabled(true);
        } else {
            common_search_sure.setEnabled(false);
        }
    }
    /**
     * Builds the intent with the three extras that initView reads.
     */
    public static void launch(Activity activity, String project_id,String warehouse_id,String jumpFrom) {
        activity.startActivity(new Intent(activity, ConsumableLibraryActivity.class)
                .putExtra("project_id", project_id)
                .putExtra("warehouse_id", warehouse_id)
                .putExtra("jumpFrom", jumpFrom));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this the bus would keep a reference to the finished activity and keep calling
        // onEvent.
        EventBus.getDefault().unregister(this);
    }
}
