/*
 * Screen showing a RecyclerView list backed by WaitingCheckDetailsActivityViewModel, under a nav
 * bar whose left button closes the screen and whose right button at index 6 opens the create-new
 * popup. onCreate sets the layout and binds views with ButterKnife, then initView wires the nav
 * bar, builds the view model, loads its data and attaches an adapter over the view model's
 * data_Array.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Check.WaitingCheckDetailsRVAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoCrashLinearLayoutManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check.WaitingCheckDetailsActivityViewModel;

public class WaitingCheckDetailsActivity extends FatherActivity {
    /**
     * Starts the screen with no extras; nothing in this class reads intent data.
     */
    public static void launch(Activity act) {
        Intent intent = new Intent(act, WaitingCheckDetailsActivity.class);
        act.startActivity(intent);
    }

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private WaitingCheckDetailsRVAdapter mAdapter;
    private WaitingCheckDetailsActivityViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.getCassName();

        setContentView(R.layout.activity_waiting_check_details);
        // Must follow setContentView, because binding looks up myNav and mRecyclerView in the
        // window's view tree. initView below dereferences both, so it must come after this call.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void rightClick(View view, int index) {
                // Only index 6 reacts; any other right-button index reaches default and is
                // ignored.
                switch (index) {
                    case 6:
                        showCreateNewPopup(view);
                        break;

                    default:
                }
            }
        });

        mViewModel = new WaitingCheckDetailsActivityViewModel((name, params) -> {
            int i = name.hashCode();
            switch (i) {
                default:
            }
        }, WaitingCheckDetailsActivity.this);
        mViewModel.initData();

        // The adapter is built only after initData has been called, and it takes the view model's
        // data_Array list as its data.
        mAdapter = new WaitingCheckDetailsRVAdapter(WaitingCheckDetailsActivity.this, mViewModel.data_Array);

        NoCrashLinearLayoutManager mLayoutManager = new NoCrashLinearLayoutManager(WaitingCheckDetailsActivity.this);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }
}
