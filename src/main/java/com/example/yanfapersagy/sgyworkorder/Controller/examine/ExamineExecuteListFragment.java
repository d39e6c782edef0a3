/*
 * Lists the user's pending inspection tasks with pull-to-refresh, paged load-more and keyword
 * search, and marks tasks already downloaded for offline use. initView wires a ViewModel whose
 * callback switches on event strings, then wraps the adapter in RecyclerAdapterWithHF. Each reload
 * sets page to 1 and calls queryMyPendingHandleTask with the current filter's taskState, while
 * load-more increments page. When the ObjectBox store exists, stored tasks of the current user
 * (and project, if one is set) supply the ids of offline copies when online, or fill the list
 * directly when offline. refresh lets the host swap the filter and reload.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineExecuteListAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskModel_;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineExecuteListViewModel;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 巡检-我的待执行任务
 */
public class ExamineExecuteListFragment extends BaseFragment {

    private View myView;
    private Unbinder unbinder;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private RecyclerAdapterWithHF mAdapterHF;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private EditText commonSearchEdt;

    private ExamineExecuteListViewModel mViewModel;
    private ExamineExecuteListAdapter mAdapter;
    /**
     * Holds the default filter until refresh replaces it; its taskState is sent with every query.
     */
    private FilterEventBusBean filterEventBusBean = new FilterEventBusBean();

    /**
     * Records the task whose button was pressed last, so the download result events know which row
     * to mark.
     */
    private QueryMyPendingHandleTaskModel clickQueryMyPendingHandleTaskModel;//点击按钮的任务

    public ExamineExecuteListFragment() {
    }

    public static ExamineExecuteListFragment newInstance() {
        ExamineExecuteListFragment fragment = new ExamineExecuteListFragment();
        Bundle args = new Bundle();
        // An empty argument bundle is attached; nothing in this class reads it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout parameters from the XML are
        // not applied.
        myView = inflater.inflate(R.layout.fragment_examine_execute_list, null);
        // The unbinder is kept only so onDestroyView can release the binding; the views themselves
        // are found with findViewById.
        unbinder = ButterKnife.bind(this, myView);
        mSwipeRefreshLayout = myView.findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = myView.findViewById(R.id.recyclerView);
        commonSearchEdt = myView.findViewById(R.id.common_search_edt);

        initView();
        return myView;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);

        // The retry clears any refresh or load-more indicator first, then reloads from page 1.
        initShowExceptionView(mSwipeRefreshLayout, () -> { //网络异常时重试 加载数据
            resetRefreshState();
            mViewModel.page = 1;
            mViewModel.queryMyPendingHandleTask(filterEventBusBean.taskState);
        });

