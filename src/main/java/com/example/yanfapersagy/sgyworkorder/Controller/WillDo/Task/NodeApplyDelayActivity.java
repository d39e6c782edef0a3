/*
 * Provides the screen where a user files either a deadline extension or a person substitution for
 * a task node, chosen by the jumpType extra. onCreate binds the views, registers for EventBus and
 * runs initData. initData wires the nav bar, builds a NodeDetailViewModel around the node model
 * passed in, and sets up the layout for the chosen kind of request. The right nav button checks
 * the input and calls queryPersonsByAuditStreamId; the view model answers through a callback keyed
 * by name. That answer either closes the screen after posting refresh events or resubmits with the
 * next audit index. For a substitution, the chosen person comes back from CommonSearchActivity as
 * a ChuanZhiBean event and is stored in the model's replace_person_info.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.RefreshNodeEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.RefreshTaskData;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.ReplacePersonInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ChoseView.ChoosePersonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 节点延期申请
 */
public class NodeApplyDelayActivity extends BaseMultiMediaActivity {

    @BindView(R.id.myNavView)
    MyNavView mNavView;
    @BindView(R.id.apply_delay_day)
    CommonNumberControl mNumberControl;
    @BindView(R.id.apply_delay_end_time)
    TextView mEndTime;
    @BindView(R.id.apply_delay_day_tv)
    TextView mApplyDelayDayTv;
    @BindView(R.id.apply_delay_tv)
    TextView mApplyDelayTv;
    @BindView(R.id.change_person_ll)
    ChoosePersonView mChangePersonView;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuestionDescriptionViews;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;

    /**
     * Set once in initData from jumpType and read by both submit paths; it stays null for any
     * other jumpType, and then a submit sends no request.
     */
    private String application_type;

    /**
     * Its mModel is the node model from the intent, and both the chooser and onEvent write the
     * selected replacement person into it.
     */
    private NodeDetailViewModel mViewModel;

    /**
     * Only "0" and "1" set taskNodeType on the search request; any other value leaves it at its
     * default.
     */
    private String taskType;//0:主任务  1:参与任务

    /**
     * A tap on submit always sends index 0; each "no_data" reply carrying true increments this and
     * resubmits with the new value, and nothing resets it.
     */
    private int auditCount = 0;

    /**
     * The extra keys here must match the ones initData reads back; the model travels as a
     * Serializable extra.
     */
    public static void launch(Activity activity,GetTaskNodeByIdModel model, String jumpType,String taskType) {
        Intent intent = new Intent(activity, NodeApplyDelayActivity.class);
        intent.putExtra("GetTaskNodeByIdModel",model);
        intent.putExtra("jumpType",jumpType);
        intent.putExtra("taskType",taskType);
        activity.startActivity(intent);
    }

