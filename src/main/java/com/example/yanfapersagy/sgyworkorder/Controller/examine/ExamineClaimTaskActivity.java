/*
 * Lets a user allot or edit an inspection task: pick people for fixed roles, pick the
 * classifications each person covers, and set the planned start and end dates. An integer type
 * from the launch intent sets the mode. In type 1 the task is fetched through the view model and
 * then its classifications. In any other type a serialized task object from the intent is used,
 * and its planned dates seed the request. Adapter row clicks store a key in clickType and open a
 * person picker, a classification screen or a date picker. Their EventBus results are routed by
 * that key, so it must be set before each round trip.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineClaimTaskAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineAllotTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineClaimTaskViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the screen state. The request models and the four role members live on the view model, and
 * this class edits them in place.
 */
public class ExamineClaimTaskActivity extends FatherActivity {

    @BindView(R.id.my_Nav)
    MyNavView my_Nav;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_save_task)
    TextView tv_save_task;
    /**
     * clickType holds the last clicked row key: "askStartTime", "askEndTime", or a role key
     * ("leader", "qualityManager", "projectManager", or any other, which is treated as the
     * property manager); both EventBus handlers and the date callback branch on it.
     */
    private String taskId, clickType;
    private MyDialogView myDialogView;
    /**
     * Value 1 selects allot mode; any other value selects edit mode; initData falls back to 1 when
     * the intent has no "type" extra.
     */
    public int type;
    public ExamineClaimTaskViewModel viewModel;
    private ExamineClaimTaskAdapter adapter;
    /**
     * Rebuilt in place by getAllChosenClassifys; the same list instance is handed to
     * viewModel.extraClassifysModel and to every allotTask call.
     */
    public List<Classifys> chooseClassifys = new ArrayList<>();
    /**
     * Rebuilt from timePickerBuilder on each date click; timePickerBuilder stays null until
     * initCalendar runs.
     */
    private TimePickerView mPvTime;
    private TimePickerBuilder timePickerBuilder;
    /**
     * Task snapshot, taken from the query response in type 1 or from the intent otherwise; it is
     * passed to initUIData again after each accepted date change.
     */
    private QueryTaskById queryTaskById;

    /**
     * Passes only the id and the mode, so getSerializableExtra("queryTaskById") returns null in
     * initData.
     */
    public static void launch(Context context, String taskId, int type) {
        context.startActivity(new Intent(context, ExamineClaimTaskActivity.class).putExtra("taskId", taskId).putExtra("type", type));
    }

    /**
     * The task object travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void launch(Context context, String taskId, int type, QueryTaskById queryTaskById) {
        context.startActivity(new Intent(context, ExamineClaimTaskActivity.class).putExtra("taskId", taskId).putExtra("type", type).putExtra("queryTaskById", queryTaskById));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_claim_task);
        ButterKnife.bind(this);
        // Registration lets the two onEvent subscribers receive picker results; onDestroy removes
        // it.
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        initData();
    }

    /**
     * Order matters here: the view model and both request models exist before any query starts,
     * and the adapter is bound before the first query, because the view model callback notifies
     * the adapter.
     */
    private void initData() {
        taskId = getIntent().getStringExtra("taskId");
        type = getIntent().getIntExtra("type", 1);
        // View model events come back through this callback, keyed by event name, with an optional
        // payload object.
        viewModel = new ExamineClaimTaskViewModel((event, object) -> {
            switch (event) {
                case "load_success":
                    adapter.notifyDataSetChanged();
                    // In edit mode the role members' classifications arrive with the load, so they
                    // are merged right away; a commit then sends them even if the user changes
                    // nothing.
                    if (2 == type) {
                        getAllChosenClassifys();
                    }
                    break;
                case "QUERY_TASK_BY_ID":
                    // After the type 1 fetch, the rows are built from the task and its
                    // classifications are requested with false, whereas edit mode passes true.
                    queryTaskById = (QueryTaskById) object;
                    if (queryTaskById != null) {
                        viewModel.initUIData(queryTaskById);
                        viewModel.queryTaskClassifyByTaskId(false);
                    }
                    break;
                case "allotTask":
                    // The payload is "save" from the save button, or "commit" from the nav right
                    // button; a commit also posts "refreshTaskDetail" on EventBus, and both paths
                    // wait 1000 ms so the success toast shows before the screen closes.
                    if ("save".equals((String) object)) {
                        showSuccessWithStatus("保存成功");
                        recyclerView.postDelayed(() -> finish(), 1000);
                    } else {
                        showSuccessWithStatus("修改成功");
                        recyclerView.postDelayed(() -> {
                            EventBus.getDefault().post("refreshTaskDetail");
                            finish();
                        }, 1000);
                    }
                    break;
                case "refundTask":
                    // A refund closes the screen with no success toast.
                    dismiss();
                    finish();
                    break;
            }
        }, this, type);

        // Type 1 shows the allot title, puts "退单" (return task) on the right and shows the save
        // button; edit mode titles the screen "修改任务", puts "提交" (submit) on the right and hides
        // the save button.
        if (1 == type) {
            my_Nav.setTitle("分配任务");
            my_Nav.setRightTitle("退单");
            tv_save_task.setText("保存");
            tv_save_task.setVisibility(View.VISIBLE);
        } else {
            my_Nav.setTitle("修改任务");
            my_Nav.setRightTitle("提交");
            tv_save_task.setVisibility(View.GONE);
        }

        // Both request models carry the task id: allotTaskModel collects the planned dates for
        // allotTask, and taskModel is used for the query and the refund.
        viewModel.allotTaskModel = new ReqExamineAllotTaskModel();
        viewModel.allotTaskModel.content.taskId = taskId;

        viewModel.taskModel = new ReqExamineTaskModel();
        viewModel.taskModel.content.taskId = taskId;

        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int level) {
                showBackDialog();
            }

            @Override
            public void rightClick(View v, int level) {
                // The same right button either asks to confirm a refund (type 1) or commits the
                // merged classifications (edit mode).
                if (1 == type) {
                    showRefundTaskDialog();
                } else {
                    viewModel.allotTask("commit", chooseClassifys);
                }
            }

            @Override
            public void centerClick(View v, int index) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamineClaimTaskAdapter(this, viewModel.data_Array);
        recyclerView.setAdapter(adapter);

        if (1 == type) {
            // The retry action of the exception view repeats the same task query.
            initShowExceptionView(recyclerView, () -> viewModel.queryTaskById(viewModel.taskModel));
            viewModel.queryTaskById(viewModel.taskModel);
            // The picker is built right after the query starts, so queryTaskById can still be null
            // if a date is picked before the response arrives.
            initCalendar();
        } else {
            // Planned dates are copied only when non-empty, so a blank value leaves the fresh
            // request field unset.
            queryTaskById = (QueryTaskById) getIntent().getSerializableExtra("queryTaskById");
            if (queryTaskById != null) {
                if (!TextUtils.isEmpty(queryTaskById.askStartTime)) {
                    viewModel.allotTaskModel.content.askStartTime = queryTaskById.askStartTime;
                }
                if (!TextUtils.isEmpty(queryTaskById.askEndTime)) {
                    viewModel.allotTaskModel.content.askEndTime = queryTaskById.askEndTime;
                }
                viewModel.initUIData(queryTaskById);
                viewModel.queryTaskClassifyByTaskId(true);
                // Without a task object in the intent, no data is loaded and timePickerBuilder is
                // never built.
                initCalendar();
            }
        }

        // Row buttons report an event name plus an object, which for "person" and "classifys" is
        // the role key.
        adapter.setOnBtnClickListener((event, object) -> {
            switch (event) {
                case "askStartTime":
                case "askEndTime":
                    // The picker is rebuilt with today preselected each time, and the event name
                    // tells the shared callback which date to set.
                    clickType = event;
                    timePickerBuilder.setDate(Calendar.getInstance());
                    mPvTime = timePickerBuilder.build();
                    mPvTime.show(recyclerView, true);
                    break;
                case "person":
                    clickType = object;
                    // The picker bean is prefilled with the role's current person, added to its
                    // own childBean list as the existing selection; canEmpty lets the user clear
                    // it. Roles other than quality and project manager fall through to the
                    // property manager.
                    ChuanZhiBean bean1 = new ChuanZhiBean();
                    bean1.canEmpty = true;
                    if ("qualityManager".equals(clickType)){
                        if (!TextUtils.isEmpty(viewModel.qualityManagerMember.personId)) {
                            bean1.obj_id = viewModel.qualityManagerMember.personId;
                            bean1.obj_name = viewModel.qualityManagerMember.personName;
                            bean1.multiplePositionId = viewModel.qualityManagerMember.positionId;
                            bean1.tip = viewModel.qualityManagerMember.fullPathText;
                            bean1.childBean.add(bean1);
                        }
                    }else if ("projectManager".equals(clickType)){
                        if (!TextUtils.isEmpty(viewModel.projectManagerMember.personId)) {
                            bean1.obj_id = viewModel.projectManagerMember.personId;
                            bean1.obj_name = viewModel.projectManagerMember.personName;
                            bean1.multiplePositionId = viewModel.projectManagerMember.positionId;
                            bean1.tip = viewModel.projectManagerMember.fullPathText;
                            bean1.childBean.add(bean1);
                        }
                    }else {
                        if (!TextUtils.isEmpty(viewModel.propertyManagerMember.personId)) {
                            bean1.obj_id = viewModel.propertyManagerMember.personId;
                            bean1.obj_name = viewModel.propertyManagerMember.personName;
                            bean1.multiplePositionId = viewModel.propertyManagerMember.positionId;
                            bean1.tip = viewModel.propertyManagerMember.fullPathText;
                            bean1.childBean.add(bean1);
                        }
                    }
                    // 816 marks the person-selection result delivered back via EventBus
                    ExamineChosePersonActivity.launch(this, 816, bean1);
                    break;
                case "classifys":
                    clickType = object;
                    // The leader may pick classifications at any time. The other three roles need
                    // a person first, otherwise "请先选择负责人" (choose a person first) is shown and
                    // nothing opens. selfChooseClassifys is reset to null, then set to the
                    // member's own list when that list is non-empty.
                    if ("leader".equals(object)) {
                        viewModel.extraClassifysModel.selfChooseClassifys = null;
                        if (!CommonUtils.IsNull(viewModel.leaderMember.classifys)) {
                            viewModel.extraClassifysModel.selfChooseClassifys = viewModel.leaderMember.classifys;
                        }
                    } else if ("qualityManager".equals(clickType)) {
                        if (TextUtils.isEmpty(viewModel.qualityManagerMember.personId)) {
                            showFail("请先选择负责人");
                            return;
                        }
                        viewModel.extraClassifysModel.selfChooseClassifys = null;
                        if (!CommonUtils.IsNull(viewModel.qualityManagerMember.classifys)) {
                            viewModel.extraClassifysModel.selfChooseClassifys = viewModel.qualityManagerMember.classifys;
                        }
                    } else if ("projectManager".equals(clickType)) {
                        if (TextUtils.isEmpty(viewModel.projectManagerMember.personId)) {
                            showFail("请先选择负责人");
                            return;
                        }
                        viewModel.extraClassifysModel.selfChooseClassifys = null;
                        if (!CommonUtils.IsNull(viewModel.projectManagerMember.classifys)) {
                            viewModel.extraClassifysModel.selfChooseClassifys = viewModel.projectManagerMember.classifys;
                        }
                    } else if ("propertyManager".equals(clickType)) {
                        if (TextUtils.isEmpty(viewModel.propertyManagerMember.personId)) {
                            showFail("请先选择负责人");
                            return;
                        }
                        viewModel.extraClassifysModel.selfChooseClassifys = null;
                        if (!CommonUtils.IsNull(viewModel.propertyManagerMember.classifys)) {
                            viewModel.extraClassifysModel.selfChooseClassifys = viewModel.propertyManagerMember.classifys;
                        }
                    }
                    // The classification screen gets extraClassifysModel, which carries this
                    // member's picks and, through chosenClassifys, everything picked for all
                    // roles.
                    ExamineAllotTaskActivity.launch(this, taskId, viewModel.extraClassifysModel);
                    break;
            }
        });
    }

    /**
     * Saving sends the current dates and the merged classifications with the "save" marker, which
     * the "allotTask" callback answers.
     */
    @OnClick(R.id.tv_save_task)
    public void onViewClicked(View view) {
        viewModel.allotTask("save", chooseClassifys);
    }

    /**
     * A classification list from the classification screen replaces the list of the role in
     * clickType; it is cleared and refilled in place, or created when null, and any key that is
     * not one of the first three goes to the property manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<Classifys> chooseItemClassifys) {
        if ("leader".equals(clickType)) {
            if (viewModel.leaderMember.classifys == null) {
                viewModel.leaderMember.classifys = new ArrayList<>();
            } else {
                viewModel.leaderMember.classifys.clear();
            }
            viewModel.leaderMember.classifys.addAll(chooseItemClassifys);
        } else if ("qualityManager".equals(clickType)) {
            if (viewModel.qualityManagerMember.classifys == null) {
                viewModel.qualityManagerMember.classifys = new ArrayList<>();
            } else {
                viewModel.qualityManagerMember.classifys.clear();
            }
            viewModel.qualityManagerMember.classifys.addAll(chooseItemClassifys);
        } else if ("projectManager".equals(clickType)) {
            if (viewModel.projectManagerMember.classifys == null) {
                viewModel.projectManagerMember.classifys = new ArrayList<>();
            } else {
                viewModel.projectManagerMember.classifys.clear();
            }
            viewModel.projectManagerMember.classifys.addAll(chooseItemClassifys);
        } else {
            if (viewModel.propertyManagerMember.classifys == null) {
                viewModel.propertyManagerMember.classifys = new ArrayList<>();
            } else {
                viewModel.propertyManagerMember.classifys.clear();
            }
            viewModel.propertyManagerMember.classifys.addAll(chooseItemClassifys);
        }
        // The merged list is rebuilt before the refresh, so the next save or commit sees the new
        // picks.
        getAllChosenClassifys();
        adapter.notifyDataSetChanged();
    }

    //获取所有选择的分类
    public void getAllChosenClassifys() {
        // Merges in a fixed order (leader, quality manager, project manager, property manager) and
        // keeps duplicates; for example, 2 leader items and 1 project manager item give a list of
        // 3.
        chooseClassifys.clear();
        if (!CommonUtils.IsNull(viewModel.leaderMember.classifys)) {
            chooseClassifys.addAll(viewModel.leaderMember.classifys);
        }
        if (!CommonUtils.IsNull(viewModel.qualityManagerMember.classifys)) {
            chooseClassifys.addAll(viewModel.qualityManagerMember.classifys);
        }
        if (!CommonUtils.IsNull(viewModel.projectManagerMember.classifys)) {
            chooseClassifys.addAll(viewModel.projectManagerMember.classifys);
        }
        if (!CommonUtils.IsNull(viewModel.propertyManagerMember.classifys)) {
            chooseClassifys.addAll(viewModel.propertyManagerMember.classifys);
        }
        // The same instance is assigned, so later clear and addAll calls are visible through
        // extraClassifysModel.
        viewModel.extraClassifysModel.chosenClassifys = chooseClassifys;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean chuanZhiBean) {
        // Beans posted with any other enter value are ignored.
        if (chuanZhiBean.enter == 816) {
            if ("qualityManager".equals(clickType)){
                // Only the first childBean entry is used. An empty selection blanks the person
                // fields and empties that role's classifications, since classifications need a
                // person (as the classifys click enforces), and then rebuilds the merged list.
                viewModel.qualityManagerMember.roleCode = "qualityManager";
                if (!CommonUtils.IsNull(chuanZhiBean.childBean)) {
                    viewModel.qualityManagerMember.personId = chuanZhiBean.childBean.get(0).obj_id;
                    viewModel.qualityManagerMember.personName = chuanZhiBean.childBean.get(0).obj_name;
                    viewModel.qualityManagerMember.positionId = chuanZhiBean.childBean.get(0).multiplePositionId;
                    viewModel.qualityManagerMember.fullPathText = chuanZhiBean.childBean.get(0).tip;
                } else {
                    viewModel.qualityManagerMember.personId = "";
                    viewModel.qualityManagerMember.personName = "";
                    viewModel.qualityManagerMember.positionId = "";
                    viewModel.qualityManagerMember.fullPathText = "";
                    if (viewModel.qualityManagerMember.classifys != null) {
                        viewModel.qualityManagerMember.classifys.clear();
                    }
                    getAllChosenClassifys();
                }
            }else if ("projectManager".equals(clickType)){
                // Same handling as the quality manager branch, applied to the project manager
                // member.
                viewModel.projectManagerMember.roleCode = "projectManager";
                if (!CommonUtils.IsNull(chuanZhiBean.childBean)) {
                    viewModel.projectManagerMember.personId = chuanZhiBean.childBean.get(0).obj_id;
                    viewModel.projectManagerMember.personName = chuanZhiBean.childBean.get(0).obj_name;
                    viewModel.projectManagerMember.positionId = chuanZhiBean.childBean.get(0).multiplePositionId;
                    viewModel.projectManagerMember.fullPathText = chuanZhiBean.childBean.get(0).tip;
                } else {
                    viewModel.projectManagerMember.personId = "";
                    viewModel.projectManagerMember.personName = "";
                    viewModel.projectManagerMember.positionId = "";
                    viewModel.projectManagerMember.fullPathText = "";
                    if (viewModel.projectManagerMember.classifys != null) {
                        viewModel.projectManagerMember.classifys.clear();
                    }
                    getAllChosenClassifys();
                }
            }else {
                // Any clickType other than the two above lands here as the property manager.
                viewModel.propertyManagerMember.roleCode = "propertyManager";
                if (!CommonUtils.IsNull(chuanZhiBean.childBean)) {
                    viewModel.propertyManagerMember.personId = chuanZhiBean.childBean.get(0).obj_id;
                    viewModel.propertyManagerMember.personName = chuanZhiBean.childBean.get(0).obj_name;
                    viewModel.propertyManagerMember.positionId = chuanZhiBean.childBean.get(0).multiplePositionId;
                    viewModel.propertyManagerMember.fullPathText = chuanZhiBean.childBean.get(0).tip;
                } else {
                    viewModel.propertyManagerMember.personId = "";
                    viewModel.propertyManagerMember.personName = "";
                    viewModel.propertyManagerMember.positionId = "";
                    viewModel.propertyManagerMember.fullPathText = "";
                    if (viewModel.propertyManagerMember.classifys != null) {
                        viewModel.propertyManagerMember.classifys.clear();
                    }
                    getAllChosenClassifys();
                }
            }
            // Rows are redrawn on both paths, for a new person or for a cleared one.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    private void showBackDialog() {
        // The reject button ("离开", leave) closes the screen, and the approve button ("留在本页", stay)
        // only closes the dialog; this is the only exit offered from the nav back button.
        myDialogView = new MyDialogView(this) {

            @Override
            protected void onRejectClick() {
                dismiss();
                ExamineClaimTaskActivity.this.finish();
            }

            @Override
            protected void onApproveClick() {
                dismiss();
            }
        };
        // The dialog is shown before its texts are set, and the setters fill the displayed view.
        myDialogView.show();
        myDialogView.setTitleText(true, "确定离开");
        myDialogView.setContentText("您尚未保存，离开后该页面的内容将会丢失");
        myDialogView.setRejectText("离开");
        myDialogView.setApproveText("留在本页");
        myDialogView.setCanceledOnTouchOutside(false);
    }

    private void initCalendar() {
        // The selectable range runs from 1 January of the current year to 31 December twenty years
        // later; in year Y that is Y-01-01 to (Y+20)-12-31.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), Calendar.JANUARY, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31);
        //时间选择器
        timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
            // Only the day, in yyyyMMdd form, is compared with the current time; a positive result
            // rejects the pick, per the messages, as earlier than now, and nothing is stored.
            long timeDifference = CommonUtils.compareTimeTwo(DateUtil.formatDate(date, "yyyyMMdd"));
            if (timeDifference > 0) {
                if ("askStartTime".equals(clickType)) {
                    showFail("计划检查开始时间不能小于当前时间");
                } else if ("askEndTime".equals(clickType)) {
                    showFail("计划检查结束时间不能小于当前时间");
                }
                return;
            } else {
                if ("askStartTime".equals(clickType)) {
                    // A start date must not fall after an end date that is already set, and an end
                    // date must not fall before a set start; both are stored as yyyyMMddHHmmss
                    // strings and parsed back with the same pattern for the comparison.
                    if (!TextUtils.isEmpty(viewModel.allotTaskModel.content.askEndTime)) {
                        if (date.getTime() > CommonUtils.dateToMillisecond("yyyyMMddHHmmss", viewModel.allotTaskModel.content.askEndTime)) {
                            showFail("计划检查开始时间不能大于计划检查结束时间");
                            return;
                        }
                    }
                    viewModel.allotTaskModel.content.askStartTime = DateUtil.formatDate(date, "yyyyMMddHHmmss");
                } else if ("askEndTime".equals(clickType)) {
                    if (!TextUtils.isEmpty(viewModel.allotTaskModel.content.askStartTime)) {
                        if (date.getTime() < CommonUtils.dateToMillisecond("yyyyMMddHHmmss", viewModel.allotTaskModel.content.askStartTime)) {
                            showFail("计划检查结束时间不能小于计划检查开始时间");
                            return;
                        }
                    }
                    viewModel.allotTaskModel.content.askEndTime = DateUtil.formatDate(date, "yyyyMMddHHmmss");
                }
                // Rows are rebuilt from the task snapshot after each accepted date, so the new
                // value shows.
                viewModel.initUIData(queryTaskById);
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, v -> {
            //自定义布局中的控件初始化及事件处理
            Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
            // Confirm calls returnData, which runs the selection callback above, and then closes;
            // mPvTime is always the picker built on the latest click.
            btnSubmit.setOnClickListener(v1 -> {
                mPvTime.returnData();
                mPvTime.dismiss();
            });
            btnCancel.setOnClickListener(v12 -> {
                mPvTime.dismiss();
            });
        }).setDividerColor(Color.DKGRAY)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) findViewById(R.id.rl_root))
                .setBackgroundId(0xB0000000)
                .setOutSideCancelable(false);
    }

    private void showRefundTaskDialog() {
        // Approve starts the refund without closing the dialog; the "refundTask" event then closes
        // the screen. Reject only closes the dialog.
        myDialogView = new MyDialogView(this) {

            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                viewModel.refundTask(viewModel.taskModel);
            }
        };
        myDialogView.show();
        myDialogView.setTitleText(true, "提示");
        // The warning says that returning the task means it must be claimed again.
        myDialogView.setContentText("您确定要放弃认领任务吗，退单后需要重新认领");
        myDialogView.setRejectText("取消");
        myDialogView.setApproveText("退单");
        myDialogView.setCanceledOnTouchOutside(false);

    }
}
