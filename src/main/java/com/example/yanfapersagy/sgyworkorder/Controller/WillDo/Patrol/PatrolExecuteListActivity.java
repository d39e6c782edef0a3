/*
 * Lists patrol execution items and opens a filter page. onCreate inflates the layout and binds
 * views before initView runs. initView creates the filter bean, sets a vertical layout, wires the
 * navigation bar and attaches an adapter over the view model's data_Array. The view model's event
 * callback ignores every event, so nothing here refreshes the adapter after it is attached.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Patrol;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Patrol.PatrolListAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Patrol.PatrolListViewModel;

/** 巡查执行列表 */
public class PatrolExecuteListActivity extends FatherActivity {

    @BindView(2131298390) RecyclerView mRecyclerView;
    @BindView(2131297924) MyNavView mNavView;
    /**
     * Created once in initView and passed to the select page on each right-button tap, so the same
     * instance is reused across taps.
     */
    private FilterEventBusBean mFilterEventBusBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execute_list_patrol);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mFilterEventBusBean = new FilterEventBusBean();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Left closes the screen, center does nothing, and right opens the common select page with
        // this activity and the shared filter bean.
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
                Common_Select_Page.launch(PatrolExecuteListActivity.this, 73, mFilterEventBusBean);
            }
        });

        // The view model is held only in this local; the adapter is handed its data_Array.
        PatrolListViewModel mViewModel = new PatrolListViewModel((name, params) -> {
        }, this);
        PatrolListAdapter adapter = new PatrolListAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(adapter);
    }
}