    /**
     * application_type 申请事项类型 2 延期申请 3 调换申请
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must happen before initData,
        // which touches every bound view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_apply_delay);
        ButterKnife.bind(this);
        // Registration lets onEvent receive the person picked in CommonSearchActivity; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        // Zero is allowed here, so the submit paths reject it themselves with a "choose delay
        // days" prompt.
        mNumberControl.setMinNum(0);
        setMultiMediaType(0,mQuestionDescriptionViews,mView_bottomButton);
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void rightClick(View view, int index) {
                // Only a substitution requires a written explanation; for an extension the text
                // may be empty.
                if ("3".equals(application_type)){
                    if (TextUtils.isEmpty(mQuestionDescriptionViews.mEditText.getText().toString())){
                        showFail("请填写说明");
                        return;
                    }
                }
                // These inherited uploads run before mList_records and mList_image_keys are read
                // below.
                upLoadRecord();
                upLoadImage();

                // Only key and duration of each record are copied into fresh RecordBean objects
                // for the request.
                List<RecordBean> list = new ArrayList<>();
                for (int i = 0; i < mList_records.size(); i++) {
                    RecordBean bean = new RecordBean();
                    bean.key = mList_records.get(i).key;
                    bean.duration = mList_records.get(i).duration;
                    list.add(bean);
                }
                if ("2".equals(application_type)) {
                    // getCurrentNum is compared as the string "0", so an extension of zero days
                    // never reaches the view model.
                    if ("0".equals(mNumberControl.getCurrentNum())){
                        showFail("请选择延期天数");
                        return;
                    }
                    // Audit index 0 starts the query; the three replacement-person arguments are
                    // empty for an extension.
                    mViewModel.queryPersonsByAuditStreamId(mQuestionDescriptionViews.mEditText.getText().toString(),0,application_type,mList_image_keys,list,mNumberControl.getCurrentNum(),"","","");
                }else if ("3".equals(application_type)) {
                    if (mViewModel.mModel.replace_person_info != null) {
                        if (TextUtils.isEmpty(mViewModel.mModel.replace_person_info.replace_person_id)) {
                            // Since && binds tighter than ||, a missing person blocks the submit
                            // when complete_set is "auto_complete", or when it is "manual_submit"
                            // with an empty audit_stream; for example, "manual_submit" with two
                            // audit_stream entries goes on with an empty person id.
                            if ("auto_complete".equals(mViewModel.mModel.complete_set) || "manual_submit".equals(mViewModel.mModel.complete_set) && mViewModel.mModel.audit_stream.size() == 0) {
                                showFail("请选择调换的人");
                                return;
                            }

                        }
                        // When replace_person_info is null, nothing is sent and no message is
                        // shown.
                        mViewModel.queryPersonsByAuditStreamId(mQuestionDescriptionViews.mEditText.getText().toString(),0,application_type,mList_image_keys,list,"",mViewModel.mModel.replace_person_info.replace_person_id,mViewModel.mModel.replace_person_info.replace_person_name,mViewModel.mModel.replace_person_info.replace_person_position_id);
                    }
                }
            }

            @Override
            public void centerClick(View view, int index) {

            }
        });
        // These keys mirror launch; the cast expects the same model type that launch stored.
        GetTaskNodeByIdModel getTaskNodeByIdModel = (GetTaskNodeByIdModel) getIntent().getSerializableExtra("GetTaskNodeByIdModel");
        String jumpType = getIntent().getStringExtra("jumpType");
        taskType = getIntent().getStringExtra("taskType");
        // The view model reports back through (name, params); names other than the two handled
        // below are ignored.
        mViewModel = new NodeDetailViewModel((name, params) -> {
            switch (name) {
                case "TASK_NODE_ADD_ROUTING_SUCCESS":
                    dismiss();
                    // Both refresh events are posted before finish, so screens listening for them
                    // reload the node and task after the request succeeds.
                    EventBus.getDefault().post(new RefreshNodeEvent());
                    EventBus.getDefault().post(new RefreshTaskData());
                    finish();
                    break;
                case "no_data":
                    dismiss();
                    // params is cast to boolean here, so a "no_data" reply must carry a Boolean:
                    // false means no reviewer is available, and true asks for a retry.
                    if (!((boolean) params)) {
                        ToastUtils.showMyToast("暂无审核人员");
                    } else {
                        // Bumping the index before resubmitting makes the view model try the next
                        // audit position instead of repeating the one that had no data.
                        auditCount++;
                        List<RecordBean> list = new ArrayList<>();
                        for (int i = 0; i < mList_records.size(); i++) {
                            RecordBean bean = new RecordBean();
                            bean.key = mList_records.get(i).key;
                            bean.duration = mList_records.get(i).duration;
                            list.add(bean);
                        }
                        if ("2".equals(application_type)) {
                            if ("0".equals(mNumberControl.getCurrentNum())){
                                showFail("请选择延期天数");
                                return;
                            }
                            mViewModel.queryPersonsByAuditStreamId(mQuestionDescriptionViews.mEditText.getText().toString(),auditCount,application_type,mList_image_keys,list,mNumberControl.getCurrentNum(),"","","");
                        }else if ("3".equals(application_type)) {
                            if (mViewModel.mModel.replace_person_info != null) {
                                if (TextUtils.isEmpty(mViewModel.mModel.replace_person_info.replace_person_id)){
                                    if ("auto_complete".equals(mViewModel.mModel.complete_set) || "manual_submit".equals(mViewModel.mModel.complete_set) && mViewModel.mModel.audit_stream.size() == 0 ) {
                                        showFail("请选择调换的人");
                                        return;
                                    }
                                }
                                mViewModel.queryPersonsByAuditStreamId(mQuestionDescriptionViews.mEditText.getText().toString(),auditCount,application_type,mList_image_keys,list,mNumberControl.getCurrentNum(),mViewModel.mModel.replace_person_info.replace_person_id,mViewModel.mModel.replace_person_info.replace_person_name,mViewModel.mModel.replace_person_info.replace_person_position_id);
                            }
                        }
                    }
                    break;
            }
        },this);
        // The model must be assigned before the branch below, which puts a new ReplacePersonInfo
        // on it for substitutions.
        mViewModel.mModel = getTaskNodeByIdModel;
        // An extension shows the required end time and the day counter and hides the person
        // chooser.
        if ("applyForExtensions".equals(jumpType)) {
            application_type = "2";
            mNavView.setTitle(getResources().getString(R.string.exec_option18));
            mEndTime.setText("要求完成时间：" + getTaskNodeByIdModel.ask_end_time);
            mEndTime.setVisibility(View.VISIBLE);
            mChangePersonView.setVisibility(View.GONE);
            mQuestionDescriptionViews.mEditText.setHint(getResources().getString(R.string.apply_tip_two));
        }else if ("applyForSubstitutions".equals(jumpType)) {//如果是调换申请
            // The empty ReplacePersonInfo keeps the null check in the submit path true, so the
            // missing-person rule applies from the start.
            mViewModel.mModel.replace_person_info = new ReplacePersonInfo();
            application_type = "3";
            mNavView.setTitle(getResources().getString(R.string.exec_option15));
            mEndTime.setVisibility(View.GONE);
            mApplyDelayDayTv.setVisibility(View.GONE);
            mNumberControl.setVisibility(View.GONE);
            mApplyDelayTv.setVisibility(View.GONE);
            mChangePersonView.setVisibility(View.VISIBLE);
            mChangePersonView.setOnRightClick(new ChoosePersonView.OnRightClick() {
                @Override
                public void rightClick() {
                    dismissSoftKeyboard();
                    ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                    // After a first pick, the current selection is put into the request, so the
                    // search screen receives it as one child of its own bean.
                    if (isChoosePerson) {
                        if (!TextUtils.isEmpty(mViewModel.mModel.replace_person_info.replace_person_id)){
                            if (!TextUtils.isEmpty(mViewModel.mModel.replace_person_info.replace_person_position_id)){
                                chuanZhiBean.multiplePositionId = mViewModel.mModel.replace_person_info.replace_person_position_id;
                            }
                            chuanZhiBean.obj_id = mViewModel.mModel.replace_person_info.replace_person_id;
                            chuanZhiBean.obj_name = mViewModel.mModel.replace_person_info.replace_person_name;
                            chuanZhiBean.childBean.add(chuanZhiBean);
                        }
                    }
                    if ("0".equals(taskType)){//主
                        chuanZhiBean.taskNodeType = 0;
                    }else if ("1".equals(taskType)){//参与
                        chuanZhiBean.taskNodeType = 1;
                    }
                    // The value 772 is the same one onEvent checks in bean.enter, so only answers
                    // from this chooser update the replacement person.
                    CommonSearchActivity.launch(NodeApplyDelayActivity.this,false,false,mViewModel.mModel.project_id,772,chuanZhiBean);
                }
            });
            mQuestionDescriptionViews.mEditText.setHint(getResources().getString(R.string.apply_tip));
        }
    }

    /**
     * Becomes true after the first 772 event, even when that event cleared the selection.
     */
    private boolean isChoosePerson;

