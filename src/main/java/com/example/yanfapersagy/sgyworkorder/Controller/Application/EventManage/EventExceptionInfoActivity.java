/*
 * Shows the detail list for one ExceptionMessagePointBean. launch sends the bean as a Serializable
 * extra, and initView reads it back under the same key. The steps run in order: bind views, wire
 * the back button, create the view model, build the adapter on the view model's data_Array
 * together with the inherited mMediaManager, attach the adapter, and only then call
 * initData(bean). If the screen is started without the extra, the bean is null and is still passed
 * to initData.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.EventExceptionInfoRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.ExceptionMessagePointBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.EventManage.EventExceptionInfoViewModel;

public class EventExceptionInfoActivity extends BaseMultiMediaActivity {
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private EventExceptionInfoViewModel mViewModel;
    private EventExceptionInfoRVAdapter mAdapter;

    public static void launch(Activity activity, ExceptionMessagePointBean bean) {
        Intent intent = new Intent(activity, EventExceptionInfoActivity.class);
        // The extra key must stay identical to the key read in initView, or the screen receives a
        // null bean.
        intent.putExtra("ExceptionMessagePointBean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_exception_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Any left tap closes the screen, whatever its index.
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int p) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The callback switch has no cases, so every key the view model reports is ignored on this
        // screen.
        mViewModel = new EventExceptionInfoViewModel((key, value) -> {
            switch (key) {

            }
        }, this);
        Intent intent = getIntent();
        // The cast needs the extra to be an ExceptionMessagePointBean; a different Serializable
        // stored under this key would throw ClassCastException here.
        ExceptionMessagePointBean bean = (ExceptionMessagePointBean) intent.getSerializableExtra("ExceptionMessagePointBean");
        // The adapter is built on mViewModel.data_Array, so the view model must exist before this
        // line.
        mAdapter = new EventExceptionInfoRVAdapter(this, mViewModel.data_Array, mMediaManager);
        mRecyclerView.setAdapter(mAdapter);
        // Runs last, after the adapter is attached to the RecyclerView.
        mViewModel.initData(bean);
    }
}
