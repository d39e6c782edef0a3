/*
 * Lists events for one project, with pull-to-refresh, paged load-more and filters. initView fills
 * the shared filter state mFilterEventBusBean: the project comes from Constant, or else from the
 * user's first project, and sorting is by createTime descending. It then asks EventManageViewModel
 * for a fresh list. The view model answers through string keys, which switch the empty or error
 * view and turn load-more on or off. Filter changes come back as EventBus events
 * (FilterEventBusBean, ChuanZhiBean with enter 803, EventCenterEventBus), and each one can
 * re-request the list. The EventBus registration in onCreate is paired with unregister in
 * onDestroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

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
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.EventManageRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PullDownPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragment;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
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
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.EventManageViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventManageActivity extends FatherActivity {
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.rl_project)
    RelativeLayout mRlProject;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.iv_project)
    ImageView mIvProject;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private EventManageViewModel mViewModel;
    /**
     * Delays refresh and load-more by 500 ms; onDestroy removes its pending callbacks.
     */
    private Handler mHandler = new Handler();
    private EventManageRVAdapter mAdapter;
    /**
     * Wraps mAdapter so the list can carry a header or footer; the wrapper, not mAdapter, is what
     * the RecyclerView shows.
     */
    private RecyclerAdapterWithHF mAdapterHF;
    /**
     * Current filter and project. It is passed to the filter page, and its project_id goes to the
     * drop-down popup.
     */
    public FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();
    /**
     * Holds the last ChuanZhiBean received with enter 803 and is reused as the value handed to
     * PullDownPopupWindow.
     */
    private ChuanZhiBean sendValue = new ChuanZhiBean();

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, EventManageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_manage);
        ButterKnife.bind(this);
        // Events are delivered only while registered, from here until onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any delayed refresh or load-more still queued, so none runs after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        // 803 is the same code passed to PullDownPopupWindow in centerClick, so only that popup's
        // replies are handled here.
        if (bus.enter == 803) {
            //单层过滤
            sendValue = bus;
            String obj_id = bus.obj_id;
            // Sets the problem filter, then reloads from the start (true).
            mViewModel.refreshProblemId(obj_id);
            mViewModel.sendRequest_getEventList(true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bus) {
        // Copies seven filter fields. project_id and project_name are not copied here;
        // bus.project_id goes straight to refreshParams below.
        mFilterEventBusBean.order_field = bus.order_field;
        mFilterEventBusBean.orderby = bus.orderby;
        mFilterEventBusBean.urgencyCode = bus.urgencyCode;
        mFilterEventBusBean.eventState = bus.eventState;
        mFilterEventBusBean.eventSources = bus.eventSources;
        mFilterEventBusBean.eventTypes = bus.eventTypes;
        mFilterEventBusBean.nodeOverdue = bus.nodeOverdue;
        // When isRefresh is false, the filter is only stored and no request is sent.
        if (bus.isRefresh) {
            if (bus.isRealFilter) {
                mShowExceptionUIHelper.setNotice_noContent("暂无任何事件");
            } else {
                mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
            }
            // Ends any running refresh or load-more indicator before the new request starts.
            resetRefreshState();
            mViewModel.refreshParams(bus.order_field, bus.orderby, bus.urgencyCode, bus.eventState, bus.eventSources, bus.eventTypes, bus.nodeOverdue, bus.project_id);
            // The drop-down arrow shows only for these two type codes. Any other type clears the
            // image and clears the problem id, so an earlier drop-down choice stops applying.
            if ("SJLX01000000000000".equals(bus.eventTypes) || "SJLX04000000000000".equals(bus.eventTypes)) {
                myNav.setCenter_Image(R.mipmap.drop);
            } else {
                myNav.setCenter_Image(0);
                mViewModel.refreshProblemId(null);
            }
            mViewModel.sendRequest_getEventList(true);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenterEventBus bus) {
        // Only an event with isRefresh set reloads the list.
        if (bus.isRefresh) {
            mViewModel.sendRequest_getEventList(true);
        }
    }

    /**
     * mList_projectList is cleared and refilled by each initProjectList call.
     */
    private ArrayList<TaskLeftMenuBean> mList_projectList = new ArrayList<>();
    private ProjectListPopWindow mPopup_projectList;

    private void initView() {
        // Caps the project label width at the screen width minus 48 dp.
        mTvProject.setMaxWidth(ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 48));
        // The retry action of the exception view reloads the list from the start.
        initShowExceptionView(mSwipeRefreshLayout, () -> {
            mViewModel.sendRequest_getEventList(true);
        }).setNotice_noContent("暂无任何事件");
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int p) {
                finish();
            }

            @Override
            public void rightClick(View v, int p) {
                // Index 6 opens the create-new popup; index 7 opens the selection page with code
                // 37 and the current filter. Other indexes are ignored.
                switch (p) {
                    case 6:
                        showCreateNewPopup(v);
                        break;
                    case 7:
                        Common_Select_Page.launch(EventManageActivity.this, 37, mFilterEventBusBean);
                        break;
                }
            }

            @Override
            public void centerClick(View v, int p) {
                // Only center index 4 opens the condition drop-down.
                if (p == 4) {
                    //打开筛选条件选择器
                    sendValue.eventTypeId = mFilterEventBusBean.eventTypes;
                    // Appends sendValue to its own childBean list each time the drop-down opens.
                    sendValue.childBean.add(sendValue);
                    PullDownPopupWindow popupWindow = new PullDownPopupWindow(EventManageActivity.this, EventManageActivity.this.mFilterEventBusBean.project_id, 803, sendValue, myNav);

                    popupWindow.showAsDropDown(myNav);
                }


            }
        });
        // Reacts to the view model's string keys. Any other key is ignored.
        mViewModel = new EventManageViewModel((key, value) -> {
            switch (key) {
                case "load_success":
                    // Shows state 3 when rows exist and state 2 when the list is empty, then
                    // updates load-more and redraws.
                    if (mViewModel.data_Array.size() > 0) {
                        mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    dismiss();
                    reSetUI();
                    mAdapter.notifyDataSetChanged();
                    break;
                // Redraws through the wrapper and shows the empty state 2.
                case "no_data":
                    reSetUI();
                    mAdapterHF.notifyDataSetChanged();
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
                // Only shows error state 0; load-more enablement is left as it was.
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                // Ends the load-more indicator with false and recomputes whether load-more stays
                // enabled.
                case "no_more":
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;
            }
        }, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EventManageRVAdapter(this, mViewModel.data_Array);

        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);
        mAdapterHF.setOnItemClickListener((adapter, holder, position) -> {
            // The click position indexes data_Array directly. Every row's cell_Value must be a
            // QueryEventListBean.Content, or the cast throws.
            QueryEventListBean.Content cell_Value = (QueryEventListBean.Content) mViewModel.data_Array.get(position).cell_Value;

            // Opens the detail screen with the event's id, state, type and project, plus fixed
            // flags.
            CheckDetailsActivityHelp.launch(this, true, cell_Value.eventId, cell_Value.eventStateId, cell_Value.eventTypeId, cell_Value.projectId, true, "1", false);
        });
        mRecyclerView.setAdapter(mAdapterHF);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // Pull-to-refresh waits 500 ms, clears indicators, forces page 1 and requests with true.
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            mHandler.postDelayed(() -> {
                resetRefreshState();
                mViewModel.mRequestBean.page = 1;
                mViewModel.sendRequest_getEventList(true);
            }, 500);
        });
        // Load-more waits 500 ms, closes the indicator if it is still showing, and requests with
        // false, unlike the true used for full reloads.
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            mHandler.postDelayed(() -> {
                if (mSwipeRefreshHelper.isLoadingMore()) {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mViewModel.sendRequest_getEventList(false);
            }, 500);
        });
        // A project set in Constant takes priority. Otherwise the user's first project is used
        // when userModel.content is not empty. If neither applies, project_id keeps its default.
        if (!TextUtils.isEmpty(Constant.project_id)) {
            mFilterEventBusBean.project_id = Constant.project_id;
            mFilterEventBusBean.project_name = Constant.project_name;
        } else {
            if (MyApplication.getSelf().userModel != null && !CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                mFilterEventBusBean.project_name = MyApplication.getSelf().userModel.content.get(0).projectName;
            }
        }

        // The default sort is set before the first request.
        mFilterEventBusBean.order_field = "createTime";
        mFilterEventBusBean.orderby = "desc";

        mViewModel.initParams(mFilterEventBusBean.project_id);
        mViewModel.sendRequest_getEventList(true);

        // Each tap rebuilds the project list, then builds and shows a new popup; the refresh
        // listener passed here does nothing.
        mRlProject.setOnClickListener(v -> {
            initProjectList(myNav, mList_projectList);
            initProjectPopup(mPopup_projectList, mList_projectList, myNav, () -> {

            });

        });
        // The first call also sets the project label when the current project_id matches one of
        // the user's projects.
        initProjectList(myNav, mList_projectList);


    }


    /**
     * Load-more is enabled only when data_Array holds at least 10 rows. For example, 0 or 9 rows
     * turn it off and 10 turns it on. The count is the total loaded, so 13 rows after a second
     * page keep it on, and the end of the list is then reported by "no_more".
     */
    private void reSetUI() {
        if (mViewModel.data_Array.size() == 0) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else if (mViewModel.data_Array.size() < 10) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * Stops the refresh spinner and, if load-more is still running, ends it with true.
     */
    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }


    /**
     * Rebuilds the project menu from userModel.content in order, copying id, name and position for
     * each entry. If userModel or content is null, the list stays empty. Only entries whose
     * projectId equals the current project_id are checked, and a match also sets the label to
     * mFilterEventBusBean.project_name.
     */
    public void initProjectList(MyNavView myNav, ArrayList<TaskLeftMenuBean> mList_projectList) {
        mList_projectList.clear();
        Boolean isHaveProject = false;
        if ((MyApplication.getSelf().userModel != null) && (MyApplication.getSelf().userModel.content != null)) {
            for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                TaskLeftMenuBean menuBean = new TaskLeftMenuBean();
                // An empty current project_id or a null projectId leaves the entry unchecked.
                if (!TextUtils.isEmpty(mFilterEventBusBean.project_id) && MyApplication.getSelf().userModel.content.get(i).projectId != null) {
                    if (MyApplication.getSelf().userModel.content.get(i).projectId.equals(mFilterEventBusBean.project_id)) {
                        menuBean.isCheck = true;
                        mTvProject.setText(mFilterEventBusBean.project_name);
                    } else {
                        menuBean.isCheck = false;
                    }
                } else {
                    menuBean.isCheck = false;
                }

                menuBean.projectId = MyApplication.getSelf().userModel.content.get(i).projectId;
                menuBean.projectName = MyApplication.getSelf().userModel.content.get(i).projectName;
                menuBean.position_id = MyApplication.getSelf().userModel.content.get(i).positionId;
                menuBean.position_name = MyApplication.getSelf().userModel.content.get(i).positionName;
                mList_projectList.add(menuBean);
            }
        }
        if (!TextUtils.isEmpty(mFilterEventBusBean.project_id)) {
            if (mList_projectList != null) {
                for (int i = 0; i < mList_projectList.size(); i++) {
                    if (mFilterEventBusBean.project_id.equals(mList_projectList.get(i).projectId)) {
                        isHaveProject = true;
                    }
                }

            }
            if (!isHaveProject) {
                if (mList_projectList != null && mList_projectList.size() > 0) {
                }
            }
        }
    }

    /**
     * Builds a new ProjectListPopWindow on each call. Choosing a project updates the label and
     * mFilterEventBusBean, passes the full filter to the view model, reloads, starts the refresh
     * animation, scrolls to the top, and calls listener.onRefresh.
     */
    public void initProjectPopup(ProjectListPopWindow mPopup_projectList, ArrayList<TaskLeftMenuBean> mList_projectList, MyNavView myNav, WillDoFragment.onRefreshListener listener) {
        mPopup_projectList = new ProjectListPopWindow<>(this, mList_projectList, position -> {
            // Picking the project whose name already shows in the label does nothing.
            if (mTvProject.getText().equals(mList_projectList.get(position).projectName)) {
                return;
            }
            // An empty project name shows two spaces, so the label keeps some text.
            if (TextUtils.isEmpty(mList_projectList.get(position).projectName)) {
                mTvProject.setText("  ");
            } else {
                mTvProject.setText(mList_projectList.get(position).projectName);
            }
            mFilterEventBusBean.project_id = mList_projectList.get(position).projectId;
            mFilterEventBusBean.project_name = mList_projectList.get(position).projectName;
            mViewModel.refreshParams(mFilterEventBusBean.order_field, mFilterEventBusBean.orderby, mFilterEventBusBean.urgencyCode, mFilterEventBusBean.eventState, mFilterEventBusBean.eventSources, mFilterEventBusBean.eventTypes, mFilterEventBusBean.nodeOverdue, mFilterEventBusBean.project_id);
            mViewModel.sendRequest_getEventList(true);

            mSwipeRefreshHelper.autoRefresh();
            mRecyclerView.scrollToPosition(0);
            listener.onRefresh();


        }, true, true);
        mPopup_projectList.setType(0);
        // Closing the popup, however it happens, resets the nav right image and the arrow icon.
        mPopup_projectList.setDismissListener(() -> {
            myNav.setRightImageSelected(false);
            mIvProject.setImageResource(R.mipmap.icon_arrow_expand);
        });


        if (mPopup_projectList.isShowing()) {
            mPopup_projectList.dismiss();
            myNav.setRightImageSelected(false);
            mIvProject.setImageResource(R.mipmap.icon_arrow_expand);

        } else {
            // Showing the popup switches the arrow to the close icon and anchors the popup below
            // the project row.
            mIvProject.setImageResource(R.mipmap.icon_arrow_close);
            mPopup_projectList.showAsDropDown(mRlProject);
            myNav.setRightImageSelected(true);
        }
    }

}
