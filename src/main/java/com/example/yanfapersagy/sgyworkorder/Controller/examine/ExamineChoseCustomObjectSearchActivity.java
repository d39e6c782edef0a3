/*
 * Searches the objects of one class by keyword and lets the user confirm some of them for an
 * examine task item, mirroring the selection screen's confirm flow. The class and its loaded
 * objects arrive in ExtraTaskItemModel extras; spaces are filtered locally by name, while
 * equipment is queried with the keyword. Results and add outcomes come back through the same keyed
 * ExamineChoseCustomObjectViewModel callback as on the selection screen. When the go-to-task event
 * arrives it closes the selection screen with a "finish" event, opens the task page and closes
 * itself.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineChoseCustomObjectAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExamineEventBusModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExtraTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineChoseCustomObjectViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineChoseCustomObjectSearchActivity extends FatherActivity {

    @BindView(R.id.verticalRecyclerView)
    RecyclerView verticalRecyclerView;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_no_obj_tip)
    TextView tv_no_obj_tip;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;

    private ExamineChoseCustomObjectAdapter verticalAdapter;

    private ExamineChoseCustomObjectViewModel viewModel;

    /**
     * Trimmed search text, set only by the keyboard search action when non-blank.
     */
    private String keyword;

    /**
     * The class being searched, taken from extraTaskItemModel.searchTaskObject; its objType picks
     * local filtering or a server query.
     */
    private TaskObject searchTaskObject;

    /**
     * The object the confirm loop is currently adding; read by the addTaskObject callback when it
     * runs.
     */
    private TaskObject customTaskObject;

    private ExtraTaskItemModel extraTaskItemModel;

    public static void launch(Activity mContext, ExtraTaskItemModel extraTaskItemModel) {
        Intent intent = new Intent(mContext, ExamineChoseCustomObjectSearchActivity.class);
        intent.putExtra("extraTaskItemModel", extraTaskItemModel);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_custom_object_search);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initData();
    }

    private void initData() {

        // Only the keyboard search action with non-blank text starts a search; returning false
        // leaves the editor's own handling of the action in place.
        et_search.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    dismissSoftKeyboard();
                    keyword = et_search.getText().toString().trim();
                    getDataList();
                }
            }
            return false;
        });


        viewModel = new ExamineChoseCustomObjectViewModel((varKey, value) -> {
            switch (varKey) {
                case "success_query_room":
                case "success_query_equip_object":
                    verticalAdapter.notifyDataSetChanged();
                    dismiss();
                    break;
                case "addTaskObject":
                    List<QueryTaskItemModel> taskObjectList = (List<QueryTaskItemModel>) value;
                    // Same event as on the selection screen, but the class sent is the searched
                    // class.
                    EventBus.getDefault().post(new ExamineEventBusModel("addCustomObj", searchTaskObject, customTaskObject, taskObjectList,"0"));
                    break;
                case "addTaskObjectFail":
                    showErrorWithStatus("添加对象失败");
                    break;
            }
        }, this);

        // Confirm stays disabled and dimmed until a button in the result list is clicked.
        tv_sure.setEnabled(false);
        tv_sure.setAlpha(0.3f);

        verticalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        verticalAdapter = new ExamineChoseCustomObjectAdapter(this, viewModel.verticalTaskObjectList, 2);
        verticalRecyclerView.setAdapter(verticalAdapter);

        verticalAdapter.setOnBtnClickListener(() -> {
            tv_sure.setEnabled(true);
            tv_sure.setAlpha(1f);
        });

        extraTaskItemModel = (ExtraTaskItemModel) getIntent().getSerializableExtra("extraTaskItemModel");

        // Without extras, or without a class, nothing is pre-selected and the class name label
        // keeps its layout text.
        if (extraTaskItemModel != null) {

            searchTaskObject = extraTaskItemModel.searchTaskObject;
            if (searchTaskObject != null) {
                if (!CommonUtils.IsNull(searchTaskObject.children)) {
                    verticalAdapter.chosenTaskObjectList = searchTaskObject.children;
                }
                tv_class_name.setText(searchTaskObject.objName);
            }
        }
    }

    private void getDataList() {
        if ("space_class".equals(searchTaskObject.objType)) {
            // rooms are filtered locally by name
            showWithStatus("正在加载");
            // The result list is cleared first so each search shows only matches for the new
            // keyword.
            viewModel.verticalTaskObjectList.clear();
            if (extraTaskItemModel != null) {
                if (!CommonUtils.IsNull(extraTaskItemModel.classTaskObjectList)) {
                    for (TaskObject taskObject:extraTaskItemModel.classTaskObjectList){
                        // Matching is a case-sensitive substring test on objName, skipping empty
                        // names: with keyword "101", "A101" and "A1015" match but "a-10-1" does
                        // not.
                        if (!TextUtils.isEmpty(taskObject.objName)&&taskObject.objName.contains(keyword)) {
                            viewModel.verticalTaskObjectList.add(taskObject);
                        }
                    }
                    // Local results are reported through the view model's own callback, so they go
                    // through the same success branch as a server query.
                    viewModel.my_FaSheQi.SendDircetive("success_query_room", null);
                }else {
                    // With no extras or no loaded objects the loading indicator is just dismissed
                    // and the list stays empty.
                    dismiss();
                }
            }else {
                dismiss();
            }
        } else if ("equip_class".equals(searchTaskObject.objType)) {
            initShowExceptionView(ll_root, () -> viewModel.queryEquip(extraTaskItemModel.projectId, searchTaskObject.objId, keyword));
            // Equipment search goes to the server with the keyword; the retry action repeats the
            // same query.
            viewModel.queryEquip(extraTaskItemModel.projectId, searchTaskObject.objId, keyword);
        }
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // One addTaskObject call per selected object; each pass overwrites the obj fields
                // of extraTaskItemModel, so the task page gets the last entry visited.
                if (verticalAdapter.taskObjectHashMap.size() > 0) {
                    Iterator iterator = verticalAdapter.taskObjectHashMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry mapentry = (Map.Entry) iterator.next();
                        customTaskObject = (TaskObject) mapentry.getValue();
                        extraTaskItemModel.objId = customTaskObject.objId;
                        extraTaskItemModel.objCode = customTaskObject.objCode;
                        extraTaskItemModel.objName = customTaskObject.objName;
                        customTaskObject.taskItemResultId = searchTaskObject.taskItemResultId;
                        viewModel.addTaskObject(customTaskObject);
                    }
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExamineEventBusModel event) {
        if ("goToExamineExecuteTaskActivity".equals(event.type)) {
            // The selection screen is paused behind this one and ignores the go-to event, so it is
            // told to finish here before the task page opens.
            EventBus.getDefault().post(new ExamineEventBusModel("finish"));
            dismiss();
            ExamineExecuteTaskActivity.launch(this, extraTaskItemModel, true);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
