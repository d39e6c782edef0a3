/*
 * Shows one task problem that the user must rectify, collects a rectification description and
 * media, submits them, and offers a delay request or its cancellation. The view model owns both
 * the list the adapter draws and the bean that gathers the description and picture keys, and it
 * reports back through string keys such as load_success. Every onResume reloads the problem, and
 * the returned delayState decides whether submitting and the delay menu are available. Submitting
 * uploads images through the inherited upLoadImage first and only then calls apply.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineQuestionDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SoftKeyBoardUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineHandleDetailViewModel;

public class ExamineHandleDetailActivity extends BaseMultiMediaActivity {
	private ExamineHandleDetailViewModel    mViewModel;
	@BindView(R.id.nav_view)
	MyNavView                      mNavView;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	private ExamineQuestionDetailAdapter mAdapter;
	private String mTaskProblemId;
	@BindView(R.id.btn_submit)
	TextView btnSubmit;
	@BindView(R.id.bottom_ll)
	LinearLayout bottomLl;

	/**
	 * A true isPush sets FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an
	 * Activity.
	 */
	public static void launch(Context context, String taskProblemId, boolean isPush) {
		Intent intent = new Intent(context, ExamineHandleDetailActivity.class);
		if (isPush) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("taskProblemId", taskProblemId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLog.getCassName();
		setContentView(R.layout.activity_examine_handle_detail);
		ButterKnife.bind(this);
		initView();
	}


	private void initView() {
		mTaskProblemId = getIntent().getStringExtra("taskProblemId");
		mNavView.menuClick(new MyNavClick() {
			@Override
			public void leftClick(View v, int index) {
				finish();
			}

			@Override
			public void rightClick(View v, int index) {
				ExamineApplyDelayActivity.launch(ExamineHandleDetailActivity.this, mViewModel.mModel, mTaskProblemId);
			}

			@Override
			public void centerClick(View v, int index) {

			}
		});

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		mViewModel = new ExamineHandleDetailViewModel((k, v) -> {
			switch (k) {
				case "load_success":
					dismiss();
					mAdapter.notifyDataSetChanged();
					// The page is locked only when delayState is exactly "1": the right title is
					// cleared, and submit is disabled and dimmed to 0.3 alpha. A null or any other
					// value enables both, and "1".equals means a null delayState cannot throw.
					if (!"1".equals(mViewModel.mModel.delayState)) {
						mNavView.setRightTitle("申请延期");
						btnSubmit.setEnabled(true);
						btnSubmit.setAlpha(1f);
					} else {
						mNavView.setRightTitle("");
						btnSubmit.setEnabled(false);
						btnSubmit.setAlpha(0.3f);
					}
					break;
				case "UNDOAPPLY_SUCCESS":
					// Reloading after a cancelled delay refreshes delayState, so submit becomes
					// available again.
					mViewModel.queryProblemById(mTaskProblemId);
					break;
			}
		}, this);

		// The adapter draws the view model's own data_Array, so notifyDataSetChanged shows
		// whatever the view model has put there.
		mAdapter = new ExamineQuestionDetailAdapter(this, mViewModel.data_Array);
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnDataChange(new ExamineQuestionDetailAdapter.DataChange() {
			@Override
			public void onDataChange(String value) {
				// Typed text goes straight into the bean that onViewClicked checks and apply
				// sends.
				mViewModel.bean.content.applyDescribe = value;

			}

			@Override
			public void onChooseChange(String value) {

			}
		});

		mAdapter.setOnIDelay(new ExamineQuestionDetailAdapter.IDelay() {
			@Override
			public void onDelayProcess() {
				ExamineProcessActivity.launch(ExamineHandleDetailActivity.this, mViewModel.mModel.delayApplyId);
			}

			@Override
			public void onDelayCancel() {
				mViewModel.undoApply();
			}
		});

		SoftKeyBoardUtil.addOnSoftKeyBoardListener(this, new SoftKeyBoardUtil.OnSoftKeyBoardListener() {
			@Override
			public void keyBoardShow() {
				// The bottom bar holding the submit button is hidden while the soft keyboard is
				// up.
				bottomLl.setVisibility(View.GONE);
			}

			@Override
			public void keyBoardHide() {
				bottomLl.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the page each time it returns to the
		// foreground, for example after the delay-request page closes.
		mViewModel.queryProblemById(mTaskProblemId);
	}

	@OnClick(R.id.btn_submit)
	public void onViewClicked() {
		if (CommonUtils.is1Time()) return;
		// An empty or null description shows an error and returns before any upload starts.
		if (TextUtils.isEmpty(mViewModel.bean.content.applyDescribe)) {
			showFail("整改说明不能为空");
			dismiss();
			return;
		}
		showWithStatus("正在提交");
		upLoadImage(new InternetDelegate() {
			@Override
			public void success(Object o) {
				// This work runs on the main thread whatever thread the callback arrived on. The
				// picture keys in the inherited mList_image_keys become applyPictures before apply
				// sends the bean.
				runOnUiThread(() -> {
					mViewModel.bean.content.applyPictures = mList_image_keys;
					mViewModel.apply(mTaskProblemId);
				});
			}

			@Override
			public void faile(Object o) {

			}

			@Override
			public void invalid(Object o) {

			}

			@Override
			public void Error(Object o) {

			}

			@Override
			public void timeOut(Object o) {

			}

		});
	}
}
