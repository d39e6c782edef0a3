/*
 * Shows the application records as a vertical list and opens a details page for a tapped row.
 * onCreate inflates the layout, binds views with ButterKnife and then calls initView. initView
 * wires the navigation bar, builds the view model, loads its rows and puts an adapter over the
 * view model's data_Array. If that list is empty after loading, an exception view with a
 * no-records notice is shown instead.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OrderApplyHistoryListRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderApplyHistoryListViewModel;

public class OrderApplyHistoryListActivity extends FatherActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.myNav)                    MyNavView                   myNav;
    @BindView(R.id.mRecyclerView)            RecyclerView                mRecyclerView;

    private         OrderApplyHistoryListViewModel                       mViewModel;
    private         OrderApplyHistoryListRVAdapter                       mAdapter;

    // Life Cycle
//===========================================================================================================
    public static void  launch(Activity activity){
        // Starts the page with an empty Intent, so the page reads no extras and gets all its data
        // from the view model.
        activity.startActivity(new Intent(activity, OrderApplyHistoryListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_history_list);
        // Binding must come after setContentView so the annotated views exist, and before
        // initView, which uses myNav and mRecyclerView at once.
        ButterKnife.bind(this);

        initView();
    }


    // Init Method
//===========================================================================================================
    private void initView(){
        Log.e("tag","================111111111111");
        // The left button closes the page, and the right button opens the create-new popup from
        // the base activity.
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void rightClick(View view, int index) {
                showCreateNewPopup(view);
            }
        });

        // No directive from the view model is handled here
        mViewModel = new OrderApplyHistoryListViewModel((name, params) -> name.hashCode(),this);
        mViewModel.initUIData();

        // initUIData runs first so that the adapter and the empty check below both see the rows it
        // loads into data_Array.
        mAdapter = new OrderApplyHistoryListRVAdapter(this,mViewModel.data_Array);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        //No Data
        initShowExceptionView(mRecyclerView,()->{
            //No Response
        }).setNotice_noContent("暂无申请记录");

        // This is checked only once, right after loading; nothing here checks again if data_Array
        // changes later.
        if (mViewModel.data_Array.size() < 1) {
            mShowExceptionUIHelper.refreshUI(2);
        }
    }

    // RVAdapter Delegate
//===========================================================================================================
    @Override
    public void onItemClick(BaseRecyclerViewAdapter adapter, View view, int position) {
        switch (view.getId()){
            case -1:

                break;
        }

        // The tapped position indexes both view model lookups, so it must match the row order the
        // adapter shows from data_Array. The final true is passed to the details page unchanged.
        OrderApplyDetailsActivity.launch(this, mViewModel.getCurrentData(position)
                , mViewModel.getAuditOrApprovalList(position), true);
    }

}
