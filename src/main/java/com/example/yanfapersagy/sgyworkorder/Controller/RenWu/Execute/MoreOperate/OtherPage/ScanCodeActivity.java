/*
 * Runs a camera QR scan and routes the decoded text according to the integer "type" intent extra:
 * it may open a detail screen, hand the raw text back to the caller, or check the code against an
 * expected object. The camera starts only once the preview surface exists, either in onResume or
 * in surfaceCreated; initCamera then opens the CameraManager driver, works out the crop rectangle
 * and creates the OrderScanActivityHandler. handleDecode receives the decoded text. Codes it
 * cannot settle locally go to ManagementViewModel, whose answers come back as status strings in
 * onViewModelStatusChange. Rescanning is done by sending restart_preview to the handler after a
 * delay, and the fields type, odj_id, extraTaskItemModel and the two TaskObjects carry state
 * between these steps.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ToolDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteWebViewActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineExecuteTaskActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.ProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentHeadfile;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.EquipOrSpaceModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExamineEventBusModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExtraTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.AssetManage.ManagementViewModel;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.InactivityTimer;
import com.zbar.lib.decode.OrderScanActivityHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SurfaceHolder.Callback so the camera is opened only after the preview surface has
 * been created.
 */
public class ScanCodeActivity extends FatherActivity implements SurfaceHolder.Callback {

    @BindView(R.id.myNavView)
    MyNavView myNavView;
    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;
    @BindView(R.id.capture_crop_layout)
    RelativeLayout captureCropLayout;
    @BindView(R.id.capture_containter)
    RelativeLayout captureContainter;
    @BindView(R.id.capture_scan_line)
    ImageView captureScanLine;
    @BindView(R.id.check)
    TextView check;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    private InactivityTimer inactivityTimer;
    /**
     * Set true in surfaceCreated and false in surfaceDestroyed; onResume reads it to decide
     * whether to open the camera at once or wait for the callback.
     */
    private boolean hasSurface;

    private boolean vibrate;
    /**
     * x, y, cropWidth and cropHeight hold the crop rectangle in camera-resolution pixels, computed
     * by initCamera and exposed through the getters; they stay 0 until the camera has opened.
     */
    private int x = 0;
    private int y = 0;
    private int cropWidth = 0;
    private int cropHeight = 0;
    /**
     * Becomes true only after initCamera has computed the crop rectangle, and nothing in this
     * class clears it.
     */
    private boolean isNeedCapture = false;
    private static final long VIBRATE_DURATION = 200L;


    /***
     * 拍照跳转标识
     */
    private static final int PHOTO = 403;
    private TextView photoTextView;
    private TextView backtoorderdetail;
    private MediaPlayer mediaPlayer;
    /**
     * Recomputed on every onResume from the ringer mode, so a silent or vibrate setting suppresses
     * the beep until the next resume.
     */
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.50f;
    /**
     * Expected object id taken from the intent; when it is empty, handleDecode and load_success
     * look the scanned object up instead of comparing it.
     */
    public String odj_id;
    /**
     * Selects the branch in handleDecode and in load_success; a missing extra gives 0, which falls
     * through to the final else branch of handleDecode.
     */
    private int type;
    private String warehouse_id;
    public ManagementViewModel mViewModel;
    private MyDialogViewSingle myDialogViewSingle;
    /**
     * Assigned only by the type 7 branch of handleDecode, because the asynchronous load_success,
     * batchQuerySuccess and onEvent callbacks read it later; the type 6 branch uses its own local
     * variable and leaves this field untouched.
     */
    private ExtraTaskItemModel extraTaskItemModel;
    /**
     * customTaskObject is the object built from a batch query hit and classTaskObject is the list
     * entry it matched; both are set before addTaskObject is called, so the "addTaskObject" status
     * can post them together.
     */
    private TaskObject customTaskObject;
    private TaskObject classTaskObject;
    int scanStatus = 0;


    public boolean isNeedCapture() {
        return isNeedCapture;
    }

