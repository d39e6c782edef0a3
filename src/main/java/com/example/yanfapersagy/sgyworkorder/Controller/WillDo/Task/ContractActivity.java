/*
 * Shows a contract's details for an id passed in the launching intent. launch stores the id under
 * "id", and initView reads it back. initView builds a ContractViewModel whose callback, on
 * "load_success", calls dismiss(), sets the navigation title from the model name and refreshes the
 * adapter. It then starts the query and builds the adapter over the view model's data_Array. The
 * exception view retries the same query.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.ContractAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.ContractViewModel;

public class ContractActivity extends BaseMultiMediaActivity {

    @BindView(R.id.contract_recycler) RecyclerView mRecyclerView;
    @BindView(2131297924) MyNavView mNavView;
    private ContractAdapter mAdapter;
    private ContractViewModel mViewModel;
    /**
     * Contract id from the "id" extra; getStringExtra yields null if the activity was started
     * without it.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mId = getIntent().getStringExtra("id");

        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }
            @Override
            public void centerClick(View view, int index) {
            }
            @Override
            public void rightClick(View view, int index) {
            }
        });

        // The callback reads the field this.mViewModel rather than this local, so the field is
        // assigned below before the query starts.
        ContractViewModel mViewModel = new ContractViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    mNavView.setTitle(this.mViewModel.model.name);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        this.mViewModel = mViewModel;
        this.mViewModel.queryContractDetails(mId);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContractAdapter(this, this.mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);

        // Retry reissues the detail query with the same id.
        initShowExceptionView(mRecyclerView, () -> mViewModel.queryContractDetails(mId));

    }

    /**
     * Opening the screen through here puts the id under the same key that initView reads.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
