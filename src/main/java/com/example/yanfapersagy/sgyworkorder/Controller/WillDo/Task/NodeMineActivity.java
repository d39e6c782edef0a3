/*
 * Shows a paged, pull-to-refresh list of pending tasks and nodes, with a filter screen and,
 * depending on the task_from_type extra, either a drop-down picker or a create-order popup. A
 * NodeTaskViewModel owns the list and page number and reports back through named callbacks
 * ("load_success", "no_data", "no_more", "load_failure", "success_get_create_right_project_list").
 * Those callbacks drive the empty and error view and the load-more footer. Filter and picker
 * results arrive as EventBus events, are kept in fields and are sent back to the view model on
 * each reload, so the activity stays registered from onCreate until onDestroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeMineAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PullDownPopupWindow;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.RefreshNodeEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeTaskViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NodeMineActivity extends FatherActivity {

    @BindView(R.id.myNavView)
    MyNavView mMyNavView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Both come from the launching intent and are passed unchanged to every initData call; the
     * value "3" for mTaskFromType switches the navigation bar, the button actions and the
     * empty-list text.
     */
    private String mTaskFromType, mFloorId;
    private SelectListPopupWindow mPopup;
    private NodeMineAdapter mNodeMineAdapter;

    /**
     * These are copied into the FilterEventBusBean sent to the filter page, so it opens with the
     * current choice, and are replaced when a FilterEventBusBean with isRefresh comes back.
     */
    private String nodeOverdue, order_field, orderby, nodeStatus;//过滤条件
    NodeTaskViewModel mViewModel;
    private Handler mHandler = new Handler();
    /**
     * Set only from a ChuanZhiBean event (its obj_id); it stays null until then and is passed
     * as-is to initData.
     */
    private String mProblemTypeId;
    /**
     * Holds the last picker selection; each ChuanZhiBean event replaces it, so the picker reopens
     * with that selection.
     */
    private ChuanZhiBean sendValue = new ChuanZhiBean();
    private List<QueryHasCreatedRightProjectListBean.Content> list_hasRightContent;
    public ArrayList<String> mTaskType = new ArrayList<>(); //选中的类型
    /**
     * Chooses between the two empty-list messages when mTaskFromType is not "3": the
     * filter-without-results text when true, the nothing-pending text otherwise.
     */
    private boolean mIsRealFilter;//是否真实筛选
    /**
     * Stored one above the chosen list position, so position 0 is kept as 1; it is handed to
     * setSelect the next time the popup opens.
     */
    private int selectIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_mine_page);
        ButterKnife.bind(this);
        // Registered before the first load, so filter or refresh events posted while the first
        // page loads are still received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        mTaskFromType = getIntent().getStringExtra("task_from_type");
        mFloorId = getIntent().getStringExtra("floorId");
        // Only the list-taking launch overload puts task_type, so after the other overload this is
        // null and reaches initData as null.
        mTaskType = (ArrayList<String>) getIntent().getSerializableExtra("task_type");
        initView();
        // The retry action of the error view repeats the same full reload as the first load below.
        initShowExceptionView(mSwipeRefreshLayout, () -> mViewModel.initData(mTaskFromType, mProblemTypeId, mFloorId, mTaskType, true));
        // mViewModel exists only after initView, so this call must stay after it; true is the flag
        // the pull-to-refresh path also uses, while load-more passes false.
        mViewModel.initData(mTaskFromType, mProblemTypeId, mFloorId, mTaskType, true);
    }

    private void initView() {
        // Callback names are matched by a string switch; a name not listed here is ignored.
        mViewModel = new NodeTaskViewModel((name, params) -> {
            switch (name) {
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "success_get_create_right_project_list":
                    dismiss();
                    // Unchecked cast; for this callback name params must be the list of projects
                    // the popup shows.
                    list_hasRightContent = (List<QueryHasCreatedRightProjectListBean.Content>) params;
                    selectProjectPop1();
                    break;
                case "load_success":
                    dismiss();
                    // reSetUI runs after the view model has filled data_Array, so the load-more
                    // switch follows the new item count.
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    mNodeMineAdapter.notifyDataSetChanged();
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    // For "3" its own empty text is shown whatever mIsRealFilter holds.
                    if ("3".equals(mTaskFromType)) {
                        mShowExceptionUIHelper.setNotice_noContent("暂无待整改承接查验");
                    } else {
                        if (mIsRealFilter) {
                            mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
                        } else {
                            mShowExceptionUIHelper.setNotice_noContent("暂无待执行任务/节点");
                        }
                    }
                    mShowExceptionUIHelper.showNoContent();
                    break;
                case "no_more":
                    dismiss();
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    break;
            }
        }, this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            // The reload starts 500 ms after the pull; page is reset to 1 before initData so the
            // first page is fetched again.
            mHandler.postDelayed(() -> {
                resetRefreshState();
                mViewModel.page = 1;
                mViewModel.initData(mTaskFromType, mProblemTypeId, mFloorId, mTaskType, true);
            }, 500);
        });
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            mHandler.postDelayed(() -> {
                // Unlike the refresh path, page is not reset here and initData gets false.
                if (mSwipeRefreshHelper.isLoadingMore()) {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mViewModel.initData(mTaskFromType, mProblemTypeId, mFloorId, mTaskType, false);
            }, 500);
        });
        // The two branches set different icons, and rightClick below maps indexes 6 and 7 to
        // different actions for the same reason.
        if (!TextUtils.isEmpty(mTaskFromType) && mTaskFromType.equals("3")) {
            mMyNavView.setTitle("待整改");
            mMyNavView.setCenter_Image(R.mipmap.drop);
            mMyNavView.setRightImage(R.mipmap.loudouicon);
            mMyNavView.setRight_1_Image(R.mipmap.mapicon);
        } else {
            mMyNavView.setTitle("待执行");
            mMyNavView.setRightImage(R.mipmap.icon_add);
            mMyNavView.setRight_1_Image(R.mipmap.loudouicon);
        }
        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View obj, int index) {
                finish();
            }

            @Override
            public void rightClick(View obj, int index) {
                // For "3", index 6 opens the filter page and index 7 does nothing; otherwise index
                // 6 opens the create popup and index 7 the filter page.
                if (index == 6) {
                    if (!TextUtils.isEmpty(mTaskFromType) && mTaskFromType.equals("3")) {
                        FilterEventBusBean bean = new FilterEventBusBean();
                        bean.nodeOverdue = nodeOverdue;
                        bean.order_field = order_field;
                        bean.orderby = orderby;
                        bean.nodeStatus = nodeStatus;
                        Common_Select_Page.launch(NodeMineActivity.this, 23, bean);
                    } else {//创建新订单
                        showCreateNewPopup(obj);
                    }
                } else if (index == 7) {
                    if (TextUtils.isEmpty(mTaskFromType) || !mTaskFromType.equals("3")) {
                        //跳转到筛选
                        FilterEventBusBean bean = new FilterEventBusBean();
                        bean.nodeOverdue = nodeOverdue;
                        bean.order_field = order_field;
                        bean.orderby = orderby;
                        bean.nodeStatus = nodeStatus;
                        Common_Select_Page.launch(NodeMineActivity.this, 23, bean);
                    }
                }
            }

            @Override
            public void centerClick(View obj, int index) {
                sendValue.eventTypeId = "SJLX04000000000000";
                sendValue.childBean.add(sendValue);
                // The picker is built with the current sendValue and shown below the navigation
                // bar; its result comes back as a ChuanZhiBean event.
                PullDownPopupWindow pullDownPopupWindow = new PullDownPopupWindow(NodeMineActivity.this,
                        "", 774, sendValue, mMyNavView);
                pullDownPopupWindow.showAsDropDown(mMyNavView);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the view model's data_Array itself, so "load_success" only has to call
        // notifyDataSetChanged.
        mNodeMineAdapter = new NodeMineAdapter(this, mViewModel.data_Array);
        mNodeMineAdapter.setOnClick((model) -> {//item点击
            // Repeated quick taps pass this check only once, so the detail screen is not opened
            // twice.
            if (!CommonUtils.isFastDoubleClick()) {
                Intent intent = new Intent(this, NodeDetailActivity.class);
                intent.putExtra("task_node_id", model.task_node_id);
                intent.putExtra("task_id", model.task_id);
                intent.putExtra("project_id", model.project_id);
                intent.putExtra("type", model.type);
                intent.putExtra("complete_set", model.complete_set);
                startActivity(intent);
            }
        });
        // The wrapper is what the RecyclerView shows; notifications go to the inner
        // mNodeMineAdapter.
        RecyclerAdapterWithHF wrapperAdapter = new RecyclerAdapterWithHF(mNodeMineAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
    }

    /**
     * list_hasRightContent must already be set, as the "success_get_create_right_project_list"
     * callback does; an empty list gives a toast instead of the popup.
     */
    private void selectProjectPop1() {
        if (list_hasRightContent.size() > 0) {
            showPopup();
        } else {
            ToastUtils.showMyToast(getString(R.string.str_createorder_zwkjgddxm));
        }
    }

    //订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bus) {
        // A picker selection replaces sendValue and mProblemTypeId, then the list reloads from
        // page 1.
        sendValue = bus;
        mProblemTypeId = bus.obj_id;
        mViewModel.page = 1;
        mViewModel.initData(mTaskFromType, mProblemTypeId, mFloorId, mTaskType, true);

    }

    /**
     * A new popup is built on every call; choosing a row opens CreateOrderPage with that project's
     * id and name and an empty last argument.
     */
    private void showPopup() {
        mPopup = new SelectListPopupWindow(this, (view) -> {
            mPopup.dismiss();
        });
        mPopup.setBtn(false, "全部");
        mPopup.setTitle(true, "请选择项目");
        mPopup.setOnItemClickListener((index) -> {
            selectIndex = index + 1;
            CreateOrderPage.launch(NodeMineActivity.this,
                    list_hasRightContent.get(index).project_id,
                    list_hasRightContent.get(index).project_name, "");
        });
        mPopup.setSelect(selectIndex);
        mPopup.setList(list_hasRightContent, "HAS_RIGHT_PROJECT_LIST");
        mPopup.showAtLocation(this.findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //其他页面传过来
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bus) {
        // Events without isRefresh are ignored, leaving every stored filter unchanged.
        if (bus.isRefresh) {
            order_field = bus.order_field;
            orderby = bus.orderby;
            nodeOverdue = bus.nodeOverdue;
            nodeStatus = bus.nodeStatus;
            mIsRealFilter = bus.isRealFilter;
            mViewModel.page = 1;
            // Filter changes reload through refreshParams rather than initData, with mTaskType
            // sent along unchanged.
            mViewModel.refreshParams(bus.order_field, bus.orderby, bus.nodeOverdue, bus.nodeStatus,mTaskType);
        }
    }

    /**
     * For "3" the flags are set even when isPush is false; setFlags replaces earlier flags, so
     * both branches give NEW_TASK plus CLEAR_TOP.
     */
    public static void launch(Context activity, String task_from_type, String floorId, boolean isPush) {
        Intent intent = new Intent(activity, NodeMineActivity.class);
        if (isPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("task_from_type", task_from_type);
        intent.putExtra("floorId", floorId);
        if ("3".equals(task_from_type)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    /**
     * Same extras plus task_type; without an isPush argument, only "3" adds NEW_TASK and
     * CLEAR_TOP.
     */
    public static void launch(Context activity, String task_from_type, String floorId, ArrayList<String> task_type) {
        Intent intent = new Intent(activity, NodeMineActivity.class);
        intent.putExtra("task_from_type", task_from_type);
        intent.putExtra("floorId", floorId);
        intent.putExtra("task_type", task_type);
        if ("3".equals(task_from_type)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps event handlers from running while the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshNodeEvent bus) {
        // Reloads with the filter values already stored, so another screen can refresh this list
        // without changing its filters.
        mViewModel.refreshParams(order_field, orderby, nodeOverdue, nodeStatus, mTaskType);
    }

    /**
     * Load more is on only when data_Array holds at least 10 items: 0 or 9 items turn it off, 10
     * or 25 turn it on.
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
     * Ends the refresh animation and any pending load-more before a pull-to-refresh reload starts.
     */
    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
