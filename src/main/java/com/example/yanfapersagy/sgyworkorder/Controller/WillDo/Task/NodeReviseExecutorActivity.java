/*
 * Edits the executors of a node. It shows the executors passed in, lets the user delete them or
 * replace the whole set by picking on NodeAddExecutorActivity, and returns the edited list. Every
 * path works on the shared mExecuters list, and the view model is re-initialised from it after a
 * pick. The right nav button sends the list back under "ExecutersList" with RESULT_OK. The left
 * button finishes without setting a result.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeReviseExecutorAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeReviseExecutorViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NodeReviseExecutorActivity extends FatherActivity {
    @BindView(R.id.node_revise_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.right_nav)
    MyNavView mMyNavView;
    private List<Executers> mExecuters;
    private String mProjectId;
    private NodeReviseExecutorViewModel mViewModel;
    private NodeReviseExecutorAdapter mAdapter;
    /**
     * Request code used to recognise the reply from NodeAddExecutorActivity in onActivityResult.
     */
    public int REQUEST_CODE = 33;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_revise);
        ButterKnife.bind(this);
        mExecuters = (List<Executers>) getIntent().getSerializableExtra("executers");
        mProjectId = getIntent().getStringExtra("project_id");
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int indexPath) {
                finish();
            }

            @Override
            public void rightClick(View view, int indexPath) {
                Intent intent = new Intent();
                intent.putExtra("ExecutersList", (Serializable) mExecuters);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Only load_success calls dismiss, before it sets UI state 3 and refreshes the list.
        mViewModel = new NodeReviseExecutorViewModel((eventName, object) -> {
            switch (eventName) {
                case "load_success":
                    dismiss();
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
        // Retry reloads from mExecuters, and the empty-state text is set to the no-executor
        // notice.
        initShowExceptionView(mRecyclerView, () -> mViewModel.initData(mExecuters)).setNotice_noContent("暂无执行人");
        mAdapter = new NodeReviseExecutorAdapter(this, mViewModel.data_Array);
        mViewModel.initData(mExecuters);
        mRecyclerView.setAdapter(mAdapter);
        // Delete callback from the adapter. It removes entries with the given person_id from
        // mExecuters and shows empty state 2 when CommonUtils.IsNull reports the list empty. The
        // view model is not re-initialised here.
        mAdapter.deleteExecutor(person_id -> {
            for (int i = 0; i < mExecuters.size(); i++) {
                if (mExecuters.get(i).person_id.equals(person_id)) {
                    mExecuters.remove(i);
                }
            }
            if (CommonUtils.IsNull(mExecuters))
                mShowExceptionUIHelper.refreshUI(2);
        });
    }

    @OnClick(R.id.node_revise_button_commit)
    public void onViewClicked() {
        // Sends the current list and project id to the picker, whose reply comes back to
        // onActivityResult with REQUEST_CODE.
        Intent intent = new Intent(NodeReviseExecutorActivity.this, NodeAddExecutorActivity.class);
        intent.putExtra("executers", (Serializable) mExecuters);
        intent.putExtra("project_id", mProjectId);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the picker, leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // The picker's list is read under the key "Executers", not the "ExecutersList" key
                // this screen uses for its own result.
                ArrayList<Executers> mExecuter = (ArrayList<Executers>) data.getSerializableExtra("Executers");
                // The list is cleared and refilled in place, so the delete callback and the nav
                // button keep working on the same instance. Each new Executers object carries only
                // person_name and person_id; other fields of the returned entries are not kept.
                mExecuters.clear();
                for (int i = 0; i < mExecuter.size(); i++) {
                    Executers executers = new Executers();
                    executers.person_name = mExecuter.get(i).person_name;
                    executers.person_id = mExecuter.get(i).person_id;
                    mExecuters.add(executers);
                }
                mViewModel.initData(mExecuters);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
