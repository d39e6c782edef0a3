/*
 * Shows the evaluation list for one order, whose id arrives in the "orderId" extra that launch
 * puts on the intent. onCreate binds the views and reads the id, then initView wires the
 * error-view retry, the back button, the view-model callback and the adapter, and finally asks for
 * the list. The view model reports back by event name: "load_success" shows the list and refreshes
 * the adapter, and "no_data" shows an empty notice instead. Any other name is ignored.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.EvaluateAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order.EvaluateViewModel;

public class EvaluateActivity extends FatherActivity {

	@BindView(R.id.title)
	MyNavView mNavView;
	@BindView(R.id.activity_evaluate_recycler)
	RecyclerView mRecyclerView;

	private String mOrderId;

	private EvaluateAdapter mAdapter;
	private EvaluateViewModel mViewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate);
		ButterKnife.bind(this);
		mOrderId = getIntent().getStringExtra("orderId");
		initView();
	}

	private void initView() {
		// The retry lambda reads mViewModel only when it runs, so it can be registered before the
		// view model is created below.
		initShowExceptionView(mRecyclerView, () -> mViewModel.listWoExecutorsByOrderId(mOrderId));
		mNavView.menuClick(new MyNavClick() {
			@Override
			public void leftClick(View v, int menuId) {
				finish();
			}

			@Override
			public void centerClick(View v, int menuId) {

			}

			@Override
			public void rightClick(View v, int menuId) {

			}
		});
		// Callbacks dispatch on the event name string, so these names must match what
		// EvaluateViewModel sends.
		mViewModel = new EvaluateViewModel(((name, params) -> {
			switch (name) {
				case "load_success":
					// 当列表加载成功之后，显示列表
					dismiss();
					mShowExceptionUIHelper.showContent();
					mAdapter.notifyDataSetChanged();
					break;
				case "no_data":
					// 当列表加载成功之后，显示服务器返回没数据
					dismiss();
					mShowExceptionUIHelper.setNotice_noContent("暂无评价记录").showNoContent();
					break;
			}
			
		}), this);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// This must come after mViewModel is assigned because it reads mViewModel.data_Array;
		// after a load only notifyDataSetChanged is called, so the adapter shows whatever that
		// list holds.
		mAdapter = new EvaluateAdapter(this, mViewModel.data_Array);
		mRecyclerView.setAdapter(mAdapter);
		// First request, made once views, callback and adapter are ready; a "load_success" reply
		// before this point would touch a null adapter.
		mViewModel.listWoExecutorsByOrderId(mOrderId);
	}

	/**
	 * Callers start the screen here so the "orderId" key matches the one read in onCreate.
	 */
	public static void launch(Activity act, String orderId) {
		Intent intent = new Intent(act, EvaluateActivity.class);
		intent.putExtra("orderId", orderId);
		act.startActivity(intent);
	}

}
