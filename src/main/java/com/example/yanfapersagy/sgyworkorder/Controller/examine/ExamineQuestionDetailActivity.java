/*
 * Shows the details of one problem passed in from a problem list, with no edit actions. It loads
 * from the server when the device is online and the problem has a taskProblemId. Otherwise it
 * rebuilds the detail model locally from the passed list model. The view model fills data_Array,
 * which the adapter draws, and signals load_success to trigger a redraw.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineQuestionDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineQuestionDetailViewModel;
import com.google.gson.Gson;

public class ExamineQuestionDetailActivity extends FatherActivity {

    @BindView(R.id.nav_view)
    MyNavView mNavView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ExamineQuestionDetailAdapter mAdapter;
    private String mTaskProblemId;


    public static void launch(Context context, QueryProblemListModel queryProblemListModel) {
        Intent intent = new Intent(context, ExamineQuestionDetailActivity.class);
        intent.putExtra("queryProblemListModel", queryProblemListModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();
        setContentView(R.layout.activity_examine_question_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Read with getSerializableExtra to match the putExtra in launch. A missing extra gives
        // null, and then nothing is loaded.
        QueryProblemListModel model = (QueryProblemListModel) getIntent().getSerializableExtra("queryProblemListModel");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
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

        // The view model exists only as a local variable. The adapter keeps its data_Array, and
        // query results come back through this callback.
        ExamineQuestionDetailViewModel viewModel = new ExamineQuestionDetailViewModel((k, v) -> {
            switch (k) {
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        mAdapter = new ExamineQuestionDetailAdapter(this, viewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
        if (model != null) {
            mTaskProblemId = model.taskProblemId;
            // The server path needs both conditions. Offline, or with an empty id, the code falls
            // back to the local data.
            if (isHaveInternet() && !TextUtils.isEmpty(mTaskProblemId)) {
                viewModel.queryProblemById(mTaskProblemId);
            } else {
                // The local fallback runs only for a positive id; otherwise the page stays empty.
                if (model.id > 0) {
                    Gson gson = new Gson();
                    // A JSON round trip copies list-model fields into QueryProblemByIdModel
                    // wherever their JSON names match. Fields with no match keep their defaults.
                    QueryProblemByIdModel bean = gson.fromJson(gson.toJson(model), QueryProblemByIdModel.class);
                    if (bean != null)
                        viewModel.initData(bean, true);
                }
            }
        }
    }

}
