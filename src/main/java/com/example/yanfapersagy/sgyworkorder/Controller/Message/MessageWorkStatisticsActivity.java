/*
 * Shows a paged, pull-to-refresh list of work-statistics messages, filtered by the message type
 * and business type passed in the launch intent. It also offers a menu to mark everything read and
 * a batch-delete mode. initData wires the nav bar, the refresh helper and the view model callback,
 * then starts the first query. After that, the string result codes sent back by the view model
 * drive every list and button update. The selection lives in the adapter's
 * chooseQueryMessageModelList, which the select-all box, the row checks and the delete button all
 * read and change.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.yanfapersagy.sgyworkorder.Adapter.Message.MessageWorkStatisticsAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Message.MessageWorkStatisticsViewModel;

import java.util.ArrayList;

/**
 * 工作统计界面
 */
public class MessageWorkStatisticsActivity extends FatherActivity {

    @BindView(R.id.my_Nav)
    MyNavView my_Nav;

    /**
     * Created in initData before the adapter, because the adapter is built on its
     * queryAssessmentMessageModelList. The nav and refresh listeners registered earlier only use
     * it when they fire later.
     */
    public MessageWorkStatisticsViewModel mViewModel;
    private MessageWorkStatisticsAdapter mAdapter;
    /**
     * isAllChecked mirrors the nav select-all box so that a later load can reselect every row.
     * isBatchDelete is true while the delete bar is shown and decides what the left and right nav
     * buttons do.
     */
    public boolean isAllChecked,isBatchDelete;
    private ArrayList<String> mListMore;
    private MyPopWindow mPopupMore;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.btn_del)
    Button btn_del;

    /**
     * Page length sent to the view model and checked in reSetUI: a list shorter than this turns
     * load-more off.
     */
    private int page_size = 10;
    private String msg_type,business_type,project_id;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshHelper swipeRefreshHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_work_statistics);
        ButterKnife.bind(this);
        MyLog.getCassName();

        initData();
    }

    private void initData() {
        // nav
        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int index) {
                // In batch-delete mode the left button acts as cancel: it restores the back icon
                // and the more icon, hides the delete bar and drops the selection instead of
                // closing the screen.
                if (isBatchDelete) {
                    isBatchDelete = false;
                    my_Nav.setLeftTitle("");
                    my_Nav.setLeftImage(R.mipmap.nav_back);
                    my_Nav.setSelectAll2Gone();
                    my_Nav.setRightImage(R.mipmap.more_icon);
                    ll_delete.setVisibility(View.GONE);
                    mAdapter.chooseQueryMessageModelList.clear();
                    mAdapter.notifyDataSetChanged();
                }else {
                    finish();
                }
            }

            @Override
            public void rightClick(View view, int index) {
                // The more menu opens only outside batch-delete mode.
                if (!isBatchDelete) {
                    showMorePopup(view);
                }
            }

            @Override
            public void centerClick(View v, int index) {

            }
        });
        my_Nav.setOnCheckChange(isChecked->{
            isAllChecked = isChecked;
            if (isChecked) {
                // Checking the box copies every loaded row into the selection, clearing it first
                // so rows are not added twice.
                mAdapter.chooseQueryMessageModelList.clear();
                mAdapter.chooseQueryMessageModelList.addAll(mViewModel.queryAssessmentMessageModelList);
            }else {
                mAdapter.chooseQueryMessageModelList.clear();
            }
            mAdapter.notifyDataSetChanged();
            // The label shows the count, so 3 selected rows give 确认删除（3）; with nothing selected
            // the button is disabled.
            if (mAdapter.chooseQueryMessageModelList.size() == 0) {
                btn_del.setText("确认删除");
                btn_del.setEnabled(false);
            }else {
                btn_del.setText("确认删除（" + mAdapter.chooseQueryMessageModelList.size() + "）");
                btn_del.setEnabled(true);
            }
        });


        //刷新
        //SwipeRefreshHelper配置所有操作
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);

        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        CommonRefreshFooterView commonRefreshFooterView = new CommonRefreshFooterView();
        swipeRefreshHelper.setFooterView(commonRefreshFooterView);
        swipeRefreshHelper.setOnSwipeRefreshListener(()->{
            // Both handlers wait 500 ms on the recycler view's queue. A refresh first ends any
            // pending refresh or load-more, then reloads from the start by passing true.
            recyclerView.postDelayed(()->{
                resetRefreshState();
                mViewModel.queryAssessmentMessage(true);
            }, 500);

        });
        swipeRefreshHelper.setOnLoadMoreListener(()->{
            recyclerView.postDelayed(()->{
                // Load-more ends its own spinner, then asks for the next page by passing false.
                if (swipeRefreshHelper.isLoadingMore())
                    swipeRefreshHelper.loadMoreComplete(true);
                mViewModel.queryAssessmentMessage(false);
            }, 500);

        });

        // 异常
        initShowExceptionView(swipeRefreshLayout, ()-> mViewModel.queryAssessmentMessage(true));

        //接口数据回调
        mViewModel = new MessageWorkStatisticsViewModel((result, data) -> {
            // Each result code from the view model maps to one UI update; any code not listed here
            // is ignored.
            switch (result) {
                case "load_success":
                    dismiss();
                    // Decides whether load-more stays on from the new list size, before the
                    // content view is shown.
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(3);
                    // While select-all is on, newly loaded rows join the selection and the delete
                    // count follows the list.
                    if (isAllChecked) {
                        mAdapter.chooseQueryMessageModelList.clear();
                        mAdapter.chooseQueryMessageModelList.addAll(mViewModel.queryAssessmentMessageModelList);
                        btn_del.setText("确认删除（" + mAdapter.chooseQueryMessageModelList.size() + "）");
                        btn_del.setEnabled(true);
                    }

                    mAdapter.notifyDataSetChanged();
                    break;


                // On failure the rows are kept and refreshUI(0) shows the error state.
                case "load_failure":
                    reSetUI();
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "no_data":
                    dismiss();
                    reSetUI();
                    mShowExceptionUIHelper.setNotice_noContent( "暂无工作统计")
                            .showNoContent();
                    break;
                // Turns load-more off and leaves the current rows as they are.
                case "no_more":
                    dismiss();
                    swipeRefreshHelper.setLoadMoreEnable(false);
                    break;

                // After a delete, the button is disabled again and the list is redrawn.
                case "SET_DELETE_SCUESS":
                    dismiss();
                    btn_del.setText("确认删除");
                    btn_del.setEnabled(false);
                    mAdapter.notifyDataSetChanged();
                    break;
                // After mark-all-read, the list is reloaded from the first page.
                case "READ_ALL_DATE":
                    mViewModel.queryAssessmentMessage(true);
                    break;
            }

        }, this);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built on the view model's list object, which the callbacks above redraw through
        // notifyDataSetChanged.
        mAdapter = new MessageWorkStatisticsAdapter(this, mViewModel.queryAssessmentMessageModelList);
        // Runs when a row is checked or unchecked and applies the same button-label rule as the
        // select-all box.
        mAdapter.setOnCheckedListener(()->{
            if (mAdapter.chooseQueryMessageModelList.size() == 0) {
                btn_del.setText("确认删除");
                btn_del.setEnabled(false);
            }else {
                btn_del.setText("确认删除（" + mAdapter.chooseQueryMessageModelList.size() + "）");
                btn_del.setEnabled(true);
            }
        });
        RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(mAdapter);
        recyclerView.setAdapter(adapter);
        // The project id comes from Constant.project_id when that is set, otherwise from the first
        // entry of the user's content list. If both are empty, it stays null.
        if (!TextUtils.isEmpty(Constant.project_id)) {
            project_id = Constant.project_id;
        }else if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
            project_id = MyApplication.getSelf().userModel.content.get(0).projectId;
        }
        msg_type = getIntent().getStringExtra("msg_type");
        business_type = getIntent().getStringExtra("business_type");
        // The filters and page size are set before the first query.
        mViewModel.initRequestBean(project_id, msg_type, business_type, page_size);
        mViewModel.queryAssessmentMessage(true);
    }

    @OnClick({R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                // Sends the adapter's current selection to the view model for removal.
                mViewModel.removeMsgList(mAdapter.chooseQueryMessageModelList);
                break;
        }

    }







    private void reSetUI() {
        // Load-more stays on only when the list holds at least page_size rows. With page_size 10,
        // a list of 7 rows turns it off and a list of 10 turns it on.
        if (mViewModel.queryAssessmentMessageModelList.size() == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        }else if (mViewModel.queryAssessmentMessageModelList.size() < page_size) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        }else {
            swipeRefreshHelper.setLoadMoreEnable(true);
        }
    }
    private void resetRefreshState() {
        // 先重置刷新、加载更多
        swipeRefreshHelper.refreshComplete();
        if (swipeRefreshHelper.isLoadingMore())
            swipeRefreshHelper.loadMoreComplete(true);
    }

    /**
     * Entry point from other screens; initData reads the two extras back as the query filters.
     */
    public static void launch(Activity activity, String msg_type, String business_type) {
        activity.startActivity(new Intent(activity, MessageWorkStatisticsActivity.class)
                .putExtra("msg_type",msg_type)
                .putExtra("business_type",business_type));
    }

    public void showMorePopup(View view) {
        // The menu items and the popup are built on first use and then reused. The click handler
        // matches on the item text, so these labels and the case labels below must stay identical.
        if (mListMore == null) {
            mListMore = new ArrayList<>();
            mListMore.add("所有标为已读");
            mListMore.add("批量删除");
        }
        if (mPopupMore == null) {
            mPopupMore = new MyPopWindow(this) {
                @Override
                protected void onItemClick(int position) {
                    switch (mListMore.get(position)) {
                        case "所有标为已读":
                            mViewModel.updateBatchMessageStateAll(project_id,msg_type, business_type);
                            break;

                        case "批量删除":
                            // Enters batch-delete mode: cancel replaces back, the select-all box
                            // appears, and the delete bar opens disabled until a row is checked.
                            isBatchDelete = true;
                            my_Nav.setLeftTitle("取消");
                            my_Nav.setLeftImage(0);
                            my_Nav.setRightImageGoneAndCheckBoxAlignRight();
                            my_Nav.setSelectAll2();
                            ll_delete.setVisibility(View.VISIBLE);
                            btn_del.setText("确认删除");
                            btn_del.setEnabled(false);
                            mAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            };
            mPopupMore.addPopWindow(mListMore, R.drawable.men_bg, 7);
        }
        // Tapping the more button while the popup is open closes it.
        if (mPopupMore.isShowing())
            mPopupMore.dismiss();
        else
            mPopupMore.showPopWindowByDown(view);
    }



}
