/*
 * Lists the reasons passed in through the Intent for one project. Loading, failure and empty
 * states are handled through the base activity's exception UI. initView builds the view model and
 * the adapter, onCreate registers a retry action, and initData starts the load. The adapter is
 * built on the view model's data_Array, so the view model fills that list and the activity only
 * notifies the adapter on load_success.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeReasonAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeReasonViewModel;

public class NodeReasonActivity extends FatherActivity {
    @BindView(R.id.node_reason_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.right_nav)
    MyNavView mMyNavView;
    private Reasons mReasons;
    private String project_id;
    private NodeReasonViewModel mViewModel;
    private NodeReasonAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_reason);
        ButterKnife.bind(this);
        mReasons = (Reasons) getIntent().getSerializableExtra("reasons");
        project_id = getIntent().getStringExtra("project_id");
        initView();
        // The retry action reloads the same reasons. It can use mViewModel because initView has
        // already created it.
        initShowExceptionView(mRecyclerView, () -> mViewModel.initData(mReasons));
        initData();
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Loading starts before the adapter is attached. Events it raises use mAdapter and
        // mShowExceptionUIHelper, both of which exist by now.
        mViewModel.initData(mReasons);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int indexPath) {
                finish();
            }

            @Override
            public void rightClick(View view, int indexPath) {
                // The right nav button opens the base class's create-new popup.
                showCreateNewPopup(view);
            }
        });
        mViewModel = new NodeReasonViewModel((eventName, object) -> {
            // Each event sets a refreshUI state code: 3 on success, 0 on failure, 2 for no data.
            // Only success also refreshes the list, and unknown events are ignored.
            switch (eventName) {
                case "load_success":
                    mShowExceptionUIHelper.refreshUI(3);
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "no_data":
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
                default:
                    break;
            }
        }, this);
        // The adapter shares data_Array with the view model, so it has to be created after
        // mViewModel.
        mAdapter = new NodeReasonAdapter(this, mViewModel.data_Array, project_id);
    }
}
