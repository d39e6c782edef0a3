/*
 * Lets the user pick a task template for a project, showing templates either grouped in an
 * expandable list or as a flat list filtered by name. onCreate reads the intent extras, builds
 * both adapters over lists this activity owns, and asks TaskTempleViewModel to load the templates.
 * The load_success callback fills mParents and mChilds for the grouped list and mModels and
 * mSearchList for the flat one. onSearch filters mModels into mSearchList and switches which list
 * is visible. Tapping a template returns it as the activity result, while the right nav button
 * opens CommonSearchActivity, whose choice comes back as an EventBus ChuanZhiBean and opens
 * CreateTaskActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.TaskTempleAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.TaskTempleExpandAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryTaskTempletListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.SearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask.TaskTempleViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskTempleActivity extends FatherActivity implements SearchView.SearchViewListener {
    /**
     * mModels holds every loaded template; mSearchList is the filtered subset and is the same
     * instance mAdapter displays, so it must be changed in place with clear and addAll, never
     * reassigned.
     */
    private List<QueryTaskTempletListModel> mModels = new ArrayList<>();
    private List<QueryTaskTempletListModel> mSearchList = new ArrayList<>();
    @BindView(R.id.my_Nav)
    MyNavView myNav;
    @BindView(R.id.searchView)
    SearchView mSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_temple);
        // Registered here and unregistered in onDestroy, so onEvent receives ChuanZhiBean posts
        // only while the activity exists.
        EventBus.getDefault().register(this);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.dnot_move);
        // Registering with the application lets leftClick's exitCreateAllTaskPages close this page
        // together with the other create-task pages.
        MyApplication.getSelf().addCreateTaskPageActivity(this);
        // Binding must come before initView, which uses myNav and mSearchView.
        ButterKnife.bind(this);
        initView();
    }
    private TaskTempleAdapter mAdapter;
    private QueryTaskTempletListModel mTempleModel;
    private String mProjectId,mProjectName;

    private void initView() {
        // templeModel is set only by the second launch method, while projectId and projectName are
        // set only by the first, so under either path the other extras read as null.
        mTempleModel = (QueryTaskTempletListModel) getIntent().getSerializableExtra("templeModel");
        mProjectId = getIntent().getStringExtra("projectId");
        mProjectName = getIntent().getStringExtra("projectName");
        mSearchView.setExpandListViewVisible();
        mSearchView.setRootBackgroundGray();
        mSearchView.setHint("搜索模版名称",R.color.TextGray_a6a6a6);
        // mParents and mChilds are declared further down, but field initializers run when the
        // object is constructed, so both are empty, non-null lists here that the load callback
        // later fills.
        mExpandAdapter=new TaskTempleExpandAdapter(this,mParents,mChilds,R.layout.item_temple_parent,R.layout.item_task_temple,mProjectId,mProjectName);
        mAdapter = new TaskTempleAdapter(TaskTempleActivity.this, mSearchList,mTempleModel,mProjectId,mProjectName);
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int i) {
                MyApplication.getSelf().exitCreateAllTaskPages();
                finish();
                overridePendingTransition(0, R.anim.slide_out_bottom);
            }

            @Override
            public void rightClick(View view, int i) {
                ChuanZhiBean data = new ChuanZhiBean();
                data.taskNodeType = 1;
                data.addTaskFlag = true;
                data.canEmpty = false;
                // 768 is passed as the enter code, and onEvent reacts only to events carrying that
                // same value.
                CommonSearchActivity.launch(TaskTempleActivity.this, false, false, mProjectId, 768, data);
            }
        });
        // The right title is left blank when a template was passed in and shown only when none
        // was.
        if(mTempleModel!=null){
            myNav.setRightTitle("");
        }else{
            myNav.setRightTitle("跳过");
        }
        TaskTempleViewModel viewModel =
                new TaskTempleViewModel((action, data) -> {
                    // Only "load_success" is handled; any other action is ignored. Each success
                    // appends to the lists rather than replacing them.
                    switch (action) {
                        case "load_success":
                            dismiss();
                            HashMap<String,Object> result= (HashMap<String, Object>) data;
                            mChilds.addAll((List<List<QueryTaskTempletListModel>>) result.get("childs"));
                            mParents.addAll((List<QueryTaskTempletListModel>) result.get("parents"));
                            List<QueryTaskTempletListModel> models= (List<QueryTaskTempletListModel>)result.get("models");
                            mModels.addAll(models);
                            // The same models fill both mModels and mSearchList, so the flat list
                            // starts unfiltered.
                            mSearchList.addAll(models);
                            mAdapter.notifyDataSetChanged();
                            mExpandAdapter.notifyDataSetChanged();
                            break;
                    }
                }, TaskTempleActivity.this);
        mSearchView.getRecyclerView().setAdapter(mAdapter);
        mSearchView.getExpandLv().setAdapter(mExpandAdapter);
        // The flat list starts hidden, and the grouped list stays in view until a search with text
        // is entered.
        mSearchView.getRecyclerView().setVisibility(View.GONE);
        // The query starts only after both adapters are attached, so the callback's notify calls
        // refresh lists already on screen.
        viewModel.queryTaskTempletList(mProjectId);
        // The picked template goes back under "templeModle" with RESULT_OK; only a caller that
        // used the second launch method receives it.
        mAdapter.setOnTempleClick(ts -> {
            Intent intent=new Intent();
            intent.putExtra("templeModle",ts);
            setResult(RESULT_OK,intent);
            finish();
            overridePendingTransition(0, R.anim.slide_out_bottom);
        });
    }

    /**
     * Started with startActivity, so no template is returned to the caller.
     */
    public static void launch(Activity from, String projectId,String projectName) {
        Intent intent=new Intent(from,TaskTempleActivity.class);
        intent.putExtra("projectId",projectId);
        intent.putExtra("projectName",projectName);
        from.startActivity(intent);
    }
    public static void launch(Activity from, QueryTaskTempletListModel temple,int requestCome) {
        Intent intent=new Intent(from,TaskTempleActivity.class);
        intent.putExtra("templeModel",temple);
        // requestCome becomes the request code the caller sees in onActivityResult.
        from.startActivityForResult(intent,requestCome);
    }
    @Override
    public void onSearch(String input,String taskid,String taskname) {
        mSearchList.clear();
        if (TextUtils.isEmpty(input)) {
            mSearchList.addAll(mModels);
            mSearchView.getRecyclerView().setVisibility(View.GONE);
            mSearchView.getExpandLv().setVisibility(View.VISIBLE);
        } else {
            mSearchView.getRecyclerView().setVisibility(View.VISIBLE);
            mSearchView.getExpandLv().setVisibility(View.GONE);
            for (int i = 0; i < mModels.size(); i++) {
                if (mModels.get(i).name.contains(input))
                    mSearchList.add(mModels.get(i));
            }
        }
        // Only the flat adapter is refreshed; searching never changes the grouped list's data.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps one event from opening CreateTaskActivity more than once; onResume resets it so a
     * later choice can open it again.
     */
    public boolean isChooseTaskType;

    /**
     * 选择完任务类型 点击完成后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean data) {
        // Events with any other enter code are ignored, and only the first chosen item's id and
        // name are passed on.
        if (data.enter == 768) {
            //任务创建_选择施工项
            if ( !CommonUtils.IsNull(data.childBean) && !isChooseTaskType) {
                isChooseTaskType = true;
                CreateTaskActivity.launch(this, "", null,
                        mProjectId, mProjectName,
                        data.childBean.get(0).obj_id, data.childBean.get(0).obj_name);
            }
        }
    }
    private TaskTempleExpandAdapter mExpandAdapter;
    private List<List<QueryTaskTempletListModel>> mChilds=new ArrayList<>();
    private List<QueryTaskTempletListModel> mParents=new ArrayList<>();
    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this page allows the next chosen item to launch CreateTaskActivity again.
        isChooseTaskType = false;
    }

    @Override
    public void onHideSoft() {
        ToastUtils.showMyToast("onHideSoft");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed finishes the activity, so the slide-out animation
        // replaces the default exit transition.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}
