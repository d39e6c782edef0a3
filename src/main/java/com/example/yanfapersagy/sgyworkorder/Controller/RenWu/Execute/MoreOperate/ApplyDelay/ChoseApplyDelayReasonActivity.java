/*
 * Shows the delay reasons for one work type and hands the reason the user taps back to the caller.
 * onCreate binds the views and then sets up the nav bar, the view model and the adapter. The view
 * model fills mBeans, a list that the adapter shares, and then reports "load_success" so the list
 * redraws. A tap posts an ApplyEventBus event that carries the chosen bean and closes the screen,
 * so the caller has to be registered on EventBus to receive the result.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.ApplyDelay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ChoseApplyDelayReasonRVAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.EventBus.ApplyEventBus;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.ChoseApplyDelayReasonViewModel;

import org.greenrobot.eventbus.EventBus;

public class ChoseApplyDelayReasonActivity extends FatherActivity
{

    @BindView(R.id.myNavView)
    MyNavView                    myNav;
    private ChoseApplyDelayReasonViewModel mViewModel;
    private ChoseApplyDelayReasonRVAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_apply_delay_reason);
        ButterKnife.bind(this);
        initView();
    }

    // 初始化view
    private void initView()
    {
        myNav.menuClick(new MyNavClickDelegate()
        {
            @Override
            public void leftClick(View v, int tag)
            {
                finish();
            }
        });
        // Only the "load_success" directive is handled; any other directive string falls through
        // the switch and is ignored.
        mViewModel = new ChoseApplyDelayReasonViewModel((model, value) -> {
            switch (model) {
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        // The work type is read from the "work_type" extra that launch puts into the intent.
        mViewModel.sendRequest_getDelayReason(getIntent().getStringExtra("work_type"));

        // The adapter receives the view model's mBeans list itself, so notifyDataSetChanged
        // displays whatever the view model has filled into that list.
        mAdapter = new ChoseApplyDelayReasonRVAdapter(this,mViewModel.mBeans);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes into mBeans, the same list the adapter displays. setIsRefresh(true)
            // together with a non-null bean is what OrderApplyDelayActivity.onEvent checks before
            // it accepts the reason.
            EventBus.getDefault().post(new ApplyEventBus().setIsRefresh(true).setApplyDelayReasonBean(mViewModel.mBeans.get(position)));
            finish();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    public static void launch(Activity context, String work_type)
    {
        Intent intent = new Intent(context, ChoseApplyDelayReasonActivity.class);
        intent.putExtra("work_type", work_type);
        context.startActivity(intent);
    }
}
