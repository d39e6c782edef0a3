/*
 * Shows a paged list of consumable inbound orders for one project and lets the user filter,
 * search, open an order or start a new one. InboundOrderViewModel owns the order list and runs the
 * queries, and it reports each outcome back through a status string. The callback for that string
 * picks the empty, list or error view and turns load-more on or off. Filter settings arrive over
 * EventBus from the selection page. Search mode stashes the shown rows in the view model's copy
 * list and cancelling puts them back.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.InboundOrderAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result.InboundOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.ConsumablesManage.InboundOrderViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InboundOrderFragment extends BaseFragment {


    /**
     * Set by setUserVisibleHint; onEvent checks it so that only the page on screen reacts to a
     * broadcast filter event.
     */
    private boolean isVisibleToUser;
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Project choices for the picker, refilled from the user model each time create is tapped
     * without a global project; setProject's click handler indexes into it by position.
     */
    private ArrayList<UserContent> list;

    /**
     * Page size sent with every request and also the threshold in reSetUI: a list shorter than
     * this is taken to be the last page.
     */
    private int page_limit = 10;

    private InboundOrderAdapter inboundOrderAdapter;

    /**
     * project_id and inboundOrderState hold the active filter and are passed again on every
     * initRequestBean call, so toggling the type, searching or cancelling keeps the filter.
     */
    private String project_id;
    private String inboundOrderState;

    private String type;//1 我的，2 全部

    /**
     * Handed to the filter page when it opens; onEvent replaces it with each received bean, so the
     * page reopens with the last choices.
     */
    private FilterEventBusBean mFilterEventBusBean;
    private InboundOrderViewModel mViewModel;
    private SelectListPopupWindow selectListPopupWindow;
    private SwipeRefreshHelper swipeRefreshHelper;

    @BindView(R.id.btn_create_in_bound)
    Button btn_create_in_bound;
    @BindView(R.id.et_search_new)
    EditText et_search_new;
    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_search)
    TextView tv_search;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbound_order, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Registered here and unregistered in onDestroyView, so the subscription lasts exactly as
        // long as the view.
        EventBus.getDefault().register(this);
        initData();
        initTextListener();


        return view;
    }

    private void initData() {
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light
        );

        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        swipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // After a 500 ms delay, pull-to-refresh closes any open refresh and load-more indicators
        // and reloads with true. The lambdas read mViewModel only when they run, so assigning it
        // further down is fine.
        swipeRefreshHelper.setOnSwipeRefreshListener(() -> recyclerView.postDelayed(() -> {
            resetRefreshState();
            mViewModel.queryAppConsumableWarehousingEntryList(true);
        }, 500));
        // Load-more first closes its own indicator and then queries with false, the only call in
        // this file that does not pass true.
        swipeRefreshHelper.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            if (swipeRefreshHelper.isLoadingMore()) {
                swipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.queryAppConsumableWarehousingEntryList(false);
        }, 500));
        // The view model reports one of four statuses. no_data and load_success redraw the list,
        // no_more only turns off load-more, and load_failure shows the error view.
        mViewModel = new InboundOrderViewModel((s, objects) -> {
            switch (s) {
                case "no_data":
                    dismiss();
                    reSetUI();
                    // The empty message depends on whether search mode is active, set through
                    // tv_search and tv_cancel.
                    if (!isSearch){
                        mShowExceptionUIHelper.setNotice_noContent("暂无入库单").showNoContent();
                    }else {
                        mShowExceptionUIHelper.setNotice_noContent("搜索无结果").showNoContent();
                    }
                    inboundOrderAdapter.notifyDataSetChanged();
                    break;
                case "load_success":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    inboundOrderAdapter.notifyDataSetChanged();
                    break;

                case "no_more":
                    dismiss();
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
            }
        }, getMyActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mFilterEventBusBean = new FilterEventBusBean();

        // The global Constant.project_id wins. Otherwise the first project in the user's content
        // list is used, and if that list counts as null per CommonUtils.IsNull, project_id stays
        // null.
        if (TextUtils.isEmpty(Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                mFilterEventBusBean.project_id = project_id;
            }
        } else {
            project_id = Constant.project_id;
            mFilterEventBusBean.project_id = project_id;
        }
        mFilterEventBusBean.inboundOrderState = "";

        type = "1";
        inboundOrderState = "";
        // The arguments are project, type, search text, an empty fourth value and state. The
        // search text is blank here, so the first load is unsearched.
        mViewModel.initRequestBean(project_id, type, "", "", inboundOrderState, page_limit);

        // The adapter gets the view model's own list instance. That is why search and cancel clear
        // and refill this list in place and then call notifyDataSetChanged instead of replacing
        // it.
        inboundOrderAdapter = new InboundOrderAdapter(getActivity(), mViewModel.inboundOrderModelList);
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(inboundOrderAdapter);
        recyclerView.setAdapter(recyclerAdapterWithHF);
        // Retry from the error view reloads from the first page, like pull-to-refresh.
        initShowExceptionView(swipeRefreshLayout, () -> mViewModel.queryAppConsumableWarehousingEntryList(true));

        mViewModel.queryAppConsumableWarehousingEntryList(true);

        // The position indexes straight into the view model's list. isFastDoubleClick keeps a
        // quick double tap from opening the detail screen twice.
        recyclerAdapterWithHF.setOnItemClickListener((adapter, holder, position) -> {
            if (!CommonUtils.isFastDoubleClick()) {
                InboundOrderModel model = mViewModel.inboundOrderModelList.get(position);
                if (model != null) {
                    InboundOrderDetailActivity.launch(getActivity(), model.warehousing_entry_id);
                }
            }
        });
    }


    private void initTextListener() {
        //设置软键盘的回车搜索按钮
        et_search_new.setOnEditorActionListener((v, actionId, event) -> {
            // The query runs only for the keyboard's search action with non-blank trimmed text, so
            // an empty submit does nothing. Returning false leaves the key event to the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(et_search_new.getText().toString().trim())) {
                mViewModel.initRequestBean(project_id, type, et_search_new.getText().toString().trim(), "",
                        inboundOrderState, page_limit);
                resetRefreshState();
                mViewModel.queryAppConsumableWarehousingEntryList(true);
            }
            return false;
        });
    }

    /**
     * Switches between type "1" (false) and "2" (true) and reloads the first page. Any search text
     * is dropped from the request bean.
     */
    public void isLoadAllData(boolean b) {
        if (b) {
            type = "2";
        } else {
            type = "1";
        }

        mViewModel.initRequestBean(project_id, type, "", "", inboundOrderState, page_limit);
        resetRefreshState();
        mViewModel.queryAppConsumableWarehousingEntryList(true);
    }


    //接收EventBuS消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean eventBean) {
        // The bean is stored even when isRefresh is false, but only a refresh event rebuilds the
        // request and reloads.
        if (isVisibleToUser) {
            mFilterEventBusBean = eventBean;
            if (eventBean.isRefresh) {
                project_id = eventBean.project_id;
                inboundOrderState = eventBean.inboundOrderState;

                mViewModel.initRequestBean(project_id, type, "", "", inboundOrderState, page_limit);
                resetRefreshState();
                mViewModel.queryAppConsumableWarehousingEntryList(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @OnClick({R.id.btn_create_in_bound, R.id.iv_filter, R.id.tv_search,R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With a global project the create screen opens at once. Otherwise the user's projects
            // are copied into list and a picker is shown.
            case R.id.btn_create_in_bound:
                //创建入库单
                if (!TextUtils.isEmpty(Constant.project_id)) {
                    CreateInboundOrderActivity.launch(getActivity(), true, Constant.project_id);
                } else {
                    if (list == null) {
                        list = new ArrayList<>();
                    } else {
                        list.clear();
                    }
                    if (MyApplication.getSelf().userModel != null) {
                        if (MyApplication.getSelf().userModel.content != null) {
                            list.addAll(MyApplication.getSelf().userModel.content);
                        }
                    }
                    setProject();
                }
                break;
            case R.id.iv_filter:
                Common_Select_Page.launch(getActivity(), 65, mFilterEventBusBean);
                break;
            // Entering search stashes the current rows in copyInboundOrderModelList and empties
            // the shown list. reSetUI then turns off load-more until the first keyboard search
            // returns results.
            case R.id.tv_search:
                //搜索框
                isSearch=true;
                mShowExceptionUIHelper.refreshUI(3);
                if (getMyActivity() instanceof ConsumablesManageActivity){
                    ((ConsumablesManageActivity)getMyActivity()).viewIsVisiable(false);
                }

                mViewModel.copyInboundOrderModelList.clear();
                mViewModel.copyInboundOrderModelList.addAll(mViewModel.inboundOrderModelList);
                mViewModel.inboundOrderModelList.clear();
                reSetUI();
                inboundOrderAdapter.notifyDataSetChanged();

                ll.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);

                btn_create_in_bound.setVisibility(View.GONE);

                break;
            // Cancelling restores the stashed rows without a network request. The request bean is
            // rebuilt without search text so that later refreshes and load-more use the unsearched
            // query.
            case R.id.tv_cancel:
                //取消搜索
                isSearch=false;
                if (getMyActivity() instanceof ConsumablesManageActivity){
                    ((ConsumablesManageActivity)getMyActivity()).viewIsVisiable(true);
                    ((ConsumablesManageActivity)getMyActivity()).dismissSoftKeyboard();
                }
                et_search_new.setText("");

                mViewModel.initRequestBean(project_id, type, "", "", inboundOrderState, page_limit);

                mViewModel.inboundOrderModelList.clear();
                mViewModel.inboundOrderModelList.addAll(mViewModel.copyInboundOrderModelList);


                // The restored list decides between the normal list view and the no-orders notice,
                // matching what no_data would show outside search.
                if (mViewModel.inboundOrderModelList.size()>0){
                    mShowExceptionUIHelper.refreshUI(3);
                }else {
                    mShowExceptionUIHelper.setNotice_noContent("暂无入库单").showNoContent();
                }
                reSetUI();
                inboundOrderAdapter.notifyDataSetChanged();
                ll.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);

                btn_create_in_bound.setVisibility(View.VISIBLE);


                break;
        }
    }

    /**
     * Load-more is on only when the list holds at least a full page. For example, 0 or 7 rows with
     * page_limit 10 turn it off, while 10 or more turn it on.
     */
    private void reSetUI() {
        if (mViewModel.inboundOrderModelList.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.inboundOrderModelList.size() < page_limit) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            swipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * Called before every first-page reload so that no refresh or load-more indicator stays stuck
     * while the new query runs.
     */
    private void resetRefreshState() {
        swipeRefreshHelper.refreshComplete();
        if (swipeRefreshHelper.isLoadingMore()) {
            swipeRefreshHelper.loadMoreComplete(true);
        }
    }


    /**
     * The picker's key is the position in list, so list must not change while the picker is open.
     */
    private void setProject() {
        selectListPopupWindow = new SelectListPopupWindow(getMyActivity(), null);
        selectListPopupWindow.setBtn(false, "全部");
        selectListPopupWindow.setTitle(true, "请选择项目");
        // Each choice opens the create screen for that project, passing true as the create
        // screen's other argument.
        selectListPopupWindow.setOnItemClickListener((key) -> {
            CreateInboundOrderActivity.launch(getActivity(), true, list.get(key).projectId);
        });
        selectListPopupWindow.setList(list, "UserContent");
        // The popup is anchored to root at the bottom centre of the screen.
        selectListPopupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * True between tapping tv_search and tv_cancel; it only selects the wording of the empty
     * notice in the no_data case.
     */
    private boolean isSearch;


    /**
     * Releases the ButterKnife bindings and the EventBus subscription together, so no event can
     * arrive after the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }
}
