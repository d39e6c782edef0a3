/*
 * Lists orders waiting for evaluation, with pull-to-refresh, a filter page and tap-through to
 * order details. The view model reports through a lambda: on success its data_Array is filled and
 * redrawn, and the exception view gets state 3 for rows or 2 for none, or 0 on failure. A
 * FilterEventBusBean received over EventBus stores the filter, reloads when asked, and sets a flag
 * so the next onResume skips its own load. A tapped row opens the repair or the assign order page
 * based on from_data.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Comment.HandleCommentListRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoCrashLinearLayoutManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Comment.HandleCommentListActivityViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandleCommentListActivity extends FatherActivity implements BaseRecyclerViewAdapter.OnItemClickListener{
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WillDoOrderBean willDoOrderBean;

    /**
     * Runs the delayed pull-to-refresh reload; onDestroy clears its queue so that reload cannot
     * fire after the screen is gone.
     */
    private Handler mHandler = new Handler();
    private HandleCommentListActivityViewModel mViewModel;
    private HandleCommentListRVAdapter mAdapter;
    //筛选条件事件
    public FilterEventBusBean mFilterEventBusBean = new FilterEventBusBean();

    /**
     * The bean travels as a Parcelable and is read back with getParcelableExtra in initView.
     */
    public static void launch(Activity activity, WillDoOrderBean willDoOrderBean) {
        Intent intent = new Intent(activity, HandleCommentListActivity.class);
        intent.putExtra("willDoOrderBean", willDoOrderBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_comment_list);

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);
        initView();
    }
    /**
     * Set by every filter event, even without isRefresh, and cleared by the next onResume, which
     * then skips one load.
     */
    private boolean isFromFilter;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        isFromFilter = true;
        mFilterEventBusBean = bean;
        if (bean.isRefresh) {
            mViewModel.refreshParams(bean.order_field, bean.orderby, bean.nodeOverdue, bean.specialty);
            mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFromFilter) {
            isFromFilter = false;
            return;
        }
        mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // The null token removes every pending callback and message.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    private void initView() {
        willDoOrderBean = getIntent().getParcelableExtra("willDoOrderBean");
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                finish();
            }

            @Override
            public void rightClick(View view, int tag) {
                switch (tag) {
                    case 6://add
                        showCreateNewPopup(view);
                        break;
                    case 7:
                        Common_Select_Page.launch(HandleCommentListActivity.this, 34, mFilterEventBusBean);
                        break;
                    default:
                        break;
                }
            }
        });

        mViewModel = new HandleCommentListActivityViewModel((String directive, Object iojectParam) -> {
            switch (directive) {
                case "success_get_check_assign_execute_comment_list":
                    dismiss();
                    List data = (List) iojectParam;
                    mViewModel.initData(data);
                    showView();
                    // Example: 5 rows give state 3, and an empty list gives state 2.
                    if (mViewModel.data_Array.size() > 0) {
                        mShowExceptionUIHelper.refreshUI(3);
                    } else {
                        mShowExceptionUIHelper.refreshUI(2);
                    }
                    break;

                case "failure_get_check_assign_execute_comment_list":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;

                default:
                    break;
            }
        }, this);
        // The adapter shares data_Array with the view model, so initData followed by
        // notifyDataSetChanged is enough to redraw.
        mAdapter = new HandleCommentListRVAdapter(this, mViewModel.data_Array);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new NoCrashLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.TextGreen_40b9a4);
        // After a pull the spinner keeps turning for 2000 ms, then stops and the reload starts, so
        // it stops before the response arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mHandler.postDelayed(() -> {
            //加载数据
            mSwipeRefreshLayout.setRefreshing(false);
            mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
        }, 2000));

        // Retry action from the exception view sends the same list request.
        initShowExceptionView(contentRl, () -> {
            mViewModel.sendRequest_getCheck_Assign_Execute_CommandList();
        });
    }

    private void showView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseRecyclerViewAdapter adapter, View view, int position) {
        GetCheckAssignExecuteListBean data = (GetCheckAssignExecuteListBean) mViewModel.data_Array.get(position).cell_Value;
        view.getId();
        if(!CommonUtils.IsNull(data.recommend_control)){    //一定不为空，为了暂时保险，添加此处判空
            if("1".equals(data.from_data)){  //报修
                RepairOrderInfoActivity.launch(this,data.order_id,"evaluate","",data.recommend_control,"evaluate");
            }else {    //指派
                OrderInfoActivity.launch(this,data.order_id,"evaluate","",data.recommend_control,"evaluate");
            }
        }
    }
}
