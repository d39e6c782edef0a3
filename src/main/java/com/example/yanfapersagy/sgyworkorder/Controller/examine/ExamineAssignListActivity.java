/*
 * Shows the examine-assign list and lets the user filter it. onCreate binds the views, subscribes
 * to EventBus and builds the view model, adapter and callbacks. The first load happens in
 * onResume, and every later resume reloads. The right menu item opens Common_Select_Page with type
 * 81 and the current filter. The chosen filter comes back as a FilterEventBusBean event, which is
 * handed to the view model before a reload. The view model reports results through string keys
 * handled in one callback.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineAssignListAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineAssignListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineAssignListActivity extends FatherActivity {
    @BindView(R.id.nav_root)
    MyNavView mNavView;
    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;
    private ExamineAssignListAdapter mAdapter;
    private ExamineAssignListViewModel mViewModel;
    //选中之后的回调
    private FilterEventBusBean filterEventBusBean = new FilterEventBusBean();



    public static void launch(Context context) {
        Intent intent = new Intent(context, ExamineAssignListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_assign_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        filterEventBusBean.order_field = "create_time";
        filterEventBusBean.orderby = "asc";

        // Retry from the error view reruns the query. The lambda reads mViewModel when it runs,
        // not when it is created, so the field can be assigned further down.
        initShowExceptionView(mRecyclerView, () -> {
            mViewModel.queryMyPendingHandleTaskProblem();
        });

        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(@NonNull View view, int index) {
                finish();
            }

            @Override
            public void rightClick(@NonNull View view, int index) {
                //跳转选择组织和用户
                Common_Select_Page.launch(ExamineAssignListActivity.this, 81, filterEventBusBean);
            }

            @Override
            public void centerClick(@NonNull View view, int index) {

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // load_success shows the content and no_data shows the empty notice; any other key is
        // ignored. Both branches redraw the adapter, because it reads the view model's data_Array
        // directly.
        mViewModel = new ExamineAssignListViewModel((key, object) -> {
            switch (key) {
                case "load_success": {
                    mShowExceptionUIHelper.showContent();
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                }
                case "no_data": {
                    dismiss();
                    mAdapter.notifyDataSetChanged();

                    mShowExceptionUIHelper.setNotice_noContent("页面内容为空").showNoContent();
                    break;
                }
            }
        }, this);

        mAdapter = new ExamineAssignListAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean filterEventBusBean) {
        // Only events with type 81, the type this page passes when it opens the selection page,
        // change this list. The bean is stored so the next visit to the selection page starts from
        // it.
        if (filterEventBusBean.type == 81) {
            ExamineAssignListActivity.this.filterEventBusBean = filterEventBusBean;
            mViewModel.initParam(filterEventBusBean);
            mViewModel.queryMyPendingHandleTaskProblem();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so it serves as the first load and as a reload each time
        // the user returns.
        mViewModel.queryMyPendingHandleTaskProblem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate. Events are delivered until this point, even while the
        // page is in the background.
        EventBus.getDefault().unregister(this);

    }
}
