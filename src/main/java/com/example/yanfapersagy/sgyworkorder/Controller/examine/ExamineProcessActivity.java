/*
 * Shows the processing history of one delay application as a timeline list. The application id
 * arrives as an extra, and a single query runs at the end of initView. On load_success the reply
 * becomes a list whose first entry is built from the applicant's own fields and whose remaining
 * entries are the server's audit streams in order. Each successful load sets a fresh
 * ExamineProcessAdapter.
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

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineProcessAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.AuditStreams;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.OperateRoles;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemApplyDetailsModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineProcessViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExamineProcessActivity extends FatherActivity {
	@BindView(R.id.nav_view)
	MyNavView                       mNavView;
	@BindView(R.id.recycler_view)
	RecyclerView                    mRecyclerView;
	private ExamineProcessViewModel viewModel;
	private String                  taskProblemApplyId;

	public static void launch(Context context, String taskProblemApplyId) {
		Intent intent = new Intent(context, ExamineProcessActivity.class);
		intent.putExtra("taskProblemApplyId", taskProblemApplyId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_examine_process);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		// The retry lambda reads taskProblemApplyId only when it runs, so it sees the value
		// assigned just below.
		initShowExceptionView(mRecyclerView, () -> {
			viewModel.queryProblemApplyDetails(taskProblemApplyId);
		});
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		taskProblemApplyId = getIntent().getStringExtra("taskProblemApplyId");
		viewModel = new ExamineProcessViewModel((k, v) -> {
			switch (k) {
				case "load_success":
					dismiss();
					QueryProblemApplyDetailsModel model = (QueryProblemApplyDetailsModel) v;
					// A null reply ends handling here, after the loading indicator has already
					// been dismissed, and leaves the list unchanged.
					if (CommonUtils.IsNull(model)) return;
					List<AuditStreams> list = new ArrayList<>();
					// This added first entry stands for the submission itself and takes the
					// application time, applicant icon and applicant name from the reply.
					AuditStreams       auditStreams = new AuditStreams();
					auditStreams.auditOpinion.describe = "提交申请";
					auditStreams.operateTime = model.applyTime;
					OperateRoles operateRoles = new OperateRoles();
					operateRoles.operatePersonIcon = model.applyPersonIcon;
					operateRoles.operatePersonName = model.applyPersonName;
					auditStreams.operateRoles.add(operateRoles);

					list.add(auditStreams);
					// Server entries follow in the order received. With two audit streams the list
					// holds three rows, and the submission comes first.
					for (int i = 0; i < model.auditStreams.size(); i++) {
						list.add(model.auditStreams.get(i));
					}

					if (CommonUtils.IsNull(list)) {
						mShowExceptionUIHelper.setNotice_noContent("暂无处理记录").showNoContent();
					} else {
						mShowExceptionUIHelper.showContent();
						ExamineProcessAdapter adapter = new ExamineProcessAdapter(this, list);
						mRecyclerView.setAdapter(adapter);
					}
					break;
			}
		}, this);

		mNavView.menuClick(new MyNavClick() {
			@Override
			public void leftClick(View v, int index) {
				finish();
			}

			@Override
			public void rightClick(View v, int index) {

			}

			@Override
			public void centerClick(View v, int index) {

			}
		});

		// Loads once per creation, because this page has no onResume reload.
		viewModel.queryProblemApplyDetails(taskProblemApplyId);

	}

}
