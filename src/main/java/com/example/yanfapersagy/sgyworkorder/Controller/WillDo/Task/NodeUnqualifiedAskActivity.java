/*
 * Shows a checkable list of completion "ask" options and returns the user's picks to the calling
 * screen. The option list arrives in the intent under "ask" and a Reasons object under "mAskList".
 * NodeUnqualifiedAskViewModel.initData turns both into data_Array, which the adapter displays.
 * Each checkbox toggle has the view model add to or remove from mReasons, and the count label is
 * refreshed. The commit button sends mReasons back under "ask_list" with RESULT_OK.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeUnqualifiedAskAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeUnqualifiedAskViewModel;

import java.util.ArrayList;
import java.util.List;

public class NodeUnqualifiedAskActivity extends FatherActivity {

    @BindView(R.id.node_unqualified_ask_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.node_unqualified_ask_commit)
    Button mButtonCommit;
    @BindView(R.id.main_nav_view)
    MyNavView mMyNavView;
    @BindView(R.id.node_unqualified_ask_warn)
    TextView mTvWarn;

    private NodeUnqualifiedAskViewModel mViewModel;

    /**
     * Replaced by the intent extra in onCreate, so this empty list only matters before onCreate
     * runs.
     */
    private List<Completion_Ask> completionAskList = new ArrayList<>();

    private Reasons mReasons = new Reasons();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_unqualified_ask);
        ButterKnife.bind(this);
        // Both extras must be read before initView, because initView passes them straight to the
        // view model and the empty-state check.
        completionAskList = (List<Completion_Ask>) getIntent().getSerializableExtra("ask");
        mReasons = (Reasons) getIntent().getSerializableExtra("mAskList");
        initView();
    }

    private void initView() {
        // This retry lambda reads mViewModel, which is only assigned further down. It is safe
        // because the lambda runs on a later retry, not during initView.
        initShowExceptionView(mRecyclerView, () -> {
            mViewModel.initData(completionAskList, mReasons);
        }).setNotice_noContent("暂无选项");
        // A null or empty option list selects state 2, the same code the other activities use on
        // "no_data". Any other list selects state 3, the code used on "load_success".
        if (CommonUtils.IsNull(completionAskList)) {
            mShowExceptionUIHelper.refreshUI(2);
        } else {
            mShowExceptionUIHelper.refreshUI(3);
        }

        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View item, int index) {
                finish();
            }

            @Override
            public void rightClick(View item, int index) {
                showCreateNewPopup(item);
            }
        });

        // The event callback is empty, so no events from this view model change the screen.
        mViewModel = new NodeUnqualifiedAskViewModel((name, params) -> {
        }, this);

        // Must run before the adapter is built, since the adapter is handed data_Array directly.
        mViewModel.initData(completionAskList, mReasons);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        NodeUnqualifiedAskAdapter mAdapter = new NodeUnqualifiedAskAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnAddAsk((checked, itemAsks) -> {
            if (checked) {
                // mReasons is replaced by the returned object, not changed in place. The commit
                // handler therefore sends whatever addData or removeData last returned.
                mReasons = mViewModel.addData(mReasons, itemAsks);
            } else {
                mReasons = mViewModel.removeData(mReasons, itemAsks);
            }
            // The count comes from the view model's dataSize, not from the adapter's list.
            mTvWarn.setText("已选中" + mViewModel.dataSize(mReasons) + "个");
        });

    }


    /**
     * Finishes with RESULT_OK even if nothing was selected; the caller receives mReasons under
     * "ask_list".
     */
    @OnClick(R.id.node_unqualified_ask_commit)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("ask_list", mReasons);
        setResult(RESULT_OK, intent);
        finish();
    }
}
