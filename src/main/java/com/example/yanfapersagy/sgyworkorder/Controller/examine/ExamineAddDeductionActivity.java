/*
 * Screen for viewing, adding, editing or deleting one exam deduction of a task, driven by the
 * editType string. launch packs the deduction (null for a new one), task id, edit type and project
 * id. onCreate reads them back, and initView sets up the nav bar, builds the view model and
 * adapter and asks the view model to load the reason list. The view model answers through its
 * callback, and "load_success" refreshes the list. The right button submits in mode "1" and
 * deletes in mode "2", while the edit control switches to mode "1" by running initView again.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineAddDeductionAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineAddDeductionViewModel;

public class ExamineAddDeductionActivity extends BaseMultiMediaActivity {

    /**
     * Mode string: "0" is read-only details, "1" is add or edit, "2" is details with delete;
     * onViewClicked rewrites it to "1".
     */
    public String editType;

    @BindView(R.id.my_nav_view)
    MyNavView mNavView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_examine_add_deduction_ll)
    LinearLayout activityExamineAddDeductionLl;

    private ExamineAddDeductionViewModel mViewModel;
    private ExamineAddDeductionAdapter mAdapter;
    private QueryTaskById.Deductions mDeductions;
    private String mTaskId;
    private String mProjectId;

    public static void launch(Context context, String taskId, String editType, QueryTaskById.Deductions deductions, String projectId) {
        Intent intent = new Intent(context, ExamineAddDeductionActivity.class);
        intent.putExtra("deductions", deductions);
        intent.putExtra("taskId", taskId);
        intent.putExtra("editType", editType);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_add_deduction);
        ButterKnife.bind(this);
        // This is null when launch was given null, and that later selects add instead of update on
        // submit.
        mDeductions = (QueryTaskById.Deductions) getIntent().getSerializableExtra("deductions");
        mTaskId = getIntent().getStringExtra("taskId");
        mProjectId = getIntent().getStringExtra("projectId");
        editType = getIntent().getStringExtra("editType");
        initView();
    }

    private void initView() {
        // Sets the inherited maxAtta to 9 each time initView runs.
        maxAtta = 9;
        // An editType outside "0", "1" and "2", including null, matches no branch and keeps the
        // layout's own visibility and titles.
        if ("0".equals(editType)) {
            activityExamineAddDeductionLl.setVisibility(View.GONE);
            mNavView.setTitle("扣分详情");
            mNavView.setRightTitle("");
        } else if ("1".equals(editType)) {
            activityExamineAddDeductionLl.setVisibility(View.GONE);
            mNavView.setTitle("添加扣分项");
            mNavView.setRightTitle("提交");
        } else if ("2".equals(editType)) {
            activityExamineAddDeductionLl.setVisibility(View.VISIBLE);
            mNavView.setTitle("扣分详情");
            mNavView.setRightTitle("删除");
        }
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void centerClick(View view, int position) {

            }

            @Override
            public void rightClick(View view, int position) {
                if ("1".equals(editType)) {
                    // Submits only when CommonUtils.is1Time() returns false. A null mDeductions
                    // goes to addTaskDeduction together with the project id; otherwise the
                    // existing item is updated. Image keys and attachments come from the inherited
                    // mList_image_keys and attaList.
                    if (!CommonUtils.is1Time()) {
                        if (null == mDeductions) {
                            mViewModel.addTaskDeduction(mTaskId, mList_image_keys, attaList, mProjectId);
                        } else
                            mViewModel.updateTaskDeduction(mTaskId, mDeductions, mList_image_keys, attaList);
                    }
                } else if ("2".equals(editType)) {
                    // Deletes straight away with the deduction read from the Intent; no
                    // confirmation step is shown here.
                    mViewModel.deleteTaskDeduction(mDeductions);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mViewModel is assigned after the nav listener above, which is fine because that listener
        // only reads it on a click. The callback ignores every widgetId except load_success.
        mViewModel = new ExamineAddDeductionViewModel((widgetId, params) -> {
            switch (widgetId) {
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        // The adapter receives the view model's data_Array and the current editType, so both are
        // rebuilt whenever initView runs again.
        mAdapter = new ExamineAddDeductionAdapter(this, mViewModel.data_Array, editType);
        mRecyclerView.setAdapter(mAdapter);
        // Loading starts after the adapter is attached, so the load_success refresh always has an
        // adapter to notify.
        mViewModel.queryDeductionReasonList(mDeductions, editType);

        mAdapter.setOnDataChange(new ExamineAddDeductionAdapter.DataChange() {

            @Override
            public void onDataChange(String mess) {
                // Text edits reported by the adapter are stored in the view model's issuesDesc.
                mViewModel.issuesDesc = mess;
            }

            @Override
            public void onChooseChange(String mess) {
            }
        });
    }

    @OnClick(R.id.activity_examine_add_deduction_edit)
    public void onViewClicked() {
        // Switches to mode "1" and reruns initView, which resets the nav titles, builds a new view
        // model and adapter, and reloads the reasons for the same mDeductions.
        editType = "1";
        initView();
    }
}
