/*
 * Shows pending orders split into one tab per work type, each backed by a HandleOrderListFragment
 * in a ViewPager, with tab titles carrying per-type counts. initView asks for the work types;
 * "success_work_type" builds the tabs and pages through showView and then asks for counts;
 * "load_success" stores the GetOrderCountBean and relabels the tabs through initTitle. onResume
 * asks for counts again. EventBus events, subscribed from onCreate until onDestroy, either relabel
 * the tabs or show a delayed success notice.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.WillDoOrderVPAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.RepairOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetOrderCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.WillDoEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order.WillDoOrderViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandleOrderActivity extends FatherActivity {

	@BindView(R.id.myNav)
	MyNavView myNav;
	@BindView(R.id.tb_title)
	TabLayout mTabTitle;
	@BindView(R.id.vp_content)
	ViewPager mVpContent;
	@BindView(R.id.root)
	LinearLayout mRoot;
	@BindView(R.id.rl_notice)
	RelativeLayout mRl_notice;
	@BindView(R.id.tv_notice)
	TextView mTv_notice;
	@BindView(R.id.handel_title)
	RelativeLayout handel_title;

	/**
	 * One fragment per work type, in the same order as mList_workType, so page i matches type i.
	 */
	private List<Fragment> mList_fragment = new ArrayList<>();
	//数据
	public WillDoOrderViewModel mViewModel;
	private WillDoOrderVPAdapter mAdapter_vp;
	private WillDoOrderBean willDoOrderBean;
	public FilterEventBusBean mFilterEventBusBean;
	/**
	 * Null until the first "load_success"; initTitle does nothing while it is null.
	 */
	private GetOrderCountBean mCountBean;

	public static void launch(Activity act, WillDoOrderBean willDoOrderBean) {
		Intent intent = new Intent(act, HandleOrderActivity.class);
		intent.putExtra("willDoOrderBean", willDoOrderBean);
		act.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_handle_order);
		MyLog.getCassName();
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The counts are fetched again each time the screen returns; if the tabs don't exist yet,
		// initTitle keeps the counts but leaves the labels alone.
		mViewModel.sendRequest_getOrderCount();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(WillDoEventBus eventBus) {
		// Only successful events relabel the tabs, using the counts last stored in mCountBean.
		if (eventBus.receiveSuccess) {
			initTitle();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RepairOrderEventBus repairOrderEventBus) {
		// Runs on the main thread, so this Handler posts there; "提交成功" appears 700 ms after the
		// event.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				HandleOrderActivity.this.showSuccessWithStatus("提交成功");
			}
		}, 700);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Relabels a tab only once at least four tabs exist and counts have arrived. It matches tab i
	 * by the name at index i of mList_workType, so the tab count must not exceed that list's size.
	 * For example, if index 2 is "维修", tab 2 reads "维修 " plus work_type2; "维保", "维修", "巡检" and
	 * "运行" map to work_type1 through work_type4.
	 */
	private synchronized void initTitle() {
		LogUtils.e("我走到这了" + mTabTitle.getTabCount());
		// 默认4个复杂标题时说明这个时候标题已经是复杂标题
		if (mTabTitle.getTabCount() >= 4 && mCountBean != null) {
			for (int i = 0; i < mTabTitle.getTabCount(); i++) {
				if ("运行".equals(mViewModel.mList_workType.get(i).name)) {
					mTabTitle.getTabAt(i).setText("运行 " + mCountBean.work_type4);
				}
				if ("巡检".equals(mViewModel.mList_workType.get(i).name)) {
					mTabTitle.getTabAt(i).setText("巡检 " + mCountBean.work_type3);
				}
				if ("维修".equals(mViewModel.mList_workType.get(i).name)) {
					mTabTitle.getTabAt(i).setText("维修 " + mCountBean.work_type2);
				}
				if ("维保".equals(mViewModel.mList_workType.get(i).name)) {
					mTabTitle.getTabAt(i).setText("维保 " + mCountBean.work_type1);
				}
			}
		}
	}

	private void initView() {
		willDoOrderBean = getIntent().getParcelableExtra("willDoOrderBean");
		// No tabs or counts exist yet here, so this call leaves the titles unchanged.
		initTitle();
		// Work type "2" gets only the filter icon on the right, with the second slot cleared by 0;
		// other types get an add icon plus the filter icon.
		if ("2".equals(willDoOrderBean.work_type)) {
			myNav.setRightImage(R.mipmap.loudouicon);
			myNav.setRight_1_Image(0);
		} else {
			myNav.setRightImage(R.mipmap.add_icon);
			myNav.setRight_1_Image(R.mipmap.loudouicon);
		}

		myNav.menuClick(new MyNavClickDelegate() {
			@Override
			public void leftClick(View v, int menuId) {
				finish();
			}

			@Override
			public void rightClick(View v, int menuId) {
				// For work type "2", both cases open the selection page with code 24 and the
				// current filter; otherwise case 6 opens the create popup instead.
				switch (menuId) {
					case 6:
						if ("2".equals(willDoOrderBean.work_type)) {
							Common_Select_Page.launch(HandleOrderActivity.this, 24, mFilterEventBusBean);
						} else {
							showCreateNewPopup(v);
						}
						break;
					case 7:
						Common_Select_Page.launch(HandleOrderActivity.this, 24, mFilterEventBusBean);
						break;
				}
				
			}
		});
		mViewModel = new WillDoOrderViewModel(((name, params) -> {
			switch (name) {
				case "success_work_type":
//					当获取到工单类型后，开始显示
					showView();
					// Counts are requested only after the tabs exist, so the "load_success" reply
					// can relabel them.
					mViewModel.sendRequest_getOrderCount();
					break;
				case "load_success":
					mCountBean = (GetOrderCountBean) params;
					initTitle();
					break;
			}
		}), this);
		// The title bar is shown before the work-type request goes out.
		handel_title.setVisibility(View.VISIBLE);
		mViewModel.sendRequest_getWorkType();
	}

	private void showView() {
		for (int i = 0; i < mViewModel.mList_workType.size(); i++) {
			// Adds one tab per work type, each labelled at first with the order's work_type_name.
			mTabTitle.addTab(mTabTitle.newTab().setText(willDoOrderBean.work_type_name));
		}
		// Links the tabs to the pager; once the adapter below is set, the tabs follow its pages
		// and titles from getTitle().
		mTabTitle.setupWithViewPager(mVpContent);
		for (int i = 0; i < mViewModel.mList_workType.size(); i++) {
			mList_fragment.add(HandleOrderListFragment.newInstance(mViewModel.mList_workType.get(i).code));
		}
		mAdapter_vp = new WillDoOrderVPAdapter(getSupportFragmentManager(), mViewModel.getTitle(), mList_fragment);
		mVpContent.setAdapter(mAdapter_vp);
		// Keeps up to four pages on each side alive, so with five or fewer types no fragment is
		// torn down while swiping.
		mVpContent.setOffscreenPageLimit(4);
	}
}
