/*
 * Shows the detail screen of a task or task node, loads it through NodeDetailViewModel, and lets
 * the user fill in its completion asks (text, objects, photos, files), add remarks, apply for an
 * extension or a change of person, submit for audit, and delete or stop it. The launch methods put
 * the ids and a "0"/"1" type flag into the Intent; onCreate reads them and initView builds the
 * view model, whose callback receives string tags and updates buttons, banners and the list.
 * Adapter callbacks and onActivityResult share current_completion_ask and mCompletePosition. A
 * callback first records which ask is being edited; a picker or upload then changes that ask,
 * sends it with setTaskNodeAskFeedBack and refreshes only that row. EventBus events from other
 * screens trigger reloads or edits, so the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderExecuteBottomMenuRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_ImgSelActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject.ChoseObjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeletePicEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeleteRemarkEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.RefreshNodeEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Completion_Ask;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Obj_msg;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Remarks;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.ObservableForImage;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.FileRuleUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogThreebtnView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.RightSlidePopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeDetailViewModel;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//任务、节点详情
public class NodeDetailActivity extends BaseMultiMediaActivity {
    //图片
    private static final int REQUEST_CODE_PIC = 0x20;
    //任务节点中添加执行人
    private static final int REQUEST_CODE_ADD_EXECUTOR = 0x22;
    //任务节点添加备注
    private static final int REQUEST_CODE_ADD_REMARK = 0x23;
    //任务节点删除备注
    private static final int REQUEST_CODE_DELETE_REMARK = 0x24;

    /**
     * Top-level layout. Its global layout listener detects the soft keyboard, and the bottom
     * popups are shown against it.
     */
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Handed to initShowExceptionView, so the load and error states of the exception helper are
     * drawn over this layout.
     */
    @BindView(R.id.activity_node_detail_normal)
    RelativeLayout mNormalLayout;

    /**
     * Rows come from mViewModel.data_Array through NodeDetailAdapter; completion-ask rows start
     * right after the row at mViewModel.completeTitleItemPos.
     */
    @BindView(R.id.node_detail_recyclerview)
    public RecyclerView mRecyclerview;

    /**
     * Audit/complete button. Its visibility follows the submitAudit permission after each load and
     * after the permission answer.
     */
    @BindView(R.id.node_detail_button_commit)
    Button mButtonCommit;
    @BindView(R.id.node_detail_button_linear)
    RelativeLayout mLinearLayoutButton;
    /**
     * Toggles rl_bottomMenu, which holds the stop/delete items built by initMoreRecycler.
     */
    @BindView(R.id.node_detail_button_more)
    LinearLayout mButtonMore;

    @BindView(R.id.node_detail_iv_more)
    ImageView mIvMore;
    /**
     * Overlay behind the bottom menu; tapping it closes the menu and resets the arrow.
     */
    @BindView(R.id.rl_bottomMenu)
    RelativeLayout rl_bottomMenu;
    /**
     * Filled with the permitted stop/delete labels on every successful load.
     */
    @BindView(R.id.rv_bottomMenu)
    RecyclerView rv_bottomMenu;
    @BindView(R.id.node_detail_line)
    View mButtonLine;
    @BindView(R.id.node_detail_button_remark)
    LinearLayout mButtonTask;

    //申请中
    @BindView(R.id.rl_apply)
    RelativeLayout mRlApplyIng;
    /**
     * Shows which application is pending, as set in initHeadState.
     */
    @BindView(R.id.tv_apply_type)
    TextView mTvApplyIngType;
    /**
     * Withdraws the pending application, using application_type to choose the recallDelay
     * arguments.
     */
    @BindView(R.id.tv_cancel_apply)
    TextView mTvCancelApply;

    //申请
    @BindView(R.id.node_detail_button_apply)
    LinearLayout mLinearApplyDelay;
    /**
     * Entry for a new application; initApplyDelay hides it when neither application kind is
     * allowed.
     */
    @BindView(R.id.node_detail_tv_apply)
    TextView mTvApplyDelay;

    /**
     * Owns the loaded model (mModel), the permission checks and data_Array, which the adapter
     * shares; all network calls go through it and answer through the tag callback in initView.
     */
    private NodeDetailViewModel mViewModel;
    /**
     * Reused by showChangeSubmitPopup and showApplyPopup; each creates a new instance whose
     * dismiss listener closes the field's current value.
     */
    private SelectListPopupWindow mPopup;

    private RightSlidePopupWindow menuOther;
    private ArrayList<String> menuListOther;

    /**
     * Submit confirmation dialog. The no_data branch reads its edit text again when it retries the
     * audit-person query, so it must have been created by showSubmitDialog first.
     */
    private MyDialogView mCancleDialog;
    @BindView(R.id.myNav)
    MyNavView myNav;
    /**
     * Node id from the Intent; an empty value or one equal to task_id made launch mark the screen
     * as a task.
     */
    private String task_node_id;
    private String project_id;
    private String task_id;
    /**
     * Drives the title, the template rule for the more button, and the wording of the delete and
     * stop dialogs.
     */
    private String type;//0节点 1任务
    /**
     * Read from the Intent without a default, so it is null when the caller did not put it; it is
     * only forwarded to getTaskNodeById.
     */
    private String complete_set;//节点详情completion_set状态
    /**
     * Keyboard state kept between layout callbacks, so the feedback save runs once per hide, not
     * on every layout pass.
     */
    private boolean isSoftShow;
    private NodeDetailAdapter mNodeDetailAdapter;

    /**
     * Glide-backed loader handed to the image selector config in addPic.
     */
    private ImageLoader loader = (context, path, imageView) -> Glide.with(context).load(path).into(imageView);
    /**
     * Holds an empty model until load_success replaces it, so field access on mData works before
     * the first load.
     */
    private GetTaskNodeByIdModel mData = new GetTaskNodeByIdModel();
    /**
     * "2" for a pending extension and "3" for a pending change of person; read by the cancel
     * button and by showDialog.
     */
    private String application_type;//申请类型
    /**
     * Counts retries triggered by a true no_data answer; the count is passed as the second
     * argument of queryPersonsByAuditStreamId.
     */
    private int auditCount=0;
    /**
     * Set by initApplyDelay and read by showApplyPopup to decide which options to list.
     */
    private boolean isApplyExtension;//申请延期
    private boolean isApplyReplacePerson;//申请换人

    public ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
    public ArrayList<String> path_list = new ArrayList<>();

    //自己隐藏handler使用
    public Handler mHandler = new NodeDetailHandler(this);

    /**
     * Opens the screen from an Activity. memo_id is used as the node id and must not be null,
     * because equals is called on it before the emptiness check.
     */
    public static void launch(Activity fromActivity,String memo_id, String project_id, String task_id) {
        Intent intent = new Intent(fromActivity, NodeDetailActivity.class);
        intent.putExtra("task_node_id", memo_id);
        intent.putExtra("project_id", project_id);
        intent.putExtra("task_id", task_id);
        // Example: memo_id "A" with task_id "A" gives type "1"; memo_id "" gives "1"; memo_id "B"
        // with task_id "A" gives "0".
        if ((memo_id.equals(task_id)||(TextUtils.isEmpty(memo_id)))) {
            intent.putExtra("type", "1");//0节点 1任务
        } else {
            intent.putExtra("type", "0");//0节点 1任务
        }
        fromActivity.startActivity(intent);
    }

    /**
     * Same as the other launch but from any Context. When isNewTask is true,
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     */
    public static void launch(Context context, String task_node_id, String project_id, String task_id, String templet_node_id, boolean isNewTask) {
        Intent intent = new Intent(context, NodeDetailActivity.class);

        //如果不是在activity中启动,需要设置flag
        //isNewTask 从极光推送启动activity,需要新建activity
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("task_node_id", task_node_id);
        intent.putExtra("project_id", project_id);
        intent.putExtra("task_id", task_id);

        // Same type rule as the Activity overload: task_node_id equal to task_id, or empty, means
        // a task.
        if ((task_node_id.equals(task_id)||(TextUtils.isEmpty(task_node_id)))) {
            intent.putExtra("type", "1");//0节点 1任务
        } else {
            intent.putExtra("type", "0");//0节点 1任务
        }

        context.startActivity(intent);
    }

    /**
     * Views must be bound before initView reads them, and the EventBus registration here is paired
     * with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        task_node_id = getIntent().getStringExtra("task_node_id");
        project_id = getIntent().getStringExtra("project_id");
        task_id = getIntent().getStringExtra("task_id");
        // type is always put by both launch methods; initView calls equals on it, so a caller that
        // skips launch must supply it.
        type = getIntent().getStringExtra("type");
        complete_set = getIntent().getStringExtra("complete_set");
        initView();
    }

    private void initView() {

        if (type.equals("0")) {
            myNav.setTitle("任务节点详情");
        } else {
            myNav.setTitle("任务详情");
        }
        // Every async answer arrives here as a tag plus an untyped params object, whose cast
        // depends on the tag; unknown tags are ignored.
        mViewModel = new NodeDetailViewModel((tag, params) -> {
            switch (tag) {
                case "load_success":

                    // Hides the progress indicator shown while loading.
                    dismiss();
                    mData = (GetTaskNodeByIdModel) params;
                    // With submitAudit granted, all three inner branches make the button visible;
                    // they differ only in the action named in their comments. Without the
                    // permission it is hidden.
                    if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.submitAudit)) {
                        if (!CommonUtils.IsNull(mData.audit_stream)) {
                            mButtonCommit.setVisibility(View.VISIBLE);//有审核流，提交审核
                        } else {
                            if (mData.principal_person_id.equals(Constant.person_id))
                                mButtonCommit.setVisibility(View.VISIBLE);//负责人，提交完成
                            else{
                                    mButtonCommit.setVisibility(View.VISIBLE);//直接完成
                            }
                        }
                    } else {
                        mButtonCommit.setVisibility(View.GONE);//无按钮显示
                    }

                    //申请中显示
                    initHeadState();
                    //延期，转人
                    initApplyDelay();

                    // Called with 3 here and with 0 in load_failure; the helper was attached to
                    // mNormalLayout in initView.
                    mShowExceptionUIHelper.refreshUI(3);
                    // Redraws every row from data_Array, the list the adapter was built on.
                    mNodeDetailAdapter.notifyDataSetChanged();


                    // Example: type "1" with stopNode shows the button. A node ("0") that has
                    // task_templet_id set while Constant.appUpdateTaskTemplate is false hides it
                    // even with the permission.
                    if ((mViewModel.queryPermission(NodeDetailViewModel.Permisson.delPresentNode))||
                            (mViewModel.queryPermission(NodeDetailViewModel.Permisson.stopNode))) {
                        if (Constant.appUpdateTaskTemplate || (!type.equals("0")) || (TextUtils.isEmpty(mData.task_templet_id) && TextUtils.isEmpty(mData.task_templet_node_id))) {
                            mButtonMore.setVisibility(View.VISIBLE);
                        }else{
                            mButtonMore.setVisibility(View.GONE);
                        }
                    } else {
                        mButtonMore.setVisibility(View.GONE);
                    }

                    // Rebuilt after each load so the menu reflects the permissions of the data
                    // just received.
                    initMoreRecycler();

                    break;
                // params is a boolean. false shows a toast that there is no auditor; true retries
                // the audit-person query with the submit dialog's text and the next retry count.
                case "no_data":
                    dismiss();
                    //查询审核人员返回的flag
                    if(!(boolean)params){
                        ToastUtils.showMyToast("暂无审核人员");
                    }else{
                        auditCount++;
                        mViewModel.queryPersonsByAuditStreamId(mCancleDialog.getEditTextString(),auditCount,"1",null,null,"","","","");
                    }
                    break;
                case "load_failure":
                    // Switches the exception helper to its failure state; its retry calls
                    // getTaskNodeById with the same ids.
                    mShowExceptionUIHelper.refreshUI( 0);
                    break;
                case "RELOAD_DATA":
                    // Reload request from the view model, using the same ids and flags as the
                    // first load.
                    mViewModel.getTaskNodeById(task_node_id, project_id, task_id, type, complete_set);
                    break;
                // Writes the saved completion state into the ask recorded by the last adapter
                // callback, then refreshes only row mCompletePosition; both fields must still
                // point at that ask.
                case "SET_TASK_NODE_FEEDBACK_SUCCESS":
                    boolean is = (boolean) params;
                    current_completion_ask.state = is ? "1" : "0";
                    updateAdapter();
                    showSuccessWithStatus("保存成功");
                    break;
                // Permission answer. It repeats the more-button rule from load_success, sets the
                // commit button strictly from submitAudit, and only ever turns adapter editing on.
                case "TASK_NODE_PERMISSION_SUCCESS":
                    //操作权限加载完毕
                    if ((mViewModel.queryPermission(NodeDetailViewModel.Permisson.delPresentNode))||
                            (mViewModel.queryPermission(NodeDetailViewModel.Permisson.stopNode))) {
                        //流程节点有模板，config关闭,不显示更多，更多入口关闭
                        if (Constant.appUpdateTaskTemplate || (!type.equals("0")) || (TextUtils.isEmpty(mData.task_templet_id) && TextUtils.isEmpty(mData.task_templet_node_id))) {
                            mButtonMore.setVisibility(View.VISIBLE);
                        }else{
                            mButtonMore.setVisibility(View.GONE);
                        }
                    } else {
                        mButtonMore.setVisibility(View.GONE);
                    }

                    if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.submitAudit)){
                        mButtonCommit.setVisibility(View.VISIBLE);
                    }else{
                        mButtonCommit.setVisibility(View.GONE);
                    }

                    //有反馈权限时可编辑
                    if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.addFeedBack)){
                        mNodeDetailAdapter.setCanEdit(true);
                    }
                    break;

                // Answer to a batch save started with a button label. "commit" continues to the
                // submit dialog, and "back" closes the screen after the save.
                case "SET_TASK_NODE_FEEDBACK_SUCCESS_LIST":
                    String button = (String) params;
                    if ("commit".equals(button)){
                        if(!CommonUtils.IsNull(changedCompletionAskList)){
                            mNodeDetailAdapter.notifyDataSetChanged();
                        }
                        showSubmitDialog();
                    }else if("back".equals(button)){
                        if(!CommonUtils.IsNull(changedCompletionAskList)){
                            mNodeDetailAdapter.notifyDataSetChanged();
                        }
                        finish();
                    }
                    break;


                // The new remark is inserted at index 0, so mData.remarks stays newest-first for
                // the history screen.
                case "TASK_NODE_ADDREMARK_SUCCESS":
                    showSuccessWithStatus("提交成功");
                    Remarks remarks = (Remarks) params;
                    mData.remarks.add(0, remarks);
                    break;
                // params is the saved executor list; initData rebuilds the view model's rows from
                // the updated model.
                case "UPDATE_TASK_NODE_SUCCESS":
                    //修改执行人
                    List<Executers> executers = (List<Executers>) params;
                    mData.executers = executers;
                    //重新初始化数据
                    mViewModel.initData(mData);
                    break;
                // Stores the returned model and reloads at once, so load_success replaces mData
                // again with fresh data and permissions.
                case "TASK_NODE_COMPLETE_SET_SUCCESS":
                    mData = (GetTaskNodeByIdModel) params;
                    mViewModel.getTaskNodeById(task_node_id, project_id, task_id, type, complete_set);
                    break;
                // Posts RefreshNodeEvent so subscribed screens reload their lists, then closes
                // this detail screen.
                case "TASK_NODE_DELETE_SUCCESS":
                    dismiss();
                    EventBus.getDefault().post(new RefreshNodeEvent());
                    finish();
                    break;
                // Only hides progress; the screen stays open.
                case "TASK_NODE_DELETED":
                    dismiss();
                    break;
                // Same close-and-notify sequence as delete, after a stop succeeds.
                case "TASK_NODE_STOP_SUCCESS":
                    dismiss();
                    EventBus.getDefault().post(new RefreshNodeEvent());
                    finish();
                    break;
                // Same close-and-notify sequence for a successful routing addition.
                case "TASK_NODE_ADD_ROUTING_SUCCESS":
                    dismiss();
                    EventBus.getDefault().post(new RefreshNodeEvent());
                    finish();
                    break;

            }

        }, this);

        // 软键盘隐藏
        final float screenRate = 0.8f;
        // Full screen height in pixels, measured once when the view is initialised.
        float mScreenHeight = ScreenUtils.getScreenHeight(this);
        // Threshold at 80% of the height. Example: on a 2000 px screen the line is 1600; a visible
        // bottom of 1100 means the keyboard is up, and back at 2000 it is down.
        final float softHeight = mScreenHeight * screenRate;
        // Runs on every layout change of root and compares the visible window bottom with the
        // threshold.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int visibleBottom = rect.bottom;
                // Two-state switch: the shown state is entered when the bottom drops below the
                // threshold, and only the hide transition triggers a save.
                if (isSoftShow) {
                    if (visibleBottom > softHeight) {
                        isSoftShow = false;
                        LogUtils.e("shakjdjhds", "键盘收起啦");
                        // Saves completion_ask when the keyboard closes, and only when it has been
                        // set and the view model exists.
                        if (completion_ask != null && mViewModel!=null) {
                            mViewModel.setTaskNodeAskFeedBack(completion_ask);
                        }
                    }
                } else {
                    if (visibleBottom < softHeight) {
                        isSoftShow = true;
                    }
                }
            }
        });

        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                // Stops adapter downloads before the activity finishes.
                mNodeDetailAdapter.cancelDownload();
                finish();

            }

            @Override
            public void rightClick(View view, int position) {

                if (position == 6) {
                    //新建
                    showCreateNewPopup(view);
                } else if (position == 7) {
                    //其它
                    showOtherMenu(view);
                }
            }
        });

        // The adapter and the view model share data_Array, so changes made by the view model
        // appear after a notify.
        mNodeDetailAdapter = new NodeDetailAdapter(this, mViewModel.data_Array);
        mRecyclerview.setAdapter(mNodeDetailAdapter);
        // The retry action of the exception view repeats the first load with the same arguments.
        initShowExceptionView(mNormalLayout, () -> mViewModel.getTaskNodeById(task_node_id, project_id, task_id, type, complete_set));
        mViewModel.getTaskNodeById(task_node_id, project_id, task_id, type, complete_set);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, notifyItemChanged redraws an edited row in place without the
        // default change animation.
        mRecyclerview.setItemAnimator(null);


        mNodeDetailAdapter.setOnAddObjMsg(new NodeDetailAdapter.AddObjMsg() {
            @Override
            public void onAddObjMsg(String ask_id, int finalI) {
                mCompletePosition = finalI;
                // Maps an adapter position to a completion_ask index. Example: title row at 3 and
                // clicked row 5 gives index 5 - 3 - 1 = 1.
                current_completion_ask = mViewModel.mModel.completion_ask.get(finalI - mViewModel.completeTitleItemPos - 1);
                // Request code 260 is handled in onActivityResult, which adds the chosen objects
                // to this ask.
                ChoseObjectActivity.launch(NodeDetailActivity.this, 260, project_id, "2", true);
            }
        });
        mNodeDetailAdapter.setOnDelObjMsg((delI, ask_id, finalI) -> {
            mCompletePosition = finalI;
            current_completion_ask = mViewModel.mModel.completion_ask.get(finalI - mViewModel.completeTitleItemPos - 1);

            // Removes the object at list index delI, saves the whole ask and refreshes its row.
            current_completion_ask.ask.obj_msg.remove(delI);
            mViewModel.setTaskNodeAskFeedBack(current_completion_ask);
            updateAdapter();
        });
        mNodeDetailAdapter.setOnEditPic((size, ask_id, finalI) -> {
            mCompletePosition = finalI;
            current_completion_ask = mViewModel.mModel.completion_ask.get(finalI - mViewModel.completeTitleItemPos - 1);
            // size is the number of photos already on the ask; addPic allows 9 minus it.
            addPic(size);
        });
        //add文件
        mNodeDetailAdapter.setOnAddAttr((ask_id, finalI) -> {
            mCompletePosition = finalI;
            current_completion_ask = mViewModel.mModel.completion_ask.get(finalI - mViewModel.completeTitleItemPos - 1);
            Intent intent;
            // Opens the system content picker for any MIME type; CATEGORY_OPENABLE limits it to
            // openable items, and the result returns under 1003.
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//设置类型
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 1003);
        });
        //del文件
        mNodeDetailAdapter.setOnDelAttr((key, ask_id, finalI) -> {
            mCompletePosition = finalI;
            current_completion_ask = mViewModel.mModel.completion_ask.get(finalI - mViewModel.completeTitleItemPos - 1);
            // Removes the first attachment whose key matches and stops, so the shifted indexes are
            // not visited; the ask is saved even when no key matched.
            int count = current_completion_ask.ask.attachments.size();
            for (int i = 0; i < count; i++) {
                if (key.equals(current_completion_ask.ask.attachments.get(i).key)) {
                    current_completion_ask.ask.attachments.remove(i);
                    break;
                }
            }
            mViewModel.setTaskNodeAskFeedBack(current_completion_ask);
            updateAdapter();
        });
        //切换提交方式
        mNodeDetailAdapter.setChangeSubmitType(() -> showChangeSubmitPopup());
        //修改执行人
        mNodeDetailAdapter.setOnReviseExecutor((executers) -> {
            // Copies the current executors into a selection bean with ids, names and position ids,
            // so the search screen starts with them selected.
            ChuanZhiBean bean = new ChuanZhiBean();
            for (int i = 0; i < executers.size(); i++) {
                ChuanZhiBean childBean = new ChuanZhiBean();
                childBean.obj_id = executers.get(i).person_id;
                childBean.obj_name = executers.get(i).person_name;
                if (!TextUtils.isEmpty(executers.get(i).position_id)) {
                    childBean.multiplePositionId = executers.get(i).position_id;
                }
                bean.childBean.add(childBean);
            }
            // The chosen people come back through onEvent(ChuanZhiBean) with enter 773, not
            // through onActivityResult.
            CommonSearchActivity.launch(this, true, false, project_id, 773, bean);
        });
        //完成开关切换
        mNodeDetailAdapter.setOnCompletionChange((isCheck, ask_id, position) -> {
            // Records the ask before saving because a SET_TASK_NODE_FEEDBACK_SUCCESS answer writes
            // its boolean into current_completion_ask.state and refreshes row mCompletePosition.
            mCompletePosition = position;
            current_completion_ask = mViewModel.mModel.completion_ask.get(position - mViewModel.completeTitleItemPos - 1);
            mViewModel.setTaskNodeAskFeedBack(isCheck, current_completion_ask);
        });

    }

    /**
     * Works out which applications are allowed. An extension needs the permission, state "0", "2"
     * or "6", and a non-empty ask_end_time; a change of person needs only the permission and one
     * of those states.
     */
    private void initApplyDelay() {

        //延期
        if(mViewModel.queryPermission(NodeDetailViewModel.Permisson.applyExtension)) {
            // Example: state "2", empty ask_end_time, both permissions: extension false, change of
            // person true, so the apply entry shows with one option.
            if (("0".equals(mViewModel.mModel.state)||"2".equals(mViewModel.mModel.state)||"6".equals(mViewModel.mModel.state))&&
                    !TextUtils.isEmpty(mViewModel.mModel.ask_end_time)) {
                isApplyExtension=true;
            }else {
                isApplyExtension=false;
            }
        }else{
            isApplyExtension=false;
        }
        //换人
        if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.applyReplacePerson)){
            if ("0".equals(mViewModel.mModel.state)||"2".equals(mViewModel.mModel.state)||"6".equals(mViewModel.mModel.state)){
                isApplyReplacePerson=true;
            }else{
                isApplyReplacePerson=false;
            }
        }else{
            isApplyReplacePerson=false;
        }
        //申请下拉显示
        if (!isApplyExtension&&!isApplyReplacePerson){
            // Hidden only when both flags are false.
            mLinearApplyDelay.setVisibility(View.GONE);
        }else{
            mLinearApplyDelay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the pending-application banner. extension_flag is checked first, so when both flags
     * are "1" only the extension banner can appear.
     */
    private void initHeadState() {
        //申请的状态
        if ("1".equals(mData.extension_flag)) {
            //申请撤销
            if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.cancelExtension)) {
                // With the cancel permission but an empty ask_end_time, nothing in this branch
                // runs, so the banner and application_type stay as they were.
                if(!TextUtils.isEmpty(mViewModel.mModel.ask_end_time)) {
                application_type = "2";
                mTvApplyIngType.setText(getResources().getString(R.string.apply_delay));
                mRlApplyIng.setVisibility(View.VISIBLE);
            }
            }else{
                //该任务申请延期中
                mRlApplyIng.setVisibility(View.GONE);
            }
        } else if ("1".equals(mData.replace_person_flag)) {
            // A pending change of person shows the banner with type "3" only when the user may
            // cancel it; otherwise the banner is hidden.
            if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.cancelReplacePerson)) {
                //换人中
            application_type = "3";
            mTvApplyIngType.setText(getResources().getString(R.string.change_person_ing));
            mRlApplyIng.setVisibility(View.VISIBLE);
        }
            else{
                mRlApplyIng.setVisibility(View.GONE);
            }
        } else {
            //什么都不显示的情况
            mRlApplyIng.setVisibility(View.GONE);
        }
    }

    /**
     * 提交*/
    private void showChangeSubmitPopup() {

        // The popup opens only when at least one mode is permitted. Example: only autoComplete
        // gives the single option 自动完成.
        if(mViewModel.queryPermission(NodeDetailViewModel.Permisson.autoSubmit)||
                mViewModel.queryPermission(NodeDetailViewModel.Permisson.autoComplete)) {
            // The listener closes whichever popup mPopup currently holds.
            mPopup = new SelectListPopupWindow(this, v -> mPopup.dismiss());
            ArrayList<String> list = new ArrayList<>();

            if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.autoSubmit)){
                list.add("手动提交审核");
                list.add("自动提交审核");
            }
            if(mViewModel.queryPermission(NodeDetailViewModel.Permisson.autoComplete)) {
                list.add("自动完成");
            }

            // Hides the popup's extra button, title and bottom button, leaving only the list.
            mPopup.setBtn(false, "");
            mPopup.setTitle(false, "");
            mPopup.setBtnbottom(false, "");
            mPopup.setOnItemClickListener(position -> {
                // Sends the chosen label itself; a TASK_NODE_COMPLETE_SET_SUCCESS answer then
                // reloads the detail.
                mViewModel.updateCompleteSet(list.get(position));
            });
            mPopup.setList(list, "String");
            mPopup.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }

    /**
     * Only RESULT_OK results are handled; a cancelled picker changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    //选择文件完成
                    if (data != null) {
                        //判断是否从应用内部选择
                        if (!TextUtils.isEmpty(data.getStringExtra("path"))) {
                            // An in-app file picker returns a plain path extra; otherwise the path
                            // is resolved from the returned URI below.
                            String path = data.getStringExtra("path");
                            File file = new File(path);
                            // Only file names accepted by FileRuleUtils.conformityRule are
                            // uploaded; others show a failure message.
                            if(FileRuleUtils.conformityRule(file.getName())){
                                doAttrData(file);
                            }else{
                                showFail("文件格式不支持");
                            }
                        } else {
                            // An empty resolved path stops handling with a toast, since no File
                            // can be built.
                            String path = FileRuleUtils.getRealPathFromURI(this, data.getData());
                            if (TextUtils.isEmpty(path)) {
                                ToastUtils.showMyToast("文件格式不支持");
                                break;
                            }
                            File file = new File(path);
                            if(FileRuleUtils.conformityRule(file.getName())){
                                doAttrData(file);
                            }else{
                                ToastUtils.showMyToast("文件格式不支持");
                            }
                        }
                    }
                    break;
                case REQUEST_CODE_PIC:
                    //任务反馈选择图片完成
                    if (data != null) {
                        // Paths chosen in the image selector, compressed and uploaded by
                        // doPicDatas.
                        List<String> pathList = data.getStringArrayListExtra("result");
                        doPicDatas(pathList);
                    }
                    break;

                case REQUEST_CODE_ADD_REMARK:
                    //任务节点添加备注
                    dismissSoftKeyboard();
                    // The remark screen's description, photo list and attachments go to
                    // addTaskNodeRemark; a TASK_NODE_ADDREMARK_SUCCESS answer prepends the new
                    // remark.
                    String descriptionText = data.getStringExtra("description");
                    ArrayList<String> photosList = (ArrayList<String>) data.getSerializableExtra("photos");
                    ArrayList<Attachments> attachmentsList = (ArrayList<Attachments>) data.getSerializableExtra("attachments");
                    mViewModel.addTaskNodeRemark(descriptionText, photosList, attachmentsList);
                    break;

                case REQUEST_CODE_DELETE_REMARK:
                    //任务节点删除备注
                    //备注有添加和删除操作，所以从历史备注页面返回，仅更新数据
                    mData.remarks = (List<Remarks>) data.getSerializableExtra("remark");

                    break;
                case REQUEST_CODE_ADD_EXECUTOR:
                    //任务节点中添加执行人
                    List<Executers> executersList = (List<Executers>) data.getSerializableExtra("ExecutersList");

                    // Sends the returned executor list; an UPDATE_TASK_NODE_SUCCESS answer stores
                    // it and rebuilds the rows.
                    mViewModel.updateTaskNode(executersList);
                    break;
                // Objects chosen after onAddObjMsg. Each picked object is copied into an Obj_msg
                // and kept only if its obj_id is not already on current_completion_ask.
                case 260:
                    @SuppressWarnings("unchecked")
                    ArrayList<ChuanZhiBean> list = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                    if (!CommonUtils.IsNull(list)) {
                        //营造新的需要添加的数据
                        List<Obj_msg> add_objList=new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            Obj_msg obj_msg = new Obj_msg();
                            obj_msg.obj_id = list.get(i).obj_id;
                            obj_msg.obj_code = list.get(i).obj_code;
                            obj_msg.obj_name = list.get(i).obj_name;
                            obj_msg.obj_type = list.get(i).obj_type;
                            //判断是否可以加进去
                            boolean has=false;
                            // Example: existing objects [A, B] and picked [B, C] add only C; when
                            // every pick is a duplicate, nothing is saved or refreshed.
                            if (!CommonUtils.IsNull(current_completion_ask.ask.obj_msg)) {
                                for (int j = 0; j < current_completion_ask.ask.obj_msg.size(); j++) {
                                    if (current_completion_ask.ask.obj_msg.get(j).obj_id.equals(obj_msg.obj_id)) {
                                        has = true;
                                        break;
                                    }
                                }
                            }
                            if(!has){
                                add_objList.add(obj_msg);
                            }
                        }
                        if(!CommonUtils.IsNull(add_objList)) {
                            current_completion_ask.ask.obj_msg.addAll(add_objList);
                            mViewModel.setTaskNodeAskFeedBack(current_completion_ask);
                            updateAdapter();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one file through LocalDataOperation. The DEAL_IO_DATA step uploads and emits a
     * result, which returns as DEAL_DATA_NEXT and, on success, becomes a file attachment on
     * current_completion_ask.
     */
    private void doAttrData(File file) {
        LocalDataOperation.getInstance().dealLocalData(this, (tag, params) -> {
            switch (tag) {
                case "SHOW_DIALOG_IN_MAIN":
                    showWithStatus("加载中");
                    break;
                case "DEAL_IO_DATA":
                    ObservableEmitter<ObservableForImage> monitor = (ObservableEmitter<ObservableForImage>) params;
                        ObservableForImage date = new ObservableForImage();

                        //获取后缀名
                        date.fileName = file.getName();
                        // The extension is the text from the last dot, e.g. "report.pdf" gives
                        // ".pdf".
                        String extention = file.getName().substring(file.getName().lastIndexOf("."));
                        // The upload key joins Constant.project_id, the current millisecond time
                        // and the extension; the same key is stored on the attachment.
                        date.key = Constant.project_id + System.currentTimeMillis() + extention;
                        date.result = UploadImage.uploadFiles(file, API.IP.ServerImageUp + date.key);
                        monitor.onNext(date);
                    break;
                case "DEAL_DATA_NEXT":
                    dismiss();
                    ObservableForImage data1 = (ObservableForImage) params;
                    if (data1 != null) {
                        // An empty result or the 上传失败 text ends handling; progress was already
                        // dismissed above.
                        if (TextUtils.isEmpty(data1.result)) {
                            return;
                        }
                        if ("上传失败".equals(data1.result)) {
                            return;
                        } else {
                            String ResultStr = null;
                            try {

                                // The server reply is JSON, and only a "Result" value of "success"
                                // counts as uploaded; a parse failure leaves ResultStr null, which
                                // is treated as failure.
                                ResultStr = new JSONObject(data1.result).getString("Result");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(ResultStr) && ResultStr.equals("success")) {
                                // The attachment records type "file", the original file name and
                                // the upload key, then the ask is saved and its row refreshed.
                                Attachments attachments=new Attachments();
                                attachments.type="file";
                                attachments.name=data1.fileName;
                                attachments.key=data1.key;
                                current_completion_ask.ask.attachments.add(attachments);
                                mViewModel.setTaskNodeAskFeedBack(current_completion_ask);
                                updateAdapter();
                            } else {
                                LogUtils.e("params", "上传失败");
                            }
                        }
                    }

                    break;

                case "DEAL_DATA_ERROR":
                    dismiss();
                    break;
            }
        });
    }

    /**
     * Compresses and uploads each picked image, counts the results as they arrive, and after the
     * last one adds all successful keys to the ask with a single save.
     */
    private void doPicDatas(List<String> pathList) {
        List<String> uploadPathList = new ArrayList<>();
        // Kept in a one-element array because the lambda cannot assign a captured local.
        int[] doneCount = new int[1];

        LocalDataOperation.getInstance().dealLocalData(this, (tag, params) -> {
            switch (tag) {
                case "SHOW_DIALOG_IN_MAIN":
                    showWithStatus("加载中");
                    break;
                case "DEAL_IO_DATA":
                    ObservableEmitter<ObservableForImage> monitor = (ObservableEmitter<ObservableForImage>) params;
                    for (int i = 0; i < pathList.size(); i++) {
                        ObservableForImage date = new ObservableForImage();

                        //压缩文件
                        String path = PictureUtils.compressImage(pathList.get(i), getFilePath(), 100);
                        File file = new File(path);
                        // When compression yields no file, the item is still emitted with an empty
                        // result, so the count still reaches pathList.size().
                        if (file.exists()) {

                            // Each photo key joins the project id, the current millisecond time
                            // and ".png".
                            date.key = Constant.project_id + System.currentTimeMillis() + ".png";
                            date.result = UploadImage.uploadFiles(file, API.IP.ServerImageUp + date.key);
                        }
                        monitor.onNext(date);

                    }


                    break;
                case "DEAL_DATA_NEXT":

                    ObservableForImage data = (ObservableForImage) params;
                    if (data != null) {
                        // Every emitted item counts, whether or not it uploaded.
                        doneCount[0]++;

                        if (!TextUtils.isEmpty(data.result) && !data.result.equals("上传失败")) {
                            String ResultStr = null;
                            try {

                                ResultStr = new JSONObject(data.result).getString("Result");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(ResultStr) && ResultStr.equals("success")) {
                                uploadPathList.add(data.key);
                                LogUtils.e("uploadPathList.size()"+uploadPathList.size()+"pathList.size()"+pathList.size());
                            } else {
                                LogUtils.e("params", "上传失败");
                            }
                        }

                        // Example: 3 images with 2 successes; on the third result progress closes
                        // and 2 keys are added in one save. With 0 successes nothing is saved.
                        if(doneCount[0] == pathList.size()){
                            dismiss();
                            if (!uploadPathList.isEmpty()) {
                                LogUtils.e("上传了"+uploadPathList.size()+"张照片");
                                current_completion_ask.ask.photos.addAll(uploadPathList);
                                mViewModel.setTaskNodeAskFeedBack(current_completion_ask);
                                updateAdapter();
                            }
                        }
                    }

                    break;

                case "DEAL_DATA_ERROR":
                    dismiss();
                    break;


            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        // Only selections tagged 773, the value sent from setOnReviseExecutor, are handled; other
        // ChuanZhiBean posts are ignored.
        if (bean.enter == 773) {

            List<Executers> data = new ArrayList<>();
            for (int i = 0; i < bean.childBean.size(); i++) {
                Executers entity = new Executers();
                entity.person_id = bean.childBean.get(i).obj_id;
                entity.person_name = bean.childBean.get(i).obj_name;
                entity.position_id=bean.childBean.get(i).multiplePositionId;
                data.add(entity);
            }
            // Replaces the executor list with the selection, including each person's position id.
            mViewModel.updateTaskNode(data);
        }
    }
    /**
     * 其它菜单
     */
    private void showOtherMenu(View view) {
        // Rebuilt on each open. The parent entry appears only when parent_task_node_id is
        // non-empty and starts with "TKN", so the switch below matches on text instead of
        // position.
        menuListOther = new ArrayList<>();
        if (!TextUtils.isEmpty(mData.parent_task_node_id) && mData.parent_task_node_id.startsWith("TKN"))
            menuListOther.add("上级节点");
        menuListOther.add("下级节点");
        menuListOther.add("历史备注");
        menuListOther.add("申请记录");
        menuListOther.add("操作记录");
        menuOther = new RightSlidePopupWindow(NodeDetailActivity.this, menuListOther) {
            @Override
            protected void onItemClick(int position) {
                String item=menuListOther.get(position);
                switch (item){
                    case "上级节点"://上级节点
                        NodeLowerDetailActivity.launch(NodeDetailActivity.this, mData.parent_task_node_id, mData.project_id, mData.task_id, "1", true,"up");
                        break;
                    case "下级节点"://下级节点
                        NodeLowerListActivity.launch(NodeDetailActivity.this, task_node_id, mData.task_id, "NodeDetailActivity");
                        break;
                    case "历史备注"://历史备注
                        Intent intent = new Intent(NodeDetailActivity.this, NodeHistoryRemarkActivity.class);
                        // State "4" marks a deleted node here as well, and decides the isDelete
                        // flag passed to the history screen.
                        intent.putExtra("remarks", ((Serializable) mData.remarks));
                        intent.putExtra("project_id", project_id);
                        intent.putExtra("isDelete", mData.state.equals("4"));
                        // The history screen returns the edited remark list, which
                        // REQUEST_CODE_DELETE_REMARK stores in mData.remarks.
                        startActivityForResult(intent, REQUEST_CODE_DELETE_REMARK);
                        break;
                    case "审核记录":
                        NodeAuditActivity.launch(NodeDetailActivity.this, mData.audit_process, mData.project_id);
                        break;
                    case "操作记录":
                        NodeUpdateRecordActivity.launch(NodeDetailActivity.this, mData.update_infos);
                        break;
                    case "申请记录":
                        NodeProcessActivity.launch(NodeDetailActivity.this, mData.audit_process, type, mData.project_id);
                        break;
                }
            }
        };
        // A fresh window is created on every call, so this check sees that new instance.
        if (!menuOther.isShowing()) {
            menuOther.showAtLocation(myNav, Gravity.RIGHT, 0, 0);
        } else {
            menuOther.dismiss();
        }
    }

    @OnClick({R.id.node_detail_button_commit, R.id.node_detail_button_more,R.id.node_detail_button_remark,R.id.rl_bottomMenu,R.id.node_detail_button_apply,R.id.tv_cancel_apply})
    public void onViewClicked(View view) {

        // Drops taps that CommonUtils judges too close to the previous one.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.node_detail_button_remark://任务节点添加备注
                // A node in state "4" cannot take remarks.
                if(mData.state.equals("4")){//已删除节点不能添加备注
                    showErrorWithStatus("该节点已被删除");
                }else{
                    //任务节点添加备注
                    startActivityForResult(new Intent(this, NodeAddRemarkActivity.class), REQUEST_CODE_ADD_REMARK);
                }
                break;

            // A pending extension or change of person blocks a new application with a notice
            // dialog ("1" = cannot apply); otherwise the keyboard is closed and the options popup
            // opens.
            case R.id.node_detail_button_apply://申请
                //是否有申请延期 || 转人
                if (mData.extension_flag.equals("1")) {
                    //弹出已申请延期
                    showDialog("1");
                }else if ("1".equals(mData.replace_person_flag)){
                    showDialog("1");
                }else {
                    dismissSoftKeyboard();
                    showApplyPopup();
                }
                break;
            case R.id.tv_cancel_apply://申请中的状态显示
                // application_type comes from initHeadState. "2" withdraws the extension with
                // empty person fields, and "3" passes the stored replacement person's id, name and
                // position.
                if ("2".equals(application_type)) {
                    //撤销延期
                    mViewModel.recallDelay(application_type, "", "", "");
                } else if ("3".equals(application_type)) {
                    mViewModel.recallDelay(application_type, mData.replace_person_info.replace_person_id,
                            mData.replace_person_info.replace_person_name, mData.replace_person_info.replace_person_position_id);
                }
                break;
            case R.id.node_detail_button_commit://审核/完成
                // Pending applications block submission with the "2" notice. Otherwise unfinished
                // asks (state not "1") with user input are collected and saved before the submit
                // dialog.
                if (mData.extension_flag.equals("1")) {
                    //弹出已申请延期
                    showDialog("2");
                }else if ("1".equals(mData.replace_person_flag)){
                    showDialog("2");
                }
                //              添加完成与审核的校验
                else  {
                    if (!CommonUtils.IsNull(mData.completion_ask)) {
                        for (Completion_Ask ask : mData.completion_ask) {
                            // Example: items ["text", "photos"] with empty text and photos [k1] is
                            // collected; items ["text"] with empty text is not; an ask with an
                            // empty item list is always collected.
                            if (ask!=null&&!"1".equals(ask.state)) {
                                ArrayList<String> item = ask.item;
                                if (item.size() != 0) {
                                    boolean hasData = false;
                                    for (int i = 0; i < item.size(); i++) {
                                        if ("text".equals(item.get(i))) {
                                            if (!TextUtils.isEmpty(ask.ask.text)) {
                                                hasData = true;
                                            }
                                        } else if ("obj_msg".equals(item.get(i))) {
                                            if (!CommonUtils.IsNull(ask.ask.obj_msg)) {
                                                hasData = true;
                                            }
                                        } else if ("photos".equals(item.get(i))) {
                                            if (!CommonUtils.IsNull(ask.ask.photos)) {
                                                hasData = true;
                                            }
                                        } else if ("attachments".equals(item.get(i))) {
                                            if (!CommonUtils.IsNull(ask.ask.attachments)) {
                                                hasData = true;
                                            }
                                        }
                                        if (hasData) {
                                            changedCompletionAskList.add(ask);
                                            break;
                                        }
                                    }
                                } else {
                                    changedCompletionAskList.add(ask);
                                }
                            }
                        }
                        //有未保存的完成项，先保存再弹出提交框
                        if(!CommonUtils.IsNull(changedCompletionAskList)){
                            // Batch save labelled "commit"; the
                            // SET_TASK_NODE_FEEDBACK_SUCCESS_LIST branch opens the submit dialog
                            // after it.
                            mViewModel.setTaskNodeAskFeedBack("commit",changedCompletionAskList);
                        }else{
                            showSubmitDialog();
                        }
                    } else  {
                        showSubmitDialog();
                    }
                }

                break;

            case R.id.node_detail_button_more://更多菜单
                // Toggles the menu and turns the arrow 180 degrees while it is open.
                if (rl_bottomMenu.getVisibility()==View.VISIBLE){
                    rl_bottomMenu.setVisibility(View.GONE);
                    mIvMore.setRotation(0);
                }else{
                    rl_bottomMenu.setVisibility(View.VISIBLE);
                    mIvMore.setRotation(180);
                }
                break;
            case R.id.rl_bottomMenu://关闭更多菜单
                rl_bottomMenu.setVisibility(View.GONE);
                mIvMore.setRotation(0);
                break;

        }
    }

    //申请弹出框
    private void showApplyPopup() {
        // Lists the allowed application kinds. The click handler compares the label text, because
        // an option's position depends on which flags are true.
        mPopup = new SelectListPopupWindow(this,
                v -> mPopup.dismiss());
        ArrayList<String> list = new ArrayList<>();
        if (isApplyExtension) {
            list.add(getResources().getString(R.string.exec_option18));
        }
        if (isApplyReplacePerson){
            list.add(getResources().getString(R.string.exec_option15));
        }
        mPopup.setBtn(false, "");
        mPopup.setTitle(false, "");
        mPopup.setBtnbottom(false, "");
        mPopup.setOnItemClickListener((position) -> {
            // Example: with only the change of person allowed, position 0 is exec_option15 and
            // opens the substitution form.
            if(getResources().getString(R.string.exec_option18).equals(list.get(position))){
                //申请延期
                NodeApplyDelayActivity.launch(NodeDetailActivity.this, mViewModel.mModel, "applyForExtensions",type);
            }else if(getResources().getString(R.string.exec_option15).equals(list.get(position))){
                //申请换人
                NodeApplyDelayActivity.launch(NodeDetailActivity.this, mViewModel.mModel, "applyForSubstitutions",type);
            }
        });
        mPopup.setList(list, "String");
        mPopup.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //申请弹出框
    private void showDialog(String type) {
        // The parameter type shadows the field: "1" comes from the apply button and "2" from the
        // commit button, and it picks the content line, while application_type picks the info
        // line.
        MyDialogViewSingle myDialogView = new MyDialogViewSingle(this) {

            @Override
            protected void onBottomClick() {
                dismiss();
            }
        };
        myDialogView.setCancel(false);
        myDialogView.show();
        myDialogView.setButtonNotice("我知道了");
        if("2".equals(application_type)){
            myDialogView.setInfo("请先撤销申请延期");
        }else if("3".equals(application_type)){
            myDialogView.setInfo("请先撤销申请换人");
        }
        if("1".equals(type))
        {
            myDialogView.setContent("无法提交申请");
        }else {
            myDialogView.setContent("无法提交审核");
        }
    }


    //任务完成 审核弹出框
    private void showSubmitDialog() {
        // Assigned to the field before showing, because the no_data branch later reads this
        // dialog's edit text for its retry.
        mCancleDialog = new MyDialogView(this) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                dismiss();

                // First audit-person query, with count 0 and the note typed in the dialog; a
                // no_data answer may retry it.
                mViewModel.queryPersonsByAuditStreamId(mCancleDialog.getEditTextString(),0,"1",null,null,"","","","");

            }
        };
        mCancleDialog.show();
        mCancleDialog.setEditShow();
        mCancleDialog.setTitleText(false, "确定提交审核");
        mCancleDialog.setApproveText("提交");
        mCancleDialog.setRejectText("取消");
    }


    /**
     * 左下角更多菜单
     */
    private void initMoreRecycler() {
        // Labels are added in the order stop, delete, each only with its permission, and the click
        // switch matches by label; both type branches add the same label.
        ArrayList<String> list = new ArrayList<>();
        if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.stopNode)) {
            if (type.equals("0")) {
                list.add("终止");
            } else {
                list.add("终止");
            }

        }
        if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.delPresentNode)) {
            if (type.equals("0")) {
                list.add("删除");
            } else {
                list.add("删除");
            }
        }
        OrderExecuteBottomMenuRVAdapter adapter = new OrderExecuteBottomMenuRVAdapter(this, list);
        rv_bottomMenu.setLayoutManager(new LinearLayoutManager(this));
        rv_bottomMenu.setAdapter(adapter);
        // The menu closes and the arrow resets before the chosen confirmation dialog opens.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            rl_bottomMenu.setVisibility(View.GONE);
            mIvMore.setRotation(0);
            switch (list.get(position)){
                case "删除":
                    showDeleteTaskNodeDialog();
                    break;
                case "终止":
                    showStopTaskNodeDialog();
                    break;
            }
        });
    }

    /**
     * 【删除任务节点】弹出框
     */
    private void showDeleteTaskNodeDialog() {
        // Wording uses 节点 for type "0" and 任务 otherwise; confirming calls deleteTaskNodeById,
        // whose success closes the screen.
        AlertDialog alertDialog = new AlertDialog(this);
        String staff;
        if (type.equals("0")) {
            staff = "节点";
        } else {
            staff = "任务";
        }
        alertDialog.setShowData("删除" + staff, "删除后该" + staff + "内容将不能恢复");
        alertDialog.setCancleText("取消");
        alertDialog.setConfirmText("删除");
        alertDialog.show();

        //确认删除
        alertDialog.getTv_dialog_confirm().setOnClickListener(view -> {
            // The dialog is closed before the request, so a slow answer leaves no open dialog.
            alertDialog.dismiss();
            mViewModel.deleteTaskNodeById();
        });

        //取消
        alertDialog.getTv_dialog_cancle().setOnClickListener(view -> alertDialog.dismiss());
    }

    private void showStopTaskNodeDialog() {
        // Same wording rule as the delete dialog; confirming calls stopTaskNodeById, whose success
        // posts RefreshNodeEvent and closes the screen.
        AlertDialog alertDialog = new AlertDialog(this);
        String staff;
        if (type.equals("0")) {
            staff = "节点";
        } else {
            staff = "任务";
        }
        alertDialog.setShowData("终止" + staff, "当前" + staff + "尚未完成，终止后该" + staff + "将不能再继续操作");
        alertDialog.setCancleText("取消");
        alertDialog.setConfirmText("终止");
        alertDialog.show();

        //确认终止
        alertDialog.getTv_dialog_confirm().setOnClickListener(view -> {
            alertDialog.dismiss();
            mViewModel.stopTaskNodeById();
        });

        //取消
        alertDialog.getTv_dialog_cancle().setOnClickListener(view -> alertDialog.dismiss());
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshNodeEvent bus) {
        // Any RefreshNodeEvent reloads this screen with its original ids.
        mViewModel.getTaskNodeById(task_node_id, project_id, task_id, type, complete_set);
    }

    /**
     * 添加图片
     */
    public void addPic(int index) {
        // Multi-select picker with camera. The cap is 9 minus the photos already present, e.g. 4
        // existing allow 5 more.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 不记住已选图片
                .rememberSelected(false)
                // 确定按钮文字颜色
                .btnTextColor(Color.WHITE)
                .statusBarColor(getResources().getColor(R.color.BgBlue_2E3679))
                // 返回图标ResId
                .backResId(R.mipmap.nav_back)
                .title("选择图片")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.BgBlue_2E3679))
                .needCrop(false)
                .cropSize(1, 1, 200, 200)
                .needCamera(true)
                .maxNum (9 - index)
                .build();
        // Results return under REQUEST_CODE_PIC and go to doPicDatas.
        Repair_ImgSelActivity.startActivity(this, config, REQUEST_CODE_PIC);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteRemarkEvent bus) {
        String remarkId = bus.getRemarkId();
        // The view model returns the model with that remark removed, and it replaces mData.
        mData = mViewModel.updateTaskNodeRemark(mData, remarkId);
    }

    /**
     * The ask being edited. Every adapter callback and DeletePicEvent sets it before any picker,
     * upload or save that later reads it.
     */
    private Completion_Ask current_completion_ask;
    /**
     * Public; it is saved when the keyboard hides, and only while it is non-null.
     */
    public Completion_Ask completion_ask;
    /**
     * Asks with unsaved input gathered for a batch save. A non-empty list also makes the
     * batch-save answer refresh the whole adapter.
     */
    private List<Completion_Ask> changedCompletionAskList=new ArrayList<>();//修改的反馈记录
    /**
     * Adapter position of the edited ask, refreshed by updateAdapter.
     */
    private int mCompletePosition;
        @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePicEvent bus) {
            mCompletePosition=bus.getPosition();
            // Uses the same mapping as the adapter callbacks: position minus the title row minus
            // 1.
            current_completion_ask=mViewModel.mModel.completion_ask.get(mCompletePosition-mViewModel.completeTitleItemPos-1);
        String key = bus.getKey();

        // A photo is removed and saved only if the key is still present, so a repeated event
        // changes nothing.
        if(current_completion_ask.ask.photos.contains(key)){
            current_completion_ask.ask.photos.remove(key);
            mViewModel.setTaskNodeAskFeedBack(current_completion_ask);
            updateAdapter();
        }
    }

    @Override
    protected void onDestroy() {
        //注销订阅者
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 仅刷新当前编辑的一项
     */
    private void updateAdapter() {

        // Posting defers the notify to the next main-looper message, outside any layout pass the
        // caller may be in, and only the edited row is rebound.
        mRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                mNodeDetailAdapter.notifyItemChanged(mCompletePosition);
            }
        });
    }

    /**
     * Before leaving, collects unfinished asks that have input. If there are any, a three-button
     * dialog offers leaving, saving then leaving (batch "back"), or staying; with none it finishes
     * directly. Unlike the commit check, an ask with no items is never collected here.
     */
    private void showsingledialog() {
        //判断提交的信息
        if(!CommonUtils.IsNull(mData.completion_ask)){
            for (Completion_Ask ask : mData.completion_ask) {
                if (ask!=null&&!"1".equals(ask.state)) {
                    ArrayList<String> item = ask.item;
                    if (item.size() >= 0) {
                        boolean isUpdateCompletion = false;
                        for (int i = 0; i < item.size(); i++) {
                            if ("text".equals(item.get(i))) {
                                if (!TextUtils.isEmpty(ask.ask.text)) {
                                    isUpdateCompletion = true;
                                }
                            } else if ("obj_msg".equals(item.get(i))) {
                                if (!CommonUtils.IsNull(ask.ask.obj_msg)) {
                                    isUpdateCompletion = true;
                                }
                            } else if ("photos".equals(item.get(i))) {
                                if (!CommonUtils.IsNull(ask.ask.photos)) {
                                    isUpdateCompletion = true;
                                }
                            } else if ("attachments".equals(item.get(i))) {
                                if (!CommonUtils.IsNull(ask.ask.attachments)) {
                                    isUpdateCompletion = true;
                                }
                            }
                            if (isUpdateCompletion) {
                                break;
                            }
                        }
                        if (isUpdateCompletion) {
                            changedCompletionAskList.add(ask);
                        }
                    }
                }
            }
            if(!CommonUtils.IsNull(changedCompletionAskList)){
                // The back button of this dialog does nothing, so the dialog closes and the user
                // keeps editing.
                MyDialogThreebtnView threebtn = new MyDialogThreebtnView(this) {
                    @Override
                    protected void onDetailClick() {
                        finish();
                    }

                    @Override
                    protected void onBackClick() {

                    }

                    @Override
                    protected void onSureClick() {
                            // Labelled "back", so the batch-save answer finishes the activity
                            // after saving.
                            mViewModel.setTaskNodeAskFeedBack("back", changedCompletionAskList);
                    }

                };
                threebtn.show();
                threebtn.setTitleText(true, "有未保存的完成项");
                threebtn.setContentText("直接返回会丢失当前编辑的数据");
                threebtn.setDetailButtonText("离开");
                threebtn.setSureButtonText("保存后离开");
                threebtn.setBackButtonText("继续执行");
                threebtn.setCanceledOnTouchOutside(false);
            }else{
                finish();
            }
        }else{
            finish();
        }
    }

    /**
     * WeakReferenceHandler 内部静态类，外部类的弱引用
     */
    private static class NodeDetailHandler extends Handler {
        /**
         * Holds the activity weakly, so a pending message does not keep a finished activity in
         * memory.
         */
        WeakReference<NodeDetailActivity> weakReference;

        private NodeDetailHandler(NodeDetailActivity ac) {
            weakReference = new WeakReference<NodeDetailActivity>(ac);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NodeDetailActivity activity = weakReference.get();

            // Messages arriving after the activity is gone are ignored; message 0 dismisses the
            // progress indicator.
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        activity.dismiss();
                        break;
                }
            }
        }
    }


}
