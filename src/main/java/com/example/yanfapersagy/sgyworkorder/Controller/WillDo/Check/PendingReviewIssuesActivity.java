/*
 * Shows one project's review problems as a paged vertical list, with a horizontal row of status
 * tabs above it, in one of two modes: pending reviews when jumpType is 1, or the acceptance list
 * otherwise. PendingReviewIssuesViewModel owns the tab list and row list that both adapters read,
 * and it reports each result through a key/value callback that initData switches on to update the
 * tabs, paging, title and empty-state views. Tab clicks, pull-to-refresh, load-more, retry and
 * filter events all end in getReviewProblem. onResume reloads only while isRefresh is true. onStop
 * sets the flag, and the EventBus handlers clear it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Application.CheckManage.CheckRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Check.CheckReviewCountTypeAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.CheckReviewCountTypeModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check.PendingReviewIssuesViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：待复核问题列表页面
 * <br>Position：com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PendingReviewIssuesActivity
 */
public class PendingReviewIssuesActivity extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.ll_end_review)
    LinearLayout ll_end_review;
    @BindView(R.id.tv_review_pass)
    TextView tv_review_pass;
    @BindView(R.id.tv_end_review)
    TextView tv_end_review;
    @BindView(R.id.horizontalRecyclerView)
    RecyclerView horizontalRecyclerView;
    @BindView(R.id.verticalRecyclerView)
    RecyclerView verticalRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Adapter for the status tabs. Its chooseHashMap holds at most one entry, position to model,
     * marking the selected tab.
     */
    private CheckReviewCountTypeAdapter checkReviewCountTypeAdapter;
    /**
     * Row adapter over mViewModel.data_Array. It is wrapped in RecyclerAdapterWithHF before being
     * attached.
     */
    private CheckRVAdapter mAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private String project_id;
    /**
     * Created in initData, so it is null until onCreate has finished initView and initData. The
     * retry lambda in initView reads it only when it runs.
     */
    private PendingReviewIssuesViewModel mViewModel;
    /**
     * 1 为待执行复核，其他为验收列表
     */
    private int jumpType;
    private MyDialogView myDialogView;
    /**
     * Current filter state, handed to the filter page. onEvent replaces the whole object, so the
     * fields set in initView and initData live only in the first instance.
     */
    private FilterEventBusBean mFilterEventBusBean=new FilterEventBusBean();
    /**
     * 判断是否需要刷新界面
     */
    private boolean isRefresh = true;//true代表在onResume中重新加载网络数据

    /**
     * The extras set here are read back in initData. A caller that omits jumpType gets
     * pending-review mode (1).
     */
    public static void launch(Activity activity, String project_id,int jumpType) {
        activity.startActivity(new Intent(activity, PendingReviewIssuesActivity.class)
                .putExtra("project_id", project_id)
                .putExtra("jumpType", jumpType));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_review_issues);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so filter and back events reach the page
        // even while it is stopped.
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Fixed event type id that travels with the filter bean to the filter page.
        mFilterEventBusBean.eventTypeId="SJLX04000000000000";
        myNav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View leftView, int position) {
                finish();
            }

            @Override
            public void rightClick(View rightView, int position) {
                // Nav right-button position 6 opens the filter page with request code 67 and the
                // current filter bean. Position 7 opens the map page for the same project, mode
                // and current title.
                if (position == 6) {
                    Common_Select_Page.launch(PendingReviewIssuesActivity.this, 67, mFilterEventBusBean);

                }else if (position==7){
                    PendingReviewIssuesMapActivity.launch(PendingReviewIssuesActivity.this,project_id,jumpType,myNav.getTitle());

                }
            }

            @Override
            public void centerClick(View centerView, int position) {

            }
        });
        //水平方向的
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light);
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        mSwipeRefreshHelper.setFooterView(new CommonRefreshFooterView());
        verticalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Retry from the error/empty view reloads from the first page with the same arguments as
        // pull-to-refresh.
        initShowExceptionView(mSwipeRefreshLayout, () -> mViewModel.getReviewProblem(true, false));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        project_id = getIntent().getStringExtra("project_id");
        jumpType = getIntent().getIntExtra("jumpType", 1);
        // Default title. In pending mode it can be replaced by mViewModel.title on load_success or
        // no_data.
        myNav.setTitle(jumpType == 1 ? "待执行复核" : "验收列表");
        mFilterEventBusBean.project_id=project_id;
        mViewModel = new PendingReviewIssuesViewModel((key, value) -> {
            switch (key) {

                // Reply to finishReview from the end-review dialog. The 1000 ms delay keeps the
                // success message visible before the page closes.
                case "success_finishReview":
                    showSuccessWithStatus("结束成功");
                    myNav.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    break;
                case "load_success":
                    dismiss();
                    reSetUI();
                    if (jumpType == 1) {
                        if (!TextUtils.isEmpty(mViewModel.title)) {
                            myNav.setTitle(mViewModel.title);
                        }
                        // The value for this key is cast to QueryEventListBean. The pass-rate bar
                        // and dialog are only evaluated in pending mode.
                        showCheckReviewPassrateView((QueryEventListBean) value);
                    }
                    mShowExceptionUIHelper.refreshUI(3);
                    // Selects the first tab only when nothing is selected yet, so a tab the user
                    // picked stays selected across reloads.
                    if (mViewModel.checkReviewCountTypeModelList.size() > 0&&checkReviewCountTypeAdapter.chooseHashMap.size()==0) {
                        checkReviewCountTypeAdapter.chooseHashMap.put(0,mViewModel.checkReviewCountTypeModelList.get(0));
                    }
                    checkReviewCountTypeAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                // Empty result: the tabs and the pending-mode title and pass rate are still
                // updated, then the mode-specific "no content" notice is shown.
                case "no_data":
                    dismiss();
                    reSetUI();
                    if (mViewModel.checkReviewCountTypeModelList.size() > 0&&checkReviewCountTypeAdapter.chooseHashMap.size()==0) {
                        checkReviewCountTypeAdapter.chooseHashMap.put(0,mViewModel.checkReviewCountTypeModelList.get(0));
                    }
                    checkReviewCountTypeAdapter.notifyDataSetChanged();
                    if (jumpType == 1) {
                        if (!TextUtils.isEmpty(mViewModel.title)) {
                            myNav.setTitle(mViewModel.title);
                        }
                        showCheckReviewPassrateView((QueryEventListBean) value);
                        mShowExceptionUIHelper.setNotice_noContent("暂无待执行复核").showNoContent();
                    }else { mShowExceptionUIHelper.setNotice_noContent("暂无复核验收").showNoContent();}
                    break;
                // Last page reached. Load-more is switched off, but the row adapter is not
                // notified here.
                case "no_more"://没有更多加载
                    dismiss();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                    if (jumpType == 1) {
                        showCheckReviewPassrateView((QueryEventListBean) value);
                    }
                    break;
                // Empty result for a custom query: unlike no_data, it leaves the tabs, title and
                // pass-rate view unchanged.
                case "no_data_for_custom":
                    dismiss();
                    reSetUI();
                    if (jumpType == 1) {
                        mShowExceptionUIHelper.setNotice_noContent("暂无待执行复核").showNoContent();
                    }else { mShowExceptionUIHelper.setNotice_noContent("暂无复核验收").showNoContent();}

                    break;
            }
        }, this);
        //水平方向的
        checkReviewCountTypeAdapter = new CheckReviewCountTypeAdapter(this, mViewModel.checkReviewCountTypeModelList, "list");
        horizontalRecyclerView.setAdapter(checkReviewCountTypeAdapter);
        checkReviewCountTypeAdapter.setOnItemClickListener((parent, view, position) -> {
            //点击后只能出现一个选中的
            checkReviewCountTypeAdapter.chooseHashMap.clear();
            CheckReviewCountTypeModel checkReviewCountTypeModel = mViewModel.checkReviewCountTypeModelList.get(position);
            checkReviewCountTypeAdapter.chooseHashMap.put(position, checkReviewCountTypeModel);
            checkReviewCountTypeAdapter.notifyDataSetChanged();
            // The tab's type is stored both in the filter bean, so the filter page opens on the
            // current status, and in the view model, which uses it for the reload.
            mFilterEventBusBean.reCheckStatus=checkReviewCountTypeModel.type;
            mViewModel.setReCheckStatus(checkReviewCountTypeModel.type);
            mViewModel.getReviewProblem(true, false);
        });

        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            // 下拉刷新
            myNav.postDelayed(() -> {
                resetRefreshState();
                mViewModel.getReviewProblem(true, false);

            }, 500);

        });

        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            // 加载更多

            myNav.postDelayed(() -> {

                // Closes the load-more footer before asking for more rows. It passes false as the
                // first argument, where every refresh path passes true.
                if (mSwipeRefreshHelper.isLoadingMore()) {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mViewModel.getReviewProblem(false, false);

            }, 500);
        });
        mAdapter = new CheckRVAdapter(this, mViewModel.data_Array, "checkReview");
        // The wrapper adds header/footer support, and item clicks must be registered on it rather
        // than on mAdapter.
        RecyclerAdapterWithHF mAdapterWrapper = new RecyclerAdapterWithHF(mAdapter);
        verticalRecyclerView.setAdapter(mAdapterWrapper);

        // Item的点击事件需要设置给RecyclerAdapterWithHF
        mAdapterWrapper.setOnItemClickListener((parent, view, position) -> {
            // Position indexes data_Array directly. Each row's cell_Value is expected to be a
            // QueryEventListBean.Content.
            QueryEventListBean.Content content = ((QueryEventListBean.Content) mViewModel.data_Array.get(position).cell_Value);
            CheckDetailsActivityHelp.launch(this,true, content.eventId, content.problemId, content.projectId, false, "5", content.recheckStatus, content.isPhoto,false);
        });
        // Initial state is status "0", which onEvent maps to the first tab.
        mFilterEventBusBean.reCheckStatus="0";
        // The third argument is "0" in pending mode and "1" in acceptance mode. The same choice is
        // repeated in onEvent. No request is sent here; the first load happens in onResume.
        mViewModel.initRequestBean(project_id, Constant.person_id, jumpType == 1 ? "0" : "1", "0");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // True on first start and after each onStop. False when a filter event has already loaded
        // data, so the list is not fetched twice.
        if (isRefresh) {
            mViewModel.getReviewProblem(true, false);
        }

    }

    /**
     * 显示复核合格率
     * @param queryEventListBean
     */
    private void showCheckReviewPassrateView(QueryEventListBean queryEventListBean) {
        // Status "4" with a ratio is a pass. If isFinishRecheck is "1" the end-review bar is
        // hidden; otherwise it shows the floored percentage, e.g. "0.956" × 100 = 95.6, shown as
        // 95. Status "5" with a ratio shows the failure dialog instead. Any other status, or an
        // empty ratio, leaves the bar as it was. A non-numeric ratio makes Float.parseFloat throw
        // NumberFormatException.
        if ("4".equals(queryEventListBean.reviewStatus) && !TextUtils.isEmpty(queryEventListBean.completeRatio)) {
            if ("1".equals(queryEventListBean.isFinishRecheck)) {
                ll_end_review.setVisibility(View.GONE);
            } else {
                int qualifiedFloot = (int) Math.floor((Float.parseFloat(queryEventListBean.completeRatio) * 100));
                tv_review_pass.setText("复核合格率高于" + qualifiedFloot + "%,本期本次复核合格！");
                ll_end_review.setVisibility(View.VISIBLE);
            }


        } else if ("5".equals(queryEventListBean.reviewStatus) && !TextUtils.isEmpty(queryEventListBean.completeRatio)) {
            int qualifiedFloot = (int) Math.floor((Float.parseFloat(queryEventListBean.completeRatio) * 100));
            // Failure dialog: the reject button is hidden and its handler is empty. The only way
            // out is the approve button, which closes the dialog and the page.
            myDialogView = new MyDialogView(PendingReviewIssuesActivity.this) {
                @Override
                protected void onRejectClick() {

                }

                @Override
                protected void onApproveClick() {
                    dismiss();
                    PendingReviewIssuesActivity.this.finish();

                }
            };
            myDialogView.show();
            myDialogView.setRejectButtonGone();
            myDialogView.setContentText("本期本次复核合格率低于" + Math.floor(qualifiedFloot) + "%，复核不合格，验收未达到合格要求，已清空本次待办任务");
            myDialogView.setContentTextColor(getResources().getColor(R.color.gray_646C73));
            myDialogView.setApproveText("我知道了");
            myDialogView.setTitleText(true, "复核不合格");
            // Tapping outside the dialog does not dismiss it, so the user must acknowledge the
            // result.
            myDialogView.setCanceledOnTouchOutside(false);

        }
    }

    /**
     * 结束复核
     * @param view
     */
    @OnClick(R.id.tv_end_review)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_end_review:
                // Confirmation before ending the review. Approving calls finishReview, whose
                // result comes back through the success_finishReview key.
                myDialogView = new MyDialogView(PendingReviewIssuesActivity.this) {
                    @Override
                    protected void onRejectClick() {
                        dismiss();

                    }

                    @Override
                    protected void onApproveClick() {
                        dismiss();
                        mViewModel.finishReview(project_id);
                    }
                };
                myDialogView.show();
                myDialogView.setTitleContentGone();
                myDialogView.setApproveText("确定");
                myDialogView.setContentText("确定结束复核");
                myDialogView.setContentBold();
                myDialogView.setCanceledOnTouchOutside(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean filterEventBusBean) {
        // Replaces the stored filter. Later tab clicks and filter-page launches use this new
        // object.
        mFilterEventBusBean=filterEventBusBean;
        if (filterEventBusBean.isRefresh) {
            // Events with isRefresh false only replace the stored bean and trigger no reload.
            isRefresh = false;//此处已加载数据，onResume时不再重复加载
            // For a real filter, the mode-specific empty notice is set and shown now. Otherwise
            // only the "no results" text is set, and it appears if the reload comes back empty.
            if (filterEventBusBean.isRealFilter) {
                if (jumpType==1) { mShowExceptionUIHelper.setNotice_noContent("暂无待执行复核").showNoContent();}
                else { mShowExceptionUIHelper.setNotice_noContent("暂无复核验收").showNoContent();}
            } else {
                mShowExceptionUIHelper.setNotice_noContent("筛选无结果");
            }
            //复核状态对应的页签位置
            if ("0".equals(filterEventBusBean.reCheckStatus)){
                scrollPosition=0;
            }else if ("1".equals(filterEventBusBean.reCheckStatus)){
                scrollPosition=2;
            }else if ("2".equals(filterEventBusBean.reCheckStatus)){
                scrollPosition=1;
            }else {
                scrollPosition=3;
            }
            //点击后只能出现一个选中的
            checkReviewCountTypeAdapter.chooseHashMap.clear();
            // The tab list must have an entry at scrollPosition, so any status other than "0", "1"
            // or "2" needs at least four tabs.
            CheckReviewCountTypeModel checkReviewCountTypeModel = mViewModel.checkReviewCountTypeModelList.get(scrollPosition);
            checkReviewCountTypeAdapter.chooseHashMap.put(scrollPosition, checkReviewCountTypeModel);
            checkReviewCountTypeAdapter.notifyDataSetChanged();
            resetRefreshState();
            // Unlike the four-argument call in initData, this overload also passes the specialty,
            // urgency, event-state and overdue filters.
            mViewModel.initRequestBean(filterEventBusBean.project_id, Constant.person_id, jumpType == 1 ? "0" : "1", filterEventBusBean.specialty, filterEventBusBean.urgencyCode, filterEventBusBean.eventState, filterEventBusBean.nodeOverdue, filterEventBusBean.reCheckStatus);
            mViewModel.getReviewProblem(true, false);
        }

    }

    /**
     * 收到返回事件时结束Activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenterEventBus event){
        // Only back events close the page. Clearing isRefresh skips the reload in any onResume
        // that still follows.
        if (event.isBack){
            isRefresh=false;
            finish();
        }
    }


    /**
     * Index of the tab selected by the last filter event. It is only written and read inside
     * onEvent.
     */
    private int scrollPosition;
    /**
     * Load-more is enabled only when the list holds at least 10 rows, e.g. 10 rows enables it and
     * 9 or 0 disable it.
     */
    private void reSetUI() {
        if (mViewModel.data_Array.size()==0){ mSwipeRefreshHelper.setLoadMoreEnable(false); }
        else if (mViewModel.data_Array.size()<10){ mSwipeRefreshHelper.setLoadMoreEnable(false); }
        else { mSwipeRefreshHelper.setLoadMoreEnable(true); }
    }

    /**
     * Stops the pull-to-refresh spinner and closes a pending load-more footer, so a fresh
     * first-page load does not start with stale indicators.
     */
    private void resetRefreshState() {
        mSwipeRefreshHelper.refreshComplete();
        if (mSwipeRefreshHelper.isLoadingMore()) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }

    }

    /**
     * 页面不可见后，再次显示时重新加载数据
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Set on every stop, so returning to the page reloads the list unless an event clears the
        // flag first.
        isRefresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events are no longer delivered after
        // destruction.
        EventBus.getDefault().unregister(this);

    }
}
