/*
 * Lets the user pick objects for an examine task item: a horizontal list of object classes from
 * the intent extras, and a vertical list of the objects in the chosen class, loaded as spaces or
 * equipment. Picking a class resets the vertical selection and queries that class; the confirm
 * button sends one addTaskObject call per selected object, and each success is posted on EventBus
 * as an "addCustomObj" event. The right nav button opens ExamineChoseCustomObjectSearchActivity
 * with the current class and its loaded objects. A "finish" event closes this screen, and
 * "goToExamineExecuteTaskActivity" opens the task page only while this screen is not paused.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineChoseCustomObjectAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExamineEventBusModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExtraTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineChoseCustomObjectViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineChoseCustomObjectActivity extends FatherActivity {

    @BindView(R.id.horizontalRecyclerView)
    RecyclerView horizontalRecyclerView;
    @BindView(R.id.verticalRecyclerView)
    RecyclerView verticalRecyclerView;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_no_obj_tip)
    TextView tv_no_obj_tip;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.my_Nav)
    MyNavView my_Nav;

    private ExamineChoseCustomObjectAdapter horizontalAdapter;
    private ExamineChoseCustomObjectAdapter verticalAdapter;

    /**
     * Read from the intent extras; supplies projectId and the class list, receives the confirmed
     * object's id, code and name, and is passed on to the search screen and the task page.
     */
    private ExtraTaskItemModel extraTaskItemModel;

    private ExamineChoseCustomObjectViewModel viewModel;
    /**
     * Index of the selected class in horizontalTaskObjectList; starting at 0 selects the first
     * class when the screen opens.
     */
    private int itemPos = 0;

    /**
     * The currently selected class; its objType picks the query, and its taskItemResultId is
     * copied onto each confirmed object.
     */
    public TaskObject itemTaskObject;

    /**
     * Set by the confirm loop to the object being added; the addTaskObject branch reads it when
     * the callback runs, so it carries whichever object the loop visited last.
     */
    private TaskObject customTaskObject;

    public static void launch(Activity mContext, ExtraTaskItemModel extraTaskItemModel) {
        Intent intent = new Intent(mContext, ExamineChoseCustomObjectActivity.class);
        intent.putExtra("extraTaskItemModel", extraTaskItemModel);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_custom_object);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initData();
    }

    private void initData() {

        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int tag) {
                finish();
            }

            @Override
            public void rightClick(View v, int tag) {
                // The search screen gets the selected class and the objects loaded for it; for
                // space classes it filters that list locally instead of querying.
                extraTaskItemModel.searchTaskObject = itemTaskObject;
                extraTaskItemModel.classTaskObjectList = viewModel.verticalTaskObjectList;
                ExamineChoseCustomObjectSearchActivity.launch(ExamineChoseCustomObjectActivity.this, extraTaskItemModel);
            }

            @Override
            public void centerClick(View v, int tag) {
            }
        });

        viewModel = new ExamineChoseCustomObjectViewModel((varKey, value) -> {
            switch (varKey) {
                // Room and equipment results share one branch: a non-empty vertical list shows the
                // list and confirm button, otherwise only the no-object tip is shown.
                case "success_query_room":
                case "success_query_equip_object":
                    if (!CommonUtils.IsNull(viewModel.verticalTaskObjectList)) {
                        verticalAdapter.notifyDataSetChanged();
                        tv_no_obj_tip.setVisibility(View.GONE);
                        verticalRecyclerView.setVisibility(View.VISIBLE);
                        tv_sure.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_obj_tip.setVisibility(View.VISIBLE);
                        verticalRecyclerView.setVisibility(View.GONE);
                        tv_sure.setVisibility(View.GONE);
                    }
                    dismiss();
                    break;
                // Posts one "addCustomObj" event per successful add, carrying the class, the added
                // object, the returned task items and "0".
                case "addTaskObject":
                    List<QueryTaskItemModel> taskObjectList = (List<QueryTaskItemModel>) value;
                    EventBus.getDefault().post(new ExamineEventBusModel("addCustomObj",itemTaskObject, customTaskObject, taskObjectList,"0"));
                    break;
                case "addTaskObjectFail":
                    showErrorWithStatus("添加对象失败");
                    break;
            }
        }, this);

        extraTaskItemModel = (ExtraTaskItemModel) getIntent().getSerializableExtra("extraTaskItemModel");

        // Confirm stays disabled and dimmed until the vertical adapter reports a button click.
        tv_sure.setEnabled(false);
        tv_sure.setAlpha(0.3f);

        viewModel.horizontalTaskObjectList = extraTaskItemModel.classTaskObjectList;
        // With no classes in the extras neither adapter is created, nothing is queried and confirm
        // stays disabled.
        if (!CommonUtils.IsNull(viewModel.horizontalTaskObjectList)) {
            horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            horizontalAdapter = new ExamineChoseCustomObjectAdapter(this, viewModel.horizontalTaskObjectList, 1);

            verticalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            verticalAdapter = new ExamineChoseCustomObjectAdapter(this, viewModel.verticalTaskObjectList, 2);
            verticalRecyclerView.setAdapter(verticalAdapter);

            // Any button click inside the vertical list enables confirm; it is not disabled again
            // when the class changes.
            verticalAdapter.setOnBtnClickListener(() -> {
                tv_sure.setEnabled(true);
                tv_sure.setAlpha(1f);
            });

            // The first call attaches the adapter; later class changes only notify it.
            setHorizontalListData(false);
            horizontalAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the class that is already selected is ignored, so it is not queried
                // again.
                if (itemPos == position) {
                    return;
                }
                itemPos = position;
                setHorizontalListData(true);
            });
        }
    }

    private void setHorizontalListData(boolean isNotify) {
        itemTaskObject = viewModel.horizontalTaskObjectList.get(itemPos);
        // The horizontal adapter's map holds only the selected class, keyed by objId.
        horizontalAdapter.taskObjectHashMap.clear();
        horizontalAdapter.taskObjectHashMap.put(itemTaskObject.objId, itemTaskObject);
        if (isNotify) {
            horizontalAdapter.notifyDataSetChanged();
        } else {
            horizontalRecyclerView.setAdapter(horizontalAdapter);
        }
        // When the class already has children, the vertical adapter gets them as its chosen list.
        if (!CommonUtils.IsNull(itemTaskObject.children)) {
            verticalAdapter.chosenTaskObjectList = itemTaskObject.children;
        }
        // Selections from the previous class are dropped before the new class's objects load.
        verticalAdapter.taskObjectHashMap.clear();
        getVerticalListData();
    }

    private void getVerticalListData() {

        // The retry action is set for the current class before each query; any objType other than
        // space_class or equip_class triggers no query.
        if ("space_class".equals(itemTaskObject.objType)) {
            initShowExceptionView(ll_root, () -> viewModel.querySpace(extraTaskItemModel.projectId, itemTaskObject.objId));
            viewModel.querySpace(extraTaskItemModel.projectId, itemTaskObject.objId);
        } else if ("equip_class".equals(itemTaskObject.objType)) {
            initShowExceptionView(ll_root, () -> viewModel.queryEquip(extraTaskItemModel.projectId, itemTaskObject.objId, ""));
            viewModel.queryEquip(extraTaskItemModel.projectId, itemTaskObject.objId, "");
        }
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Each selected object is added with its own addTaskObject call; each pass
                // overwrites the obj fields of extraTaskItemModel, so after the loop they hold the
                // last entry visited.
                if (verticalAdapter.taskObjectHashMap.size() > 0) {
                    Iterator iterator = verticalAdapter.taskObjectHashMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry mapentry = (Map.Entry) iterator.next();
                        customTaskObject = (TaskObject) mapentry.getValue();
                        extraTaskItemModel.objId = customTaskObject.objId;
                        extraTaskItemModel.objCode = customTaskObject.objCode;
                        extraTaskItemModel.objName = customTaskObject.objName;
                        customTaskObject.taskItemResultId = itemTaskObject.taskItemResultId;
                        viewModel.addTaskObject(customTaskObject);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExamineEventBusModel event) {
        // A "finish" event, posted by the search screen, closes this screen.
        if ("finish".equals(event.type)) {
            finish();
        } else if ("goToExamineExecuteTaskActivity".equals(event.type)) {
            // only the visible screen opens the task page
            if (!onPause) {
                dismiss();
                ExamineExecuteTaskActivity.launch(this, extraTaskItemModel, true);
                finish();
            }
        }

    }

    /**
     * True between onPause and the next onResume; while the search screen is on top it keeps this
     * screen from reacting to the go-to-task event, which the search screen handles itself.
     */
    private boolean onPause = false;

    @Override
    protected void onResume() {
        super.onResume();
        onPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