        mViewModel = new ExamineExecuteListViewModel((type, param) -> {
            switch (type) {
                case "load_success":
                    // Load-more is re-enabled or disabled from the new row count before the
                    // content view is shown.
                    reSetUI();
                    //加载成功 展示界面
                    mShowExceptionUIHelper.showContent();
                    mAdapter.notifyDataSetChanged();
                    break;
                // An empty result shows the error view in its no-content state with the given
                // notice.
                case "no_data":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper
                            .setNotice_noContent("页面内容为空")
                            .refreshUI(2);
                    break;
                // Passes false, unlike the true passed in the other loadMoreComplete calls, then
                // recomputes whether load-more stays enabled.
                case "no_more":
                    dismiss();
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;
                // "1" is the same value dealDataOffline gives stored tasks; "2" marks a failed
                // download. Both rely on a button click having set
                // clickQueryMyPendingHandleTaskModel.
                case "getTaskInfoSuccess":
                    clickQueryMyPendingHandleTaskModel.downloadStatus = "1";
                    mAdapter.notifyDataSetChanged();
                    dismiss();
                    break;
                case "getTaskInfoFail":
                    clickQueryMyPendingHandleTaskModel.downloadStatus = "2";
                    mAdapter.notifyDataSetChanged();
                    dismiss();
                    break;
            }
        }, getMyActivity());
        // The adapter is given mViewModel.data_Array, so every notifyDataSetChanged here reflects
        // changes made to that list.
        mAdapter = new ExamineExecuteListAdapter(getMyActivity(), mViewModel.data_Array);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);

        //对recycler进行封装
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(mAdapterHF);

        // Any button press records its task, but only "offlineDownload" starts fetching the task's
        // information.
        mAdapter.setOnBtnClickListener((btnName, data) -> {
            clickQueryMyPendingHandleTaskModel = data;
            if ("offlineDownload".equals(btnName))
                mViewModel.getTaskInfo(data.taskId);
        });

        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            // The spinner is stopped at once, so with no network it disappears and no query is
            // made.
            mSwipeRefreshLayout.setRefreshing(false);
            if (!isHaveInternet()) return;

            resetRefreshState();
            mViewModel.page = 1;
            mViewModel.queryMyPendingHandleTask(filterEventBusBean.taskState);
        });

        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            if (!isHaveInternet()) return;

            // An indicator left over from an earlier load-more is closed before the next page is
            // requested.
            if (mSwipeRefreshHelper.isLoadingMore()) {
                mSwipeRefreshHelper.loadMoreComplete(true);
            }

            // Example: after the first page, page goes 1 to 2, and the same taskState filter is
            // sent again.
            mViewModel.page++;
            mViewModel.queryMyPendingHandleTask(filterEventBusBean.taskState);
        });

        //首次进入 需要加载数据
        mViewModel.page = 1;
        mViewModel.queryMyPendingHandleTask(filterEventBusBean.taskState);

        //搜索
        commonSearchEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The typed keyword goes into the ViewModel's parameters, and the list restarts
                // from page 1.
                mViewModel.initParam(commonSearchEdt.getText().toString());
                //点击搜索的时候刷新任务列表
                mViewModel.page = 1;
                mViewModel.queryMyPendingHandleTask(filterEventBusBean.taskState);
                ((FatherActivity) getActivity()).dismissSoftKeyboard();
            }
            // Returning false leaves the editor's own handling of the action in place.
            return false;
        });

        // Without the offline store (no native ObjectBox library) nothing is stored: the server's list alone.
        if (ObjectBox.get() == null) {
            dealData(null);
            return;
        }
        Box<QueryMyPendingHandleTaskModel> box = ObjectBox.get().boxFor(QueryMyPendingHandleTaskModel.class);
        // Online, stored tasks only supply ids and the server list is reloaded; offline, the
        // stored tasks become the list themselves.
        if (isHaveInternet()) {//有网络
            showWithStatus("正在加载");
            // Constant.project_id narrows the stored tasks to one project only when it is
            // non-empty; otherwise all of the user's stored tasks count.
            if (!TextUtils.isEmpty(Constant.project_id))
                dealData(box.query().equal(QueryMyPendingHandleTaskModel_.userId, Constant.user_id)
                        .equal(QueryMyPendingHandleTaskModel_.projectId, Constant.project_id).build().find());
            else
                dealData(box.query().equal(QueryMyPendingHandleTaskModel_.userId, Constant.user_id).build().find());
        } else {//无网络
            if (!TextUtils.isEmpty(Constant.project_id))
                dealDataOffline(box.query().equal(QueryMyPendingHandleTaskModel_.userId, Constant.user_id)
                        .equal(QueryMyPendingHandleTaskModel_.projectId, Constant.project_id).build().find());
            else
                dealDataOffline(box.query().equal(QueryMyPendingHandleTaskModel_.userId, Constant.user_id).build().find());
        }
    }

    /**
     * 增加判断是否存在离线数据
     */
    private void dealDataOffline(List<QueryMyPendingHandleTaskModel> queryMyPendingHandleTaskModelList) {
        //已下载离线数据转换成请求下来的列表数据
        if (!CommonUtils.IsNull(queryMyPendingHandleTaskModelList)) {
            // A new list replaces any ids collected earlier, so only the tasks stored at this
            // moment are treated as downloaded.
            mViewModel.offlineQueryMyPendingHandleTaskModelList = new ArrayList<>();
            for (QueryMyPendingHandleTaskModel queryMyPendingHandleTaskModel : queryMyPendingHandleTaskModelList) {
                if (queryMyPendingHandleTaskModel != null) {
                    // Stored tasks keep their members in queryMembers, so they are copied into
                    // members for the list rows.
                    queryMyPendingHandleTaskModel.members = queryMyPendingHandleTaskModel.queryMembers;
                    queryMyPendingHandleTaskModel.downloadStatus = "1";//离线数据
                    mViewModel.offlineQueryMyPendingHandleTaskModelList.add(queryMyPendingHandleTaskModel.taskId);
                    // Rows are appended to data_Array without clearing it, after whatever the
                    // earlier query has already added.
                    mViewModel.data_Array.add(new Universal_Cell_Class().set_Cell_Value(queryMyPendingHandleTaskModel));
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 增加判断是否存在离线数据
     */
    private void dealData(List<QueryMyPendingHandleTaskModel> queryMyPendingHandleTaskModelList) {
        //已下载离线数据taskId集合
        if (!CommonUtils.IsNull(queryMyPendingHandleTaskModelList)) {
            // Only the taskIds are collected here; the visible rows still come from the page-1
            // server query below.
            mViewModel.offlineQueryMyPendingHandleTaskModelList = new ArrayList<>();
            for (QueryMyPendingHandleTaskModel queryMyPendingHandleTaskModel : queryMyPendingHandleTaskModelList) {
                if (queryMyPendingHandleTaskModel != null)
                    mViewModel.offlineQueryMyPendingHandleTaskModelList.add(queryMyPendingHandleTaskModel.taskId);
            }
        }
        //首次进入 需要加载数据
        dismiss();
        mViewModel.page = 1;
        mViewModel.queryMyPendingHandleTask(filterEventBusBean.taskState);
    }

    /**
     * Called before the view exists, it only stores the filter, which the first query in initView
     * then uses.
     */
    public void refresh(FilterEventBusBean filterEventBusBean) {
        this.filterEventBusBean = filterEventBusBean;
        if (mViewModel != null) {
            resetRefreshState();
            mViewModel.page = 1;
            mViewModel.queryMyPendingHandleTask(filterEventBusBean.taskState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Load-more is on only when the list holds at least 10 rows: with 0 or 7 rows it is disabled,
     * with 10 or 23 it is enabled. The count covers the whole list, not only the last page.
     */
    private void reSetUI() {
        if (mViewModel.data_Array.size() == 0)
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        else if (mViewModel.data_Array.size() < 10)
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        else
            mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    /**
     * Closes the refresh indicator and any pending load-more so a fresh page-1 query starts from a
     * clean state.
     */
    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore())
            mSwipeRefreshHelper.loadMoreComplete(true);
    }

}