    public void setNeedCapture(boolean needCapture) {
        isNeedCapture = needCapture;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }
    Unbinder unbinder;
    /**
     * Returns null before the camera has opened, after onPause, or when opening the camera failed.
     */
    public Handler getHandler() {
        return handler;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancode);
        // Registration here is paired with the unregister in onDestroy, so onEvent can receive
        // events for the whole life of the activity.
        EventBus.getDefault().register(this);
        // Binding must come before initView, because initView uses myNavView and captureScanLine.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int position) {
                onBackPressed();

            }

            @Override
            public void centerClick(View v, int position) {

            }

            @Override
            public void rightClick(View v, int position) {

            }
        });
        odj_id = getIntent().getStringExtra("odj_id");
        type = getIntent().getIntExtra("type", 0);
        warehouse_id = getIntent().getStringExtra("warehouse_id");
        // CameraManager.init runs before any CameraManager.get() call in initCamera, light or
        // onPause.
        CameraManager.init(MyApplication.getContext());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        //TranslateAnimation判断按当前位置开始加载动画
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.9f);

        //设置动画持续时间
        animation.setDuration(1500);

        //定义动画循环次数，即播放动画的次数，此处为无限次循环播放
        animation.setRepeatCount(Animation.INFINITE);

        //定义动画的模式，Animation.RESTART指每次开始一个新的循环，只有当setRepeatCount()方法数值大于0或
        //Animation.INFINITE时才会有动画效果,如Animation.RESTART为每次循环由顶部扫到底部，
        // 而Animation.REVERSE为第一次由顶部扫到底部，第二次由底部再扫回顶部，即对称循环
        animation.setRepeatMode(Animation.REVERSE);

        //定义动画的加速模式，LinearInterpolator为线性加速，即做匀速运动
        animation.setInterpolator(new LinearInterpolator());
        // setAnimation only attaches the animation, which then starts when the view is next drawn.
        captureScanLine.setAnimation(animation);
    }

    public void initData() {
        // Every asynchronous outcome of the view model comes back through onViewModelStatusChange
        // as a status string with a payload.
        this.mViewModel = new ManagementViewModel(this::onViewModelStatusChange, this);
    }

    /**
     * Dispatches view model results by status string; the payload type depends on the status, and
     * each branch that ends a loading state calls dismiss first.
     */
    protected void onViewModelStatusChange(String status, Object info) {
        switch (status) {
            // Answer to getProjectObjId; bean.obj_id is the server's id for the scanned code.
            case "load_success":
                dismiss();
                ProjectObjIdBean bean = (ProjectObjIdBean) info;
                if (TextUtils.isEmpty(odj_id)) {
                    // In type 7 the server id must belong to the task's project before the batch
                    // query runs; any missing piece shows the examine failure dialog.
                    if (type == 7) {
                        if (extraTaskItemModel != null && !CommonUtils.IsNull(extraTaskItemModel.classTaskObjectList)) {
                            if (!TextUtils.isEmpty(bean.obj_id)) {
                                // The project id without its first two characters must appear
                                // inside obj_id; for example projectId "AB1234" gives "1234", so
                                // an obj_id containing "1234" passes.
                                String projectObjID = extraTaskItemModel.projectId.substring(2);
                                if (!bean.obj_id.contains(projectObjID)) {
                                    showExamineFailDialog();
                                    return;
                                }
                                // The answer arrives as batchQuerySuccess or batchQueryFail.
                                mViewModel.batchQuery(extraTaskItemModel.projectId, bean.obj_id);
                            } else {
                                showExamineFailDialog();
                            }
                        } else {
                            showExamineFailDialog();
                        }
                        return;
                    }
                    // Steps are filtered from the app-wide pageMatterStepses list by the object
                    // id.
                    ArrayList<MatterSteps> allStepList = MyApplication.getSelf().pageMatterStepses;
                    ArrayList<MatterSteps> haveObjList = getHasObjSteps(bean.obj_id, allStepList);
                    // getHasObjSteps returns null when the app-wide list is null or empty, and an
                    // empty list when nothing matches; both cases end in a dialog that finishes
                    // the activity.
                    if (null == haveObjList || haveObjList.size() <= 0) {
                        LogUtils.e("没有查找到对应对象ID");
                        showScanFailDialog();
                        return;
                    }

                    Intent intent1 = new Intent();
                    // The list goes in as a Serializable extra, so each MatterSteps element must
                    // be serializable for the intent to be delivered.
                    intent1.putExtra("HasObjList", haveObjList);
                    setResult(RESULT_OK, intent1);
                    finish();


                } else {
                    // A match returns RESULT_OK with no data. On a mismatch, type 5 gets a dialog;
                    // other types get a toast and the preview restarts after 1500 ms.
                    if (odj_id.equals(bean.obj_id)) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        if (type == 5) {
                            showExamineFailDialog();
                        } else {
                            ToastUtils.showMyToast("你所扫的对象为 " + bean.obj_localName + "," + "与当前操作的对象不同");
                            // handler is null after onPause or a failed camera open, so the
                            // restart is skipped then.
                            if (handler != null)
                                handler.sendEmptyMessageDelayed(R.id.restart_preview, 1500);
                        }

                    }
                }
                break;
            case "batchQuerySuccess":
                dismiss();
                List<EquipOrSpaceModel> batchQueryValue = (List<EquipOrSpaceModel>) info;
                if (CommonUtils.IsNull(batchQueryValue)) {
                    showExamineFailDialog();
                    return;
                }
                // Only the first result is used; a null first entry ends handling silently with no
                // dialog and no restart.
                EquipOrSpaceModel equipOrSpaceModel = batchQueryValue.get(0);
                if (equipOrSpaceModel == null) {
                    return;
                }
                String objId = equipOrSpaceModel.id;
                if (TextUtils.isEmpty(objId)) {
                    showExamineFailDialog();
                    return;
                }
                // Ids starting with "Eq" are matched by equipment category and ids starting with
                // "Sp" by ProjRoomFuncType, each against the objId of the class task objects; any
                // other prefix fails.
                if (objId.startsWith("Eq")) {
                    String equipcategory = equipOrSpaceModel.category;
                    if (TextUtils.isEmpty(equipcategory)) {
                        return;
                    }
                    // Only the last four characters of the category are compared; for example
                    // "XXXX0101" becomes "0101".
                    equipcategory = equipcategory.substring(equipcategory.length() - 4);
                    if (TextUtils.isEmpty(equipcategory)) {
                        showExamineFailDialog();
                        return;
                    }
                    boolean fail = true;
                    // The first matching entry wins. The model is filled from it and addTaskObject
                    // is requested, and its answer arrives as the "addTaskObject" status.
                    for (TaskObject taskObject : extraTaskItemModel.classTaskObjectList) {
                        if (equipcategory.equals(taskObject.objId)) {
                            fail = false;
                            classTaskObject = taskObject;
                            customTaskObject = new TaskObject();
                            customTaskObject.taskItemResultId = taskObject.taskItemResultId;
                            customTaskObject.objId = objId;
                            customTaskObject.objName = equipOrSpaceModel.infos.EquipLocalName;
                            customTaskObject.objCode = equipOrSpaceModel.infos.EquipLocalID;
                            customTaskObject.objType = "equip";
                            extraTaskItemModel.objId = objId;
                            extraTaskItemModel.objName = equipOrSpaceModel.infos.EquipLocalName;
                            extraTaskItemModel.objCode = equipOrSpaceModel.infos.EquipLocalID;
                            mViewModel.addTaskObject(customTaskObject);
                            break;
                        }
                    }
                    if (fail) {
                        showExamineFailDialog();
                    }
                } else if (objId.startsWith("Sp")) {
                    String spacecategory = equipOrSpaceModel.infos.ProjRoomFuncType;
                    if (TextUtils.isEmpty(spacecategory)) {
                        showExamineFailDialog();
                        return;
                    }
                    boolean fail = true;
                    // Here the whole ProjRoomFuncType is compared, with no substring taken as in
                    // the equipment branch.
                    for (TaskObject taskObject : extraTaskItemModel.classTaskObjectList) {
                        if (spacecategory.equals(taskObject.objId)) {
                            fail = false;
                            classTaskObject = taskObject;
                            customTaskObject = new TaskObject();
                            customTaskObject.taskItemResultId = taskObject.taskItemResultId;
                            customTaskObject.objId = objId;
                            customTaskObject.objName = equipOrSpaceModel.infos.RoomLocalName;
                            customTaskObject.objCode = equipOrSpaceModel.infos.RoomLocalID;
                            customTaskObject.objType = "space";
                            extraTaskItemModel.objId = objId;
                            extraTaskItemModel.objName = equipOrSpaceModel.infos.RoomLocalName;
                            extraTaskItemModel.objCode = equipOrSpaceModel.infos.RoomLocalID;
                            mViewModel.addTaskObject(customTaskObject);
                            break;
                        }
                    }
                    if (fail) {
                        showExamineFailDialog();
                    }
                } else {
                    showExamineFailDialog();
                }
                break;
            case "batchQueryFail":
                dismiss();
                showExamineFailDialog();
                break;
            // A load error only restarts the preview after 1000 ms, with no dialog.
            case "ManagementViewModel_load_error":
                dismiss();
                if (handler != null)
                    handler.sendEmptyMessageDelayed(R.id.restart_preview, 1000);
                break;
            case "ManagementViewModel_load_failure":
                dismiss();
                showExamineFailDialog();
                break;
            // info carries the message text, which is shown before the preview restarts after 1500
            // ms.
            case "load_failure":
                dismiss();
                showErrorWithStatus((String) info);
                if (handler != null)
                    handler.sendEmptyMessageDelayed(R.id.restart_preview, 1500);
                break;
            // Posts both task objects with the new task item list on EventBus under
            // "addCustomObj". The activity stays open here; onEvent finishes it when
            // "goToExamineExecuteTaskActivity" arrives.
            case "addTaskObject":
                List<QueryTaskItemModel> taskObjectList = (List<QueryTaskItemModel>) info;
                ExamineEventBusModel examineEventBusModel = new ExamineEventBusModel("addCustomObj", classTaskObject, customTaskObject, taskObjectList, "1");
                EventBus.getDefault().post(examineEventBusModel);
                break;
            case "addTaskObjectFail":
                showErrorWithStatus("添加对象失败");
                break;
        }

    }

    /**
     * Toggles the torch according to flag, and the label then names the action the next tap will
     * take.
     */
    protected void light() {
        if (flag == false) {
            flag = true;
            // 开闪光灯
            CameraManager.get().openLight();
            check.setText("点击关闭");
        } else {
            flag = false;
            // 关闪光灯
            CameraManager.get().offLight();
            check.setText("轻点照亮");
        }
    }


    /**
     * Torch state; it starts false, meaning off.
     */
    boolean flag = false;

    /**
     * Collects the value after "keyword=" up to the next "&" or the end; when the keyword appears
     * more than once the last value wins, and no match gives "". For example, "x?key=K1&objId=O2"
     * with "key" gives "K1".
     */
    public static String getQueryStrFromUrl(String url, String keyword) {
        String value = "";
        Pattern pattern = Pattern.compile(keyword + "=([^&]*)(&|$)");
        Matcher matcher = pattern.matcher(url);

        while (matcher.find()) {
            value = matcher.group(1);
        }
        return value;
    }

    /**
     * Looks the key up in the obj_qrs list of the order held in
     * MyApplication.nowChoseOrderContent; the last matching entry wins, and it returns "" when no
     * order is selected, the list is empty or nothing matches.
     */
    public static String getObjId(String qrcodeKey) {
        String obj_id = "";
        OrderContentItem nowChoseOrderContent = MyApplication.getSelf().nowChoseOrderContent;
        if (nowChoseOrderContent != null) {
            ArrayList<OrderContentHeadfile.Obj_qrs> obj_qrsList = MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.obj_qrs;
            if (obj_qrsList == null || obj_qrsList.size() == 0) {
                return obj_id;
            }
            for (int i = 0; i < obj_qrsList.size(); i++) {
                if (obj_qrsList.get(i).key.equals(qrcodeKey)) {
                    obj_id = obj_qrsList.get(i).objId;
                }
            }

        }
        return obj_id;

    }

    /**
     * The cancel button is hidden but has the same listener; either button finishes the activity
     * without setting a result.
     */
    private void showScanFailDialog() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setShowData("识别失败", "请确认该工单内是否包含您所扫的对象");
        dialog.setCancleHiden();
        dialog.setConfirmText("确定");
        dialog.show();


        dialog.getTv_dialog_confirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.getTv_dialog_cancle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Returns null, not an empty list, when stepsList is null or empty, so callers check for both
     * null and size zero.
     */
    private ArrayList<MatterSteps> getHasObjSteps(String objId, ArrayList<MatterSteps> stepsList) {
        ArrayList<MatterSteps> tempObjList = null;
        if (stepsList != null && stepsList.size() > 0) {
            tempObjList = new ArrayList<>();
            for (int i = 0; i < stepsList.size(); i++) {
                MatterSteps steps = stepsList.get(i);
                if (objId.equals(steps.obj_id)) {
                    tempObjList.add(steps);
                }
            }

        }
        return tempObjList;


    }

    /**
     * Confirm restarts the preview after 1000 ms. Cancel finishes the activity with RESULT_OK and
     * result "scanFail", so the caller gets a result extra instead of a cancellation.
     */
    private void showExamineFailDialog() {
        final AlertDialog dialog = new AlertDialog(ScanCodeActivity.this);
        dialog.setShowData("扫描失败", "所扫的对象与当前操作的对象不同，请重试。");
        dialog.setCancleText("取消");
        dialog.setConfirmText("重新扫描");
        dialog.show();
        dialog.getTv_dialog_confirm().setOnClickListener(v -> {
            dialog.dismiss();
            handler.sendEmptyMessageDelayed(R.id.restart_preview, 1000);

        });
        dialog.getTv_dialog_cancle().setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("result", "scanFail");
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Confirm restarts the preview after only 100 ms; the cancel button is hidden.
     */
    private void scanFailDialog() {
        AlertDialog dialog = new AlertDialog(ScanCodeActivity.this);
        dialog.setShowData("", "未能识别扫描的二维码");
        dialog.setCancleHiden();
        dialog.setConfirmText("重新扫描");
        dialog.show();

        dialog.getTv_dialog_confirm().setOnClickListener(v -> {
            dialog.dismiss();
            handler.sendEmptyMessageDelayed(R.id.restart_preview, 100);
        });

        dialog.getTv_dialog_cancle().setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
    }

    /**
     * Resets the inactivity timer and beeps or vibrates for every decode, then branches on type;
     * each branch either finishes the activity, starts a server lookup, or shows a dialog or toast
     * that leads back to scanning.
     */
    public void handleDecode(String result) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        // The "personDetail" and "shopDetail" checks come before the prefix checks, so a text
        // containing either one opens the web view even if it also starts with "Tl".
        if (type == 1) {// 人员和商店的二维码详情
            if (!TextUtils.isEmpty(result)) {
                if (result.contains("personDetail") || result.contains("shopDetail")) {
                    IntoAndLeaveSiteWebViewActivity.launch(ScanCodeActivity.this, result, result.contains("personDetail") ? "人员详情" : "商店详情");
                    finish();
                } else if (result.startsWith("Tl")) {
                    ToolDetailActivity.launch(ScanCodeActivity.this, result, false);
                    finish();
                } else if (result.startsWith("PJHCMB")) {
                    ConsumableDetailActivity.launch(ScanCodeActivity.this, result, "ScanCodeActivity", "", 0, "");
                    finish();
                } else {
                    // Any other non-empty text goes back to the caller unchanged in the "result"
                    // extra.
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                scanFailDialog();
            }

        } else if (type == 2) {
            // Only texts starting with "Tl" are accepted; the caller's warehouse, keeper flag and
            // project id are passed on to the tool detail screen.
            if (!TextUtils.isEmpty(result) && result.startsWith("Tl")) {
                //扫描二维码成功  跳到工具详情界面  只要是带有Tl的都跳转到工具详情   result 代表二维码编号
                ToolDetailActivity.launch(ScanCodeActivity.this, result, true, warehouse_id, getIntent().getBooleanExtra("is_keeper", false), getIntent().getStringExtra("project_id"));
                finish();
            } else {
                showDialog();
            }
        } else if (type == 3 || type == 4) {
            if (!TextUtils.isEmpty(result)) {
                if (result.startsWith("PJHCMB")) {
                    // The type (3 or 4) is passed on to the consumable detail screen with the
                    // warehouse and project id.
                    ConsumableDetailActivity.launch(ScanCodeActivity.this, result, "ScanCodeActivity", warehouse_id, type, getIntent().getStringExtra("project_id"));
                    finish();
                } else {
                    showDialog();
                }
            } else {
                showDialog();
            }
        } else if (type == 5) {
            Log.e("TAG", "handleDecode: " + result);
            String qrCode = getIntent().getStringExtra("qrCode");
            // The "key" parameter is used first and "objId" only when it is absent; for example
            // "x?objId=O7" gives an empty key and then "O7".
            String qrcodeKey = getQueryStrFromUrl(result, "key");
            if (TextUtils.isEmpty(qrcodeKey)) {
                qrcodeKey = getQueryStrFromUrl(result, "objId");
            }
            // Type 5 relies on the odj_id extra being present, since equals is called on it.
            if (odj_id.equals(qrcodeKey)) {
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                // Online, the server resolves the code and load_success compares the result with
                // odj_id; offline, the key must equal the "qrCode" extra instead.
                if (isHaveInternet()) {
                    if (!TextUtils.isEmpty(result)) {
                        RequestProjectObjIdBean requestBean = new RequestProjectObjIdBean();
                        requestBean.user_id = Constant.user_id;
                        requestBean.qr_code_info = result;
                        mViewModel.getProjectObjId(requestBean, 1);
                    } else {
                        showExamineFailDialog();
                    }
                } else {
                    if (!TextUtils.isEmpty(qrCode) && qrCode.equals(qrcodeKey)) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        showExamineFailDialog();
                    }
                }
            }
        } else if (type == 6) {
            // The code must match the qrCode of one class task object. The first match is posted
            // as "scanQrCodeTwo", copied into the model, which is then marked scanned, and the
            // execute screen is opened.
            ExtraTaskItemModel extraTaskItemModel = (ExtraTaskItemModel) getIntent().getSerializableExtra("extraTaskItemModel");
            String qrcodeKey = getQueryStrFromUrl(result, "key");
            if (TextUtils.isEmpty(qrcodeKey)) {
                qrcodeKey = getQueryStrFromUrl(result, "objId");
            }
            boolean fail = true;
            if (!TextUtils.isEmpty(qrcodeKey) && extraTaskItemModel != null && !CommonUtils.IsNull(extraTaskItemModel.classTaskObjectList)) {
                for (TaskObject taskObject : extraTaskItemModel.classTaskObjectList) {
                    if (qrcodeKey.equals(taskObject.qrCode)) {
                        fail = false;
                        EventBus.getDefault().post(new ExamineEventBusModel("scanQrCodeTwo", taskObject.objId));
                        extraTaskItemModel.objId = taskObject.objId;
                        extraTaskItemModel.objName = taskObject.objName;
                        extraTaskItemModel.objCode = taskObject.objCode;
                        extraTaskItemModel.searchTaskObject = taskObject;
                        extraTaskItemModel.isScaned = true;
                        ExamineExecuteTaskActivity.launch(this, extraTaskItemModel, true);
                        finish();
                        break;
                    }
                }
                if (fail) {
                    showExamineFailDialog();
                }
            } else {
                showExamineFailDialog();
            }
        } else if (type == 7) {//判断扫描的空间设备 与 当前任务是否相同
            // Stored in the field because the server and batch query answers for this type are
            // handled later in onViewModelStatusChange.
            extraTaskItemModel = (ExtraTaskItemModel) getIntent().getSerializableExtra("extraTaskItemModel");

            String qrcodeKey = getQueryStrFromUrl(result, "key");
            if (TextUtils.isEmpty(qrcodeKey)) {
                qrcodeKey = getQueryStrFromUrl(result, "objId");
            }

            // A text with neither parameter is sent to the server, and its answer goes through the
            // type 7 part of load_success.
            if (TextUtils.isEmpty(qrcodeKey)) {
                if (isHaveInternet()) {
                    if (!TextUtils.isEmpty(result)) {
                        RequestProjectObjIdBean requestBean = new RequestProjectObjIdBean();
                        requestBean.user_id = Constant.user_id;
                        requestBean.qr_code_info = result;
                        mViewModel.getProjectObjId(requestBean, 1);
                    } else {
                        showExamineFailDialog();
                    }
                } else {
                    showExamineFailDialog();
                }
                return;
            } else {
                // A key starting with eq or sp in any letter case goes straight to batchQuery,
                // with no project check; any other key is resolved by the server first.
                if (qrcodeKey.toLowerCase().startsWith("eq") || qrcodeKey.toLowerCase().startsWith("sp")) { //扫描码开头为Sp  Eq  的直接用projectid 与objId请求数据
                    if (extraTaskItemModel != null && !CommonUtils.IsNull(extraTaskItemModel.classTaskObjectList)) {
                        mViewModel.batchQuery(extraTaskItemModel.projectId, qrcodeKey);
                    } else {
                        showExamineFailDialog();
                    }

                } else {//扫描二维码标签返回非Sp  和 Eq 开头的    由后台判断
                    if (isHaveInternet()) {
                        if (!TextUtils.isEmpty(result)) {
                            RequestProjectObjIdBean requestBean = new RequestProjectObjIdBean();
                            requestBean.user_id = Constant.user_id;
                            requestBean.qr_code_info = result;
                            mViewModel.getProjectObjId(requestBean, 1);
                        } else {
                            showExamineFailDialog();
                        }
                    } else {
                        showExamineFailDialog();
                    }
                }
            }
        } else {
            // No expected object. A "key" value is mapped through the order's obj_qrs; an "objId"
            // value is used directly; with neither, the whole text is tried as an obj_qrs key.
            if (TextUtils.isEmpty(odj_id)) {
                String qrcodeKey = getQueryStrFromUrl(result, "key");
                String qrObjId = getQueryStrFromUrl(result, "objId");
                if (!TextUtils.isEmpty(qrcodeKey)) {
                    // For example, "x?key=K1" resolves to the objId whose obj_qrs entry has key
                    // "K1", and to "" when there is none, which then sends the code to the server.
                    qrObjId = getObjId(qrcodeKey);

                } else if (TextUtils.isEmpty(qrObjId)) {
                    qrObjId = getObjId(result);
                }
                Log.e("TAG", "handleDecode: " + result);
                // A locally resolved id returns the matching steps at once; otherwise the server
                // is asked and the answer goes through load_success.
                if (!TextUtils.isEmpty(qrObjId)) {
                    LogUtils.e("扫描结果Objid：" + qrObjId);
                    ArrayList<MatterSteps> allStepList = MyApplication.getSelf().pageMatterStepses;
                    ArrayList<MatterSteps> haveObjList = getHasObjSteps(qrObjId, allStepList);
                    if (null == haveObjList || haveObjList.size() <= 0) {
                        LogUtils.e("没有查找到对应对象ID");
                        showScanFailDialog();
                        return;
                    }

                    Intent intent1 = new Intent();
                    intent1.putExtra("HasObjList", haveObjList);
                    setResult(RESULT_OK, intent1);
                    finish();
                } else {
                    if (isHaveInternet()) {
                        if (!TextUtils.isEmpty(result)) {
                            RequestProjectObjIdBean requestBean = new RequestProjectObjIdBean();
                            requestBean.user_id = Constant.user_id;
                            requestBean.qr_code_info = result;
                            mViewModel.getProjectObjId(requestBean, 1);
                        } else {
                            ToastUtils.showMyToast("无效的空间或设备二维码");
                            handler.sendEmptyMessageDelayed(R.id.restart_preview, 1500);
                        }
                    } else {
                        ToastUtils.showMyToast("无法识别的二维码");
                        handler.sendEmptyMessageDelayed(R.id.restart_preview, 1500);
                    }


                }
            } else {
                // With an expected object the id is resolved the same way and compared with
                // odj_id. On a mismatch while offline, a toast shows after 1000 ms and scanning
                // restarts after 1500 ms.
                String qrcodeKey = getQueryStrFromUrl(result, "key");
                String qrObjId = getQueryStrFromUrl(result, "objId");
                if (!TextUtils.isEmpty(qrcodeKey)) {
                    qrObjId = getObjId(qrcodeKey);

                } else if (TextUtils.isEmpty(qrObjId)) {
                    qrObjId = getObjId(result);
                }
                Log.e("TAG", "handleDecode: " + result);
                if (odj_id.equals(qrObjId)) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    if (isHaveInternet()) {
                        if (!TextUtils.isEmpty(result)) {
                            RequestProjectObjIdBean requestBean = new RequestProjectObjIdBean();
                            requestBean.user_id = Constant.user_id;
                            requestBean.qr_code_info = result;
                            mViewModel.getProjectObjId(requestBean, 1);
                        } else {
                            ToastUtils.showMyToast("无效的空间或设备二维码");
                            handler.sendEmptyMessageDelayed(R.id.restart_preview, 1500);
                        }
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showMyToast("您所扫的对象与当前操作的对象不同，请重试");
                            }
                        }, 1000);
                        handler.sendEmptyMessageDelayed(R.id.restart_preview, 1500);
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and it restarts scanning
     * after 1500 ms.
     */
    private void showDialog() {
        myDialogViewSingle = new MyDialogViewSingle(ScanCodeActivity.this) {
            @Override
            protected void onBottomClick() throws InterruptedException {
                myDialogViewSingle.dismiss();
                handler.sendEmptyMessageDelayed(R.id.restart_preview, 1500);
            }
        };
        myDialogViewSingle.show();
        myDialogViewSingle.setCancel(false);
        myDialogViewSingle.setContentviewText("无法识别二维码");
        myDialogViewSingle.setButtonviewText("我知道了");
    }

    /**
     * Created in initCamera and set to null in onPause, so it is non-null only while the camera is
     * running.
     */
    private OrderScanActivityHandler handler;

    /**
     * Maps the crop layout onto camera pixels. width takes the resolution's y and height its x,
     * and each view offset is scaled by resolution over container size. For example, width 1080,
     * container 720 px wide and crop left 120 give x = 120 * 1080 / 720 = 180, with integer
     * division truncating.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            Point point = CameraManager.get().getCameraResolution();
            int width = point.y;
            int height = point.x;
            int x = captureCropLayout.getLeft() * width / captureContainter.getWidth();
            int y = captureCropLayout.getTop() * height / captureContainter.getHeight();
            int cropWidth = captureCropLayout.getWidth() * width / captureContainter.getWidth();
            int cropHeight = captureCropLayout.getHeight() * height / captureContainter.getHeight();
            setX(x);
            setY(y);
            setCropWidth(cropWidth);
            setCropHeight(cropHeight);
            setNeedCapture(true);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // An existing handler is kept, so the camera does not get a second one.
        if (handler == null) {
            handler = new OrderScanActivityHandler(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = capturePreview.getHolder();
        // After a pause the surface may still exist, and no new surfaceCreated call would come, so
        // the camera must be opened here.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // setType matters only on old API levels and is ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        playBeep = true;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        // Vibration is always on, whatever the ringer mode.
        vibrate = true;

    }

    private void initBeepSound() {
        // The player is built once and reused across resumes; an IOException leaves it null, so
        // later decodes skip the sound and only vibrate.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor fileDescriptor = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // The descriptor can be closed once setDataSource has been called with it.
                fileDescriptor.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each play so the next start plays the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void onPause() {
        super.onPause();

        // The decode handler is stopped and cleared before the driver closes, so no decode runs
        // against a closed camera.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExamineEventBusModel event) {
        if ("goToExamineExecuteTaskActivity".equals(event.type)) {
            dismiss();
            ExamineExecuteTaskActivity.launch(this, extraTaskItemModel, true);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the register in onCreate; inactivityTimer is shut down and pending
        // handler messages are removed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        inactivityTimer.shutdown();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice when onResume has already done so.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for surfaceCreated again before opening the camera.
        hasSurface = false;
    }

    @Override
    public void onBackPressed() {
        // Finishes with no result set here, so unless an earlier branch called setResult the
        // caller gets RESULT_CANCELED.
        finish();
    }

    /**
     * The check label toggles the torch through light.
     */
    @OnClick(R.id.check)
    public void onViewClicked() {

        light();
    }


}
