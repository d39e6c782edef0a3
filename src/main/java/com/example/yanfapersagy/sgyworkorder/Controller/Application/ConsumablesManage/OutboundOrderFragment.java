/*
 * Shows a paged, pull-to-refresh list of outbound orders for one project, with a search mode, a
 * filter page and a create action. The fragment holds the query parameters (project_id, type,
 * outboundOrderState, page_limit) and passes them to OutboundOrderViewModel through
 * initRequestBean before each query. The view model fills outboundOrderModelList, which the
 * adapter shows, and reports back through a string status callback that sets load-more and the
 * empty or error views. FilterEventBusBean events are applied only while the fragment is marked
 * visible. Search mode saves the shown list into copyOutboundOrderModelList and restores it on
 * cancel.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.OutboundOrderAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.OutboundOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage.OutboundOrderViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutboundOrderFragment extends BaseFragment {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_create_out_bound)
    Button btn_create_out_bound;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_search_new)
    EditText et_search_new;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private SwipeRefreshHelper swipeRefreshHelper;
    private OutboundOrderViewModel mViewModel;
    private OutboundOrderAdapter outboundOrderAdapter;
    private FilterEventBusBean mFilterEventBusBean;
    private String project_id;
    private String type;
    private String outboundOrderState;
    /**
     * Page size sent with every request, and the threshold reSetUI uses to decide whether more
     * pages may exist.
     */
    private int page_limit = 10;
    /**
     * True between tapping tv_search and tv_cancel; only chooses which empty-list message
     * "no_data" shows.
     */
    private boolean isSearch;
    /**
     * Set from setUserVisibleHint; onEvent ignores filter events while it is false.
     */
    private boolean isVisibleToUser;
    /**
     * Projects offered by the picker in setProject; reused between clicks and cleared before each
     * refill.
     */
    private ArrayList<UserContent> list;
    private SelectListPopupWindow selectListPopupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outbound_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so events reach this
        // instance only while its view exists.
        EventBus.getDefault().register(this);
        initData();
        initTextListener();
        return view;
    }

    private void initData() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light);

        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);

        CommonRefreshFooterView footerView = new CommonRefreshFooterView();
        swipeRefreshHelper.setFooterView(footerView);
        // Pull-to-refresh waits 500 ms, closes any open refresh or load-more state, then queries
        // with flag true, the same flag every reset path uses.
        swipeRefreshHelper.setOnSwipeRefreshListener(() -> recyclerView.postDelayed(() -> {
            resetRefreshState();
            mViewModel.queryAppConsumableOutboundOrderList(true);
        },500));

        // Load-more also waits 500 ms and is the only caller that queries with flag false.
        swipeRefreshHelper.setOnLoadMoreListener( () -> recyclerView.postDelayed( () -> {
            if (swipeRefreshHelper.isLoadingMore()) {
                swipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.queryAppConsumableOutboundOrderList(false);
        },500));

        // Status callback from the view model; "no_data" and "load_success" both recompute
        // load-more from the list size before redrawing, and "load_failure" does not call dismiss.
        mViewModel = new OutboundOrderViewModel((s, objects) -> {
            switch (s) {
                case "no_more":
                    dismiss();
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    // The empty message depends on whether the user is in search mode.
                    if(!isSearch){
                        mShowExceptionUIHelper.setNotice_noContent("暂无出库单").showNoContent();
                    } else {
                        mShowExceptionUIHelper.setNotice_noContent("搜索无结果").showNoContent();
                    }

                    outboundOrderAdapter.notifyDataSetChanged();
                    break;
                case "load_success":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    outboundOrderAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
            }
        }, getMyActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));

        mFilterEventBusBean = new FilterEventBusBean();

        // A non-empty Constant.project_id wins; otherwise the first project of the logged-in user
        // is used, and project_id stays null if CommonUtils.IsNull reports the user's project list
        // as null.
        if (TextUtils.isEmpty(Constant.project_id)){
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                mFilterEventBusBean.project_id = project_id;
            }
        } else {
            project_id = Constant.project_id;
            mFilterEventBusBean.project_id = project_id;
        }

        // The first request uses type "1" and an empty state; isLoadAllData and onEvent later
        // overwrite these fields.
        mFilterEventBusBean.outboundOrderState = "";
        type = "1";
        outboundOrderState = "";

        mViewModel.initRequestBean(project_id, "1","","",outboundOrderState,page_limit);
        // The adapter is built over mViewModel.outboundOrderModelList, and every path that changes
        // that list calls notifyDataSetChanged afterwards.
        outboundOrderAdapter = new OutboundOrderAdapter(getMyActivity(), mViewModel.outboundOrderModelList);
        RecyclerAdapterWithHF hf = new RecyclerAdapterWithHF(outboundOrderAdapter);
        recyclerView.setAdapter(hf);

        // The retry action of the exception view repeats the first-page query.
        initShowExceptionView(swipeRefreshLayout, () -> mViewModel.queryAppConsumableOutboundOrderList(true));
        mViewModel.queryAppConsumableOutboundOrderList(true);

        // Clicks are set on the header/footer wrapper, and position indexes the view model's list
        // directly.
        hf.setOnItemClickListener((adapter, vh, position) -> {
            // Rapid repeat taps are dropped so only one detail screen opens.
            if (!CommonUtils.isFastDoubleClick()) {
                OutboundOrderModel model = mViewModel.outboundOrderModelList.get(position);
                if (model != null) {
                    OutboundOrderDetailActivity.launch(getMyActivity(), model.outbound_order_id);
                }
            }
        });
    }

    private void initTextListener() {
        // Runs only for the keyboard search action with non-empty trimmed text; the keyword goes
        // in the third argument. Empty text does nothing, and returning false lets the default
        // editor handling continue.
        et_search_new.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(et_search_new.getText().toString().trim())) {
                    mViewModel.initRequestBean(project_id,type,et_search_new.getText().toString().trim(),"",outboundOrderState,page_limit);
                    resetRefreshState();
                    mViewModel.queryAppConsumableOutboundOrderList(true);
                }
            }
            return false;
        });
    }

    /**
     * A checked state sets type "2", unchecked sets "1"; the keyword is cleared, the current state
     * is kept, and the list reloads from the first page.
     */
    public void isLoadAllData(boolean isCheck) {
        if (isCheck) {
            type = "2";
        } else {
            type = "1";
        }
        mViewModel.initRequestBean(project_id,type,"","",outboundOrderState,page_limit);
        resetRefreshState();
        mViewModel.queryAppConsumableOutboundOrderList(true);
    }

    /**
     * Load-more is enabled only when the list holds at least page_limit items: with page_limit 10,
     * 10 items enable it and 7 or 0 disable it.
     */
    private void reSetUI() {
        if (mViewModel.outboundOrderModelList.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.outboundOrderModelList.size() < page_limit) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            swipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    @OnClick({R.id.tv_search, R.id.iv_scan, R.id.iv_filter, R.id.btn_create_out_bound, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Entering search hides the host activity's views and starts the result list
                // empty.
                isSearch = true;
                mShowExceptionUIHelper.refreshUI(3);
                if (getMyActivity() instanceof ConsumablesManageActivity){
                    ConsumablesManageActivity myActivity = (ConsumablesManageActivity) getMyActivity();
                    myActivity.viewIsVisiable(false);
                }

                // The copy is filled before the shown list is cleared; in the reverse order the
                // backup would be empty and cancel would restore nothing.
                mViewModel.copyOutboundOrderModelList.clear();
                mViewModel.copyOutboundOrderModelList.addAll(mViewModel.outboundOrderModelList);
                mViewModel.outboundOrderModelList.clear();

                reSetUI();
                outboundOrderAdapter.notifyDataSetChanged();

                ll.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                btn_create_out_bound.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                isSearch = false;
                if (getMyActivity() instanceof ConsumablesManageActivity){
                    ConsumablesManageActivity myActivity = (ConsumablesManageActivity) getMyActivity();
                    myActivity.viewIsVisiable(true);
                    myActivity.dismissSoftKeyboard();
                }
                // Cancel resets the request without a keyword and restores the saved list locally,
                // with no new query.
                et_search_new.setText("");
                mViewModel.initRequestBean(project_id,type,"","",outboundOrderState,page_limit);
                mViewModel.outboundOrderModelList.clear();
                mViewModel.outboundOrderModelList.addAll(mViewModel.copyOutboundOrderModelList);

                // The empty or normal view is chosen from the restored list.
                if (mViewModel.outboundOrderModelList.size() > 0) {
                    mShowExceptionUIHelper.refreshUI(3);
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("暂无出库单").showNoContent();
                }

                reSetUI();
                outboundOrderAdapter.notifyDataSetChanged();

                ll.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
                btn_create_out_bound.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_filter:
                // Opens the shared selection page with the current filter bean; onEvent handles
                // FilterEventBusBean events.
                Common_Select_Page.launch(getMyActivity(),
                        64, mFilterEventBusBean);
                break;
            case R.id.btn_create_out_bound:// 创建出库单
                // With a global project id the create screen opens at once; otherwise the user's
                // projects are loaded into list and a picker is shown.
                if (!TextUtils.isEmpty(Constant.project_id)) {
                    CreateOutboundOrderActivity.launch(getMyActivity(), true, Constant.project_id);
                } else {
                    if (list == null) {
                        list = new ArrayList<>();
                    } else {
                        list.clear();
                    }
                    // If the user model or its content is null, list stays empty and the picker
                    // opens with no entries.
                    if (MyApplication.getSelf().userModel != null && MyApplication.getSelf().userModel.content != null) {
                        list.addAll(MyApplication.getSelf().userModel.content);
                    }
                    setProject();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // Events are ignored while not visible. A visible event always replaces
        // mFilterEventBusBean, but only isRefresh applies its project and state, clears the
        // keyword, keeps type and reloads.
        if (this.isVisibleToUser) {
            mFilterEventBusBean = bean;
            if (bean.isRefresh) {
                project_id = bean.project_id;
                outboundOrderState = bean.outboundOrderState;
                mViewModel.initRequestBean(project_id,type,"","",outboundOrderState,page_limit);
                resetRefreshState();
                mViewModel.queryAppConsumableOutboundOrderList(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * Closes the pull indicator and any pending load-more before a new first-page query starts.
     */
    private void resetRefreshState() {
        swipeRefreshHelper.refreshComplete();
        if (swipeRefreshHelper.isLoadingMore()) {
            swipeRefreshHelper.loadMoreComplete(true);
        }
    }

    private void setProject() {
        selectListPopupWindow = new SelectListPopupWindow(getMyActivity(), null);
        selectListPopupWindow.setBtn(false, "全部");
        selectListPopupWindow.setTitle(true, "请选择项目");
        // The chosen position indexes list, the same list handed to setList below.
        selectListPopupWindow.setOnItemClickListener(position -> {
            CreateOutboundOrderActivity.launch(getMyActivity(), true, list.get(position).projectId);
        });
        selectListPopupWindow.setList(list, "UserContent");
        selectListPopupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, and unregistering stops onEvent from reaching
        // this view-less fragment.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
