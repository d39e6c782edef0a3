/*
 * Shows a scrolling list of project introductions. onCreate binds the layout views, sets up the
 * navigation bar and a vertical list, then builds a view model whose callback drives the screen,
 * and requests data for the current user and the project ids held by the application. The adapter
 * is given the view model's data_Array list, so a success callback only has to notify the adapter.
 * A placeholder stub appears when the callback reports no data and is hidden again on success.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Homepage.ProjectListAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.request.RequestProjectIntroductionBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Homepage.ProjectListViewModel;

public class Project_List_Page extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.project_list_rv)
    RecyclerView mRecycleView;

    @BindView(R.id.myViewStub)
    ViewStub myViewStub;//占位页

    private ProjectListViewModel mViewModel;
    private ProjectListAdapter mProjectListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_project_list);
        ButterKnife.bind(this);

        MyLog.getCassName();
        // initView runs before initData so the list already has its layout manager when the
        // adapter is attached and data starts arriving.
        initView();
        initData();
    }

    private void initData() {

        // Callback names other than the three handled here are ignored; dismiss() is called in
        // each handled case, and a failure leaves the list and placeholder as they were.
        mViewModel = new ProjectListViewModel((name, params) -> {
            switch (name){
                case "no_data":{//无数据
                    dismiss();
                    myViewStub.setVisibility(View.VISIBLE);
                    break;
                }
                case "load_failure":{//请求失败
                    dismiss();
                    break;
                }
                case "load_success":{//请求成功
                    dismiss();
                    myViewStub.setVisibility(View.GONE);
                    mProjectListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }, this);


        // The view model must exist before this line because the adapter is handed the view
        // model's data_Array list.
        mProjectListAdapter = new ProjectListAdapter(this, mViewModel.data_Array);
        mRecycleView.setAdapter(mProjectListAdapter);

        getProjectList();
    }

    private void getProjectList() {
        RequestProjectIntroductionBean bean = new RequestProjectIntroductionBean();
        bean.user_id = Constant.user_id;
        bean.project_ids = MyApplication.getSelf().partitonProjectId;

        mViewModel.getProjectIntroductions(bean);
    }

    private void initView() {
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view,int index) {
                // Only index 1 closes the page; other left-side indexes do nothing.
                if (index==1){
                    finish();
                }
            }
        });


        mRecycleView.setLayoutManager(new LinearLayoutManager(this));

    }

    public static void launch(Activity context){
        context.startActivity(new Intent(context, Project_List_Page.class));
    }

}
