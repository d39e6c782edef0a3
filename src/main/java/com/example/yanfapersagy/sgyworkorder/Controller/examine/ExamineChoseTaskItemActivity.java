/*
 * Shows the child items of one task item (taskItemId) in a list, and tapping an item opens
 * ExamineAddQuestionActivity for it. When online, the list is filled by
 * ExamineChoseTaskItemViewModel. When offline, it is filled from a record stored in ObjectBox, or
 * from the view model if no record is stored. The adapter and both loading paths share the same
 * list object, viewModel.queryTaskItemModelList. Because of that, the view model must be built
 * before the adapter, and the list is changed in place and then followed by notifyDataSetChanged.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineChoseTaskItemAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineChoseTaskItemViewModel;

public class ExamineChoseTaskItemActivity extends FatherActivity {
    @BindView(R.id.myNav)
    MyNavView my_Nav;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Stores the three ids as string extras under the keys that initData and the click handler
     * read back, so the keys here and there must match.
     */
    public static void launch(Activity activity, String taskItemId, String taskId, String projectId) {
        Intent intent = new Intent(activity, ExamineChoseTaskItemActivity.class);
        intent.putExtra("taskItemId", taskItemId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }


    private ExamineChoseTaskItemViewModel viewModel;
    private ExamineChoseTaskItemAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_chose_task_item);
        ButterKnife.bind(ExamineChoseTaskItemActivity.this);
        MyLog.getCassName();
        initData();
    }

    private void initData() {
        final String taskItemId=getIntent().getStringExtra("taskItemId");
        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int tag) {
                finish();
            }

            @Override
            public void centerClick(View view, int tag) {

            }

            @Override
            public void rightClick(View view, int tag) {

            }
        });

        // The adapter is only refreshed for the "queryTaskItem" event. The lambda reads the
        // adapter field, which is assigned further down, but no query is started until after that
        // assignment.
        viewModel=new ExamineChoseTaskItemViewModel((type, value) -> {
            if ("queryTaskItem".equals(type)) {
                adapter.notifyDataSetChanged();

                dismiss();
            }
        },ExamineChoseTaskItemActivity.this);

        recyclerView.setLayoutManager(new LinearLayoutManager(ExamineChoseTaskItemActivity.this));

        // The adapter gets the view model's list object itself, so the offline branch below clears
        // and refills that same list rather than replacing it.
        adapter=new ExamineChoseTaskItemAdapter(ExamineChoseTaskItemActivity.this,viewModel.queryTaskItemModelList);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // The position indexes the shared list, so it matches the row the adapter drew from
            // that list.
            QueryTaskItemModel mQueryTaskItemModel=viewModel.queryTaskItemModelList.get(position);
            mQueryTaskItemModel.localProjectId=getIntent().getStringExtra("projectId");
            ExamineAddQuestionActivity.launch(ExamineChoseTaskItemActivity.this,mQueryTaskItemModel,"bigItem",taskItemId, getIntent().getStringExtra("taskId"));
        });

        // The retry action on the exception view reruns the same network query for this
        // taskItemId.
        initShowExceptionView(recyclerView, () -> viewModel.queryItemListByParentId(taskItemId));

        if (isHaveInternet()) {
            viewModel.queryItemListByParentId(taskItemId);
        } else {
            showWithStatus("正在加载");
            // Takes the first stored group whose taskItemId equals the one from the intent; null
            // means nothing was stored for it.
            QueryTaskGroupByClassifyIdModel groupByClassifyIdModel = ObjectBox.get().boxFor(QueryTaskGroupByClassifyIdModel.class).query().equal(QueryTaskGroupByClassifyIdModel_.taskItemId, taskItemId).build().findFirst();
            if (groupByClassifyIdModel!=null){
                // Copies the stored relations into the fields the rest of this code reads, objects
                // and then childs.
                groupByClassifyIdModel.objects=groupByClassifyIdModel.queryObjects;
                if (!CommonUtils.IsNull(groupByClassifyIdModel.objects)){
                    TaskObject taskObject= groupByClassifyIdModel.objects.get(0);
                    taskObject.childs=taskObject.queryChilds;
                    if (!CommonUtils.IsNull(taskObject.childs)){
                        // Drops the first child unless its itemType is "2". For example, children
                        // [A(itemType "1"), B, C] show as [B, C], while with A of itemType "2" all
                        // three show.
                        if (!"2".equals(taskObject.childs.get(0).itemType)){
                            taskObject.childs.remove(0);
                        }
                        viewModel.queryTaskItemModelList.clear();
                        viewModel.queryTaskItemModelList.addAll(taskObject.childs);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Reached whether or not children were found; with no objects or no children the
                // list keeps its current contents.
                dismiss();
            }else {
                // With no stored record, it still asks the view model to query even though no
                // connection was detected.
                dismiss();
                viewModel.queryItemListByParentId(taskItemId);
            }
        }
    }
}
