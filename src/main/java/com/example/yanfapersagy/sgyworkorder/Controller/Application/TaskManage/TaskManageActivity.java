/*
 * Shows a paged, pull-to-refresh list of tasks for one selected project, with a project drop-down
 * and a filter page. onCreate binds the views and registers for EventBus. initView then picks the
 * starting project from Constant or from the user's first project. initData builds the
 * TaskManageViewModel, the adapters and the refresh helper, then runs the first query. The view
 * model reports results as string codes; these drive the empty and error views and the load-more
 * switch, and its data_Array is shared with the adapter. Filter results arrive as
 * FilterEventBusBean events and project picks come from the popup; each resets the view model's
 * parameters and queries again.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.TaskManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.TaskManage.TaskManageAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragment;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.TaskLeftMenuBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProjectListPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.TaskManage.TaskManageViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 *    任务管理
 */

public class TaskManageActivity extends FatherActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.task_manage_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_Nav)
    MyNavView mNavView;//自定义导航栏
    @BindView(R.id.rlProject)
    RelativeLayout mRlProject;
    @BindView(R.id.tvProject)
    TextView mTvProject;
    @BindView(R.id.ivProject)
    ImageView mIvProject;

    /**
     * Project choices for the drop-down. initProjectList clears and rebuilds this same list before
     * each popup.
     */
    private ArrayList<TaskLeftMenuBean>   mList_projectList = new ArrayList<>();

    private Handler              mHandler = new Handler();
    private TaskManageAdapter    mAdapter;
    private RecyclerAdapterWithHF   mAdapterHF;//添加头部和底部的adapter
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Current filter and project. It is created in initView, so initData must run after initView.
     */
    public  FilterEventBusBean mFilterEventBusBean;
    /**
     * Set to true when the screen is paused, so onResume reloads. A filter event clears it so that
     * event's own reload is not repeated.
     */
    private boolean isRefresh ;
    private ProjectListPopWindow mPopup_projectList;
    private TaskManageViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manage);
        ButterKnife.bind(this);
        // Registers onEvent for FilterEventBusBean posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        //初始化view
        initView();
        // Runs after initView because it reads mFilterEventBusBean.project_id, which initView
        // fills.
        initData();
    }

    //初始化数据
    private void initData() {
        //数据
        mViewModel = new TaskManageViewModel((code, msg) -> {
            // Result codes from the view model; any other code is ignored.
            switch (code) {
                // Success: hides the loading dialog, updates load-more from the new item count,
                // puts the exception helper in state 3, and redraws the list from data_Array.
                case "load_success": {
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
                case "load_failure": {
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                }
                // An empty result shows the no-content notice with the text 暂无任务 instead of the
                // list.
                case "no_data": {
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.setNotice_noContent("暂无任务").showNoContent();
                    break;
                }
                // No further page: ends the load-more spinner with false. reSetUI then decides
                // from the item count whether load-more stays on.
                case "no_more": {
                    dismiss();
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;
                }
            }
        },this);
        // Seeds the query with the project chosen in initView. If no project was found there, the
        // id may be empty or null.
        mViewModel.refreshParamsForProjectId(mFilterEventBusBean.project_id);
        //adapter
        mAdapter = new TaskManageAdapter(this, mViewModel.data_Array);
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light);

        //lib_cptr刷新初始化
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // Pull-to-refresh waits 500 ms on the main thread. It then ends any open refresh or
        // load-more state, sets page back to 1 and queries again.
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() ->
                mHandler.postDelayed(() -> {
                    resetRefreshState();
                    mViewModel.bean.page = 1;
                    mViewModel.queryTaskList(true);
                }, 500));
        // Load-more also waits 500 ms. It ends a running load-more state, then queries with false
        // and leaves page unchanged here.
        mSwipeRefreshHelper.setOnLoadMoreListener(() ->
                mHandler.postDelayed(() -> {
                    if (mSwipeRefreshHelper.isLoadingMore())
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    mViewModel.queryTaskList(false);
                }, 500));

        //为RecyclerView设置adapter
        mRecyclerView.setAdapter(mAdapterHF);
        // The first load runs only after the adapter is attached, so the success callback has a
        // list to redraw.
        mViewModel.queryTaskList(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads when the screen returns from a pause, unless a filter event cleared the flag in
        // between.
        if (isRefresh){
            mViewModel.queryTaskList(true);
        }
    }
    /**
     *
     *    初始化view
     */
    private void  initView(){
        // Limits the project label to the screen width minus 48 dp. For example, a 1080 px screen
        // at density 3 gives 1080 - 144 = 936 px.
        mTvProject.setMaxWidth(ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 48));
        // The retry action runs only later, when mViewModel already exists.
        initShowExceptionView(mSwipeRefreshLayout, () -> mViewModel.queryTaskList(true));
        //初始化筛选条件
        mFilterEventBusBean = new FilterEventBusBean();
        //获取缓存的项目ID
        if (TextUtils.isEmpty(Constant.project_id)) {
            // With no cached project, falls back to the first project in the user's list. If
            // CommonUtils.IsNull reports that list as empty, the filter keeps no project.
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                mFilterEventBusBean.project_name = MyApplication.getSelf().userModel.content.get(0).projectName;
            }
        } else{
            mFilterEventBusBean.project_id = Constant.project_id;
            mFilterEventBusBean.project_name = Constant.project_name;
        }
        // Rebuilds the list before each popup so the check mark follows the current project. The
        // refresh callback passed here does nothing.
        mRlProject.setOnClickListener(v -> {
            initProjectList(mNavView, mList_projectList);
            initProjectPopup(mPopup_projectList, mList_projectList, mNavView, () -> {});
        });


        initProjectList(mNavView,mList_projectList);
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void rightClick(View v, int index) {
                // Index 6 opens the create popup, and index 7 opens the selection page with 56 and
                // the current filter. Any other index does nothing.
                switch (index){
                    case 6:
                        showCreateNewPopup(v);
                        break;
                    case 7:
                        Common_Select_Page.launch(TaskManageActivity.this, 56, mFilterEventBusBean);
                        break;

                }
            }

            @Override
            public void centerClick(View v, int index) {

            }
        });
        //设置布局管理器
        final RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

    }
    /**
     *   根据数据量设置是否可加载更多
     */
    private void reSetUI() {
        // Load-more stays off when fewer than 10 items are present. With 0 or 7 items it is
        // disabled; with 10 or more it is enabled.
        if (mViewModel.data_Array.size() == 0){
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        }else if (mViewModel.data_Array.size() <10)
        {//屏幕没有充满==返回的数据少于Max
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        }else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     *    结束刷新和加载更多状态
     */
    private void resetRefreshState() {
        // Stops the pull spinner and also any running load-more, so both indicators are idle
        // before a new query.
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }


    /**
     *
     *  接收筛选条件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // Clears the flag so the next onResume does not query again. When bean.isRefresh is set,
        // this method runs the query itself.
        isRefresh = false;
        // Copies the sort, state and overdue values into the local filter; the local project id
        // and name are not changed here.
        mFilterEventBusBean.order_field = bean.order_field;
        mFilterEventBusBean.orderby = bean.orderby;
        mFilterEventBusBean.taskState = bean.taskState;
        mFilterEventBusBean.nodeOverdue = bean.nodeOverdue;

        if (bean.isRefresh) {
            // Passes the event's own project_id, not the local filter's.
            mViewModel.refreshParams(bean.order_field,bean.orderby,bean.taskState,bean.nodeOverdue,bean.project_id);
            resetRefreshState();
            mViewModel.queryTaskList(true);
        }
    }

    /**
     *    跳转到任务管理页面
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, TaskManageActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRefresh = false;
        EventBus.getDefault().unregister(this);
    }

    //项目列表初始化
    public void initProjectList(MyNavView nav, final ArrayList<TaskLeftMenuBean> list) {
        // Clears the list first, so a call with no user data leaves it empty rather than stale.
        list.clear();
        if (MyApplication.getSelf().userModel == null || MyApplication.getSelf().userModel.content == null)
            return;

        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
            TaskLeftMenuBean bean = new TaskLeftMenuBean();
            // Checks only the entry whose projectId equals the current filter id, and sets the
            // label to the stored project name. An empty filter id checks none.
            if (!TextUtils.isEmpty(mFilterEventBusBean.project_id) && MyApplication.getSelf().userModel.content.get(i).projectId != null && MyApplication.getSelf().userModel.content.get(i).projectId.equals(mFilterEventBusBean.project_id)) {
                bean.isCheck = true;
                mTvProject.setText(mFilterEventBusBean.project_name);
            } else
                bean.isCheck = false;
            bean.projectId = MyApplication.getSelf().userModel.content.get(i).projectId;
            bean.projectName = MyApplication.getSelf().userModel.content.get(i).projectName;
            bean.position_id = MyApplication.getSelf().userModel.content.get(i).positionId;
            bean.position_name = MyApplication.getSelf().userModel.content.get(i).positionName;
            list.add(bean);
        }
    }

    /**
     *   项目弹出列表
     */
    public void initProjectPopup(ProjectListPopWindow pop_status, final ArrayList<TaskLeftMenuBean> list, MyNavView nav, final WillDoFragment.onRefreshListener onRefreshListener) {
        // Builds a new popup over list on every call. The callback receives the index of the
        // chosen row.
        pop_status = new ProjectListPopWindow(TaskManageActivity.this, list, position -> {
            // Picking the project already shown does nothing, so no reload happens.
            if (mTvProject.getText().equals(list.get(position).projectName))
                return;

            if (TextUtils.isEmpty(list.get(position).projectName)) {
                // A blank name is shown as two spaces instead of empty text.
                mTvProject.setText("  ");
            }
            else {
                mTvProject.setText(list.get(position).projectName);
            }
            mFilterEventBusBean.project_id = list.get(position).projectId;
            mFilterEventBusBean.project_name = list.get(position).projectName;
            // Resets the view model with the current sort and state values and the new project. It
            // then reloads and scrolls the list to the top.
            mViewModel.refreshParams(mFilterEventBusBean.order_field,mFilterEventBusBean.orderby,mFilterEventBusBean.taskState
                    ,mFilterEventBusBean.nodeOverdue,mFilterEventBusBean.project_id);
            mViewModel.queryTaskList(true);
            mRecyclerView.scrollToPosition(0);
            onRefreshListener.onRefresh();
        }, true, true);
        pop_status.setType(0);
        // Whenever the popup closes, the nav image is unselected and the arrow goes back to the
        // expand icon.
        pop_status.setDismissListener(() -> {
            nav.setRightImageSelected(false);
            mIvProject.setImageResource(R.mipmap.icon_arrow_expand);
        });
        // Toggles the popup: an open popup is closed; otherwise it drops down below the project
        // row and shows the close arrow icon.
        if (pop_status.isShowing()) {
            pop_status.dismiss();
            nav.setRightImageSelected(false);
            mIvProject.setImageResource(R.mipmap.icon_arrow_expand);
        } else {
            mIvProject.setImageResource(R.mipmap.icon_arrow_close);
            pop_status.showAsDropDown(mRlProject);
            nav.setRightImageSelected(true);
        }
    }

}
