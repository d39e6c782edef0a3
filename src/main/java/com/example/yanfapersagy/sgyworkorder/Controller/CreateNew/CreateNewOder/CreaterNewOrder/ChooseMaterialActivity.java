/*
 * Lets the user pick inventory items of one request type, "material" or "tool", for a project, in
 * a paged pull-to-refresh list fed by ChooseMaterialViewModel. The view model reports loads
 * through a callback keyed by event name, and that callback sets paging, enables or disables the
 * search confirm button and redraws the adapter. Picked items show as chips in a floating view,
 * backed by the adapter's floatingViewChuanZhiBeans list and seeded from SelectDataOperation's
 * inventory list. Search mode saves the full list into copyModelList and shows keyword results;
 * cancel or confirm copies the full list back. Confirming the floating view posts three EventBus
 * events and closes the screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.MaterialAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2Activity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OrderMaterialActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChooseMaterialViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * mShowExceptionUIHelper, dismiss(), dismissSoftKeyboard() and initShowExceptionView() are used
 * below but not declared in this class, so they come from FatherActivity or its parents.
 */
public class ChooseMaterialActivity extends FatherActivity {

    private MaterialAdapter mAdapter;
    private SwipeRefreshHelper swipeRefreshHelper;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.common_search_sure)
    Button common_search_sure;
    @BindView(R.id.common_search_floating_view)
    FloatingSearchView common_search_floating_view;
    @BindView(R.id.common_search_edt)
    EditText common_search_edt;
    @BindView(R.id.common_search_delete)
    ImageView common_search_delete;
    @BindView(R.id.common_search_cancel)
    TextView common_search_cancel;
    public String jumpFrom;
    /**
     * Holds "material" or "tool" in the branches below; any other value leaves the title unset and
     * shows no type-specific empty notice.
     */
    private String mRequestType;

    /**
     * Sent as the page size with every request, and also the threshold reSetUI uses to decide
     * whether another page may exist.
     */
    private int page_limit = 30;
    private String project_id;
    private String warehouse_id;
    /**
     * Holds the full list while search mode is open. Cancel and confirm copy it back into the view
     * model's list, and it is cleared only when search mode opens again.
     */
    private List<MaterielsBean> copyModelList =new ArrayList<>();
    private ChooseMaterialViewModel mViewModel;

    /**
     * The extra keys written here must match the ones initView reads back, "requestType" and
     * "projectId".
     */
    public static void launch(Context context, String projectId,String requestType) {
        context.startActivity(new Intent(context, ChooseMaterialActivity.class).
                putExtra("requestType",requestType).
                putExtra("projectId",projectId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, and pans the window rather than
        // resizing it when the keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_choose_material);
        // Must come after setContentView, because binding looks views up in the window's content;
        // every @BindView field stays null until it runs.
        ButterKnife.bind(this);

        MyLog.getCassName();
        initView();

        initListener();
    }

    /**
     * Order matters here. The extras are read before the title and request bean use them, and the
     * view model exists before the adapter takes its list. The adapter exists before
     * initFloatingView and the first query, because both the view model callback and the floating
     * view code dereference mAdapter.
     */
    private void initView() {
        mRequestType =getIntent().getStringExtra("requestType");
        project_id = getIntent().getStringExtra("projectId");
        if ("material".equals(mRequestType)) {
            myNavView.setTitle("耗材库");
        }else  if ("tool".equals(mRequestType)) {
            myNavView.setTitle("工具库");
        }
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void rightClick(View view, int index) {
                // Only the right menu item with index 6 opens search mode. The shown list is saved
                // into copyModelList and then emptied, so the screen stays blank until a keyword
                // is searched, and confirm stays disabled until a search returns rows.
                if (index == 6) {
                    mAdapter.isSearch = true;
                    //搜索状态
                    refreshSearchView(true);
                    copyModelList.clear();
                    copyModelList.addAll(mViewModel.consumableDetailsModelList);
                    mViewModel.consumableDetailsModelList.clear();
                    mAdapter.notifyDataSetChanged();
                    common_search_sure.setEnabled(false);
                }
            }

        });

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light);

        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);

        //设置底部刷新footer
        swipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // Pull-to-refresh waits 500 ms and ends any running refresh or load-more. It then queries
        // with true, the same argument used for the first load and for each new keyword.
        swipeRefreshHelper.setOnSwipeRefreshListener(() -> recyclerView.postDelayed(() -> {
            resetRefreshState();
            mViewModel.queryInventoryList(true);
        }, 500));

        // Load-more also waits 500 ms and ends the load-more state before the request. It passes
        // false to queryInventoryList for the next page.
        swipeRefreshHelper.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            if (swipeRefreshHelper.isLoadingMore()) {
                swipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.queryInventoryList(false);
        }, 500));
        // The retry action of the exception view reloads from the start using the current request
        // bean.
        initShowExceptionView(swipeRefreshLayout, () -> {
            mViewModel.queryInventoryList(true);
        });
        // Names not handled by the switch are ignored. The callback dereferences mAdapter, which
        // is assigned only after this constructor, so the first query must stay below the adapter
        // setup.
        mViewModel = new ChooseMaterialViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    // In search mode, with rl_search visible, confirm is enabled only when the
                    // results are not empty; outside search it is disabled here.
                    if (rl_search.getVisibility() == View.VISIBLE) {
                        //搜索状态
                        if (!CommonUtils.IsNull(mViewModel.consumableDetailsModelList)) {
                            common_search_sure.setEnabled(true);
                        } else {
                            common_search_sure.setEnabled(false);
                        }
                    } else {
                        common_search_sure.setEnabled(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                // Turns load-more off without changing the list or redrawing the adapter.
                case "no_more":
                    dismiss();
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    initEmptyContent();
                    // The type-specific empty notice appears only outside search; in search mode
                    // the search notice set by initEmptyContent stays.
                    if (!mAdapter.isSearch) {
                        if ("material".equals(mRequestType)) {
                            mShowExceptionUIHelper.setNotice_noContent("暂无耗材").showNoContent();
                        } else if ("tool".equals(mRequestType)) {
                            mShowExceptionUIHelper.setNotice_noContent("暂无工具").showNoContent();
                        }
                    }
                    if (rl_search.getVisibility() == View.VISIBLE) {
                        //搜索状态
                        if (!CommonUtils.IsNull(mViewModel.consumableDetailsModelList)) {
                            common_search_sure.setEnabled(true);
                        } else {
                            common_search_sure.setEnabled(false);
                        }
                    } else {
                        common_search_sure.setEnabled(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }

        },this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the view model's list and the request type. The code below edits
        // that list in place and then calls notifyDataSetChanged().
        mAdapter = new MaterialAdapter(this, mViewModel.consumableDetailsModelList, mRequestType);
        // The RecyclerView gets this header/footer wrapper, while mAdapter stays the reference
        // used for data and selection state.
        RecyclerAdapterWithHF mAdapter1 = new RecyclerAdapterWithHF(mAdapter);
        recyclerView.setAdapter(mAdapter1);
        initFloatingView();
        // The first request uses an empty keyword, which is the unfiltered list.
        mViewModel.initRequestBean(mRequestType, "", page_limit, project_id);
        mViewModel.queryInventoryList(true);
        //添加删除Floatingview上的数据
        mAdapter.setOnFloatingView(new MaterialAdapter.FloatingView() {
            @Override
            public void onAddData(MaterielsBean model) {
                addDataToFloatingView(model);
            }

            @Override
            public void onDelData(MaterielsBean model) {
                // Only the first chip with the bean's id is examined. If the bean has no house_no,
                // that chip is removed; otherwise it is removed only when the house_no values
                // match. The loop stops there either way, so removing inside the indexed loop
                // never shifts an element that is still to be visited.
                if (!CommonUtils.IsNull(mAdapter.floatingViewChuanZhiBeans)) {
                    for (int i = 0, j = mAdapter.floatingViewChuanZhiBeans.size(); i < j; i++) {
                        if (mAdapter.floatingViewChuanZhiBeans.get(i).obj_id.equals(model.id)) {
                            //如果有批次号,则还需要批次号一致
                            if (TextUtils.isEmpty(model.house_no)) {
                                mAdapter.floatingViewChuanZhiBeans.remove(i);
                                break;
                            } else {
                                if (model.house_no.equals(mAdapter.floatingViewChuanZhiBeans.get(i).house_no)) {
                                    mAdapter.floatingViewChuanZhiBeans.remove(i);
                                }
                                break;
                            }
                        }
                    }
                    common_search_floating_view.setItems(mAdapter.floatingViewChuanZhiBeans);
                }
            }
        });
        // The keyboard search action runs the same search as the search icon. With an empty
        // keyword it also shows the empty notice, which the icon branch does not. Returning false
        // leaves the editor's default handling in place.
        common_search_edt.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                if (!TextUtils.isEmpty(common_search_edt.getText().toString().trim())) {
                    mViewModel.initRequestBean(mRequestType, common_search_edt.getText().toString().trim(), page_limit, project_id);
                    resetRefreshState();
                    mViewModel.queryInventoryList(true);
                } else {
                    //清空原搜索结果
                    mViewModel.consumableDetailsModelList.clear();
                    common_search_sure.setEnabled(false);
                    mAdapter.notifyDataSetChanged();
                    initEmptyContent();
                }
            }

            return false;
        });
        // Removing a single chip, or clearing all chips, is passed on to the adapter's selection
        // state.
        common_search_floating_view.setOnDeleteChose(bean -> {
            mAdapter.delToolListModel(bean);
        });
        common_search_floating_view.setOnAllClear(() -> {
            mAdapter.clearToolListModelList();
        });
        // Posts one event object of each of the three types, each built only from mRequestType,
        // and then closes the screen.
        common_search_floating_view.setSureClick(v -> {
            EventBus.getDefault().post(new OrderMaterialActivity(mRequestType));
            EventBus.getDefault().post(new CreateYuLanActivity(mRequestType));
            EventBus.getDefault().post(new CreateNewCheckV2Activity(mRequestType));
            finish();
        });
    }

    /**
     * Picks the empty notice by search mode and passes state code 1 or 2 to refreshUI, unlike the
     * 0 and 3 used in the load callbacks.
     */
    private void initEmptyContent() {
        if (mAdapter.isSearch) {
            mShowExceptionUIHelper.setNotice_noContent("搜索结果为空");
            mShowExceptionUIHelper.refreshUI(1);
        } else {
            mShowExceptionUIHelper.setNotice_noContent("页面内容为空");
            mShowExceptionUIHelper.refreshUI(2);
        }
    }

    /**
     * Builds a chip from the bean's id, material name and batch house_no, creating the list on
     * first use, then pushes the whole list to the floating view. It does not check for
     * duplicates; the search confirm path checks before calling it.
     */
    private void addDataToFloatingView(MaterielsBean model) {
        if (mAdapter.floatingViewChuanZhiBeans == null) {
            mAdapter.floatingViewChuanZhiBeans = new ArrayList<>();
        }
        ChuanZhiBean chose = new ChuanZhiBean();
        chose.obj_id = model.id;
        chose.obj_name = model.material_name;
        chose.house_no = model.house_no;
        mAdapter.floatingViewChuanZhiBeans.add(chose);
        common_search_floating_view.setItems(mAdapter.floatingViewChuanZhiBeans);
    }

    /**
     * Seeds the chips from the selection held by SelectDataOperation, skipping null items and
     * appending to any chips already present.
     */
    private void initFloatingView() {
        if (!CommonUtils.IsNull(SelectDataOperation.getInstance().getInventoryModelList())) {
            if (mAdapter.floatingViewChuanZhiBeans == null) {
                mAdapter.floatingViewChuanZhiBeans = new ArrayList<>();
            }
            for (MaterielsBean item : SelectDataOperation.getInstance().getInventoryModelList()) {
                if (item != null) {
                    ChuanZhiBean chose = new ChuanZhiBean();
                    chose.obj_id = item.id;
                    chose.obj_name = item.material_name;
                    chose.house_no = item.house_no;
                    mAdapter.floatingViewChuanZhiBeans.add(chose);
                    common_search_floating_view.setItems(mAdapter.floatingViewChuanZhiBeans);
                }
            }
        }
    }


    /**
     * One handler serves all four search-bar controls wired in ChooseMaterialActivity_ViewBinding.
     */
    @OnClick({R.id.common_search_cancel, R.id.common_search_delete, R.id.common_search_iv, R.id.common_search_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel leaves search mode and drops the picks made during search: they are removed
            // from SelectDataOperation's inventory list, and the full list comes back from
            // copyModelList.
            case R.id.common_search_cancel:
                mShowExceptionUIHelper.refreshUI(3);
                dismissSoftKeyboard();
                //取消搜索,就不显示搜索结果了.
                mAdapter.isSearch = false;
                common_search_edt.setText("");
                if (!CommonUtils.IsNull(mAdapter.searchChooseOutConsumableDetailsList)) {
                    //删除浮部浮动框变化的
                    SelectDataOperation.getInstance().getInventoryModelList().removeAll(mAdapter.searchChooseOutConsumableDetailsList);
                }
                //搜索状态图标显示消除
                refreshSearchView(false);
                //还原数据
                mViewModel.consumableDetailsModelList.clear();
                mViewModel.consumableDetailsModelList.addAll(copyModelList);
                common_search_sure.setEnabled(false);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.common_search_delete:
                common_search_edt.setText("");
                break;
            // The icon only searches. With an empty keyword it clears the shown results but sets
            // no empty notice, unlike the keyboard action.
            case R.id.common_search_iv:
                //搜索功能
                if (!TextUtils.isEmpty(common_search_edt.getText().toString().trim())) {
                    mViewModel.initRequestBean(mRequestType, common_search_edt.getText().toString().trim(), page_limit, project_id);
                    resetRefreshState();
                    mViewModel.queryInventoryList(true);
                } else {
                    //重新加载
                    mViewModel.consumableDetailsModelList.clear();
                    common_search_sure.setEnabled(false);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Confirm leaves search mode but keeps the search picks. The full list comes back,
            // each pick's number_amount is copied onto rows with the same id (the batch must also
            // match when the row has a house_no), and picks not already among the chips are added.
            case R.id.common_search_sure:
                dismissSoftKeyboard();
                //搜索页面的确定后,将搜索结果进行状态应用
                mAdapter.isSearch = false;
                common_search_edt.setText("");
                refreshSearchView(false);
                //还原数据
                mViewModel.consumableDetailsModelList.clear();
                mViewModel.consumableDetailsModelList.addAll(copyModelList);


                // Unlike cancel, confirm leaves the button enabled when the restored list has
                // rows, even though refreshSearchView has just hidden it.
                if (!CommonUtils.IsNull(mViewModel.consumableDetailsModelList)) {
                    common_search_sure.setEnabled(true);
                } else {
                    common_search_sure.setEnabled(false);
                }
                //将搜索结果应用
                for (MaterielsBean model : mAdapter.searchChooseOutConsumableDetailsList) {
                    // Example: a pick with id 7, house_no H1 and amount 3 sets 3 on a row with id
                    // 7 and no house_no, and on a row with id 7 and H1. A row with id 7 and H2 is
                    // left unchanged.
                    for (MaterielsBean model1 : mViewModel.consumableDetailsModelList) {
                        if (model.id.equals(model1.id)) {
                            if (TextUtils.isEmpty(model1.house_no)) {
                                model1.number_amount = model.number_amount;
                            } else {
                                if (model1.house_no.equals(model.house_no)) {
                                    model1.number_amount = model.number_amount;
                                }
                            }
                        }
                    }
                }
                //更新浮动框
                for (MaterielsBean model : mAdapter.searchChooseOutConsumableDetailsList) {
                    boolean isContain = false;
                    // A chip with no house_no counts as containing any pick with the same id,
                    // while a chip with a house_no must match the pick's batch. Example: chip (7,
                    // none) blocks pick (7, H1), but chip (7, H2) does not, so (7, H1) is added.
                    for (ChuanZhiBean model1 : mAdapter.floatingViewChuanZhiBeans) {
                        if (model.id.equals(model1.obj_id)) {
                            if (TextUtils.isEmpty(model1.house_no)) {
                                isContain = true;
                            } else {
                                if (model1.house_no.equals(model.house_no)) {
                                    isContain = true;
                                }
                            }
                        }
                    }
                    if (!isContain) {
                        addDataToFloatingView(model);
                    }
                }
                // The search picks are used up here. The request bean goes back to an empty
                // keyword so later refreshes load the full list, but no query is sent now.
                mAdapter.searchChooseOutConsumableDetailsList.clear();
                mAdapter.notifyDataSetChanged();
                mViewModel.initRequestBean(mRequestType, "", page_limit, project_id);
                break;
        }
    }

    //不足一页时关闭加载更多
    private void reSetUI() {
        // Counts the whole shown list, not just the last page. With page_limit 30, a list of 12
        // rows turns load-more off, while 30 or 60 rows turn it on.
        if (mViewModel.consumableDetailsModelList.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            if (mViewModel.consumableDetailsModelList.size() < page_limit) {
                swipeRefreshHelper.setLoadMoreEnable(false);
            } else {
                swipeRefreshHelper.setLoadMoreEnable(true);
            }
        }
    }

    /**
     * Ends both the pull-to-refresh spinner and any load-more in progress before a new first-page
     * query.
     */
    private void resetRefreshState() {
        swipeRefreshHelper.refreshComplete();
        if (swipeRefreshHelper.isLoadingMore()) {
            swipeRefreshHelper.loadMoreComplete(true);
        }
    }

    private void initListener() {
        common_search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Search mode hides the nav bar and the floating chips and shows the search bar and confirm
     * button; leaving search mode reverses all four.
     */
    private void refreshSearchView(boolean isSearch) {
        if (isSearch) {
            myNavView.setVisibility(View.GONE);
            rl_search.setVisibility(View.VISIBLE);
            common_search_sure.setVisibility(View.VISIBLE);
            common_search_floating_view.setVisibility(View.GONE);
        } else {
            myNavView.setVisibility(View.VISIBLE);
            rl_search.setVisibility(View.GONE);
            common_search_sure.setVisibility(View.GONE);
            common_search_floating_view.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
