/*
 * Shows one pending application on a task node (completion, extension or change of assignee) and
 * lets the reviewer answer agree, disagree or reject, with optional unqualified asks, lower nodes
 * and a replacement person. onCreate reads the launch extras and builds the top and bottom lists
 * of the drag view, then initView wires the listeners and starts loading with
 * NodeApplyDetailViewModel.queryTaskRoutingControlId. Every view model answers through a
 * string-keyed callback, and most cases read mNodeModel, which only the "load_success" case sets.
 * Submission runs from the navigation bar's right button through one addAuditResult overload.
 * Choices made on other screens come back through EventBus and onActivityResult into mNodeModel,
 * mReasons and mNodesList.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeReAuditAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.TaskAuditBottomAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.TaskAuditTopAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.TaskNodeInvalidEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Modified_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Re_audit_stream_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.ReplacePersonInfo;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ChoseView.ChoosePersonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DragBottomView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.TextWatchMaxLengthListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeApplyDetailViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.TaskAuditBottomViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.TaskAuditTopViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NodeApplyDetailActivity extends BaseMultiMediaActivity {

    /**
     * These fields are injected by ButterKnife.bind in onCreate, so they stay null until that call
     * and no view may be touched before it.
     */
    @BindView(R.id.node_apply_detail_title)
    TextView mTvTitle;
    @BindView(R.id.node_apply_detail_node)
    TextView mTvNode;
    @BindView(R.id.node_apply_detail_name)
    TextView mTvName;
    @BindView(R.id.node_apply_detail_time)
    TextView mTvTime;

    @BindView(R.id.node_apply_tv_opinion)
    TextView mTvOpinion;
    /**
     * Read-only media panel that setOnlyReadMediaType fills with the applicant's sounds and
     * photos. It is separate from mQuestionDescriptionView, which holds the reviewer's own opinion
     * input.
     */
    @BindView(R.id.quesDesView_onlyShow)
    QuestionDescriptionViews mQuestionDescriptionViews;


    @BindView(R.id.node_apply_detail_record)
    TextView mTvRecord;
    @BindView(R.id.node_apply_agree)
    RadioButton mRbAgree;
    @BindView(R.id.node_apply_disagree)
    RadioButton mRbDisagree;
    @BindView(R.id.node_apply_reject)
    RadioButton mRbReject;

    /**
     * Shown on disagree or reject only when the node has neither the extension flag nor the
     * replace-person flag set, that is, for completion applications.
     */
    @BindView(R.id.node_apply_linear_unqualified)
    RelativeLayout mRelativeUnqualified;
    @BindView(R.id.node_apply_cb_recycler)
    RecyclerView mCbRecycler;

    @BindView(R.id.node_apply_linear_scroll)
    ScrollView nodeApplyRelativeScroll;

    /**
     * Shown on reject only when mProcesses is non-empty. Agree and disagree hide it again.
     */
    @BindView(R.id.node_apply_relative_refuse)
    RelativeLayout mRelativeRefuse;
    /**
     * Gates mTvAsk. Unchecking it discards every chosen ask and resets mReasons to an empty
     * Reasons.
     */
    @BindView(R.id.node_apply_cb_ask)
    CheckBox mCbAsk;
    @BindView(R.id.node_apply_add_ask)
    TextView mTvAsk;
    @BindView(R.id.node_apply_cb_lower)
    CheckBox mCbLower;
    @BindView(R.id.node_apply_add_lower)
    TextView mTvLower;


    @BindView(R.id.node_apply_ask_remark)
    LinearLayout mNodeAskLinear;
    @BindView(R.id.node_apply_node_remark)
    LinearLayout mNodeNodeLinear;
    /**
     * Holds the reviewer's opinion. The right-button handler reads its descEt child into mOpinion.
     */
    @BindView(R.id.node_apply_detail_opinion)
    QuestionDescriptionViews mQuestionDescriptionView;

    @BindView(R.id.node_apply_linear_root)
    RelativeLayout nodeApplyRelativeRoot;

    /**
     * Counter text that the TextWatchMaxLengthListener set up in initView updates for mDescEt,
     * which is capped at 200 characters.
     */
    @BindView(R.id.descNum)
    TextView mDescNum;

    @BindView(R.id.descEt)
    EditText mDescEt;

    @BindView(R.id.node_apply_relative)
    RelativeLayout mRadioRelative;
    /**
     * Container that initAskRemark rebuilds with one remark row per chosen ask.
     * nodeApplyAskCompTitle is shown only while it has entries.
     */
    @BindView(R.id.node_apply_ask_comp)
    LinearLayout nodeApplyAskComp;
    @BindView(R.id.node_apply_ask_comp_title)
    TextView nodeApplyAskCompTitle;

    /**
     * Row for the requested extension days. The "load_success" case makes it visible only when
     * extension_flag is "1".
     */
    @BindView(R.id.node_apply_detail_linear)
    LinearLayout nodeApplyDayLinear;
    @BindView(R.id.node_apply_detail_day)
    TextView nodeApplyDay;

    //单选框选了换人需要是哪一个人
    @BindView(R.id.change_person_view)
    ChoosePersonView choosePersonView;

    /**
     * Kept in step with the checkboxes of mAuditAdapter: a checked entry is appended and an
     * unchecked one is removed with ArrayList.remove, which drops only the first equal element.
     */
    public ArrayList<Re_audit_stream_nodes> mReAuditList = new ArrayList<Re_audit_stream_nodes>();
    /**
     * Lower nodes marked unqualified. It is replaced by the list returned from
     * NodeUnqualifiedLowerActivity, is passed back to that activity when it is reopened, and is
     * cleared when mCbLower is unchecked.
     */
    private ArrayList<Modified_nodes> mNodesList = new ArrayList<>();
    /**
     * Stays null until mCbAsk is unchecked or the ask screen returns. It is sent as the "mAskList"
     * extra, so the first open of the ask screen can pass null.
     */
    private Reasons mReasons;
    /**
     * Navigation bar. Its left button asks for confirmation before closing, and its right button
     * submits the audit.
     */
    @BindView(2131297924)
    MyNavView mMyNavView;
    /**
     * 节点基础信息
     */
    private GetTaskNodeByIdModel mNodeModel;

    private String mTaskNodeId;
    private String mTaskId;
    private NodeApplyDetailViewModel mViewModel;
    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on them only when the
     * result code is RESULT_OK.
     */
    public static final int NODE_LOWER_REQUEST = 49;
    public static final int NODE_ASK_REQUEST = 50;
    /**
     * Defaults to false when the extra is missing. Only when it is true does agreeing to a
     * replace-person application require a chosen person.
     */
    private boolean is_last_audit_step;
    private TaskAuditBottomViewModel mBottomViewModel;
    private TaskAuditBottomAdapter mBottomAdapter;

    @BindView(R.id.node_audit_dragBV)
    DragBottomView mDragBottomView;

    private TaskAuditTopViewModel mTopViewModel;
    private TaskAuditTopAdapter mTopAdapter;
    /**
     * Launch type. In the ROUTING_CONTROL_NULL dialog, "1" sends mTaskNodeId onward under
     * "task_id" and anything else sends it under "task_node_id". Because initView calls
     * mType.equals, the extra must be present.
     */
    private String mType;
    private NodeReAuditAdapter mAuditAdapter;
    /**
     * Audit processes from the "INIT_AUDIT_SUCCESS" case. Whether it is empty decides if rejecting
     * shows the refuse section.
     */
    private ArrayList<Audit_process> mProcesses;
    /**
     * Opinion text captured at the last right-button press. The "DATA_PERSON" resubmission reuses
     * it.
     */
    private String mOpinion;
    /**
     * Starts as an empty instance, so a submission before "INIT_DATA_SUCCESS" arrives reads
     * apply_extension_days from that empty object. The callback later replaces it with the
     * applicant's process.
     */
    private Audit_process mCurrentAuditProcess = new Audit_process();
    /**
     * Resubmission counter passed as addAuditResult's second argument. A direct submission passes
     * 0, and each "DATA_PERSON" answer increments the counter first, so the first retry sends 1
     * and the second sends 2.
     */
    private int count = 0;
    private String application_type;
    private String project_id;
    private String routing_control_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_apply_detail);
        MyLog.getCassName();
        // Must run before any bound view is used; the code below uses mDragBottomView right away.
        ButterKnife.bind(this);
        // Registration lets both onEvent handlers receive posts. onDestroy balances it with
        // unregister.
        EventBus.getDefault().register(this);
        // Neither launch method in this class puts this extra, so it stays false unless a caller
        // adds it.
        is_last_audit_step = getIntent().getBooleanExtra("is_last_audit_step", false);
        mTaskNodeId = getIntent().getStringExtra("task_node_id");
        // Only the Context launch overload supplies routing_control_id, and only the Activity
        // overload supplies task_id, so one of them is null depending on the entry path.
        routing_control_id = getIntent().getStringExtra("routing_control_id");
        mTaskId = getIntent().getStringExtra("task_id");
        application_type = getIntent().getStringExtra("application_type");
        project_id = getIntent().getStringExtra("project_id");
        mType = getIntent().getStringExtra("type");

        //配置
        mDragBottomView.getBottomRv().setLayoutManager(new LinearLayoutManager(this));
        // On "AUDIT_BOTTOM_LOAD_SCUESS" it calls dismiss(), refreshes the adapter built on
        // data_Array, and switches the drag view to its no-bottom layout when data_Array is empty.
        // Any other result is ignored.
        mBottomViewModel = new TaskAuditBottomViewModel((result, data) -> {
            switch (result) {
                case "AUDIT_BOTTOM_LOAD_SCUESS":
                    dismiss();
                    mBottomAdapter.notifyDataSetChanged();
                    if (CommonUtils.IsNull(mBottomViewModel.data_Array)) {
                        mDragBottomView.setNoBottom();
                    }
                    break;
            }
        }, NodeApplyDetailActivity.this);
        // Built after the view model so that mBottomViewModel.data_Array exists when it is handed
        // to the adapter.
        mBottomAdapter = new TaskAuditBottomAdapter(NodeApplyDetailActivity.this, mBottomViewModel.data_Array);
        mDragBottomView.getBottomRv().setAdapter(mBottomAdapter);


        // Top loading chains into bottom loading. "AUDIT_TOP_LOAD_SCUESS" requests the node list
        // with a fresh empty list. "AUDIT_TOP_NODE_LIST_SCUESS" refreshes the top adapter and
        // passes the returned list with mNodeModel.completion_ask to the bottom view model, so
        // mNodeModel must already be loaded by then.
        mTopViewModel = new TaskAuditTopViewModel((result, data) -> {
            switch (result) {
                case "AUDIT_TOP_LOAD_SCUESS":
                    ArrayList mList = new ArrayList<>();
                    mTopViewModel.getNodesByTaskNodeIdTop(mTaskNodeId, mList, mTaskId);
                    break;
                case "AUDIT_TOP_NODE_LIST_SCUESS":
                    List list = (List) data;
                    mTopAdapter.notifyDataSetChanged(mViewModel.data_Array);
                    mBottomViewModel.initData(mNodeModel.completion_ask, list);
                    break;
            }
        }, NodeApplyDetailActivity.this);
        mDragBottomView.getTopRv().setLayoutManager(new LinearLayoutManager(this));
        mTopAdapter = new TaskAuditTopAdapter(NodeApplyDetailActivity.this, mTopViewModel.data_Array, mType);
        mDragBottomView.getTopRv().setAdapter(mTopAdapter);
        // Mirrors the drag view's expand and collapse state into the top adapter's show flag.
        mDragBottomView.setOnTopStateListener(new DragBottomView.TopState() {
            @Override
            public void beHide() {
                mTopAdapter.isShow(false);
            }

            @Override
            public void beShow() {
                mTopAdapter.isShow(true);
            }
        });


        // Runs last because its callbacks use mTopViewModel, mTopAdapter and mBottomViewModel,
        // which are created above.
        initView();
    }

    /**
     * Sets up the opinion input and navigation, creates mViewModel with its result switch, wires
     * the radio buttons, checkboxes and keyboard dismissal, and then triggers the first load. The
     * retry hook is registered before that load.
     */
    private void initView() {
        //标题
        if (mType.equals("1")) {
            mMyNavView.setTitle("审核");
        } else {
            mMyNavView.setTitle("审核");
        }


        mCbRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Fixes the opinion box at 80dp, converted to pixels for the current screen density.
        mDescEt.setHeight(DensityUtils.dp2px(this, 80));

        TextWatchMaxLengthListener textWatchMaxLengthListener = new TextWatchMaxLengthListener(mDescEt, 200, notice -> {
            mDescNum.setText(notice);
        }, NodeApplyDetailActivity.this);

        mDescEt.addTextChangedListener(textWatchMaxLengthListener);


        mMyNavView.menuClick(new MyNavClickDelegate() {

            @Override
            public void leftClick(View view, int positon) {
                // Same path as the system back button: a confirmation dialog instead of an
                // immediate finish.
                showFinishDialog();
            }

            @Override
            public void rightClick(View view, int positon) {
                // The raw text is kept in mOpinion only for the "DATA_PERSON" retry. The
                // submission below passes mTopAdapter.getOpinion() instead.
                EditText mEditText = (EditText) mQuestionDescriptionView.getView(R.id.descEt);
                mOpinion = mEditText.getText().toString();

                // Only "agree", "disagree" and "reject" lead to a call. Any other value returned
                // by getCheck submits nothing.
                String isCheck = mTopAdapter.getCheck();
                if (isCheck.equals("agree")) {
                    // Application type "3" (replace-person) sends the chosen person's id, name and
                    // position id. Other types send three empty strings.
                    if ("3".equals(getApplicationType())) {
                        // On the last audit step, agreeing to a replacement needs a chosen person.
                        // Without one it shows the failure notice and returns before anything is
                        // submitted.
                        if (TextUtils.isEmpty(mNodeModel.replace_person_info.replace_person_id) && is_last_audit_step) {
                            showFail("请选择调换的人");
                            return;
                        }
                        // Agree uses the short overload with count 0 and no reasons, nodes or
                        // re-audit list.
                        mViewModel.addAuditResult(mTopAdapter.getOpinion(), 0, getApplicationType(),
                                mCurrentAuditProcess.apply_extension_days,
                                mNodeModel.replace_person_info.replace_person_id,
                                mNodeModel.replace_person_info.replace_person_name,
                                mNodeModel.replace_person_info.replace_person_position_id);
                    } else {
                        mViewModel.addAuditResult(mTopAdapter.getOpinion(), 0, getApplicationType(),
                                mCurrentAuditProcess.apply_extension_days, "", "", "");
                    }
                } else if (isCheck.equals("disagree")) {
                    if ("3".equals(getApplicationType())) {

                        // Disagree adds the top adapter's reasons and node list to the submission.
                        mViewModel.addAuditResult(mTopAdapter.getOpinion(),
                                mTopAdapter.getReasons(), mTopAdapter.getNodesList(),
                                getApplicationType(), mCurrentAuditProcess.apply_extension_days,
                                mNodeModel.replace_person_info.replace_person_id,
                                mNodeModel.replace_person_info.replace_person_name,
                                mNodeModel.replace_person_info.replace_person_position_id);
                    } else {

                        mViewModel.addAuditResult(mTopAdapter.getOpinion(),
                                mTopAdapter.getReasons(), mTopAdapter.getNodesList(),
                                getApplicationType(), mCurrentAuditProcess.apply_extension_days, "", "", "");
                    }
                } else if (isCheck.equals("reject")) {
                    if ("3".equals(getApplicationType())) {

                        // Reject adds the top adapter's re-audit list on top of the disagree
                        // arguments.
                        mViewModel.addAuditResult(mTopAdapter.getOpinion(),
                                mTopAdapter.getReasons(), mTopAdapter.getNodesList(),
                                mTopAdapter.getReAuditList(),
                                getApplicationType(), mCurrentAuditProcess.apply_extension_days,
                                mNodeModel.replace_person_info.replace_person_id,
                                mNodeModel.replace_person_info.replace_person_name,
                                mNodeModel.replace_person_info.replace_person_position_id);
                    } else {
                        mViewModel.addAuditResult(mTopAdapter.getOpinion(),
                                mTopAdapter.getReasons(), mTopAdapter.getNodesList(),
                                mTopAdapter.getReAuditList(),
                                getApplicationType(), mCurrentAuditProcess.apply_extension_days, "", "", "");
                    }
                }
            }

        });

        //数据绑定
        mViewModel = new NodeApplyDetailViewModel((result, data) -> {
            // The cases below that read mNodeModel assume that "load_success" has already stored
            // it. Unknown result keys fall through without effect.
            switch (result) {
                case "load_failure":
                    // Passes code 0 to the exception view helper, whose retry callback registered
                    // at the end of initView repeats queryTaskRoutingControlId.
                    mShowExceptionUIHelper.refreshUI(0);
                    break;
                case "INIT_AUDIT_SUCCESS":
                    // The audit adapter is notified only when processes exist. The top view model
                    // is initialised either way, with the node, the current process and both
                    // flags.
                    mProcesses = (ArrayList<Audit_process>) data;
                    if (!CommonUtils.IsNull(mProcesses)) {
                        mAuditAdapter.notifyDataSetChanged();
                    }
                    mTopViewModel.initData(mNodeModel, mCurrentAuditProcess, mProcesses, mNodeModel.extension_flag, mNodeModel.replace_person_flag);
                    break;
                case "INIT_CORRECT_PERSONS_SUCCESS":
                    dismiss();
                    break;
                case "DATA_ERROR":
                    // Any data error closes the screen with no message shown here.
                    finish();
                    break;
                case "INIT_CHANGE_ROUTING_SUCCESS":
                    dismiss();
                    finish();
                    break;
                case "INIT_DATA_SUCCESS":
                    // If the applicant's process carries a replacement person id, the id and name
                    // are copied into mNodeModel.replace_person_info, which submission reads, and
                    // the person picker shows the name. The position id is not copied here.
                    mCurrentAuditProcess = (Audit_process) data;

                    if (mCurrentAuditProcess != null && mCurrentAuditProcess.replace_person_info != null && !TextUtils.isEmpty(mCurrentAuditProcess.replace_person_info.replace_person_id)) {
                        mNodeModel.replace_person_info.replace_person_id = mCurrentAuditProcess.replace_person_info.replace_person_id;
                        mNodeModel.replace_person_info.replace_person_name = mCurrentAuditProcess.replace_person_info.replace_person_name;
                        choosePersonView.setRightHint("");
                        choosePersonView.setRightText(mNodeModel.replace_person_info.replace_person_name);
                    }


                    mTvName.setText("申请人：" + mCurrentAuditProcess.submitter_name);
                    // Submit time is formatted as year.month.day hour:minute, for example
                    // 2024.03.05 14:30.
                    mTvTime.setText("申请时间：" + DateUtil.fromatSysData(mCurrentAuditProcess.submit_time, "yyyy.MM.dd HH:mm"));

                    // Extension days are shown only for application_type "2", which
                    // getApplicationType also returns for extension applications.
                    if (!TextUtils.isEmpty(mCurrentAuditProcess.application_type) && mCurrentAuditProcess.application_type.equals("2")) {
                        nodeApplyDay.setText(mCurrentAuditProcess.apply_extension_days);
                    }
                    // An empty submit_content is shown as "无" ("none") so the field never appears
                    // blank.
                    mTvOpinion.setText(TextUtils.isEmpty(mCurrentAuditProcess.submit_content) ? "无" : mCurrentAuditProcess.submit_content);
                    setOnlyReadMediaType(0, mQuestionDescriptionViews, mCurrentAuditProcess.submit_sounds, mCurrentAuditProcess.submit_photos);
                    break;
                case "load_success":
                    // Stores the node model that most handlers depend on. extension_flag is tested
                    // before replace_person_flag, the same order getApplicationType uses, so a
                    // node with both flags is treated as an extension.
                    mNodeModel = (GetTaskNodeByIdModel) data;
                    if ("1".equals(mNodeModel.extension_flag)) {
                        mMyNavView.setTitle("审核");
                        mTvTitle.setText("任务节点-申请延期");
                        // Extension applications cannot be rejected, only agreed or disagreed.
                        mRbReject.setVisibility(View.GONE);
                        nodeApplyDayLinear.setVisibility(View.VISIBLE);
                        choosePersonView.setVisibility(View.GONE);
                    } else if ("1".equals(mNodeModel.replace_person_flag)) {
                        mMyNavView.setTitle("审核");
                        mTvTitle.setText("任务节点-申请换人");
                        nodeApplyDayLinear.setVisibility(View.GONE);
                        // Shows the already-chosen person, or the choose-person hint when no id is
                        // set.
                        if (!TextUtils.isEmpty(mNodeModel.replace_person_info.replace_person_id)) {
                            choosePersonView.setRightHint("");
                            choosePersonView.setRightText(mNodeModel.replace_person_info.replace_person_name);
                        } else {
                            choosePersonView.setRightHint(getResources().getString(R.string.choose_person));
                            choosePersonView.setRightText("");
                        }
                        choosePersonView.setVisibility(View.VISIBLE);
                        // Tapping the right side of the picker opens the person search through
                        // applyChangePerson.
                        choosePersonView.setOnRightClick(new ChoosePersonView.OnRightClick() {
                            @Override
                            public void rightClick() {
                                applyChangePerson();
                            }
                        });
                    } else {
                        mTvTitle.setText("任务节点-申请完成");
                        nodeApplyDayLinear.setVisibility(View.GONE);
                        choosePersonView.setVisibility(View.GONE);
                        if (mType.equals("1")) {
                            mMyNavView.setTitle("审核");
                        } else {
                            mMyNavView.setTitle("审核");
                        }
                    }
                    mShowExceptionUIHelper.refreshUI(3);
                    mTvNode.setText(mNodeModel.name);
                    break;
                // Resubmits with the opinion saved at the last right-button press and the
                // incremented counter. It always uses the short overload, so reasons, nodes and
                // the re-audit list are not resent.
                case "DATA_PERSON":
                    dismiss();
                    count++;
                    if ("3".equals(getApplicationType())) {
                        mViewModel.addAuditResult(mOpinion, count, getApplicationType(), mCurrentAuditProcess.apply_extension_days,
                                mNodeModel.replace_person_info.replace_person_id,
                                mNodeModel.replace_person_info.replace_person_name,
                                mNodeModel.replace_person_info.replace_person_position_id);
                    } else {
                        mViewModel.addAuditResult(mOpinion, count,
                                getApplicationType(), mCurrentAuditProcess.apply_extension_days, "", "", "");
                    }
                    break;
                // Shows a dialog that cannot be cancelled. Its button opens NodeDetailActivity for
                // the same id and project, then closes this screen.
                case "ROUTING_CONTROL_NULL":
                    dismiss();
                    MyDialogViewSingle dialogViewSingle = new MyDialogViewSingle(NodeApplyDetailActivity.this) {
                        @Override
                        protected void onBottomClick() {
                            Intent intent = new Intent(NodeApplyDetailActivity.this, NodeDetailActivity.class);
                            if (NodeApplyDetailActivity.this.mType.equals("1")) {
                                intent.putExtra("task_id", NodeApplyDetailActivity.this.mTaskNodeId);
                                intent.putExtra("type", "1");
                            } else {
                                intent.putExtra("task_node_id", NodeApplyDetailActivity.this.mTaskNodeId);
                                intent.putExtra("type", "0");
                            }
                            intent.putExtra("project_id", NodeApplyDetailActivity.this.project_id);
                            NodeApplyDetailActivity.this.startActivity(intent);
                            NodeApplyDetailActivity.this.finish();
                        }
                    };
                    dialogViewSingle.setCancel(false);
                    dialogViewSingle.show();
                    dialogViewSingle.setButtonNotice("我知道了");
                    // When the launch extra application_type is "1", the message also says the
                    // application may have been withdrawn.
                    if (!TextUtils.isEmpty(application_type) && application_type.equals("1")) {
                        dialogViewSingle.setContent("该任务已完成审核/已撤销申请");
                    } else {
                        dialogViewSingle.setContent("该任务已完成审核");
                    }
                    break;

            }
        }, NodeApplyDetailActivity.this);
        //不合格的 最近几次审核记录
        mAuditAdapter = new NodeReAuditAdapter(NodeApplyDetailActivity.this, mViewModel.data_Array);
        // Lists the recent audit records that a reject can send back for re-audit.
        mCbRecycler.setAdapter(mAuditAdapter);
        mAuditAdapter.setOnAuditChecked((isCheck, streamBean) -> {
            if (isCheck) {
                mReAuditList.add(streamBean);
            } else {
                mReAuditList.remove(streamBean);
            }
        });

        // Each radio listener unchecks the other two, which keeps exactly one button checked. The
        // listeners of the buttons being unchecked run with checked false and do nothing.
        mRbAgree.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                mRelativeUnqualified.setVisibility(View.GONE);
                mRelativeRefuse.setVisibility(View.GONE);
                mRbDisagree.setChecked(false);
                mRbReject.setChecked(false);
            }
        });

        // Disagree shows the unqualified section only for completion applications and always hides
        // the refuse section.
        mRbDisagree.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                //判断申请延期
                if ("1".equals(mNodeModel.extension_flag) || "1".equals(mNodeModel.replace_person_flag)) {
                    mRelativeUnqualified.setVisibility(View.GONE);
                } else {
                    mRelativeUnqualified.setVisibility(View.VISIBLE);
                }
                mRelativeRefuse.setVisibility(View.GONE);
                mRbAgree.setChecked(false);
                mRbReject.setChecked(false);
            }
        });

        // Reject shows the refuse section only when earlier processes exist. When mProcesses is
        // empty, the section keeps whatever visibility it had before.
        mRbReject.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                if (!CommonUtils.IsNull(mProcesses)) {
                    mRelativeRefuse.setVisibility(View.VISIBLE);
                }
                if ("1".equals(mNodeModel.extension_flag) || "1".equals(mNodeModel.replace_person_flag)) {
                    mRelativeUnqualified.setVisibility(View.GONE);
                } else {
                    mRelativeUnqualified.setVisibility(View.VISIBLE);
                }
                mRbAgree.setChecked(false);
                mRbDisagree.setChecked(false);
            }
        });

        // Unchecking discards the chosen asks completely: rows removed, title hidden, link reset
        // and disabled, and a new empty Reasons pushed to the top adapter.
        mCbAsk.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                mTvAsk.setEnabled(true);
                mTvAsk.setTextColor(NodeApplyDetailActivity.this.getResources().getColor(R.color.TextBlue_2F48B7));
            } else {
                nodeApplyAskComp.removeAllViews();
                nodeApplyAskCompTitle.setVisibility(View.GONE);
                mTvAsk.setText("添加不合格的要求项");
                mReasons = new Reasons();
                mTopAdapter.setReason(mReasons);
                mTvAsk.setEnabled(false);
                mTvAsk.setTextColor(NodeApplyDetailActivity.this.getResources().getColor(R.color.TextBlue_332F48B7));
            }
        });

        // Unchecking removes the node rows, disables the link and clears mNodesList in place.
        mCbLower.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                mTvLower.setEnabled(true);
                mTvLower.setTextColor(NodeApplyDetailActivity.this.getResources().getColor(R.color.TextBlue_2F48B7));
            } else {
                mNodeNodeLinear.removeAllViews();
                mTvLower.setEnabled(false);
                mTvLower.setText("添加不合格的下级节点");
                mNodesList.clear();
                mTvLower.setTextColor(NodeApplyDetailActivity.this.getResources().getColor(R.color.TextBlue_332F48B7));
            }
        });

        // Hides the keyboard while the form is dragged. Returning false leaves the event to the
        // ScrollView so scrolling still works.
        nodeApplyRelativeScroll.setOnTouchListener((v1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                dismissSoftKeyboard();
            }
            return false;
        });

        //初始化显示界面
        initShowExceptionView(nodeApplyRelativeRoot, () -> {
            mViewModel.queryTaskRoutingControlId(mTaskNodeId, project_id, mType, routing_control_id);
        });
        // Initial load. Its results arrive in the mViewModel callback above.
        mViewModel.queryTaskRoutingControlId(mTaskNodeId, project_id, mType, routing_control_id);
    }

    /**
     * Handles the two add links, the node name and the record link. Each opens another screen with
     * mNodeModel fields, so the node must be loaded first.
     */
    @OnClick({R.id.node_apply_add_ask, R.id.node_apply_add_lower, R.id.node_apply_detail_node, R.id.node_apply_detail_record})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.node_apply_add_ask:
                intent.setClass(NodeApplyDetailActivity.this, NodeUnqualifiedAskActivity.class);
                // Sends the node's completion asks together with the current selection. The answer
                // returns under NODE_ASK_REQUEST.
                intent.putExtra("ask", (Serializable) mNodeModel.completion_ask);
                intent.putExtra("mAskList", mReasons);
                startActivityForResult(intent, NODE_ASK_REQUEST);
                break;
            case R.id.node_apply_add_lower:
                intent.setClass(NodeApplyDetailActivity.this, NodeUnqualifiedLowerActivity.class);
                intent.putExtra("task_node_id", mNodeModel.task_node_id);
                intent.putExtra("task_id", mNodeModel.task_id);
                // Sends the current selection so the lower-node screen can start from it. The
                // answer returns under NODE_LOWER_REQUEST.
                intent.putExtra("mNodesList", mNodesList);
                startActivityForResult(intent, NODE_LOWER_REQUEST);
                break;
            case R.id.node_apply_detail_node:
                intent.setClass(NodeApplyDetailActivity.this, NodeLowerDetailActivity.class);
                // Prefers task_node_id and falls back to task_id when it is empty. The detail
                // opens read-only.
                if (!TextUtils.isEmpty(mNodeModel.task_node_id)) {
                    intent.putExtra("task_node_id", mNodeModel.task_node_id);
                } else {
                    intent.putExtra("task_id", mNodeModel.task_id);
                }

                intent.putExtra("project_id", mNodeModel.project_id);
                intent.putExtra("type", mType);
                intent.putExtra("onlyRead", true);
                startActivity(intent);
                break;
            case R.id.node_apply_detail_record:
                // 只显示与当前申请同一次提交的审核记录
                List<Audit_process> list = new ArrayList<>();
                for (int i = 0; i < mNodeModel.audit_process.size(); i++) {
                    if (!TextUtils.isEmpty(mNodeModel.audit_process.get(i).submit_time) && !TextUtils.isEmpty(mCurrentAuditProcess.submit_time) && mNodeModel.audit_process.get(i).submit_time.equals(mCurrentAuditProcess.submit_time) && mNodeModel.audit_process.get(i).submitter_id.equals(mCurrentAuditProcess.submitter_id)) {
                        list.add(mNodeModel.audit_process.get(i));
                    }
                }
                intent.setClass(NodeApplyDetailActivity.this, NodeAuditActivity.class);
                intent.putExtra("audit_process", (Serializable) list);
                startActivity(intent);
                break;
        }
    }

    /**
     * Maps the node flags to the application type sent to the server: extension gives "2",
     * replace-person gives "3", otherwise "1". With both flags "1" the result is "2".
     */
    private String getApplicationType() {
        if ("1".equals(mNodeModel.extension_flag)) {
            return "2";
        } else if ("1".equals(mNodeModel.replace_person_flag)) {
            return "3";
        }
        return "1";
    }

    /**
     * Results other than RESULT_OK, and null data, leave the current selections unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case NODE_LOWER_REQUEST:
                        if (data != null) {
                            // The returned list replaces mNodesList. Rows are rebuilt only when it
                            // is non-empty, and the top adapter gets the new list in both cases.
                            mNodesList = (ArrayList<Modified_nodes>) data.getSerializableExtra("nodes_list");
                            if (CommonUtils.IsNull(mNodesList)) {
                                mTvLower.setText("添加不合格的下级节点");
                            } else {
                                mTvLower.setText("添加不合格的下级节点");
                                initNodeRemark(mNodesList);
                            }
                            mTopAdapter.setNodeList(mNodesList);
                        }
                        break;
                    case NODE_ASK_REQUEST:
                        if (data != null) {
                            // The returned Reasons replace mReasons. Rows are rebuilt only when
                            // mViewModel.dataSize reports entries, and the top adapter gets the
                            // new value in both cases.
                            mReasons = (Reasons) data.getSerializableExtra("ask_list");
                            if (mViewModel.dataSize(mReasons) != 0) {
                                mTvAsk.setText("添加不合格的要求项");
                                initAskRemark(mReasons);
                            } else {
                                mTvAsk.setText("添加不合格的要求项");
                            }
                            mTopAdapter.setReason(mReasons);
                        }
                        break;
                }
                break;
        }

    }

    /**
     * Rebuilds one row per completion ask. Each row's delete, remark toggle and text watcher
     * capture the row's index, so a delete removes that entry and rebuilds every row; without the
     * rebuild the remaining rows would keep stale indices. An empty or null list shows no rows and
     * hides the title.
     */
    private void initAskRemark(Reasons reasons) {
        nodeApplyAskComp.removeAllViews();
        if (!CommonUtils.IsNull(reasons.completion_ask)) {
            nodeApplyAskCompTitle.setVisibility(View.VISIBLE);
            for (int i = 0; i < reasons.completion_ask.size(); i++) {
                final int position = i;
                final View view = View.inflate(NodeApplyDetailActivity.this, R.layout.node_apply_remark, null);
                TextView content = view.findViewById(R.id.node_apply_remark_content);
                ImageView delete = view.findViewById(R.id.node_apply_remark_delete);
                TextView remark = view.findViewById(R.id.node_apply_remark_tv);
                EditText edtRemark = view.findViewById(R.id.node_apply_remark_edt);
                content.setText(reasons.completion_ask.get(position).name);
                delete.setOnClickListener(v -> {
                    reasons.completion_ask.remove(position);
                    initAskRemark(reasons);
                });
                remark.setOnClickListener(v -> {
                    // The label text itself holds the toggle state: "备注" (remark) opens the input,
                    // and "取消备注" (cancel remark) closes it and clears the opinion.
                    if (remark.getText().equals("备注")) {
                        remark.setText("取消备注");
                        // The keyboard request is posted so that focus is requested after the box
                        // has become visible.
                        edtRemark.setVisibility(View.VISIBLE);
                        //是否显示软键盘
                        remark.post(() -> showSoftInputFromWindow(edtRemark));

                    } else {
                        remark.setText("备注");
                        dismissSoftKeyboard();
                        edtRemark.setVisibility(View.GONE);
                        // Clearing the text also fires the watcher below. The explicit reset
                        // afterwards keeps the opinion empty either way.
                        edtRemark.setText("");
                        reasons.completion_ask.get(position).opinion = "";
                    }
                });
                nodeApplyAskComp.addView(view);
                edtRemark.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes the opinion into the ask at each edit, so the Reasons object
                        // already holds it at submission.
                        reasons.completion_ask.get(position).opinion = s.toString();
                    }
                });
            }
        } else {
            nodeApplyAskCompTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Same row pattern as initAskRemark, for lower nodes in mNodeNodeLinear and without a title
     * row. It mutates the list it is given, which is mNodesList.
     */
    private void initNodeRemark(ArrayList<Modified_nodes> nodesList) {
        mNodeNodeLinear.removeAllViews();
        for (int i = 0; i < nodesList.size(); i++) {
            final int position = i;
            final View view = View.inflate(NodeApplyDetailActivity.this, R.layout.node_apply_remark, null);
            TextView content = view.findViewById(R.id.node_apply_remark_content);
            ImageView delete = view.findViewById(R.id.node_apply_remark_delete);
            TextView remark = view.findViewById(R.id.node_apply_remark_tv);
            EditText edtRemark = view.findViewById(R.id.node_apply_remark_edt);
            content.setText(nodesList.get(i).task_node_name);
            delete.setOnClickListener(v -> {
                // Removes the entry from the caller's list and rebuilds, so the remaining rows get
                // fresh indices.
                nodesList.remove(position);
                initNodeRemark(nodesList);
            });
            remark.setOnClickListener(v -> {
                if (remark.getText().equals("备注")) {
                    remark.setText("取消备注");
                    edtRemark.setVisibility(View.VISIBLE);
                    //是否显示软键盘
                    remark.post(() -> showSoftInputFromWindow(edtRemark));

                } else {
                    remark.setText("备注");
                    dismissSoftKeyboard();
                    edtRemark.setText("");
                    edtRemark.setVisibility(View.GONE);
                    nodesList.get(position).opinion = "";
                }
            });
            mNodeNodeLinear.addView(view);
            edtRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each keystroke updates the node's opinion in the shared list.
                    nodesList.get(position).opinion = s.toString();
                }
            });
        }
    }

    /**
     * 启动此Activity
     *
     * @param activity     activity
     * @param task_node_id 任务ID
     */
    public static void launch(Activity activity, String task_node_id, String project_id, String type, String task_id, String application_type) {
        // Derives the "type" extra: "0" when task_node_id is non-empty and differs from task_id,
        // otherwise "1". For example, task_node_id "a" with task_id "a" gives "1", and with
        // task_id "b" gives "0".
        Intent intent = new Intent(activity, NodeApplyDetailActivity.class);
        intent.putExtra("task_node_id", task_node_id);
        intent.putExtra("task_id", task_id);
        intent.putExtra("project_id", project_id);
        intent.putExtra("application_type", application_type);
        if (!TextUtils.isEmpty(task_node_id) && !task_node_id.equals(task_id)) {
            intent.putExtra("type", "0");
        } else {
            intent.putExtra("type", "1");
        }
        activity.startActivity(intent);
    }

    /**
     * Launches with the given type and routing_control_id but no task_id. When isJPush is true it
     * adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
     * non-Activity Context.
     */
    public static void launch(Context activity, String task_node_id, String project_id, String type, String routing_control_id, String application_type, boolean isJPush) {
        Intent intent = new Intent(activity, NodeApplyDetailActivity.class);
        if (isJPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("task_node_id", task_node_id);
        intent.putExtra("project_id", project_id);
        intent.putExtra("routing_control_id", routing_control_id);
        intent.putExtra("type", type);
        intent.putExtra("application_type", application_type);
        activity.startActivity(intent);
    }

    /**
     * Closes the screen on the main thread whenever the node is reported invalid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskNodeInvalidEvent event) {
        finish();
    }

    /**
     * Only the enter code 772, the code applyChangePerson passes to the search screen, is handled.
     * The first child becomes the replacement person, and an empty child list clears the person
     * and restores the hint. The top view model is then re-initialised so it reflects the new
     * person.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        if (bean.enter == 772) {
            if (!CommonUtils.IsNull(bean.childBean)) {
                mNodeModel.replace_person_info.replace_person_id = bean.childBean.get(0).obj_id;
                mNodeModel.replace_person_info.replace_person_name = bean.childBean.get(0).obj_name;
                mNodeModel.replace_person_info.replace_person_position_id = bean.childBean.get(0).multiplePositionId;
                choosePersonView.setRightHint("");
            } else {
                mNodeModel.replace_person_info.replace_person_id = "";
                mNodeModel.replace_person_info.replace_person_name = "";
                mNodeModel.replace_person_info.replace_person_position_id = "";
                choosePersonView.setRightHint(getResources().getString(R.string.choose_person));
            }
            choosePersonView.setRightText(mNodeModel.replace_person_info.replace_person_name);
            mTopViewModel.initData(mNodeModel, mCurrentAuditProcess, mProcesses, mNodeModel.extension_flag, mNodeModel.replace_person_flag);
        }
    }

    /**
     * Unregisters before super.onDestroy so no event reaches the screen after it is torn down.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * edittext获取焦点并显示软键盘
     *
     * @param edittext
     */
    public void showSoftInputFromWindow(EditText edittext) {
        // Makes the box focusable in touch mode before requesting focus, so that showSoftInput has
        // a focused target.
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        edittext.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edittext, 0);
    }


    /**
     * Back goes through the same confirmation dialog as the navigation bar's left button.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    /**
     * Opens the person search for the replacement. It creates replace_person_info when it is
     * missing, so later reads and the event handler do not hit null.
     */
    public void applyChangePerson() {
        dismissSoftKeyboard();

        ChuanZhiBean bean = new ChuanZhiBean();
        if (mNodeModel.replace_person_info == null) {
            mNodeModel.replace_person_info = new ReplacePersonInfo();
        }
        // When a person is already chosen, the bean carries that id, name and position id, and
        // canEmpty is set to false.
        if (!TextUtils.isEmpty(mNodeModel.replace_person_info.replace_person_id)) {
            if (!TextUtils.isEmpty(mNodeModel.replace_person_info.replace_person_position_id)) {
                bean.multiplePositionId = mNodeModel.replace_person_info.replace_person_position_id;
            }
            bean.obj_id = mNodeModel.replace_person_info.replace_person_id;
            bean.obj_name = mNodeModel.replace_person_info.replace_person_name;
            // The bean adds itself to its own childBean list, so the current person is also its
            // only child entry.
            bean.childBean.add(bean);
            bean.canEmpty = false;
        }

        // taskNodeType follows mType. Any value other than "0" or "1" leaves the bean's default.
        if ("0".equals(mType)) {
            bean.taskNodeType = 0;
        } else if ("1".equals(mType)) {
            bean.taskNodeType = 1;
        }
        // Code 772 passed here is the code onEvent(ChuanZhiBean) checks to accept the answer.
        CommonSearchActivity.launch(this, false, false, project_id, 772, bean);
    }
}
