/*
 * Shows the detail of one task or task node, loaded by NodeLowerDetailViewModel, which reports
 * each outcome back through a callback keyed by a string name that the activity switches on to
 * reload, update visibility or close. Intent extras decide mType ("1" for a task, "0" for a node)
 * and attribute ("up", "god" or "normal"), which change the title and which action buttons appear.
 * Stop and delete requests pass through confirmation dialogs to the view model. Remarks are added
 * and deleted through popups and activity results. A principal handover comes back as an EventBus
 * ChuanZhiBean. mModel stays null until the first load_success, and most click handlers read it
 * without a check.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderExecuteBottomMenuRVAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeLowerDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Remarks;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.RightSlidePopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeDetailViewModel;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.NodeLowerDetailViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下级节点详情
 */

public class NodeLowerDetailActivity extends BaseMultiMediaActivity {
    /**
     * Request code for NodeAddRemarkActivity; on RESULT_OK, onActivityResult passes the returned
     * description, photos and attachments to the view model.
     */
    public static final int REQUEST_CODE_ADD_REMARK = 48;
    /**
     * Request code for NodeHistoryRemarkActivity; on RESULT_OK, onActivityResult replaces
     * mModel.remarks with the list the history screen returns.
     */
    private static final int REQUEST_CODE_DELETE_REMARK = 49;

    @BindView(R.id.activity_node_detail_hide)
    ImageView mIvHide;
    @BindView(R.id.activity_node_detail_time)
    TextView mTvTime;
    @BindView(R.id.activity_node_detail_head_bg)
    RelativeLayout mRelativeHeadBg;
    @BindView(R.id.activity_node_detail_head)
    TextView mRelativeHead;
    @BindView(R.id.activity_node_detail_news)
    RelativeLayout mRelativeNews;
    @BindView(R.id.node_lower_detail_root)
    LinearLayout mRoot;
    @BindView(R.id.node_lower_detail_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.node_lower_button_relative)
    LinearLayout mLinearLayoutButton;
    @BindView(R.id.node_detail_god_ll)
    LinearLayout godLl;
    @BindView(R.id.god_stop)
    TextView godStop;
    @BindView(R.id.god_transfer)
    TextView godTransfer;
    @BindView(R.id.god_delete)
    TextView  godDelete;
    //更多
    @BindView(R.id.node_detail_button_more)
    LinearLayout mButtonMore;
    @BindView(R.id.rl_bottomMenu)
    RelativeLayout rl_bottomMenu;
    @BindView(R.id.rv_bottomMenu)
    RecyclerView rv_bottomMenu;
    @BindView(R.id.node_detail_iv_more)
    ImageView mIvMore;
    /**
     * Navigation bar; its rightClick callback in initView acts only on positions 6 and 7.
     */
    @BindView(R.id.menu_layout) MyNavView mMyNavView;

    private RightSlidePopupWindow menuOther;
    private NodeLowerDetailViewModel mViewModel;
    /**
     * Loaded detail; null until the view model's load_success callback assigns it, and replaced on
     * every reload.
     */
    private GetTaskNodeByIdModel mModel;
    private OrderExecuteBottomMenuRVAdapter mAdapter_bottom_menu;
    private NodeLowerDetailAdapter mAdapter;
    /**
     * Shared by every bottom popup; each show replaces it, and the dismiss lambdas read the field,
     * so they act on whichever popup was created last.
     */
    private SelectListPopupWindow mPopup;
    private int remarkPosition;// 点击的备注的位置
    private  String mTaskNodeId;
    private  String mTaskId;
    /**
     * "1" when the screen shows a task, "0" when it shows a node; derived in onCreate and used to
     * pick titles, labels and dialog text.
     */
    private  String mType;
    private boolean mOnlyRead;
    private String project_id;