    /**
     * Runs on the main thread because it updates the chooser view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        if (bean.enter == 772) {
            isChoosePerson = true;
            // Only the first child is used; a null or empty list clears the selection to empty
            // strings and restores the hint.
            if (!CommonUtils.IsNull(bean.childBean)) {
                if (mViewModel.mModel.replace_person_info == null) {
                    mViewModel.mModel.replace_person_info = new ReplacePersonInfo();
                }
                mViewModel.mModel.replace_person_info.replace_person_id = bean.childBean.get(0).obj_id;
                mViewModel.mModel.replace_person_info.replace_person_name = bean.childBean.get(0).obj_name;
                mViewModel.mModel.replace_person_info.replace_person_position_id = bean.childBean.get(0).multiplePositionId;
                mChangePersonView.setRightHint("");
            }else {
                if (mViewModel.mModel.replace_person_info == null) {
                    mViewModel.mModel.replace_person_info = new ReplacePersonInfo();
                }
                mViewModel.mModel.replace_person_info.replace_person_id = "";
                mViewModel.mModel.replace_person_info.replace_person_name = "";
                mViewModel.mModel.replace_person_info.replace_person_position_id = "";
                mChangePersonView.setRightHint(getResources().getString(R.string.choose_person));
            }
            // After a clear, this shows an empty name, leaving the restored hint visible.
            mChangePersonView.setRightText(mViewModel.mModel.replace_person_info.replace_person_name);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
