/*
 * Lists work orders for one project with pull-to-refresh and paged load-more, and lets the user
 * switch project and set filters. mFilterEventBusBean holds the current project and filter fields,
 * and the startup load, the project popup, the filter screen and the two EventBus handlers all
 * share it. mViewModel.data_Array backs the adapter. EventBus registration in onCreate is paired
 * with unregistration in onDestroy, and refresh and load-more run through mHandler after a 500 ms
 * delay. View-model callbacks then decide, by row count, whether load-more stays enabled.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.OrderManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.OrderManage.OrderManagerRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragment;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.OrderManage.Result.OrderManageListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderManageRefresh;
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
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.OrderManage.OrderManagerViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单管理
 */
public class OrderManageActivity extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.mRlProject)
    RelativeLayout mRlProject;

    @BindView(R.id.mTvProject)
    TextView mTvProject;

    @BindView(R.id.mIvProject)
    ImageView mIvProject;

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private OrderManagerViewModel mViewModel;
    private OrderManagerRVAdapter mAdapter;
    private RecyclerAdapterWithHF mAdapterHF;
    public FilterEventBusBean mFilterEventBusBean; //筛选条件实体类
    private ProjectListPopWindow mPopup_projectList; //项目下拉popup
    private ArrayList<TaskLeftMenuBean> mList_projectList = new ArrayList<>(); //可选的项目集
    /**
     * Runs the delayed refresh and load-more work on the thread that created the activity;
     * onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();

    /**
     * Opens the screen with no extras; initView takes the project from Constant or from the user's
     * first project.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, OrderManageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manage);
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * 通知刷新的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // Copies the filter fields into the stored bean so the next visit to Common_Select_Page
        // starts from them; project_id is not copied here but is passed from the event to
        // refreshParams. Only when isRefresh is set does it push the filters to the view model,
        // settle any refresh or load-more in progress and reload with true.
        mFilterEventBusBean.order_state = bean.order_state;
        mFilterEventBusBean.work_type = bean.work_type;
        mFilterEventBusBean.urgency_name = bean.urgency_name;
        mFilterEventBusBean.order_field = bean.order_field;
        mFilterEventBusBean.orderby = bean.orderby;
        mFilterEventBusBean.specialty = bean.specialty;
        mFilterEventBusBean.nodeOverdue = bean.nodeOverdue;
        if (bean.isRefresh) {
            mViewModel.refreshParams(bean.order_state, bean.work_type, bean.urgency_name, bean.order_field, bean.orderby, bean.project_id, bean.specialty, bean.nodeOverdue);
            resetRefreshState();
            Log.e("tag", "onEvent");
            mViewModel.sendRequest_queryWorkOrderList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderManageRefresh bean) {
        // Rebuilds the query for the currently stored project, starts the helper's auto refresh
        // and scrolls back to the top.
        mViewModel.initRequestBean(mFilterEventBusBean.project_id);
        mSwipeRefreshHelper.autoRefresh();
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh or load-more runnable so none runs after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Caps the project title at screen width minus 48 dp; on a 1080 px wide screen at density
        // 3 that is 1080 - 144 = 936 px.
        mTvProject.setMaxWidth(ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 48.0F));
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View leftView, int menuId) {
                finish();
            }

            @Override
            public void rightClick(View rightView, int menuId) {
                // Menu id 6 opens the create popup and 7 opens the filter screen with the current
                // filter bean; any other id does nothing.
                switch (menuId) {
                    case 6:
                        showCreateNewPopup(rightView);
                        break;
                    case 7:
                        Common_Select_Page.launch(OrderManageActivity.this, 21, mFilterEventBusBean);
                        break;
                }
            }
        });

        //ViewModel
        mViewModel = new OrderManagerViewModel((event, args) -> {
            switch (event) {
                case "no_more":
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    reSetUI();
                    break;
                case "load_success":
                    dismiss();
                    reSetUI();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "no_data":
                    reSetUI();
                    mAdapterHF.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderManagerRVAdapter(this, mViewModel.data_Array);
        // The RecyclerView shows this wrapper rather than mAdapter, so item clicks are registered
        // on it, and their positions are used as indexes into data_Array.
        mAdapterHF = new RecyclerAdapterWithHF(mAdapter);
        mAdapterHF.setOnItemClickListener((adapter, view, position) -> {
            OrderManageListBean order = (OrderManageListBean) mViewModel.data_Array.get(position).cell_Value;
            // When CommonUtils.is1Time() returns true the click is ignored.
            boolean b = CommonUtils.is1Time();
            if (b) {
                return;
            }
            // Orders whose from_data is "1" open the repair detail screen; any other value, null
            // included, opens the general order detail.
            if ("1".equals(order.from_data)) {
                RepairOrderInfoActivity.launch(this, order.order_id, "orderManager","",null,"");
            } else {
                OrderInfoActivity.launch(this, order.order_id, "orderManager","",null,"");
            }

        });
        mRecyclerView.setAdapter(mAdapterHF);

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        //上拉、下拉 加载
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        // After 500 ms a pull refresh settles the helper, resets the request to page 1 and reloads
        // with true.
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> mHandler.postDelayed(() -> {
            resetRefreshState();
            mViewModel.mOrderManageListRequestBean.page = 1;
            mViewModel.sendRequest_queryWorkOrderList(true);
        }, 500));
        // After 500 ms a load-more closes the active load-more state with true and requests the
        // next batch with false; page is not reset here.
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> mHandler.postDelayed(() -> {
            if (mSwipeRefreshHelper.isLoadingMore()) {
                mSwipeRefreshHelper.loadMoreComplete(true);
            }
            mViewModel.sendRequest_queryWorkOrderList(false);
        }, 500));
        mFilterEventBusBean = new FilterEventBusBean();

        // Picks the startup project. A non-empty Constant.project_id wins. Otherwise the user's
        // first project is used when CommonUtils.IsNull reports content as present, and if it does
        // not, project_id stays unset.
        if (TextUtils.isEmpty(Constant.project_id)) {
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
                mFilterEventBusBean.project_name = MyApplication.getSelf().userModel.content.get(0).projectName;
            }
        } else {
            mFilterEventBusBean.project_id = Constant.project_id;
            mFilterEventBusBean.project_name = Constant.project_name;
        }
        // The first load runs only after the bean has its project, so the request is built for
        // that project.
        mViewModel.initRequestBean(mFilterEventBusBean.project_id);
        mViewModel.sendRequest_queryWorkOrderList(true);

        //项目列表
        mRlProject.setOnClickListener(v -> {
            initProjectList(myNav, mList_projectList);
            initProjectPopup(mPopup_projectList, mList_projectList, myNav, () -> {
            });
        });
        // Builds the list once at startup, which also writes the current project name into
        // mTvProject when a matching project exists.
        initProjectList(myNav, mList_projectList);
    }

    /**
     * Ends the pull-refresh indicator and, if a load-more is still running, completes it with
     * true; both reload paths call this first.
     */
    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    /**
     * Load-more is enabled only when data_Array holds at least 10 rows: 0 or 7 rows disable it,
     * and 10 or 25 enable it.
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
     * Clears and refills the given list from userModel.content, copying the project and position
     * ids and names; a null userModel or content leaves the list empty.
     */
    public void initProjectList(MyNavView myNav, ArrayList<TaskLeftMenuBean> list_projectList) {
        list_projectList.clear();
        if (MyApplication.getSelf().userModel != null && MyApplication.getSelf().userModel.content != null) {
            for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                TaskLeftMenuBean bean = new TaskLeftMenuBean();
                // Only the entry whose projectId equals the stored non-empty project_id is
                // checked, and that match also sets the title text; with no stored project, every
                // entry stays unchecked.
                if (!TextUtils.isEmpty(mFilterEventBusBean.project_id) && MyApplication.getSelf().userModel.content.get(i).projectId != null && MyApplication.getSelf().userModel.content.get(i).projectId.equals(mFilterEventBusBean.project_id)) {
                    bean.isCheck = true;
                    mTvProject.setText(mFilterEventBusBean.project_name);
                } else {
                    bean.isCheck = false;
                }
                bean.projectId = MyApplication.getSelf().userModel.content.get(i).projectId;
                bean.projectName = MyApplication.getSelf().userModel.content.get(i).projectName;
                bean.position_id = MyApplication.getSelf().userModel.content.get(i).positionId;
                bean.position_name = MyApplication.getSelf().userModel.content.get(i).positionName;
                list_projectList.add(bean);
            }
        }

        if (!TextUtils.isEmpty(mFilterEventBusBean.project_id)) {
            boolean hasChoose = false;
            if (list_projectList != null) {
                for (int i = 0; i < list_projectList.size(); i++) {
                    if (mFilterEventBusBean.project_id.equals(list_projectList.get(i).projectId)) {
                        hasChoose = true;
                    }
                }
            }
            if (!hasChoose && list_projectList != null && list_projectList.size() > 0) {
            }
        }
    }

    /**
     * Creates a project popup over the list and toggles it below mRlProject, flipping the arrow
     * icon and the nav bar's selected state; the dismiss listener resets both.
     */
    public void initProjectPopup(ProjectListPopWindow projectPopup, ArrayList<TaskLeftMenuBean> list_projectList, MyNavView myNav, WillDoFragment.onRefreshListener refreshListener) {
        projectPopup = new ProjectListPopWindow<>(this, list_projectList, position -> {
            // Picking the project whose name already shows in mTvProject does nothing. Otherwise
            // the title updates (an empty name shows two spaces) and the bean takes the new
            // project. The query is then rebuilt, the list auto-refreshes and scrolls to the top,
            // and refreshListener runs last.
            if (mTvProject.getText().equals(list_projectList.get(position).projectName))
                return;

            if (TextUtils.isEmpty(list_projectList.get(position).projectName)) {
                mTvProject.setText("  ");
            } else {
                mTvProject.setText(list_projectList.get(position).projectName);
            }
            mFilterEventBusBean.project_id = list_projectList.get(position).projectId;
            mFilterEventBusBean.project_name = list_projectList.get(position).projectName;
            mViewModel.initRequestBean(mFilterEventBusBean.project_id);
            mSwipeRefreshHelper.autoRefresh();
            mRecyclerView.scrollToPosition(0);
            refreshListener.onRefresh();
        }, true, true);
        projectPopup.setType(0);
        projectPopup.setDismissListener(() -> {
            myNav.setRightImageSelected(false);
            mIvProject.setImageResource(R.mipmap.icon_arrow_expand);
        });
        if (projectPopup.isShowing()) {
            projectPopup.dismiss();
            myNav.setRightImageSelected(false);
            mIvProject.setImageResource(R.mipmap.icon_arrow_expand);
        } else {
            mIvProject.setImageResource(R.mipmap.icon_arrow_close);
            projectPopup.showAsDropDown(mRlProject);
            myNav.setRightImageSelected(true);
        }
    }
}
