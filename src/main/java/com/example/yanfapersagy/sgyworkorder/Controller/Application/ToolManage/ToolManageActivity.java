/*
 * Shows a paged list of tool borrow orders for one project, loaded through ToolManageViewModel,
 * with pull-to-refresh, load-more, a search mode, a project filter and a button that opens
 * borrow-order creation. Each new query (toggling the nav checkbox, submitting a search, receiving
 * a filter event) follows the same order: initRequestBean rebuilds the request, resetRefreshState
 * ends any running refresh or load-more, then queryAppToolBorrowOrderList(true) loads the first
 * page. The view model reports back through string observer ids, which decide the empty or error
 * view and whether load-more stays enabled. The adapter is built over the view model's
 * toolManageModelList, and the activity calls notifyDataSetChanged whenever it edits that list
 * itself.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.ToolManageAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolManageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ToolManage.ToolManageViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolManageActivity extends FatherActivity {

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_search_new)
    EditText et_search_new;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_create_borrow_order)
    Button btn_create_borrow_order;

    private SelectListPopupWindow selectListPopupWindow;
    /**
     * User project entries gathered only when creating a borrow order without a fixed
     * Constant.project_id; the popup's click listener reads them by position.
     */
    private ArrayList<UserContent> list;
    private ToolManageViewModel mViewModel;
    private SwipeRefreshHelper swipeRefreshHelper;
    /**
     * Page size sent with every request and also used by reSetUI, where a list shorter than this
     * means there is no further page.
     */
    private int page_limit = 10;
    private ToolManageAdapter toolManageAdapter;
    /**
     * "1" until the nav checkbox is checked, then "2"; every initRequestBean call passes the
     * current value.
     */
    private String type;
    private String project_id;
    /**
     * True between a tv_search click and a tv_cancel click; only used to pick the text of the
     * empty-list notice.
     */
    private boolean isSearch;
    /**
     * Current filter state handed to Common_Select_Page; replaced by every filter event received.
     */
    private FilterEventBusBean mFilterEventBusBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tool_manage);
        // Paired with the unregister in onDestroy so onEvent stops receiving filter results once
        // the activity is gone.
        EventBus.getDefault().register(this);
        // Must follow setContentView and precede initView, because initView and initTextListener
        // use the bound view fields.
        ButterKnife.bind(this);
        MyLog.getCassName();
        initView();
        initTextListener();
    }

    private void initView() {
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void rightClick(View view, int index) {

            }

            @Override
            public void leftClick(View view, int index) {
                finish();
            }
        });
        myNavView.setRightImageGoneAndCheckBoxAlignRight();
        myNavView.setSelectAll2();
        // Switching type rebuilds the request with an empty keyword, so any search text is
        // dropped. mViewModel is only assigned further down, but this runs on user interaction
        // after setup.
        myNavView.setOnCheckChange(isCheck -> {
            if (isCheck) {
                type = "2";
            } else {
                type = "1";
            }
            mViewModel.initRequestBean(project_id, type, "", page_limit);
            resetRefreshState();
            mViewModel.queryAppToolBorrowOrderList(true);
        });

        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        swipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // After a 500 ms delay a pull reloads from the first page, passing true.
        swipeRefreshHelper.setOnSwipeRefreshListener(() -> recyclerView.postDelayed(() -> {
            resetRefreshState();
            mViewModel.queryAppToolBorrowOrderList(true);
        }, 500L));

        // Closes the load-more indicator first, then asks for the next page by passing false.
        swipeRefreshHelper.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            if (swipeRefreshHelper.isLoadingMore()) {
                swipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.queryAppToolBorrowOrderList(false);
        }, 500L));

        // The retry action of the error view reloads the first page.
        initShowExceptionView(swipeRefreshLayout, () -> mViewModel.queryAppToolBorrowOrderList(true));

        // load_success and no_data dismiss the loading state and re-check load-more; no_data's
        // notice depends on isSearch; no_more only turns load-more off; load_failure shows the
        // error view without calling dismiss. Unknown ids are ignored.
        mViewModel = new ToolManageViewModel((observerId, params) -> {
            switch (observerId) {
                case "load_success":
                    dismiss();
                    reSetUI();
                    // refreshUI(3) is the same call used on cancelling search when rows exist,
                    // i.e. the state that shows the list.
                    mShowExceptionUIHelper.refreshUI(3);
                    toolManageAdapter.notifyDataSetChanged();
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    if (!isSearch) {
                        mShowExceptionUIHelper.setNotice_noContent("暂无借用单").showNoContent();
                    } else {
                        mShowExceptionUIHelper.setNotice_noContent("搜索无结果").showNoContent();
                    }
                    break;
                case "no_more":
                    dismiss();
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                default:
                    break;

            }
        }, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mFilterEventBusBean = new FilterEventBusBean();
        // A non-empty Constant.project_id wins; otherwise the first entry of the user's content is
        // used if CommonUtils.IsNull reports it present, else project_id stays null.
        if (TextUtils.isEmpty(Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                mFilterEventBusBean.project_id = project_id;
            }
        } else {
            project_id = Constant.project_id;
            mFilterEventBusBean.project_id = project_id;
        }
        type = "1";
        mViewModel.initRequestBean(project_id, type, "", page_limit);

        // Created after initRequestBean so the first query below fills the list this adapter
        // displays.
        toolManageAdapter = new ToolManageAdapter(this, mViewModel.toolManageModelList);
        RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(toolManageAdapter);
        recyclerView.setAdapter(adapter);
        mViewModel.queryAppToolBorrowOrderList(true);
        // Clicks flagged by isFastDoubleClick are ignored; otherwise the row at that position
        // opens its borrow-order detail in the "keeper" mode.
        adapter.setOnItemClickListener((viewGroup, view, position) -> {
            if (CommonUtils.isFastDoubleClick()) {

            } else {
                ToolManageModel toolManageModel = mViewModel.toolManageModelList.get(position);
                if (null != toolManageModel) {
                    BorrowOrderDetailActivity.launch(ToolManageActivity.this, toolManageModel.tool_borrow_id, "keeper");
                }
            }
        });
    }

    private void initTextListener() {
        // Reacts only to the IME search action. A non-empty trimmed keyword restarts the query
        // from page one; an empty one shows the no-result notice without any request. Returning
        // false leaves the editor's default handling in place.
        et_search_new.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(et_search_new.getText().toString().trim())) {
                    mViewModel.initRequestBean(project_id, type, et_search_new.getText().toString().trim(), page_limit);
                    resetRefreshState();
                    mViewModel.queryAppToolBorrowOrderList(true);
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("搜索无结果").showNoContent();
                }
            }
            return false;
        });
    }

    /**
     * Load-more stays on only when the list holds at least page_limit items: 7 rows with a limit
     * of 10 turns it off, 10 or 20 rows keeps it on.
     */
    private void reSetUI() {
        if (mViewModel.toolManageModelList.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.toolManageModelList.size() < page_limit) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            swipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * Filter results arrive on the main thread. The bean is always stored so the next filter page
     * reopens with it, but a reload only happens when isRefresh is set, keeping the current type
     * and clearing the keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean filterEventBusBean) {
        mFilterEventBusBean = filterEventBusBean;
        if (filterEventBusBean.isRefresh) {
            project_id = filterEventBusBean.project_id;
            mViewModel.initRequestBean(project_id, type, "", page_limit);
            resetRefreshState();
            mViewModel.queryAppToolBorrowOrderList(true);
        }
    }

    @OnClick({R.id.btn_create_borrow_order, R.id.tv_search, R.id.tv_cancel, R.id.iv_scan, R.id.iv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
                Common_Select_Page.launch(this, 66, mFilterEventBusBean);
                break;
            case R.id.btn_create_borrow_order:
                // With a fixed project, creation opens directly; otherwise the user's projects are
                // offered in a popup to choose from.
                if (!TextUtils.isEmpty(Constant.project_id)) {
                    CreateBorrowOrderActivity.launch(this, true, Constant.project_id);
                } else {
                    // The same list is reused across clicks and cleared first, so repeated clicks
                    // do not duplicate entries.
                    if (list == null) {
                        list = new ArrayList<>();
                    } else {
                        list.clear();
                    }
                    if (MyApplication.getSelf().userModel != null && MyApplication.getSelf().userModel.content != null) {
                        list.addAll(MyApplication.getSelf().userModel.content);
                    }
                    setProjectList();
                }

                break;
            // Entering search mode stores the visible rows in copyToolManageModelList, empties the
            // shown list, and swaps the normal header and create button for the search bar.
            case R.id.tv_search:
                isSearch = true;
                mShowExceptionUIHelper.refreshUI(3);
                mViewModel.copyToolManageModelList.clear();
                mViewModel.copyToolManageModelList.addAll(mViewModel.toolManageModelList);
                mViewModel.toolManageModelList.clear();
                reSetUI();
                toolManageAdapter.notifyDataSetChanged();
                ll.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                btn_create_borrow_order.setVisibility(View.GONE);
                break;
            // Cancelling restores the stored rows without a network request and resets the request
            // to an empty keyword, so later refresh or load-more use the unfiltered query. An
            // empty stored copy shows the no-orders notice.
            case R.id.tv_cancel:
                isSearch = false;
                dismissSoftKeyboard();
                et_search_new.setText("");
                mViewModel.initRequestBean(project_id, type, "", page_limit);
                mViewModel.toolManageModelList.clear();
                mViewModel.toolManageModelList.addAll(mViewModel.copyToolManageModelList);
                if (mViewModel.toolManageModelList.size() > 0) {
                    mShowExceptionUIHelper.refreshUI(3);
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("暂无借用单").showNoContent();
                }
                reSetUI();
                toolManageAdapter.notifyDataSetChanged();
                ll.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
                btn_create_borrow_order.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_scan:
                break;
            default:
                break;
        }
    }

    /**
     * Ends a pull refresh and any pending load-more, so a new first-page query starts from an idle
     * state.
     */
    private void resetRefreshState() {
        swipeRefreshHelper.refreshComplete();
        if (swipeRefreshHelper.isLoadingMore()) {
            swipeRefreshHelper.loadMoreComplete(true);
        }
    }

    /**
     * A new popup is built per click; its item listener launches creation with the projectId at
     * that position in list, so list must keep its contents while the popup is shown.
     */
    private void setProjectList() {
        selectListPopupWindow = new SelectListPopupWindow(this, null);
        selectListPopupWindow.setBtn(false, "全部");
        selectListPopupWindow.setTitle(true, "请选择项目");
        selectListPopupWindow.setOnItemClickListener(position ->
                CreateBorrowOrderActivity.launch(ToolManageActivity.this, true, list.get(position).projectId));
        selectListPopupWindow.setList(list, "UserContent");
        selectListPopupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Starts this screen from any activity with a plain intent and no extras.
     */
    public static void launch(Activity launchActivity) {
        launchActivity.startActivity(new Intent(launchActivity, ToolManageActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
