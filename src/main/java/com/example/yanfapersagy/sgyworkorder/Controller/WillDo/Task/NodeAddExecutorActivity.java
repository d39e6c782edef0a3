/*
 * Lets the user pick executors for a node from persons loaded by NodeAddExecutorViewModel, with a
 * name search, and returns the picks. onCreate reads the current executor list and project id from
 * the intent before initView, which ends by querying with both. Loaded persons are kept in
 * mPersonList. The list adapter and the search adapter each report adds and removes into the
 * shared mExecutersList, and a search marks matches that are already picked. Commit hands
 * mExecutersList back as the result under the key "Executers".
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeAddExecutorAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeAddExecutorSearchAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeAddExecutorViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 节点编制 - 添加执行人 */
public class NodeAddExecutorActivity extends FatherActivity {

    @BindView(R.id.node_add_executor_recycler) RecyclerView mRecyclerView;
    @BindView(R.id.myViewStub) ViewStub mViewStub;
    @BindView(2131297924) MyNavView mMyNavView;
    @BindView(R.id.node_add_executor_root) RelativeLayout mNodeAddExecutorRoot;
    @BindView(R.id.node_add_search_edt) EditText mSearchEdt;
    @BindView(R.id.node_add_search_recycler) RecyclerView mSearchRecycler;
    @BindView(R.id.node_add_search_frame) FrameLayout mSearchFrame;
    @BindView(R.id.node_add_search_delete) ImageView mSearchDelete;
    @BindView(R.id.node_add_search_cancel) TextView mSearchCancel;

    /**
     * Full person list from the last load_success event; it is null until then, which the search
     * loop checks.
     */
    private ArrayList<QueryDeptPositionPersonTreeModel> mPersonList;
    /**
     * Search results shown by mSearchAdapter; the list is cleared and refilled in place, then the
     * adapter is notified.
     */
    private ArrayList<QueryDeptPositionPersonTreeModel> mPersonTreeModels;
    /**
     * Selected executors, read from the "executers" extra and edited by both adapters' callbacks;
     * this is the list returned on commit.
     */
    private List<Executers> mExecutersList;
    private NodeAddExecutorSearchAdapter mSearchAdapter;
    private NodeAddExecutorAdapter mAdapter;
    private NodeAddExecutorViewModel mViewModel;
    private String mProjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_add_executor);
        ButterKnife.bind(this);
        // Extras are read before initView because its final query uses mExecutersList and
        // mProjectId.
        mExecutersList = (List<Executers>)getIntent().getSerializableExtra("executers");
        mProjectId = getIntent().getStringExtra("project_id");
        initView();
    }

    private void initView() {

        mPersonTreeModels = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new NodeAddExecutorSearchAdapter(this, mPersonTreeModels);
        mSearchRecycler.setAdapter(mSearchAdapter);

        mMyNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }
            @Override
            public void rightClick(View view, int index) {
                // The right button opens the search panel with the previous results cleared.
                mPersonTreeModels.clear();
                mSearchAdapter.notifyDataSetChanged();
                mSearchFrame.setVisibility(View.VISIBLE);
            }
        });

        // no_data and load_success call dismiss() and pass 2 and 3 to
        // mShowExceptionUIHelper.refreshUI. load_failure passes 0 without dismissing. load_success
        // also stores params as the full person list used by search.
        mViewModel = new NodeAddExecutorViewModel((name, params) -> {
            switch (name) {
                case "no_data":
                    dismiss();
                    mShowExceptionUIHelper.refreshUI(2);
                    break;
                case "load_success":
                    dismiss();
                    this.mPersonList = (ArrayList<QueryDeptPositionPersonTreeModel>)params;
                    mShowExceptionUIHelper.refreshUI(3);
                    mAdapter.notifyDataSetChanged();
                    break;
                case "load_failure":
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
            }
        }, this);

        // mAdapter is created after the view model but before the query at the end of initView, so
        // the load_success callback finds it set.
        mAdapter = new NodeAddExecutorAdapter(this, mViewModel.data_Array);
        mAdapter.setOnChangeExecutor(new NodeAddExecutorAdapter.ChangeExecutor() {
            @Override
            public void addExecutor(Executers executers) {
                // Skips the add when an entry with the same person_id is present; for example,
                // with person_id "a" listed, adding another "a" returns early.
                if (!CommonUtils.IsNull(mExecutersList)) {
                    for (int i = 0; i < mExecutersList.size(); i++) {
                        if (mExecutersList.get(i).person_id.equals(executers.person_id)) {
                            return;
                        }
                    }
                }
                mExecutersList.add(executers);
            }

            @Override
            public void reduceExecutor(Executers executers) {
                // Removes the entries whose person_id matches the given executor.
                for (int i = 0; i < mExecutersList.size(); i++) {
                    if (mExecutersList.get(i).person_id.equals(executers.person_id)) {
                        mExecutersList.remove(i);
                    }
                }
            }
        });

        mSearchAdapter.setOnPersonCheck(new NodeAddExecutorSearchAdapter.PersonCheck() {
            @Override
            public void addPerson(Executers person) {
                // Search picks are compared with Executers.equals, not by person_id as in the list
                // adapter's callback.
                if (!mExecutersList.contains(person)) {
                    mExecutersList.add(person);
                }
            }

            @Override
            public void reducePerson(Executers person) {
                mExecutersList.remove(person);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    mSearchDelete.setVisibility(View.GONE);
                } else {
                    mSearchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchEdt.setOnEditorActionListener((v, actionId, event) -> {
            // An empty query is not handled, and the results are left as they were.
            if (TextUtils.isEmpty(mSearchEdt.getText().toString())) {
                return false;
            }
            // Only the search action filters: it rebuilds mPersonTreeModels from persons whose
            // obj_name contains the query. It first sets isCheck on any person whose obj_id equals
            // a picked person_id. For example, query "ab" keeps obj_name "xaby" and drops "xyz".
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPersonTreeModels.clear();
                for (int i = 0; mPersonList != null && i < mPersonList.size(); i++) {
                    if (mPersonList.get(i).obj_name.contains(mSearchEdt.getText().toString())) {
                        for (int j = 0; j < mExecutersList.size(); j++) {
                            if (mExecutersList.get(j).person_id.equals(mPersonList.get(i).obj_id)) {
                                mPersonList.get(i).isCheck = true;
                            }
                        }
                        mPersonTreeModels.add(mPersonList.get(i));
                    }
                }
                mSearchAdapter.notifyDataSetChanged();
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            return false;
        });

        // Retry reruns the same query with the current picks and project id.
        initShowExceptionView(mNodeAddExecutorRoot, () -> {
            mViewModel.queryDeptPositionPersonTree(mExecutersList, mProjectId);
        });
        mViewModel.queryDeptPositionPersonTree(mExecutersList, mProjectId);
    }

    /**
     * Commit returns mExecutersList as a Serializable extra with RESULT_OK and closes. Delete
     * clears the query. Cancel hides the search panel and empties both the query and the results.
     */
    @OnClick({R.id.node_add_button_commit, R.id.node_add_search_delete, R.id.node_add_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.node_add_button_commit:
                Intent intent = new Intent();
                intent.putExtra("Executers", (Serializable)mExecutersList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.node_add_search_delete:
                mSearchEdt.setText("");
                mSearchDelete.setVisibility(View.GONE);
                break;
            case R.id.node_add_search_cancel:
                mSearchFrame.setVisibility(View.GONE);
                mPersonTreeModels.clear();
                mSearchEdt.setText("");
                mSearchAdapter.notifyDataSetChanged();
                break;
        }
    }
}
