/*
 * Lists the objects of one examine task item and lets the user open, delete or add objects and
 * report problems. onCreate registers with EventBus and binds views, then initData reads the
 * ExtraTaskItemModel extra and decides canOperate. It also wires the nav bar, the view-model
 * callback and the adapter. When online, initData loads objects through the view model; offline,
 * it loads them from the QueryTaskGroupByClassifyIdModel cached in ObjectBox. The view model
 * answers by name through its callback. EventBus events from later screens change clickTaskObject
 * and copy each change into the cached TaskObject row. onDestroy posts whether every listed object
 * has state "1".
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineChoseObjectAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExamineEventBusModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExtraTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject_;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineChoseObjectViewModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * isHaveInternet, showWithStatus, showErrorWithStatus, dismiss and initShowExceptionView are not
 * declared here, so they come from the FatherActivity superclass chain.
 */
public class ExamineChoseObjectActivity extends FatherActivity {
    @BindView(R.id.my_Nav)
    MyNavView my_Nav;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_question)
    TextView tv_add_question;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_add_obj)
    LinearLayout ll_add_obj;
    @BindView(R.id.tv_add_obj)
    TextView tv_add_obj;

    private ExamineChoseObjectViewModel viewModel;
    private ExtraTaskItemModel extraTaskItemModel;
    private ExamineChoseObjectAdapter adapter;
    private SelectListPopupWindow mPopupWarehouse;//添加对象弹框
    private List<String> addCustomObjPopList;//扫码添加，手动添加
    /**
     * The object the next event or callback acts on. It is set by an adapter click, by the
     * "load_success" callback and by a matching "scanQrCodeTwo" event.
     */
    private TaskObject clickTaskObject;
    private int problemCount;//已提报问题个数
    /**
     * Adapter position of the last clicked row, used to notify removal or rebinding after a delete
     * attempt.
     */
    private int clickPosition;//点击位置
    private MyDialogView myDialogView;
    private boolean canOperate;//是否能添加问题、添加对象
    /**
     * True only for the first online load, so the problem count is fetched after the objects; a
     * reload after adding a custom object leaves it false.
     */
    private boolean isRefreshProblemCount;//是否刷新问题总数

    /**
     * The model travels as a serializable extra under "extraTaskItemModel", the key initData reads
     * back with getSerializableExtra.
     */
    public static void launch(Activity context, ExtraTaskItemModel extraTaskItemModel) {
        context.startActivity(
                new Intent(context,ExamineChoseObjectActivity.class)
                        .putExtra("extraTaskItemModel",extraTaskItemModel)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_chose_object);
        EventBus.getDefault().register(this);
        // Views must be bound before initData, because initData touches tv_add_question, my_Nav
        // and recyclerView at once.
        ButterKnife.bind(this);
        MyLog.getCassName();
        initData();
    }

    private void initData() {
        extraTaskItemModel = (ExtraTaskItemModel) getIntent().getSerializableExtra("extraTaskItemModel");
        if(extraTaskItemModel!=null){
            // Adding is allowed only when operateFlag is set and the state is not "1". For
            // example, state "1" greys the add-question button to alpha 0.3 and disables it. A
            // null model leaves canOperate at its default false.
            if(extraTaskItemModel.operateFlag && !"1".equals(extraTaskItemModel.state)){
                canOperate = true;
                tv_add_question.setEnabled(true);
                tv_add_question.setAlpha(1f);
            }else {
                canOperate = false;
                tv_add_question.setEnabled(false);
                tv_add_question.setAlpha(0.3f);
            }
        }else {
            tv_add_question.setEnabled(false);
            tv_add_question.setAlpha(0.3f);
        }
        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int menuPosition) {
                finish();
            }

            @Override
            public void rightClick(View view, int menuPosition) {
                // The right nav button asks for the camera with code 1636; once granted,
                // permissionListener opens ScanCodeActivity with type 6.
                CheckPermission(1636);
            }

            @Override
            public void centerClick(View view, int menuPosition) {

            }
        });
        // The callback receives an event name and one untyped params value; each case below casts
        // params as that event needs.
        viewModel = new ExamineChoseObjectViewModel(((name, params) -> {
            switch (name) {
                case "load_success":
                    clickTaskObject = (TaskObject) params;
                    // The add-object row appears only when this screen allows operating and the
                    // view model allows custom objects. The two-entry popup list is built once, on
                    // first need.
                    if(canOperate && viewModel.isCanAddCustomObj){
                        if(addCustomObjPopList==null){
                            addCustomObjPopList = new ArrayList<>();
                            addCustomObjPopList.add("扫描二维码");
                            addCustomObjPopList.add("无二维码，手动选择");
                        }
                        ll_add_obj.setVisibility(View.VISIBLE);
                    }else {
                        ll_add_obj.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    // After the objects load, the loading indicator is dismissed either here or,
                    // on the first online load, once "queryProblemCount" arrives.
                    if(isRefreshProblemCount){
                        viewModel.queryProblemCount(extraTaskItemModel.taskItemId,false);
                    }else {
                        dismiss();
                    }
                    break;
                case "no_data":
                    if(isRefreshProblemCount){
                        viewModel.queryProblemCount(extraTaskItemModel.taskItemId,false);
                    }else {
                        dismiss();
                    }
                    break;
                case "removeTaskObject":
                    // The removed object is dropped from the list and its row, then its cached
                    // TaskObject, matched by taskItemResultId, is deleted so an offline load no
                    // longer shows it.
                    viewModel.taskObjectList.remove(clickTaskObject);
                    adapter.notifyItemRemoved(clickPosition);
                    dismiss();

                    Box<TaskObject> box = ObjectBox.get().boxFor(TaskObject.class);
                    TaskObject taskObject = box.query()
                            .equal(TaskObject_.taskItemResultId, clickTaskObject.taskItemResultId)
                            .build().findFirst();
                    if(taskObject!=null){
                        box.remove(taskObject);
                    }
                    break;
                case "removeTaskObjectFail":
                    // When the server removal fails, the row is rebound from its unchanged data.
                    adapter.notifyItemChanged(clickPosition);
                    break;
                case "queryProblemCount":
                    // params arrives as an object and is unboxed to int for the count.
                    problemCount = (int) params;
                    showProblemCount();
                    dismiss();
                    break;
            }

        }), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamineChoseObjectAdapter(this, viewModel.taskObjectList);
        recyclerView.setAdapter(adapter);
        // The adapter reports "del" for a delete and "rootClick" for opening an object. Both first
        // record the object and position for later callbacks.
        adapter.setOnBtnClickListener((type,position,taskObject)->{
            clickTaskObject = taskObject;
            clickPosition = position;
            if("del".equals(type)){
                //删除
                if(isHaveInternet()){
                    // Deleting needs the network. Offline, the user sees a message and the row is
                    // rebound instead.
                    viewModel.removeTaskObject(taskObject.taskItemResultId,taskObject.objId);
                }else {
                    showErrorWithStatus("请检查网络设置");
                    adapter.notifyItemChanged(clickPosition);
                }
            }else if("rootClick".equals(type)){
                // The chosen object's id, name, code and QR code are written into the shared
                // extraTaskItemModel, so they stay set for any later launch that reuses this
                // model.
                extraTaskItemModel.objId = taskObject.objId;
                extraTaskItemModel.objName = taskObject.objName;
                extraTaskItemModel.objCode = taskObject.objCode;
                extraTaskItemModel.qrCode = taskObject.qrCode;
                extraTaskItemModel.searchTaskObject = taskObject;
                ExamineExecuteTaskActivity.launch(this,extraTaskItemModel,true);
            }
        });
        // The exception view's retry action repeats the plain object query for this task item.
        initShowExceptionView(recyclerView, () -> viewModel.queryTaskObjectByMatterId(extraTaskItemModel.taskItemId,false,null));
        if(isHaveInternet()){
            isRefreshProblemCount = true;
            viewModel.queryTaskObjectByMatterId(extraTaskItemModel.taskItemId,false,null);
        }else {
            showWithStatus("正在加载");
            // Offline path: the cached grouping for this taskItemId supplies both the objects and
            // the reported problems.
            Box<QueryTaskGroupByClassifyIdModel> queryTaskBlock = ObjectBox.get().boxFor(QueryTaskGroupByClassifyIdModel.class);
            QueryTaskGroupByClassifyIdModel queryTaskGroupByClassifyIdModel = queryTaskBlock.query()
                    .equal(QueryTaskGroupByClassifyIdModel_.taskItemId, extraTaskItemModel.taskItemId)
                    .build().findFirst();
            if(queryTaskGroupByClassifyIdModel!=null){
                // For example, a cached grouping with two queryObjects and three queryProblems
                // fills the list with two rows and sets problemCount to 3, so the tip reads "已提报 3
                // 个问题".
                queryTaskGroupByClassifyIdModel.objects = queryTaskGroupByClassifyIdModel.queryObjects;
                if(!CommonUtils.IsNull(queryTaskGroupByClassifyIdModel.objects)){
                    viewModel.dealDataOffline(queryTaskGroupByClassifyIdModel.objects);
                    //显示已提报问题
                    List queryProblems = queryTaskGroupByClassifyIdModel.queryProblems;
                    if(!CommonUtils.IsNull(queryProblems)){
                        problemCount = queryProblems.size();
                    }

                    if(canOperate && viewModel.isCanAddCustomObj){
                        if(addCustomObjPopList==null){
                            addCustomObjPopList = new ArrayList<>();
                            addCustomObjPopList.add("扫描二维码");
                            addCustomObjPopList.add("无二维码，手动选择");
                        }
                        ll_add_obj.setVisibility(View.VISIBLE);
                    }else {
                        ll_add_obj.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    //显示已提报问题
                    List queryProblems = queryTaskGroupByClassifyIdModel.queryProblems;
                    if(!CommonUtils.IsNull(queryProblems)){
                        problemCount = queryProblems.size();
                    }
                }
                showProblemCount();
                dismiss();
            }else {
                // With no cached grouping, the indicator is dismissed and the view-model query
                // runs anyway.
                dismiss();
                viewModel.queryTaskObjectByMatterId(extraTaskItemModel.taskItemId,false,null);
            }
        }
    }

    //显示已提报问题
    private void showProblemCount() {
        // The tip appears only for a positive count and nothing here hides it again, so a count of
        // 0 leaves its earlier state.
        if(problemCount>0){
            tv_tips.setText("已提报 "+ problemCount +" 个问题");
            tv_tips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Events are delivered on the main thread because every branch updates the adapter or views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExamineEventBusModel model) {
        if("addCustomObj".equals(model.type)){
            //添加手动对象结果
            viewModel.queryTaskItemModels = model.queryTaskItemModels;
            viewModel.classTaskObject = model.classTaskObject;
            if(isHaveInternet()){
                isRefreshProblemCount = false;
                viewModel.queryTaskObjectByMatterId(extraTaskItemModel.taskItemId,true,model.customTaskObject.objId);
            }
        }else if("saveAllItemsForObject".equals(model.type)){
            // An object already saved is left alone, so neither the list nor the cache is
            // rewritten.
            if("1".equals(clickTaskObject.state)){
                return;
            }
            //当前对象全部保存
            clickTaskObject.state = "1";
            adapter.notifyDataSetChanged();
            Box<TaskObject> box = ObjectBox.get().boxFor(TaskObject.class);
            TaskObject taskObject = box.query()
                    .equal(TaskObject_.taskItemResultId, clickTaskObject.taskItemResultId)
                    .build().findFirst();
            if(taskObject!=null){
                taskObject.state = "1";
                box.put(taskObject);
            }
        }else if("addQuestionSuccessForBigItem".equals(model.type)){
            //大项提报问题个数加1
            problemCount++;
            showProblemCount();
        }else if("scanQrCode".equals(model.type)){
            //二维码状态进行更新
            clickTaskObject.controlState = "1";
            adapter.notifyDataSetChanged();
            Box<TaskObject> box = ObjectBox.get().boxFor(TaskObject.class);
            TaskObject taskObject = box.query()
                    .equal(TaskObject_.taskItemResultId, clickTaskObject.taskItemResultId)
                    .build().findFirst();
            if(taskObject!=null){
                taskObject.controlState = "1";
                box.put(taskObject);
            }
        }else if("takePic".equals(model.type)){
            //拍照状态进行更新
            clickTaskObject.controlState = "2";
            adapter.notifyDataSetChanged();
            Box<TaskObject> box = ObjectBox.get().boxFor(TaskObject.class);
            TaskObject taskObject = box.query()
                    .equal(TaskObject_.taskItemResultId, clickTaskObject.taskItemResultId)
                    .build().findFirst();
            if(taskObject!=null){
                taskObject.controlState = "2";
                box.put(taskObject);
            }
        }else if("scanQrCodeTwo".equals(model.type)){
            //二维码二次验证
            boolean matched = false;
            if(!CommonUtils.IsNull(viewModel.taskObjectList)){
                for (TaskObject taskObject : viewModel.taskObjectList) {
                    if(!TextUtils.isEmpty(taskObject.objId)&&taskObject.objId.equals(model.objId)&&TextUtils.isEmpty(taskObject.controlState)){
                        clickTaskObject = taskObject;
                        clickTaskObject.controlState = "1";
                        matched = true;
                        break;
                    }

                }
            }

            // If nothing matches, clickTaskObject stays as it was and neither the list nor the
            // cache changes.
            if(matched && clickTaskObject!=null){
                adapter.notifyDataSetChanged();
                Box<TaskObject> box = ObjectBox.get().boxFor(TaskObject.class);
                TaskObject taskObject = box.query()
                        .equal(TaskObject_.taskItemResultId, clickTaskObject.taskItemResultId)
                        .build().findFirst();
                if(taskObject!=null){
                    taskObject.controlState = "1";
                    box.put(taskObject);
                }
            }
        }
    }

    /**
     * ButterKnife routes these three ids here; the cases switch on the clicked view's id.
     */
    @OnClick({R.id.tv_add_question, R.id.tv_tips,R.id.tv_add_obj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_question:
                //添加问题
                ExamineChoseTaskItemActivity.launch(this,extraTaskItemModel.taskItemId,extraTaskItemModel.taskId,extraTaskItemModel.projectId);
                break;
            case R.id.tv_tips:
                //去问题列表
                ExamineQuestionListActivity.launch(this,extraTaskItemModel.taskId, extraTaskItemModel.taskItemId, "", 2);
                break;
            case R.id.tv_add_obj:
                //添加对象
                if(isHaveInternet()){
                    // Adding an object needs the network. Offline, a "添加失败" dialog explains this
                    // instead of opening the popup.
                    showAddCustomObjPopup();
                }else {
                    showAddCustomObjDialog();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Posting after unregistering still reaches other subscribers; only this activity stops
        // receiving.
        isAllTaskObjectDone();
    }

    //是否全部提交对象 发送通知
    private void isAllTaskObjectDone() {
        // A null or empty list counts as not done. For example, states "1" and "1" post
        // "saveAllItemsForBigItem", while "1" and null post "noSaveAllItemsForBigItem".
        boolean isAllDone = false;
        if(!CommonUtils.IsNull(viewModel.taskObjectList)){
            isAllDone = true;
            for (TaskObject taskObject : viewModel.taskObjectList) {
                if(!"1".equals(taskObject.state)){
                    isAllDone = false;
                    break;
                }
            }
        }
        if(isAllDone){
            EventBus.getDefault().post(new ExamineEventBusModel("saveAllItemsForBigItem"));
        }else {
            EventBus.getDefault().post(new ExamineEventBusModel("noSaveAllItemsForBigItem"));
        }

    }

    //弹出手动添加对象弹框
    private void showAddCustomObjPopup() {
        // A new popup is built on each call. The choice is matched by the entry's text: the QR
        // entry requests the camera with code 1637, and any other entry opens the manual chooser
        // with the view model's class object list.
        mPopupWarehouse = new SelectListPopupWindow(this, v -> mPopupWarehouse.dismiss());
        mPopupWarehouse.setBtn(false, "");
        mPopupWarehouse.setBtnbottom(false, "");
        mPopupWarehouse.setTitle(true, "添加对象");
        mPopupWarehouse.setList(addCustomObjPopList, "add_custom_obj_list");
        mPopupWarehouse.setOnItemClickListener(position -> {
            if("扫描二维码".equals(addCustomObjPopList.get(position))){
                //跳到扫二维码界面
                CheckPermission(1637);
            }else {
                //跳到手动选择界面
                extraTaskItemModel.classTaskObjectList = viewModel.classTaskObjectList;
                ExamineChoseCustomObjectActivity.launch(this,extraTaskItemModel);
            }
        });
        //显示窗口
        mPopupWarehouse.showAtLocation(my_Nav, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //添加失败提示
    private void showAddCustomObjDialog() {
        // Both dialog buttons only close the dialog.
        myDialogView = new MyDialogView(this) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                dismiss();
            }
        };
        myDialogView.show();
        myDialogView.setTitleText(true,"添加失败");
        myDialogView.setContentText("请在有网环境下操作");
        myDialogView.setRejectText("取消");
        myDialogView.setApproveText("确定");
        myDialogView.setCanceledOnTouchOutside(false);
    }

    /**
     * The request code decides which scanner type opens after the camera permission is granted:
     * 1636 gives type 6 and 1637 gives type 7.
     */
    public void CheckPermission(int RequestCode) {
        AndPermission.with(this)
                .requestCode(RequestCode)
                .permission(
                        Permission.CAMERA)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                        AndPermission.rationaleDialog(ExamineChoseObjectActivity.this, rationale).show();
                    }
                })
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // When CommonUtils.is1Time() returns true, the grant is ignored and no scanner opens.
            if (CommonUtils.is1Time())
                return;
            switch (requestCode) {
                case 1636://问题二维码
                {
                    //问题二维码组
                    extraTaskItemModel.classTaskObjectList = viewModel.taskObjectList;
                    Intent intent = new Intent(ExamineChoseObjectActivity.this, ScanCodeActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("extraTaskItemModel",extraTaskItemModel);
                    startActivity(intent);

                }
                break;
                case 1637://添加对象二维码
                {
                    //添加对象二维码组
                    extraTaskItemModel.classTaskObjectList = viewModel.classTaskObjectList;
                    Intent intent = new Intent(ExamineChoseObjectActivity.this, ScanCodeActivity.class);
                    intent.putExtra("type", 7);
                    intent.putExtra("extraTaskItemModel",extraTaskItemModel);
                    startActivity(intent);
                }
                break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A refused camera permission only shows a toast, and no scanner opens.
            ToastUtils.showMyToast("相机权限获取失败");
        }
    };
}
