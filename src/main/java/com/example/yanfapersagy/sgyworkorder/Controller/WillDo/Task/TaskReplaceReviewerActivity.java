/*
 * Lets the user choose replacement people for each audit-stream row of a task node and then submit
 * the handover. onCreate reads task_node_id, task_id, project_id and application_type from the
 * launching intent, sets up the nav bar, and builds a view model whose callback drives the UI by a
 * business string. It then requests the rows. Tapping a row's pick action (skip) stores the row
 * position and opens CommonSearchActivity with code 773; a ChuanZhiBean event carrying enter 773
 * then replaces that row's persons. The right nav button submits the handover list, and EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.TaskReplaceReviewerAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryPersonsByAuditStreamIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.TaskReplaceReviewerViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskReplaceReviewerActivity extends FatherActivity implements TaskReplaceReviewerAdapter.onItemClickListener {
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.list_refresh)
    RecyclerView mRecyclerView;
    private TaskReplaceReviewerAdapter taskReplaceReviewerAdapter;
    private TaskReplaceReviewerViewModel mViewModel;
    private ChuanZhiBean sendValueBean = new ChuanZhiBean();
    private String task_node_id;
    private String task_id;
    private String project_id;
    /**
     * Row index written by skip and read in onEvent, so an asynchronous search result lands on the
     * row that opened the search; if a 773 event arrives before any skip, it still holds 0, the
     * first row.
     */
    private int mCurrentPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_replace_reviewer);
        ButterKnife.bind(this);
        MyLog.getCassName();
        // Registration must happen before the search screen can deliver a 773 event; it is undone
        // in onDestroy so the bus stops calling a finished activity.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        task_node_id = getIntent().getStringExtra("task_node_id");
        task_id = getIntent().getStringExtra("task_id");
        project_id = getIntent().getStringExtra("project_id");
        String application_type = getIntent().getStringExtra("application_type");
        // 导航栏点击回调
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int position) {
                finish();
            }

            @Override
            public void rightClick(View v, int position) {
                // mViewModel is only read here when the button is clicked, which is why this
                // listener can be set before the view model is assigned below; an empty handover
                // list shows a notice instead of submitting.
                if (mViewModel.getHandoverInfoList().size() == 0) {
                    showFail("请选择转交人");
                    return;
                }
                mViewModel.handoverTaskNodeAuditStream(task_node_id, task_id, mViewModel.getHandoverInfoList());
            }
        });
        // ViewModel获取数据 成功回调
        mViewModel = new TaskReplaceReviewerViewModel((business, object) -> {
            switch (business) {
                case "no_data":
                    dismiss();
                    mShowExceptionUIHelper.setNotice_noContent("暂无可操作选择人").showNoContent();
                    // With nothing to choose, the submit button is hidden so an empty handover
                    // cannot be sent.
                    myNav.setRightTitleGone();
                    break;
                case "load_success":
                    dismiss();
                    List data = (List) object;
                    // The adapter was built over mViewModel.data_Array, so after initData it is
                    // told to redraw.
                    mViewModel.initData(data);
                    taskReplaceReviewerAdapter.notifyDataSetChanged();
                    break;
                case "REVIEWER_PERSONS_SUCCESS":
                    dismiss();
                    // A successful handover closes the screen.
                    finish();
                    break;
            }
        }, this);
        // adapter
        taskReplaceReviewerAdapter = new TaskReplaceReviewerAdapter(this, mViewModel.data_Array, application_type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(taskReplaceReviewerAdapter);
        // Retry from the exception view repeats the same query as the first load below.
        initShowExceptionView(mRecyclerView, () -> mViewModel.queryTaskRoutingControlId(task_node_id, task_id, project_id));
        // 开始加载数据
        mViewModel.queryTaskRoutingControlId(task_node_id, task_id, project_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean event) {
        // 773 matches the code passed to CommonSearchActivity in skip, separating this screen's
        // results from other ChuanZhiBean events.
        if (event.enter == 773) {
            QueryPersonsByAuditStreamIdModel model = (QueryPersonsByAuditStreamIdModel) mViewModel.data_Array.get(mCurrentPos).cell_Value;
            // The row's persons are replaced, not merged: they are cleared first, so a childBean
            // that CommonUtils.IsNull rejects leaves the row with no persons.
            model.persons.clear();
            if (!CommonUtils.IsNull(event.childBean)) {
                for (int i = 0; i < event.childBean.size(); i++) {
                    // Each returned entry is mapped field by field: multiplePositionId to
                    // position_id, obj_id to person_id, obj_name to name.
                    PersonByPosition.Persons persons = new PersonByPosition.Persons();
                    persons.position_id = event.childBean.get(i).multiplePositionId;
                    persons.person_id = event.childBean.get(i).obj_id;
                    persons.name = event.childBean.get(i).obj_name;
                    model.persons.add(persons);
                }
            }
            taskReplaceReviewerAdapter.notifyDataSetChanged();
        }
    }


    public static void launch(Activity activity, String task_node_id, String task_id, String project_id, String application_type) {
        Intent intent = new Intent(activity, TaskReplaceReviewerActivity.class);
        intent.putExtra("task_node_id", task_node_id);
        intent.putExtra("task_id", task_id);
        intent.putExtra("project_id", project_id);
        intent.putExtra("application_type", application_type);
        activity.startActivity(intent);
    }

    @Override
    public void skip(int position) {
        mCurrentPos = position;
        // The row's current selection travels to the search screen in sendValueBean, which is one
        // object reused for every skip.
        sendValueBean.childBean = mViewModel.getSelectedList(position);
        // taskNodeType is 0 only when task_node_id is non-empty and differs from task_id (e.g.
        // "n1" vs "t1" gives 0). An empty node id, or one equal to the task id, gives 1.
        if (!TextUtils.isEmpty(task_node_id) && !task_node_id.equals(task_id)) {
            sendValueBean.taskNodeType = 0;
        } else {
            sendValueBean.taskNodeType = 1;
        }
        CommonSearchActivity.launch(this, true, false, project_id, 773, sendValueBean);
    }

    @Override
    public void clear(int position) {
        // Clearing goes through the view model, then the whole list is redrawn.
        mViewModel.clearPersons(position);
        taskReplaceReviewerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
