/*
 * Shows a searchable list of projects and lets the user pick one. initView reads the launch extras
 * and fills the list in one of two ways. When isCreateOrder is true, it asks Base_ViewModel for
 * the project list and builds the adapter in the success callback, where a tap posts the chosen
 * project on EventBus and closes the screen. Otherwise it builds the list at once from the
 * logged-in user's projects, and a tap opens ChoseFloorAndMapActivity with that project and the
 * object extras. mList keeps the full set and mList_search the shown subset, which onSearch
 * refilters by project name.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorAndMapActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter.ChoseProjectAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.SearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchProjectActivity extends FatherActivity implements SearchView.SearchViewListener {
    @BindView(R.id.searchView)
    SearchView mSearchView;
    /**
     * Full, unfiltered project list. onSearch copies from it back into mList_search.
     */
    private List<QueryHasCreatedRightProjectListBean.Content> mList = new ArrayList<QueryHasCreatedRightProjectListBean.Content>();
    /**
     * Backing list handed to the adapter, so filtering changes it in place and then notifies the
     * adapter.
     */
    private List<QueryHasCreatedRightProjectListBean.Content> mList_search = new ArrayList<QueryHasCreatedRightProjectListBean.Content>();
    private ChoseProjectAdapter mAdapter;

    @BindView(R.id.my_Nav)
    MyNavView my_Nav;
    private Base_ViewModel mViewModel;
    private String obj_name;
    private String obj_id;
    private String obj_code;

    /**
     * obj_name, obj_id and obj_code are used only in the non-create path, where they are passed on
     * to ChoseFloorAndMapActivity.
     */
    public static void launch(Activity mContext, boolean isCreateOrder, String obj_name, String obj_id, String obj_code) {
        Intent mIntent = new Intent(mContext, SearchProjectActivity.class).putExtra("isCreateOrder", isCreateOrder)
                .putExtra("obj_name", obj_name)
                .putExtra("obj_id", obj_id)
                .putExtra("obj_code", obj_code);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchxiangmu);
        MyLog.getCassName();
        ButterKnife.bind(this);
        initView();
        // Registers with MyApplication's create-event activity group. onDestroy removes this
        // instance again.
        MyApplication.getSelf().addCreateEventActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getSelf().removeCreateEventCertainActivity(this);
    }

    public void initView() {
        // Defaults to false, so a launch without this extra takes the local user-project path.
        boolean isCreateOrder = getIntent().getBooleanExtra("isCreateOrder", false);
        obj_name = getIntent().getStringExtra("obj_name");
        obj_id = getIntent().getStringExtra("obj_id");
        obj_code = getIntent().getStringExtra("obj_code");
        my_Nav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int mTag) {
                // Tag 0 closes this screen. Other tags are ignored.
                switch (mTag) {
                    case 0:
                        SearchProjectActivity.this.finish();
                        break;
                }
            }
        });

        mViewModel = new Base_ViewModel((name, params) -> {
            switch (name) {
                case "success_get_create_right_project_list":
                    // Replaces mList_search with the response list and copies it into mList, which
                    // becomes the full set restored when the search is cleared.
                    mList_search = (List<QueryHasCreatedRightProjectListBean.Content>) params;
                    mList.addAll(mList_search);
                    mAdapter = new ChoseProjectAdapter(this, mList_search);
                    mAdapter.setOnItemClickListener((adapter, view, position) -> {
                        EventBus.getDefault().post(new CreateNewOrderEventBus()
                                .setIsSelectProject(true).setProject(mList_search.get(position)));
                        finish();
                    });
                    mSearchView.getRecyclerView().setAdapter(mAdapter);
                    dismiss();
                    break;
            }
        }, this);

        if (isCreateOrder) {
            // In this path the adapter and the lists are set up later, in the success callback
            // above.
            mViewModel.sendRequest_QueryHasCreatedRightProjectList();
        } else {
            // With no user project list, no adapter is set and the list view stays empty.
            if (MyApplication.getSelf().userModel.content != null) {
                int i = 0;
                while (i < MyApplication.getSelf().userModel.content.size()) {
                    UserContent mUserContent = MyApplication.getSelf().userModel.content.get(i);
                    // Each user project becomes the same Content type the server path uses, with
                    // only name and id filled, so both paths share ChoseProjectAdapter and
                    // onSearch.
                    QueryHasCreatedRightProjectListBean.Content mContent = new QueryHasCreatedRightProjectListBean.Content();
                    mContent.project_name = mUserContent.projectName;
                    mContent.project_id = mUserContent.projectId;
                    mList_search.add(mContent);
                    i++;
                }
                mList.addAll(mList_search);
                mAdapter = new ChoseProjectAdapter(this, mList_search);
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Sets isTake to "2" on the tapped item and then opens
                    // ChoseFloorAndMapActivity with it. Unlike the create path, this screen is not
                    // finished.
                    mList_search.get(position).isTake = "2";
                    ChoseFloorAndMapActivity.launch(SearchProjectActivity.this, mList_search.get(position), true, false, obj_id, obj_name, obj_code);
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.dnot_move);
                });
                mSearchView.getRecyclerView().setAdapter(mAdapter);
            }
        }
        mSearchView.setNoSearch(true);
    }

    /**
     * 更新搜索后的数据
     */
    @Override
    public void onSearch(String keyWord, String objType, String objName) {
        // Matching is a case-sensitive substring test on project_name, and an empty or null
        // keyword restores the full list. For example, with projects "A1" and "B1", keyword "1"
        // keeps both and "a" keeps none. objType and objName are not used.
        mList_search.clear();
        if (TextUtils.isEmpty(keyWord)) {
            mList_search.addAll(mList);
        } else {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).project_name.contains(keyWord)) {
                    mList_search.add(mList.get(i));
                }
            }
        }
        // The adapter holds mList_search itself, so refilling that list and notifying is enough to
        // redraw.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHideSoft() {

    }

}
