/*
 * Lists the task problems waiting for the user to rectify and lets the user filter and sort them
 * through a shared filter page. The adapter draws the view model's data_Array, and the view
 * model's load_success or no_data switches between the list and an empty notice. Filter results
 * return as an EventBus FilterEventBusBean tagged with type 83, and the list reloads on every
 * onResume.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineHandleListAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineHandleListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineHandleListActivity extends FatherActivity {
	private ExamineHandleListViewModel mViewModel;
	@BindView(R.id.nav_view)
	MyNavView                    mNavView;
	@BindView(R.id.recycler_view)
	RecyclerView                 mRecyclerView;

	private ExamineHandleListAdapter mAdapter;
	/**
	 * Holds the current filter. It is handed to the filter page as that page's starting values and
	 * is replaced by each matching filter event.
	 */
	private FilterEventBusBean filterEventBusBean=new FilterEventBusBean();//筛选参数


	public static void launch(Context context) {
		Intent intent = new Intent(context, ExamineHandleListActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLog.getCassName();
		setContentView(R.layout.activity_examine_handle_list);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		initView();
	}


	private void initView() {
		// The default sort is ask_end_time ascending. These values reach the view model only by
		// way of the filter page and initParam.
		filterEventBusBean.order_field ="ask_end_time";
		filterEventBusBean.orderby ="asc";
		// The retry action of the error view runs the same query again.
		initShowExceptionView(mRecyclerView, () -> {
			mViewModel.queryMyPendingHandleTaskProblem();
		});
		mNavView.menuClick(new MyNavClick() {
			@Override
			public void leftClick(View v, int index) {
				finish();
			}

			// 83 is the type code that onEvent matches, so this page reacts only to its own filter
			// result.
			@Override
			public void rightClick(View v, int index) {
				//跳转到筛选界面
				Common_Select_Page.launch(ExamineHandleListActivity.this, 83,filterEventBusBean);
			}

			@Override
			public void centerClick(View v, int index) {

			}
		});

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		mViewModel = new ExamineHandleListViewModel((k, v) -> {
			switch (k) {
				case "load_success":
					mShowExceptionUIHelper.showContent();
					dismiss();
					mAdapter.notifyDataSetChanged();
					break;
				case "no_data":
					dismiss();
					mAdapter.notifyDataSetChanged();
					// The adapter is refreshed first so stale rows are cleared before the empty
					// notice shows.
					mShowExceptionUIHelper.setNotice_noContent("暂无待整改").showNoContent();
					break;
			}
		}, this);

		mAdapter = new ExamineHandleListAdapter(this, mViewModel.data_Array);
		mRecyclerView.setAdapter(mAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mViewModel.queryMyPendingHandleTaskProblem();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with register in onCreate, so the bus stops delivering to this activity after it
		// is destroyed.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(FilterEventBusBean entity) {
		// Events of any other type are ignored. A matching event replaces the stored filter,
		// pushes it into the view model and reloads the list.
		if (entity.type == 83) {
			//改变筛选参数
			filterEventBusBean=entity;
			mViewModel.initParam(entity);
			mViewModel.queryMyPendingHandleTaskProblem();

		}

	}
}
