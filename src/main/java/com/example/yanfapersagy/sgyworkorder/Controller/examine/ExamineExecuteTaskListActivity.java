/*
 * Shows one inspection task's classifications in a horizontal list and the items of the selected
 * classification in a vertical list. When online it loads them through the view model; offline it
 * reads the ObjectBox records. The view model reports back through a named callback that refreshes
 * the adapters and hides the loading overlay. EventBus events mark the clicked sub-item saved or
 * unsaved, and updateAllState then adjusts the counters on that item, its parent item and the
 * selected classification before writing them back to ObjectBox. Submitting the classification
 * goes through a confirm dialog whose button unlocks after a 10-second Handler countdown.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineAllotTaskAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineExecuteTaskListAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExamineEventBusModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.GetTaskInfoOffline;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.GetTaskInfoOffline_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel_;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineExecuteTaskListViewModel;

import io.objectbox.Box;

import java.lang.ref.WeakReference;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineExecuteTaskListActivity extends FatherActivity {
    @BindView(R.id.my_Nav)
    MyNavView my_Nav;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.horizontalRecyclerView)
    RecyclerView horizontalRecyclerView;
    @BindView(R.id.verticalRecyclerView)
    RecyclerView verticalRecyclerView;
    @BindView(R.id.tv_commit_task)
    TextView tv_commit_task;
    private ExamineExecuteTaskListViewModel viewModel;
    //分类适配器
    private ExamineAllotTaskAdapter horizontalAdapter;
    //子项适配器
    private ExamineExecuteTaskListAdapter verticalAdapter;
    /**
     * Index into viewModel.classifysList of the selected classification; starting at 0 makes the
     * first classification the selection after the first load.
     */
    private int itemPos = 0;
    public Classifys itemClassifys;
    /**
     * Read without null checks by updateAllState, together with the next field; nothing in this
     * class assigns either, so both must be set before a save or unsave event arrives.
     */
    public QueryTaskGroupByClassifyIdModel itemClickQueryTaskGroupByClassifyIdModel;
    public QueryTaskGroupByClassifyIdModel itemClickBigQueryTaskGroupByClassifyIdModel;
    private AlertDialog dialog;
    //计时器控制倒计时
    private int countDown;
    //声明Handler对象(处理计时)
    private Handler handler = new CountDownHandler(this);
    public String taskId;
    public String projectId;
    public String projectName;



    /**
     * Each message with what == 1 is one tick: it decrements countDown, shows the remaining
     * seconds on the confirm button and schedules the next tick one second later. At zero it stops
     * rescheduling and enables the button at full opacity. Starting from 10, the first tick shows
     * "确认(9s)" and the tenth tick enables the button.
     */
    private static class CountDownHandler extends Handler {
        // 使用弱引用避免内存泄露
        WeakReference<ExamineExecuteTaskListActivity> weakReference;

        private CountDownHandler(ExamineExecuteTaskListActivity executeTaskListActivity) {
            this.weakReference = new WeakReference<>(executeTaskListActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity may already have been collected, in which case the tick is dropped.
            ExamineExecuteTaskListActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        activity.countDown--;
                        if (activity.countDown == 0) {
                            activity.handler.removeMessages(1);
                            activity.dialog.getTv_dialog_confirm().setText("确认");
                            activity.dialog.getTv_dialog_confirm().setEnabled(true);
                            activity.dialog.getTv_dialog_confirm().setAlpha(1.0f);
                        } else {
                            activity.dialog.getTv_dialog_confirm().setText("确认(" + activity.countDown + "s)");
                            activity.handler.sendEmptyMessageDelayed(1, 1000);
                        }
                        break;
                }
            }
        }
    }

    /**
     * @param context 上下文
     */
    public static void launch(Context context, String taskId, String projectId, String projectName, boolean isNoBack) {
        // FLAG_ACTIVITY_NEW_TASK is added only when isNoBack is set. The three extras are read
        // back in initData.
        Intent intent = new Intent(context, ExamineExecuteTaskListActivity.class);
        if (isNoBack) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("taskId", taskId).putExtra("projectId", projectId).putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_execute_list);
        // The activity registers before loading starts and unregisters in onDestroy, so onEvent
        // only receives events while the activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int i) {
                finish();
            }

            @Override
            public void centerClick(View view, int i) {

            }

            @Override
            public void rightClick(View view, int i) {

            }
        });

        taskId = getIntent().getStringExtra("taskId");
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");

        // "load_success" selects a classification and queries its items; "queryTaskItem" refreshes
        // the item list; "no_data" only hides the overlay; "finishTaskClassify" reports success
        // and closes the screen.
        viewModel = new ExamineExecuteTaskListViewModel((name, updatePosition) -> {
            switch (name) {
                case "load_success":
                    // The selection map is seeded only when it is empty, so a tab chosen before a
                    // reload keeps its highlight entry. The item query is passed false here and
                    // true from the tab click.
                    itemClassifys = viewModel.classifysList.get(itemPos);
                    if (horizontalAdapter.classifysHashMap.size() == 0) {
                        horizontalAdapter.classifysHashMap.put(itemClassifys.taskClassifyId, itemClassifys);
                    }
                    horizontalAdapter.notifyDataSetChanged();
                    isShowCommitBtn();
                    viewModel.queryTaskGroupByClassifyId(itemClassifys.taskClassifyId, false);
                    break;
                case "queryTaskItem":
                    verticalAdapter.notifyDataSetChanged();
                    dismiss();
                    break;
                case "no_data":
                    dismiss();
                    break;
                case "finishTaskClassify":
                    showSuccessWithStatus("提交成功");
                    // Finishing one second later leaves the success status visible before the
                    // screen closes.
                    verticalRecyclerView.postDelayed(this::finish, 1000);
                    break;
            }
        }, this);

        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        horizontalAdapter = new ExamineAllotTaskAdapter(this, viewModel.classifysList, 2);
        horizontalRecyclerView.setAdapter(horizontalAdapter);
        horizontalAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the tab that is already selected does nothing.
            if (itemPos == position) return;
            itemPos = position;
            itemClassifys = viewModel.classifysList.get(position);
            // The map is kept to a single entry, the newly selected classification.
            horizontalAdapter.classifysHashMap.clear();
            horizontalAdapter.classifysHashMap.put(itemClassifys.taskClassifyId, itemClassifys);
            horizontalAdapter.notifyDataSetChanged();
            isShowCommitBtn();
            if (isHaveInternet()) {
                /*---------事项列表查询*/
                viewModel.queryTaskGroupByClassifyId(itemClassifys.taskClassifyId, true);
            } else {
                // Offline, items already held in memory are reused first. Otherwise a
                // classification with a positive ObjectBox id is expanded from its own relations.
                // Failing that, the stored copy is looked up by taskClassifyId, and the network
                // query is tried only when no stored copy exists.
                if (!CommonUtils.IsNull(itemClassifys.childs)) {
                    viewModel.finishedQueryTaskGroupByClassifyIdModelList.clear();
                    viewModel.queryTaskGroupByClassifyIdModelList.clear();
                    viewModel.dealListData(itemClassifys.childs);
                    verticalAdapter.notifyDataSetChanged();
                } else {
                    showWithStatus("正在加载");
                    if (itemClassifys.id > 0) {
                        dealVerticalListData(itemClassifys);
                        dismiss();
                    } else {
                        Classifys classifys = ObjectBox.get().boxFor(Classifys.class).query().equal(Classifys_.taskClassifyId, itemClassifys.taskClassifyId).build().findFirst();
                        if (classifys != null) {
                            dealVerticalListData(classifys);
                            dismiss();
                        } else {
                            dismiss();
                            viewModel.queryTaskGroupByClassifyId(itemClassifys.taskClassifyId, true);
                        }
                    }

                }
            }
        });

        verticalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        verticalAdapter = new ExamineExecuteTaskListAdapter(this, viewModel.queryTaskGroupByClassifyIdModelList, 1);
        verticalRecyclerView.setAdapter(verticalAdapter);
        // The retry action on the error view reruns the classification query for this task.
        initShowExceptionView(ll_root, () -> viewModel.queryTaskClassifyByTaskId(taskId));
        if (isHaveInternet()) {/*---------------分类查询*/
            viewModel.queryTaskClassifyByTaskId(taskId);
        } else {
            showWithStatus("正在加载");
            viewModel.queryTaskGroupByClassifyIdModelList.clear();
            // The offline snapshot is keyed by the user id concatenated with the task id, so each
            // user has a separate copy of each task.
            GetTaskInfoOffline offline = ObjectBox.get().boxFor(GetTaskInfoOffline.class).query().equal(GetTaskInfoOffline_.userIdTaskId, Constant.user_id + taskId).build().findFirst();
            if (offline != null) {
                // Relation-backed queryClassifys are copied into the plain classifys list that the
                // rest of the code reads.
                offline.classifys = offline.queryClassifys;
                if (!CommonUtils.IsNull(offline.classifys)) {
                    viewModel.classifysList.addAll(offline.classifys);
                    itemClassifys = viewModel.classifysList.get(itemPos);
                    horizontalAdapter.classifysHashMap.put(itemClassifys.taskClassifyId, itemClassifys);
                    horizontalAdapter.notifyDataSetChanged();
                    isShowCommitBtn();
                    dealVerticalListData(itemClassifys);
                }
                // The overlay is dismissed even when the snapshot has no classifications, which
                // leaves both lists empty.
                dismiss();
            } else {
                dismiss();
                viewModel.queryTaskClassifyByTaskId(taskId);
            }
        }
    }

    /**
     * 处理竖向列表数据，更新列表
     *
     * @param itemClassifys 分类
     */
    private void dealVerticalListData(Classifys itemClassifys) {
        // Copies the relation-backed queryChilds into childs at both the classification level and
        // the item level. It then clears both view model lists and rebuilds them through
        // dealListData. With no children, the vertical list is refreshed empty.
        itemClassifys.childs = itemClassifys.queryChilds;
        viewModel.finishedQueryTaskGroupByClassifyIdModelList.clear();
        viewModel.queryTaskGroupByClassifyIdModelList.clear();
        if (!CommonUtils.IsNull(itemClassifys.childs)) {
            for (QueryTaskGroupByClassifyIdModel model : itemClassifys.childs
            ) {
                model.childs = model.queryChilds;
            }
            viewModel.dealListData(itemClassifys.childs);
        }
        verticalAdapter.notifyDataSetChanged();
    }

    /**
     * 是否显示提交按钮
     */
    private void isShowCommitBtn() {
        // The counters are compared as strings. For example, operateFlag true, state "0",
        // finishCount "5" and total "5" show the button, while finishCount "4" hides it.
        boolean showBtn = itemClassifys.operateFlag // 当前用户是否具备提交
                && !"1".equals(itemClassifys.state)     //未处理状态
                && !TextUtils.isEmpty(itemClassifys.finishCount)
                && itemClassifys.finishCount.equals(itemClassifys.total);
        tv_commit_task.setVisibility(showBtn ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_commit_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit_task:
                //全事项的提交按钮
                if (isHaveInternet()) {
                    //计时10s
                    countDown = 10;
                    // A fresh dialog is built on every click, with confirm disabled and dimmed
                    // until the countdown reaches zero.
                    dialog = new AlertDialog(this);
                    dialog.setShowData("提交确认", "请确认任务已经全部正确处理完成，提交后无法撤回");
                    dialog.setCancleText("取消");
                    dialog.setConfirmText("确认(" + countDown + "s)");
                    dialog.setCanceledOnTouchOutside(false);
                    //开启倒计时
                    dialog.getTv_dialog_confirm().setEnabled(false);
                    dialog.getTv_dialog_confirm().setAlpha(0.7f);
                    dialog.show();
                    dialog.getTv_dialog_confirm().setOnClickListener(view1 -> {
                        dialog.dismiss();
                        // The submission result arrives later as the "finishTaskClassify"
                        // callback.
                        viewModel.finishTaskClassify(itemClassifys.taskClassifyId);
                    });
                    dialog.getTv_dialog_cancle().setOnClickListener(view12 -> {
                        //关闭倒计时
                        handler.removeMessages(1);
                        dialog.dismiss();
                    });
                    // The first tick fires after one second, matching the "10s" label already
                    // shown.
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    showErrorWithStatus("请检查网络设置");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExamineEventBusModel model) {
        // Event types other than these two are ignored.
        if ("saveAllItemsForBigItem".equals(model.type)) {
            updateAllState(true);
        } else if ("noSaveAllItemsForBigItem".equals(model.type)) {
            updateAllState(false);
        }
    }

    //修改进度
    private void updateAllState(boolean isSaveAll) {
        // Saving an item that is already "1" only refreshes the list, and only when its parent is
        // also finished. Otherwise the item becomes "1" and the parent's childFinishCount rises by
        // one. When that count reaches childCount, the parent is finished and timestamped. For
        // example, "2" of "3" becomes "3" and closes the parent, and the classification's
        // finishCount then goes from "4" to "5" of "6". An early return skips the horizontal
        // refresh and all ObjectBox writes.
        if (isSaveAll) {
            if ("1".equals(itemClickQueryTaskGroupByClassifyIdModel.state)) {
                if ("1".equals(itemClickBigQueryTaskGroupByClassifyIdModel.state)) {
                    verticalAdapter.notifyDataSetChanged();
                }
            } else {
                itemClickQueryTaskGroupByClassifyIdModel.state = "1";
                if ("1".equals(itemClickBigQueryTaskGroupByClassifyIdModel.state)) {
                    return;
                }
                int childFinishCount = Integer.parseInt(itemClickBigQueryTaskGroupByClassifyIdModel.childFinishCount) + 1;
                itemClickBigQueryTaskGroupByClassifyIdModel.childFinishCount = String.valueOf(childFinishCount);
                if (itemClickBigQueryTaskGroupByClassifyIdModel.childFinishCount.equals(itemClickBigQueryTaskGroupByClassifyIdModel.childCount)) {
                    itemClickBigQueryTaskGroupByClassifyIdModel.state = "1";
                    // The timestamp is formatted as yyyyMMddHHmmss from the current time.
                    itemClickBigQueryTaskGroupByClassifyIdModel.finishTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                    viewModel.finishedQueryTaskGroupByClassifyIdModelList.clear();
                    // The copy is taken before clearing because dealListData refills the same list
                    // that the adapter displays.
                    ArrayList<QueryTaskGroupByClassifyIdModel> rList = new ArrayList<>(viewModel.queryTaskGroupByClassifyIdModelList);
                    viewModel.queryTaskGroupByClassifyIdModelList.clear();
                    viewModel.dealListData(rList);
                }
                verticalAdapter.notifyDataSetChanged();
                if (itemClassifys.finishCount.equals(itemClassifys.total)) return;
                int finishCount = Integer.parseInt(itemClassifys.finishCount) + 1;
                itemClassifys.finishCount = String.valueOf(finishCount);
            }

        } else {
            // Unsaving mirrors the save path. An item already "0" is left alone; otherwise it
            // becomes "0" and the parent's count drops unless it is already "0". A parent that was
            // finished is reopened, has its finishTime cleared and triggers a list rebuild. The
            // classification count also drops unless it is "0".
            if ("0".equals(itemClickQueryTaskGroupByClassifyIdModel.state)) {
                return;
            } else {
                itemClickQueryTaskGroupByClassifyIdModel.state = "0";
                if ("0".equals(itemClickBigQueryTaskGroupByClassifyIdModel.childFinishCount)) return;
                int childFinishCount = Integer.parseInt(itemClickBigQueryTaskGroupByClassifyIdModel.childFinishCount) - 1;
                itemClickBigQueryTaskGroupByClassifyIdModel.childFinishCount = String.valueOf(childFinishCount);
                if ("1".equals(itemClickBigQueryTaskGroupByClassifyIdModel.state)) {
                    itemClickBigQueryTaskGroupByClassifyIdModel.state = "0";
                    itemClickBigQueryTaskGroupByClassifyIdModel.finishTime = "";
                    viewModel.finishedQueryTaskGroupByClassifyIdModelList.clear();
                    ArrayList<QueryTaskGroupByClassifyIdModel> rList = new ArrayList<>(viewModel.queryTaskGroupByClassifyIdModelList);
                    viewModel.queryTaskGroupByClassifyIdModelList.clear();
                    viewModel.dealListData(rList);
                }
                verticalAdapter.notifyDataSetChanged();
                if ("0".equals(itemClassifys.finishCount)) return;
                int finishCount = Integer.parseInt(itemClassifys.finishCount) - 1;
                itemClassifys.finishCount = String.valueOf(finishCount);
            }
        }
        // Reached only when neither branch returned early, so the tab counters and the commit
        // button reflect the new counts.
        horizontalAdapter.notifyDataSetChanged();
        isShowCommitBtn();
        // Writes happen only when a stored copy of the clicked item exists by taskItemId. The
        // parent's count, state and time and the classification's finishCount are then copied onto
        // their stored copies when those are found.
        Box<QueryTaskGroupByClassifyIdModel> box = ObjectBox.get().boxFor(QueryTaskGroupByClassifyIdModel.class);
        QueryTaskGroupByClassifyIdModel queryTaskGroupByClassifyIdModel = box.query().equal(QueryTaskGroupByClassifyIdModel_.taskItemId, itemClickQueryTaskGroupByClassifyIdModel.taskItemId).build().findFirst();
        if (queryTaskGroupByClassifyIdModel != null) {
            queryTaskGroupByClassifyIdModel.state = itemClickQueryTaskGroupByClassifyIdModel.state;
            box.put(queryTaskGroupByClassifyIdModel);
            QueryTaskGroupByClassifyIdModel queryTaskGroupByClassifyIdModelB = box.query().equal(QueryTaskGroupByClassifyIdModel_.taskItemId, itemClickBigQueryTaskGroupByClassifyIdModel.taskItemId).build().findFirst();
            if (queryTaskGroupByClassifyIdModelB != null) {
                queryTaskGroupByClassifyIdModelB.childFinishCount = itemClickBigQueryTaskGroupByClassifyIdModel.childFinishCount;
                queryTaskGroupByClassifyIdModelB.state = itemClickBigQueryTaskGroupByClassifyIdModel.state;
                queryTaskGroupByClassifyIdModelB.finishTime = itemClickBigQueryTaskGroupByClassifyIdModel.finishTime;
                box.put(queryTaskGroupByClassifyIdModelB);
            }
            Box<Classifys> boxClassifys = ObjectBox.get().boxFor(Classifys.class);
            Classifys classifys = boxClassifys.query().equal(Classifys_.taskClassifyId, itemClassifys.taskClassifyId).build().findFirst();
            if (classifys != null) {
                classifys.finishCount = itemClassifys.finishCount;
                boxClassifys.put(classifys);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed and the handler is dropped so no countdown runs after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }
}