    /**
     * Bean from the last accepted EventBus handover event; the HANDOVER_TASK_NODE_SINGLE_PERSON
     * callback reads its first child to update mModel.
     */
    private ChuanZhiBean chuanZhiBean;
    private ArrayList<String> menuListOther;
    /**
     * Screen mode from the intent: "up", "god" or "normal" (the default when empty); also copied
     * into the view model.
     */
    private String attribute = "";
    /**
     * Set on each load_success from the model's flags; the transfer popup offers reviewer
     * replacement only for "2" or "3".
     */
    private String application_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_lower_detail);
        // Views must be bound before onCreate touches mMyNavView or mLinearLayoutButton below.
        ButterKnife.bind(this);
        // Registers for onEvent; onDestroy unregisters, so the subscriber cannot outlive the
        // activity.
        EventBus.getDefault().register(this);
        MyLog.getCassName();
        mTaskNodeId = getIntent().getStringExtra("task_node_id");
        mTaskId = getIntent().getStringExtra("task_id");
        // With no node id, the task id is used instead, so the screen shows the task itself.
        if (TextUtils.isEmpty(mTaskNodeId)){
            mTaskNodeId = mTaskId;
        }
        project_id = getIntent().getStringExtra("project_id");
        attribute = getIntent().getStringExtra("attribute");

        // Example: task_node_id "TKN1" with task_id "T1" gives "0" (node). An empty node id is
        // replaced by the task id, the two ids then match, and the result is "1" (task).
        if (!TextUtils.isEmpty(mTaskNodeId) && !mTaskNodeId.equals(mTaskId)) {
            mType = "0";
        } else {
            mType = "1";
        }
        if (TextUtils.isEmpty(attribute)) {
            attribute = "normal";
        }
        if (attribute.equals("up")){
            mMyNavView.setTitle("上级节点详情");
        }else if (attribute.equals("god")){
            // In god mode the normal bottom buttons are hidden; the god action row is configured
            // later, in load_success.
            mLinearLayoutButton.setVisibility(View.GONE);
         }

        // Read before initView because the first fetch there passes mOnlyRead.
        mOnlyRead = getIntent().getBooleanExtra("onlyRead", false);
        initView();
    }

    private void initView() {
        maxAtta = 9;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //监听
        mMyNavView.menuClick(new MyNavClickDelegate() {
                                 @Override
                                 public void leftClick(View item, int postion) {
                                     // Stops the adapter's downloads before the screen closes.
                                     mAdapter.cancelDownload();
                                     finish();
                                 }

                                 @Override
                                 public void rightClick(View item, int postion) {
                                     // Position 6 opens the create-new popup and position 7 opens
                                     // the right slide-out menu; other positions do nothing.
                                     if (postion==6){ //新建
                                         showCreateNewPopup(item);
                                     }else if (postion==7){
                                         showOtherMenu(item);
                                     }



                                 }
                             }
        );
        if (mType.equals("1")){
            mMyNavView.setTitle("任务详情");
        }else{
            mMyNavView.setTitle("节点详情");
        }
        // Every view model outcome arrives here by name; the fetch, remark and delete successes
        // all re-request the detail with the same four arguments.
        mViewModel = new NodeLowerDetailViewModel((name, params) -> {
                switch (name) {
                    case "load_failure"://获取下级节点详情失败
                        mShowExceptionUIHelper.refreshUI(0); break;
                    case "load_success" ://获取下级节点详情成功
                        dismiss();
                        mModel = (GetTaskNodeByIdModel) params;
                        // The god row appears only if at least one of the three global permission
                        // flags is set. State "3" or "1" hides stop and transfer but keeps delete.
                        // State "4" hides the whole row.
                        if (attribute.equals("god")){
                            if (Constant.appTaskClose || Constant.appTaskDelete || Constant.appTaskDeliver) {
                                godLl.setVisibility(View.VISIBLE);
                            }else{
                                godLl.setVisibility(View.GONE);
                            }
                            if (mModel.state.equals("3")||mModel.state.equals("1")){
                                godStop.setVisibility(View.GONE);
                                godTransfer.setVisibility(View.GONE);
                            }else if (mModel.state.equals("4")){
                                godLl.setVisibility(View.GONE);
                            }

                        }
                        // extension_flag takes priority: a model with both flags "1" gets "2", one
                        // with only replace_person_flag gets "3", and any other gets "1".
                        if("1".equals(mModel.extension_flag)){
                            application_type = "2";
                        } else if ("1".equals(mModel.replace_person_flag)){
                            application_type = "3";
                        } else {
                            application_type = "1";
                        }
                        mAdapter.setProjectId(mModel.project_id);
                        mShowExceptionUIHelper.refreshUI(3);
                        // Custom adapter overload; it is told whether the model is in state "4",
                        // the state the remark button treats as deleted.
                        mAdapter.notifyDataSetChanged(mModel.state.equals("4"));
                        dismiss();
                        break;
                    case "RELOAD_DATA":// 获取下级节点详情
                        mViewModel.getTaskNodeById(mTaskNodeId,project_id,mType,mOnlyRead);
                        break;
                    case "TASK_NODE_ADDREMARK_SUCCESS"://添加备注成功
                        mViewModel.getTaskNodeById(mTaskNodeId,project_id,mType,mOnlyRead);
                        break;
                    case "LOAD_DELETE_SUCCESS":
                        mViewModel.getTaskNodeById(mTaskNodeId,project_id,mType,mOnlyRead);
                        break;
                    case "TASK_NODE_PERMISSION_SUCCESS"://获取权限成功
                        // The more button needs at least one of the delete or stop permissions.
                        // For a node (mType "0") it also needs the global appUpdateTaskTemplate
                        // flag; for a task it does not.
                        if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.delPresentNode) || mViewModel.queryPermission(NodeDetailViewModel.Permisson.stopNode)){
                            if (Constant.appUpdateTaskTemplate || !mType.equals("0")){
                                mButtonMore.setVisibility(View.VISIBLE);
                            }else{
                                mButtonMore.setVisibility(View.GONE);
                            }


                        }else {
                            mButtonMore.setVisibility(View.GONE);
                        }
                        // The bottom menu list is rebuilt on each permission response, so it
                        // always follows the current permissions.
                        initMoreRecycler();
                        break;
                    case "TASK_NODE_DELETED":
                        dismiss();
                        break;
                    case "TASK_NODE_STOP_SUCCESS"://终止任务节点 成功
                    case "TASK_NODE_DELETE_SUCCESS"://删除任务节点 成功
                        // A successful stop or delete closes the screen, because the item no
                        // longer accepts actions.
                        dismiss();
                        finish();
                        break;
                    case "HANDOVER_TASK_NODE_SINGLE_PERSON":
                        dismiss();
                        // Writes the newly chosen principal from the stored event bean into the
                        // local model, then initData rebuilds the list from it without a refetch.
                        mModel.principal_person_id = chuanZhiBean.childBean.get(0).obj_id;
                        mModel.principal_person_name = chuanZhiBean.childBean.get(0).obj_name;
                        mViewModel.initData(mModel);
                     break;
                }
        },this);
        // Set before the first fetch so the view model sees the screen mode from the start.
        mViewModel.attribute = attribute;
        // The adapter displays the view model's data_Array directly, so whatever the view model
        // puts there appears after a notify.
        mAdapter = new NodeLowerDetailAdapter(this, mViewModel.data_Array);
        // The adapter reports which remark the user wants to delete; the confirmation popup then
        // handles the request.
        mAdapter.setOnDeleteRemark((item, position) -> {
            remarkPosition = position;
            showDeletePopup(item);
        });
        mRecyclerView.setAdapter(mAdapter);
      //没内容时 监听
        initShowExceptionView(mRoot, () -> mViewModel.getTaskNodeById(mTaskNodeId,project_id,mType,mOnlyRead));
        mViewModel.getTaskNodeById(mTaskNodeId,project_id,mType,mOnlyRead);//获取数据，并获取权限响应
    }
    /**
     * 初始化底部更多布局
     */
    private void initMoreRecycler() {
        // Entries depend only on permissions: "终止" for stop and "删除" for delete, with the same
        // label for tasks and nodes. The dialogs they open word themselves by mType.
        ArrayList<String> list = new ArrayList<>();
        if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.stopNode)) {
            if (mType.equals("0")){
                list.add("终止");
            }else{
                list.add("终止");
            }
        }
        if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.delPresentNode)) {
            if (mType.equals("0")) {
                list.add("删除");
            } else {
                list.add("删除");
            }
        }
        //设置底部更多
        mAdapter_bottom_menu = new OrderExecuteBottomMenuRVAdapter(this, list);
        rv_bottomMenu.setLayoutManager(new LinearLayoutManager(this));
        rv_bottomMenu.setAdapter(mAdapter_bottom_menu);
        //底部更多列表的item点击事件
        mAdapter_bottom_menu.setOnItemClickListener((adapter, view, position) -> {
            //隐藏底部更多列表
            rl_bottomMenu.setVisibility(View.GONE);
            // Resets the arrow that onViewClicked rotates to 180 when the menu opens.
            mIvMore.setRotation(0);
            switch (list.get(position)) {
                case "终止":
                    showStopTaskNodeDialog();
                    break;
                case "删除":
                    showDeleteTaskNodeDialog();
                    break;
            }
        });
    }
    //删除备注的确认弹窗
    private void showDeletePopup(final Remarks item) {
        // Tapping the popup's dismiss area closes it through the shared mPopup field.
        mPopup = new SelectListPopupWindow(this, v -> mPopup.dismiss());
        ArrayList<String> list = new ArrayList<>();
        list.add("确认删除");
        list.add("取消");
        // The three calls below hide the popup's extra button, title and bottom button, leaving
        // only the two list entries.
        mPopup.setBtn(false, "");
        mPopup.setTitle(false, "");
        mPopup.setBtnbottom(false, "");
        mPopup.setOnItemClickListener(position -> {
            switch (list.get(position)) {
                case "取消":
                    mPopup.dismissImmediately();
                    break;
                case "确认删除":
                    // Sends the delete request for the tapped remark together with the screen's
                    // project id.
                    mViewModel.deleteRemarkById(item,project_id);
                    break;
            }
        });
        mPopup.setRedText(0);
        mPopup.setList(list, "String");
        // Every bottom popup here is anchored to the view with id root, placed at the bottom and
        // centred.
        mPopup.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * One handler for all eight clickable ids; each case below maps one id to its action.
     */
    @OnClick({R.id.activity_node_detail_hide,R.id.activity_node_detail_state,
            R.id.node_lower_button_remark,R.id.node_detail_button_more,R.id.rl_bottomMenu,
            R.id.god_transfer,R.id.god_stop,R.id.god_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_node_detail_hide:
                // Collapses the news banner and shows the header background in its place.
                mRelativeNews.setVisibility(View.GONE);
                mRelativeHeadBg.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_node_detail_state:
                Intent intent = new Intent(this, NodeReasonActivity.class);
                // Reads reasons from the first audit_process entry, so it needs a loaded model
                // with at least one entry.
                intent.putExtra("reasons", mModel.audit_process.get(0).reasons);
                intent.putExtra("project_id", mModel.project_id);
                startActivity(intent);
                break;
            case R.id.node_detail_button_more://更多
                //隐藏展示底部更多列表
                if (rl_bottomMenu.getVisibility() == View.VISIBLE) {
                    //隐藏
                    rl_bottomMenu.setVisibility(View.GONE);
                    mIvMore.setRotation(0);
                } else {
                    //显示
                    rl_bottomMenu.setVisibility(View.VISIBLE);
                    mIvMore.setRotation(180);
                }
                break;
            case R.id.rl_bottomMenu://点击遮罩收起底部更多列表
                rl_bottomMenu.setVisibility(View.GONE);
                mIvMore.setRotation(0);
                break;
            case R.id.node_lower_button_remark://添加备注
                // Remarks cannot be added in state "4"; the error text names a node or a task
                // according to mType.
                if (mModel.state.equals("4")){
                    if (mType.equals("0")){
                        showErrorWithStatus("该节点已被删除");
                    }else{
                        showErrorWithStatus("该任务已被删除");
                    }
                }else{
                    startActivityForResult(new Intent(this, NodeAddRemarkActivity.class), REQUEST_CODE_ADD_REMARK);
                }
                break;
            case R.id.god_stop://终止任务
                showStopTaskNodeDialog();
                break;
            case R.id.god_transfer:
                showTransferPopup();
                break;
            case R.id.god_delete:
                showDeleteTaskNodeDialog();
                break;
        }
    }
    //转交
    private void showTransferPopup() {
        mPopup = new SelectListPopupWindow(this, v -> mPopup.dismiss());
        final ArrayList<String> list = new ArrayList<>();
        // Changing the principal is always offered. Changing the reviewer is added in state "5",
        // or otherwise when application_type is "2" or "3". With no model loaded, only the
        // principal option appears.
        list.add(getResources().getString(R.string.change_principal));
        if (mModel != null) {
            if ("5".equals(mModel.state)) {
                list.add(getResources().getString(R.string.change_reviewer));
            } else {
                if ("2".equals(application_type) || "3".equals(application_type)) {
                    list.add(getResources().getString(R.string.change_reviewer));
                }
            }
        }
        mPopup.setBtn(false,"");
        mPopup.setTitle(false, "");
        mPopup.setBtnbottom(false, "");
        mPopup.setOnItemClickListener(position -> {
            if (getResources().getString(R.string.change_principal).equals(list.get(position))) {
                dismissSoftKeyboard();
                // The search bean is preloaded with the current principal as its own first child
                // and marked not emptyable; taskNodeType 1 means task handover and 0 means node
                // handover.
                ChuanZhiBean chuanZhiBeans = new ChuanZhiBean();
                if (!TextUtils.isEmpty(mModel.principal_person_id)) {
                    chuanZhiBeans.obj_id = mModel.principal_person_id;
                    chuanZhiBeans.obj_name = mModel.principal_person_name;
                    chuanZhiBeans.canEmpty = false;
                    chuanZhiBeans.childBean.add(chuanZhiBeans);
                }
                if ("1".equals(mType)){
                    // 任务转交
                    chuanZhiBeans.taskNodeType = 1;
                } else {
                    // 节点转交
                    chuanZhiBeans.taskNodeType = 0;
                }

                // Code 772 is the enter value that onEvent checks before acting on a returned
                // bean.
                CommonSearchActivity.launch(this, false, false, mModel.project_id, 772, chuanZhiBeans);
            } else if (getResources().getString(R.string.change_reviewer).equals(list.get(position))) {
                // Passes application_type on so the reviewer screen knows which kind of
                // application the change belongs to.
                TaskReplaceReviewerActivity.launch(this, mModel.task_node_id, mModel.task_id, mModel.project_id, application_type);
            }
        });
        mPopup.setList(list, "String");
        mPopup.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Delivered on the main thread because the handler touches the view model and, through its
     * callback, the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChuanZhiBean bean) {
        //切换节点负责人
        if (bean.enter == 772) {
            // Ignores beans with no selected children. Otherwise it keeps the bean for the
            // HANDOVER callback and asks the view model to move the item from the current
            // principal to the first selected person.
            if (!CommonUtils.IsNull(bean.childBean)) {
                chuanZhiBean = bean;
                mViewModel.handoverTaskNodeSinglePerson(mModel.principal_person_id, bean.childBean.get(0).obj_id);
            }
        }
    }

    //顶部更多弹出的pop
    private void showMorePopup() {
        mPopup = new SelectListPopupWindow(this, v -> mPopup.dismiss());
        ArrayList<String> list = new ArrayList<>();

        // Labels name a node or a task according to mType, and each is added only when its
        // permission is held.
        if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.stopNode)) {//停用
            if (mType.equals("0")){
                list.add("终止节点");
            }else{
                list.add("终止任务");
            }
        }
        if (mViewModel.queryPermission(NodeDetailViewModel.Permisson.delPresentNode)) {
            if (mType.equals("0")){
                list.add("删除节点");
            }else{
                list.add("删除任务");
            }
        }
        mPopup.setBtn(false,"");
        mPopup.setTitle(false, "");
        mPopup.setBtnbottom(false, "");
        mPopup.setOnItemClickListener(position -> {
            switch (list.get(position)) {
                case "终止节点":
                    showStopTaskNodeDialog();
                    break;
                case "删除节点":
                    showDeleteTaskNodeDialog();
                    break;
            }
        });
        mPopup.setList(list, "String");
        mPopup.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //弹出终止任务节点弹窗
    private void showStopTaskNodeDialog() {
        final AlertDialog dialog = new AlertDialog(this);
        // Title and warning text name a node or a task according to mType.
        dialog.setShowData( mType.equals("0") ? "终止节点" : "终止任务" , mType.equals("0") ?
                "当前节点尚未完成，终止后该节点将不能再继续操作" : "当前任务尚未完成，终止后该任务将不能再继续操作");
        dialog.setCancleText("取消");
        dialog.setConfirmText("终止");
        // Touches outside do not close the dialog, so only the cancel and confirm buttons end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getTv_dialog_confirm().setOnClickListener(v -> {
            dialog.dismiss();
            // Stops the current item; the TASK_NODE_STOP_SUCCESS callback then closes this screen.
            mViewModel.stopTaskNodeById();
        });
        dialog.getTv_dialog_cancle().setOnClickListener(v -> dialog.dismiss());
    }

    //弹出删除任务节点弹窗
    private void showDeleteTaskNodeDialog() {
        final AlertDialog dialog = new AlertDialog(this);
        dialog.setShowData( mType.equals("0")?"删除节点":"删除任务" , mType.equals("0")?"删除后节点内容将无法恢复":"删除后任务内容将无法恢复");
        dialog.setCancleText("取消");
        dialog.setConfirmText("删除");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getTv_dialog_confirm().setOnClickListener(v -> {
            dialog.dismiss();
            // Deletes the current item; the TASK_NODE_DELETE_SUCCESS callback then closes this
            // screen.
            mViewModel.deleteTaskNodeById();
        });
        dialog.getTv_dialog_cancle().setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_REMARK://添加备注返回
                    String description = data.getStringExtra("description");
                    ArrayList photos = (ArrayList) data.getSerializableExtra("photos");
                    ArrayList attachments = (ArrayList) data.getSerializableExtra("attachments");

                    // The TASK_NODE_ADDREMARK_SUCCESS callback refetches the detail, so the new
                    // remark appears in the list.
                    mViewModel.addTaskNodeRemark(description,photos,attachments);
                    break;
                case REQUEST_CODE_DELETE_REMARK://历史备注返回
                    // Keeps the local remark list matching the history screen, so the next history
                    // open shows the result without a refetch.
                    mModel.remarks = (List<Remarks>) data.getSerializableExtra("remark");
                    break;
            }
        }
    }

    /**
     * Entry point for other screens; showOtherMenu uses it with attribute "up" to open the parent
     * node read-only.
     */
    public static void launch(Context activity, String task_node_id,String project_id,String task_id,String type, boolean onlyRead,String attribute) {
        Intent intent = new Intent(activity, NodeLowerDetailActivity.class);
        intent.putExtra("task_node_id", task_node_id);
        intent.putExtra("project_id", project_id);
        intent.putExtra("task_id", task_id);
        intent.putExtra("type", type);
        intent.putExtra("onlyRead", onlyRead);
        intent.putExtra("attribute", attribute);
        activity.startActivity(intent);
    }

    // 右侧滑出的其他菜单
    private void showOtherMenu(View item) {
        menuListOther = new ArrayList<>();
        // The parent entry appears only when the parent id is non-empty and starts with "TKN";
        // otherwise the menu starts with the lower-node entry.
        if (!TextUtils.isEmpty(mModel.parent_task_node_id)) {
            if (mModel.parent_task_node_id.startsWith("TKN")) {
                menuListOther.add("上级节点");
            }
        }
        menuListOther.add("下级节点");
        menuListOther.add("历史备注");
        menuListOther.add("申请记录");
        menuListOther.add("操作记录");
        menuOther = new RightSlidePopupWindow(this, menuListOther) {

            @Override
            protected void onItemClick(int position) {
                switch (menuListOther.get(position)) {
                    case "上级节点":
                        // Opens the parent in a new instance of this screen as a task ("1"),
                        // read-only, in "up" mode.
                        NodeLowerDetailActivity.launch(NodeLowerDetailActivity.this, mModel.parent_task_node_id,mModel.project_id,mModel.task_id,"1",true,"up");
                        break;
                    case "下级节点":
                         NodeLowerListActivity.launch(NodeLowerDetailActivity.this, mModel.task_node_id, mModel.task_id, "NodeLowerDetailActivity");
                        break;
                    case "审核记录":
                        NodeAuditActivity.launch(NodeLowerDetailActivity.this, mModel.audit_process,mModel.project_id);
                        break;
                    case "申请记录":
                        NodeProcessActivity.launch(NodeLowerDetailActivity.this, mModel.audit_process,mType,mModel.project_id);
                        break;
                    case "操作记录":
                            NodeUpdateRecordActivity.launch(NodeLowerDetailActivity.this, mModel.update_infos);
                        break;
                    case "历史备注":
                        Intent intent = new Intent(NodeLowerDetailActivity.this, NodeHistoryRemarkActivity.class);
                        // Passes the remark list, the project id, and whether the item is in state
                        // "4"; the result returns under REQUEST_CODE_DELETE_REMARK.
                        intent.putExtra("remarks", (Serializable) mModel.remarks );
                        intent.putExtra("project_id", project_id);
                        intent.putExtra("isDelete",mModel.state.equals("4"));
                        startActivityForResult(intent, REQUEST_CODE_DELETE_REMARK);
                        break;
                }
            }
        };
        if (menuOther.isShowing()) {
            menuOther.dismiss();
        } else {
            // Slides the menu in from the right, anchored to the navigation bar.
            menuOther.showAtLocation(mMyNavView, Gravity.RIGHT, 0, 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity receives no more
        // handover events.
        EventBus.getDefault().unregister(this);
    }
}
