/*
 * Screen for choosing classifications for an inspection task: the view model loads the task's
 * classifications into the list, and confirming posts the adapter's newly chosen list on EventBus
 * and closes the screen. When an earlier selection is passed in, its self-chosen entries are
 * preloaded as new choices and removed from the already-chosen list before the first query runs.
 * The error view's retry action reruns the same query.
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

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineAllotTaskAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExtraClassifysModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineAllotTaskViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  巡检任务分类选择
 */
public class ExamineAllotTaskActivity extends FatherActivity {

    @BindView(R.id.my_Nav)
    MyNavView my_Nav;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ExamineAllotTaskViewModel viewModel;
    private ExamineAllotTaskAdapter adapter;

    /**
     * extraClassifysModel may be null; when given, it restores an earlier selection.
     */
    public static void launch(Activity activity, String task_id, ExtraClassifysModel extraClassifysModel){
        activity.startActivity(new Intent(activity,ExamineAllotTaskActivity.class)
                .putExtra("taskId",task_id)
                .putExtra("extraClassifysModel",extraClassifysModel));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_allot_task);
        MyLog.getCassName();
        ButterKnife.bind(this);
        initData();
    }

    private void initData(){
        String task_id = getIntent().getStringExtra("taskId");
        ExtraClassifysModel model_choosed = (ExtraClassifysModel) getIntent().getSerializableExtra("extraClassifysModel");
        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }
            @Override
            public void rightClick(View view, int index) {
                // The list itself is posted as the event, and the screen closes right after.
                EventBus.getDefault().post(adapter.newChooseClassifys);
                finish();
            }
            @Override
            public void centerClick(View view, int index) {
            }
        });

        viewModel = new ExamineAllotTaskViewModel((name, params) -> {
            // Only load_success is handled; it refreshes the list and dismisses any loading
            // status.
            if("load_success".equals(name)){
                adapter.notifyDataSetChanged();
                dismiss();
            }
        },this);

        // Must be set before queryTaskClassifyByTaskId, which runs at the end of this method.
        viewModel.model.content.taskId = task_id;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the view model's classifysList, which load_success refreshes with
        // notifyDataSetChanged.
        adapter = new ExamineAllotTaskAdapter(ExamineAllotTaskActivity.this,viewModel.classifysList,1);
        recyclerView.setAdapter(adapter);
        if(model_choosed != null){     //已有选择记录，直接初始化自选列表和已选项目列表
            List<Classifys> choosedList = model_choosed.selfChooseClassifys;
            // Assigns the passed model's list itself, so the removeAll below changes that same
            // list.
            adapter.chosenClassifys = model_choosed.chosenClassifys;
            if(!CommonUtils.IsNull(choosedList)){
                adapter.newChooseClassifys.addAll(choosedList);
                // Example: chosen [A, B, C] and self-chosen [B] leave chosen [A, C] and new
                // choices [B], so a self-chosen entry appears only once, provided the entries
                // compare equal.
                adapter.chosenClassifys.removeAll(choosedList);
            }
        }
        // Registers the retry action on the error view; the direct call after it starts the first
        // load.
        initShowExceptionView(recyclerView,() -> viewModel.queryTaskClassifyByTaskId());
        viewModel.queryTaskClassifyByTaskId();
    }
}
