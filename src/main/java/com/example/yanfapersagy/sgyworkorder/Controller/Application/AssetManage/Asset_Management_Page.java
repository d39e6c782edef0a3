/*
 * Runs an asset-management screen where the user reaches an asset's work orders either by scanning
 * a QR code or by picking one of six object kinds (equipment, space, system, shaft, floor,
 * building). A scan result, from the inline camera or from ScanCodeActivity, is sent with the user
 * id to ManagementViewModel, whose status callback opens Asset_Management_My_Order_Page or queues
 * an error toast. A kind button first resolves a project from the logged-in user's project list,
 * asking via a popup when there are several, then opens AssertEquipmentActivity for a result that
 * is forwarded to the same order page. The camera is opened when a surface exists and released in
 * onPause; the crop rectangle and the decode handler are shared fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.ProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Application.AssetManage.ManagementViewModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.InactivityTimer;
import com.zbar.lib.decode.OrderScanActivityHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the SurfaceHolder callback, so camera start-up is driven both by surface creation
 * and by onResume.
 */
public class Asset_Management_Page extends BaseFragment implements SurfaceHolder.Callback{
    /**
     * Root view inflated in onCreateView; initPage looks up the nav bar through it, so it must be
     * set before initPage runs.
     */
    public View view;
    public MyNavView myNavView;
    public MyPopWindow leftMenu, navMenu;

    //资产管理
    public MaintenanceDetails maintenanceDetails;
    Unbinder unbinder;
    //=========================================================
    public SelectListPopupWindow selectListPopupWindow;

    /**
     * Created in initData; both scan paths call getProjectObjId on it, so it must exist before any
     * scan result arrives.
     */
    public ManagementViewModel mViewModel;
    /**
     * 裁剪区域的左边距
     */
    private int x = 0;
    /**
     * 裁剪区域的上边距
     */
    private int y = 0;
    /**
     * 点初始位置和最终位置-->得到的裁剪的宽度
     */
    private int cropWidth = 0;
    /**
     * 裁剪的高度
     */
    private int cropHeight = 0;

    /**
     * 获取布局中扫描框的位置信息
     */
    private RelativeLayout mContainer = null;
    /**
     * mCropLayout's bounds, measured against mContainer's size, are scaled into camera pixels by
     * initCamera.
     */
    private RelativeLayout mCropLayout = null;
    /**
     * Turned on by initCamera only after the driver opens and the crop values are computed.
     */
    private boolean isNeedCapture = false;

    public boolean isNeedCapture() {
        return isNeedCapture;
    }

    public void setNeedCapture(boolean isNeedCapture) {
        this.isNeedCapture = isNeedCapture;
    }

    /**
     * The crop origin and size below hold camera-resolution pixels, not screen pixels, as computed
     * in initCamera.
     */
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyLog.getCassName();
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned view.
        view = inflater.inflate(R.layout.fragment_asset_management_page, container,false);
        // Snapshot of the user's projects; with exactly one, that project is chosen at once, and
        // with none projectId stays "".
        list = new ArrayList<>();
        if (MyApplication.getSelf().userModel!=null&& MyApplication.getSelf().userModel.content!=null){
            list.addAll(MyApplication.getSelf().userModel.content);
        }
        if (list.size() == 1){
            projectId = list.get(0).projectId;
        }
        // initPage needs view to be inflated; initData builds the view model before any click or
        // scan can need it.
        initPage();
        initData();
        // Binding happens after initPage and initData, but before the view is returned, so the
        // @OnClick handlers are live once shown.
        unbinder =ButterKnife.bind(this,view);
        return view;
    }
    
    /**
     * Request codes for AssertEquipmentActivity; onActivityResult maps each to a type extra of 1
     * to 6 in the same order, e.g. SHAFT_RESULT 1004 gives type 4.
     */
    private static final int EQUIP_RESULT = 1001;
    private static final int SPACE_RESULT = 1002;
    private static final int SYSTEM_RESULT = 1003;
    private static final int SHAFT_RESULT = 1004;
    private static final int FLOOR_RESULT = 1005;
    private static final int BUILD_RESULT = 1006;

    public void initData(){
        // The callback receives a status string and a payload; only "load_success" reads the
        // payload, cast to ProjectObjIdBean.
        mViewModel = new ManagementViewModel((state, params) -> {
            switch (state){
                case "load_success":
                    // Every branch first dismisses the loading indicator that the view model
                    // request leaves showing.
                    dismiss();
                    //跳转到我的工单
                    ProjectObjIdBean projectObjIdBean = (ProjectObjIdBean) params;
                    Intent intent1 = new Intent(getContext(),Asset_Management_My_Order_Page.class);
                    intent1.putExtra("project_id",projectObjIdBean.project_id);
                    intent1.putExtra("project_name",projectObjIdBean.project_name);
                    intent1.putExtra("obj_name",projectObjIdBean.obj_localName);
                    intent1.putExtra("obj_id",projectObjIdBean.obj_id);
                    intent1.putExtra("obj_code",projectObjIdBean.obj_code);
                    intent1.putExtra("obj_type",projectObjIdBean.obj_type);
                    // Maps obj_type to the same 1–6 codes used for the request-code results;
                    // obj_type is dereferenced, so the bean must carry it, and a value outside the
                    // six adds no "type" extra.
                    if (projectObjIdBean.obj_type.equals("equip")){
                        intent1.putExtra("type",1);
                    }else if (projectObjIdBean.obj_type.equals("space")){
                        intent1.putExtra("type",2);
                    }else if (projectObjIdBean.obj_type.equals("system")){
                        intent1.putExtra("type",3);
                    }else if (projectObjIdBean.obj_type.equals("shaft")){
                        intent1.putExtra("type",4);
                    }else if (projectObjIdBean.obj_type.equals("floor")){
                        intent1.putExtra("type",5);
                    }else if (projectObjIdBean.obj_type.equals("build")){
                        intent1.putExtra("type",6);
                    }
                    getContext().startActivity(intent1);
                    break;
                case "load_failure":
                    dismiss();
                    // Queues the invalid-code toast through mHandler after 1 s, then restarts the
                    // inline camera preview after 1.5 s so the user can scan again, but only while
                    // the decode handler exists.
                    mHandler.sendEmptyMessageDelayed(0,1000);
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(R.id.restart_preview, 1500);
                    }
                    break;
                case "ManagementViewModel_load_error":
                    dismiss();
                    // Both error statuses show only the delayed toast and do not restart the
                    // preview.
                    mHandler.sendEmptyMessageDelayed(0,1000);
                    break;
                case "ManagementViewModel_load_failure":
                    dismiss();
                    mHandler.sendEmptyMessageDelayed(0,1000);
                    break;
            }
        },getMyActivity());
    }

    /**
     * Main-thread handler used only for delayed toasts; message 0 means the scanned code was not
     * recognised.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                ToastUtils.showMyToast("无效的空间或设备二维码");
            }
        }
    };

    public void initPage() {
        myNavView = view.findViewById(R.id.myNav);
        // Left id 1 closes the host activity; the right button shows the host's create-new popup
        // anchored at the tapped view.
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int Id) {
                if (Id == 1){
                    getMyActivity().finish();
                }
            }

            @Override
            public void rightClick(View view, int Id) {
                getMyActivity().showCreateNewPopup(view);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The surface may already exist when returning from pause; if not, surfaceCreated starts
        // the camera instead, so hasSurface prevents a double open.
        if (hasSurface && surfaceHolder != null) {
            initCamera(surfaceHolder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the decode handler and drops it so initCamera makes a new one on resume, then
        // releases the camera driver.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        if (CameraManager.get() != null) {
            CameraManager.get().closeDriver();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending delayed toasts so none fire after the fragment is destroyed.
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //调用相机
    private OrderScanActivityHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume and surfaceCreated both test it
     * before opening the camera.
     */
    private boolean hasSurface;
    private SurfaceHolder surfaceHolder;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    /*
     * 相机返回
     * */
    public void handleDecode(String result) {
        if (inactivityTimer != null) {
            inactivityTimer.onActivity();
        }
        playBeepSoundAndVibrate();
        if (FatherActivity.isHaveInternet()){
            RequestProjectObjIdBean requestProjectObjIdBean = new RequestProjectObjIdBean();
            requestProjectObjIdBean.user_id = Constant.user_id;
            requestProjectObjIdBean.qr_code_info = result;
            mViewModel.getProjectObjId(requestProjectObjIdBean,1);
            Log.e("params","/getProjectObjId "+"资产管理:查询项目对象ID--------"+requestProjectObjIdBean.toString());
        }else {
            ToastUtils.showMyToast("请检查网络设置");
            handler.sendEmptyMessageDelayed(R.id.restart_preview,1500);
        }
    }

    /**
     * Opens the camera and converts the on-screen crop box to camera pixels; the resolution's x
     * and y are swapped into width and height.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            Point point = CameraManager.get().getCameraResolution();
            int width = point.y;
            int height = point.x;
            // Multiplies before dividing so integer division loses little; e.g. resolution
            // 1920x1080 gives width 1080, and a crop box with left 100 in a 540-wide container
            // gives x = 100*1080/540 = 200.
            int x = mCropLayout.getLeft() * width / mContainer.getWidth();
            int y = mCropLayout.getTop() * height / mContainer.getHeight();
            int cropWidth = mCropLayout.getWidth() * width / mContainer.getWidth();
            int cropHeight = mCropLayout.getHeight() * height / mContainer.getHeight();
            setX(x);
            setY(y);
            setCropWidth(cropWidth);
            setCropHeight(cropHeight);
            // 设置是否需要截图
            setNeedCapture(true);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }

        // Reuses an existing decode handler; onPause clears it, so each resume builds a fresh one
        // bound to this fragment.
        if (handler == null) {
            handler = new OrderScanActivityHandler(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stores the holder for onResume, then opens the camera only on the first creation while
        // no surface is recorded.
        surfaceHolder = holder;
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Lets the next surfaceCreated open the camera again.
        hasSurface = false;
    }

    /**
     * Exposes the decode handler, null while the camera is closed or failed to open.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Vibration length in milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Plays the beep only when enabled and a player exists, and vibrates for 200 ms when vibration
     * is enabled and the service is available.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, matching the view's lifetime.
        unbinder.unbind();
    }
    
    
    /**
     * Shared with setProject and the click handlers; each kind button rebuilds it from the user
     * model before use.
     */
    public ArrayList<UserContent> list = new ArrayList<>();
    /**
     * The project passed to AssertEquipmentActivity and reused in onActivityResult, so it must
     * hold the project chosen before that activity was launched.
     */
    public String projectId = ""; //工程项目ID
    /**
     * Popup selection stored one above the list index, e.g. picking list item 2 stores 3; it
     * survives between popups so the last choice is preselected.
     */
    public int selectIndex = 0;

    /**
     * Shows the project picker; type 1–6 picks the kind and the matching request code once a
     * project is chosen.
     */
    public void setProject(final int type){
        selectListPopupWindow = new SelectListPopupWindow(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListPopupWindow.dismiss();
                // The "全部" button's tag is read; tag 0 only logs, and any tap closes the popup
                // without launching anything.
                int i = (int) view.getTag();
                if (i == 0){//用户选择全部
                    Log.e("项目名称：","全部");
                }
            }
        });
        selectListPopupWindow.setBtn(false, "全部");
        selectListPopupWindow.setTitle(true, "请选择项目");
        selectListPopupWindow.setOnItemClickListener(new SelectListPopupWindow.DateBackListener() {
            @Override
            public void click(int index) {
                selectIndex = index+1;
                // Records the chosen project before launching, because onActivityResult later
                // reads projectId rather than the result intent.
                projectId = list.get(index).projectId;
                if (type == 1){
                    Intent intent = new Intent(getActivity(),AssertEquipmentActivity.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("enter","equipment");
                    intent.putExtra("type","3");
                    startActivityForResult(intent,EQUIP_RESULT);
                }else if (type == 2){
                    Intent intent = new Intent(getActivity(),AssertEquipmentActivity.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("enter","space");
                    intent.putExtra("type","3");
                    startActivityForResult(intent,SPACE_RESULT);
                }else if (type == 3){
                    Intent intent = new Intent(getActivity(),AssertEquipmentActivity.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("enter","system");
                    intent.putExtra("type","3");
                    startActivityForResult(intent,SYSTEM_RESULT);
                }else if (type == 4){
                    Intent intent = new Intent(getActivity(),AssertEquipmentActivity.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("enter","shaft");
                    intent.putExtra("type","3");
                    startActivityForResult(intent,SHAFT_RESULT);
                }else if (type == 5){
                    Intent intent = new Intent(getActivity(),AssertEquipmentActivity.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("enter","floor");
                    intent.putExtra("type","3");
                    startActivityForResult(intent,FLOOR_RESULT);
                }else if (type == 6){
                    Intent intent = new Intent(getActivity(),AssertEquipmentActivity.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("enter","build");
                    intent.putExtra("type","3");
                    startActivityForResult(intent,BUILD_RESULT);
                }
            }

        });
        selectListPopupWindow.setSelect(selectIndex);
        selectListPopupWindow.setList(list, "UserContent");
        // 在底部显示
        selectListPopupWindow.showAtLocation(getActivity().findViewById(R.id.imageView),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Permission callback; on success for SCAN_CODE1 it opens ScanCodeActivity in type 1, whose
     * result returns as SCAN_RESULT.
     */
    private PermissionListener permissionListener = new PermissionListener(){

        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if(requestCode==SCAN_CODE1){//相机权限
                Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,SCAN_RESULT);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if(requestCode==SCAN_CODE1){//相机权限
                ToastUtils.showMyToast("相机权限获取失败");
            }
            // A failure toast is shown for every denied request code, after the SCAN_CODE1 branch.
            ToastUtils.showMyToast("相机权限获取失败");
        }
    };

    /**
     * Permission request code for the camera, separate from the activity request codes 1000–1006
     * so callbacks can be told apart.
     */
    public static final int SCAN_CODE1 = 1635;
    /**
     * Asks for camera permission under the given code; the rationale hook shows the library dialog
     * before asking again after a denial.
     */
    public void CheckPermission(int Request){
        AndPermission
                .with(getActivity())
                .requestCode(Request)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                // 你也可以不设置。
                .rationale((requestCode, rationale) -> {
                    // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                    AndPermission.rationaleDialog(getActivity(), rationale).show();
                })
                .start();
    }

    /**
     * Request code for ScanCodeActivity; its result is read by onActivityResult.
     */
    private static final int SCAN_RESULT = 1000;
    @OnClick({R.id.buttonLayout1, R.id.buttonLayout2, R.id.buttonLayout3, R.id.buttonLayout4, R.id.buttonLayout5, R.id.buttonLayout6, R.id.image, R.id.tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The tip and the image both start a scan through the permission check.
            case R.id.tip://扫描二维码
            case R.id.image:
                CheckPermission(SCAN_CODE1);
                break;
            case R.id.buttonLayout1://设备
                // Each kind button rebuilds the project list so it reflects the current user
                // model; with zero projects the launch still happens, using the current projectId.
                list = new ArrayList<>();
                if (MyApplication.getSelf().userModel!=null&& MyApplication.getSelf().userModel.content!=null){
                    list.addAll(MyApplication.getSelf().userModel.content);
                }
                if (list.size() == 1){
                    projectId = list.get(0).projectId;
                }
                // With two or more projects the popup decides and launches later, so the click
                // returns here.
                if (list.size() > 1){//弹出项目列表
                    setProject(1);
                    return;
                }
                Intent intent = new Intent(getActivity(),AssertEquipmentActivity.class);
                intent.putExtra("project_id",projectId);
                intent.putExtra("type","3");
                intent.putExtra("enter","equipment");
                startActivityForResult(intent,EQUIP_RESULT);
                break;
            case R.id.buttonLayout2://空间
                list = new ArrayList<>();
                if (MyApplication.getSelf().userModel!=null&& MyApplication.getSelf().userModel.content!=null){
                    list.addAll(MyApplication.getSelf().userModel.content);
                }
                if (list.size() == 1){
                    projectId = list.get(0).projectId;
                }
                if (list.size() > 1){//弹出项目列表
                    setProject(2);
                    return;
                }
                Intent intents = new Intent(getActivity(),AssertEquipmentActivity.class);
                intents.putExtra("project_id",projectId);
                intents.putExtra("type","3");
                intents.putExtra("enter","space");
                startActivityForResult(intents,SPACE_RESULT);
                break;
            case R.id.buttonLayout3://系统
                list = new ArrayList<>();
                if (MyApplication.getSelf().userModel!=null&& MyApplication.getSelf().userModel.content!=null){
                    list.addAll(MyApplication.getSelf().userModel.content);
                }
                if (list.size() == 1){
                    projectId = list.get(0).projectId;
                }
                if (list.size() > 1){//弹出项目列表
                    setProject(3);
                    return;
                }
                Intent intents2 = new Intent(getActivity(),AssertEquipmentActivity.class);
                intents2.putExtra("project_id",projectId);
                intents2.putExtra("type","3");
                intents2.putExtra("enter","system");
                startActivityForResult(intents2,SYSTEM_RESULT);
                break;
            case R.id.buttonLayout4://井道
                list = new ArrayList<>();
                if (MyApplication.getSelf().userModel!=null&& MyApplication.getSelf().userModel.content!=null){
                    list.addAll(MyApplication.getSelf().userModel.content);
                }
                if (list.size() == 1){
                    projectId = list.get(0).projectId;
                }
                if (list.size() > 1){//弹出项目列表
                    setProject(4);
                    return;
                }
                Intent intents3 = new Intent(getActivity(),AssertEquipmentActivity.class);
                intents3.putExtra("project_id",projectId);
                intents3.putExtra("type","3");
                intents3.putExtra("enter","shaft");
                startActivityForResult(intents3,SHAFT_RESULT);
                break;
            case R.id.buttonLayout5://楼层
                list = new ArrayList<>();
                if (MyApplication.getSelf().userModel!=null&& MyApplication.getSelf().userModel.content!=null){
                    list.addAll(MyApplication.getSelf().userModel.content);
                }
                if (list.size() == 1){
                    projectId = list.get(0).projectId;
                }
                if (list.size() > 1){//弹出项目列表
                    setProject(5);
                    return;
                }
                Intent intents4 = new Intent(getActivity(),AssertEquipmentActivity.class);
                intents4.putExtra("project_id",projectId);
                intents4.putExtra("type","3");
                intents4.putExtra("enter","floor");
                startActivityForResult(intents4,FLOOR_RESULT);
                break;
            case R.id.buttonLayout6://建筑
                list = new ArrayList<>();
                if (MyApplication.getSelf().userModel!=null&& MyApplication.getSelf().userModel.content!=null){
                    list.addAll(MyApplication.getSelf().userModel.content);
                }
                if (list.size() == 1){
                    projectId = list.get(0).projectId;
                }
                if (list.size() > 1){//弹出项目列表
                    setProject(6);
                    return;
                }
                Intent intents5 = new Intent(getActivity(),AssertEquipmentActivity.class);
                intents5.putExtra("project_id",projectId);
                intents5.putExtra("type","3");
                intents5.putExtra("enter","build");
                startActivityForResult(intents5,BUILD_RESULT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SCAN_RESULT sends the scanned code to the view model; the six kind codes open the order
        // page for the object chosen in AssertEquipmentActivity.
        switch (requestCode){
            case SCAN_RESULT:
                // A null intent, e.g. after backing out of the scanner, does nothing; an empty
                // code shows the invalid-code toast, and a missing network shows the network toast
                // without any request.
                if (data!=null){
                    String code = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(code)){
                        if (FatherActivity.isHaveInternet()){
                            RequestProjectObjIdBean requestProjectObjIdBean = new RequestProjectObjIdBean();
                            requestProjectObjIdBean.user_id = Constant.user_id;
                            requestProjectObjIdBean.qr_code_info = code;
                            mViewModel.getProjectObjId(requestProjectObjIdBean,2);
                        }else {
                            ToastUtils.showMyToast("请检查网络设置");
                        }
                    }else {
                        ToastUtils.showMyToast("无效的空间或设备二维码");
                    }
                }
                break;
            case EQUIP_RESULT:
                // Only RESULT_OK continues, and then data must be non-null because obj_id and
                // obj_name are read from it.
                if (resultCode == Activity.RESULT_OK){
                    Intent intent = new Intent(getActivity(),Asset_Management_My_Order_Page.class);
                    // The project comes from the fragment's projectId, not from the result, so it
                    // is the project chosen before the launch.
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("obj_id",data.getStringExtra("obj_id"));
                    intent.putExtra("obj_name",data.getStringExtra("obj_name"));
                    // Type 1 matches "equip" in the view model callback, so both entry paths give
                    // the order page the same code.
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
                break;
            case SPACE_RESULT:
                if (resultCode == Activity.RESULT_OK){
                    Intent intent = new Intent(getActivity(),Asset_Management_My_Order_Page.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("obj_id",data.getStringExtra("obj_id"));
                    intent.putExtra("obj_name",data.getStringExtra("obj_name"));
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
                break;
            case SYSTEM_RESULT:
                if (resultCode == Activity.RESULT_OK){
                    Intent intent = new Intent(getActivity(),Asset_Management_My_Order_Page.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("obj_id",data.getStringExtra("obj_id"));
                    intent.putExtra("obj_name",data.getStringExtra("obj_name"));
                    intent.putExtra("type",3);
                    startActivity(intent);
                }
                break;
            case SHAFT_RESULT:
                if (resultCode == Activity.RESULT_OK){
                    Intent intent = new Intent(getActivity(),Asset_Management_My_Order_Page.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("obj_id",data.getStringExtra("obj_id"));
                    intent.putExtra("obj_name",data.getStringExtra("obj_name"));
                    intent.putExtra("type",4);
                    startActivity(intent);
                }
                break;
            case FLOOR_RESULT:
                if (resultCode == Activity.RESULT_OK){
                    Intent intent = new Intent(getActivity(),Asset_Management_My_Order_Page.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("obj_id",data.getStringExtra("obj_id"));
                    intent.putExtra("obj_name",data.getStringExtra("obj_name"));
                    intent.putExtra("type",5);
                    startActivity(intent);
                }
                break;
            case BUILD_RESULT:
                if (resultCode == Activity.RESULT_OK){
                    Intent intent = new Intent(getActivity(),Asset_Management_My_Order_Page.class);
                    intent.putExtra("project_id",projectId);
                    intent.putExtra("obj_id",data.getStringExtra("obj_id"));
                    intent.putExtra("obj_name",data.getStringExtra("obj_name"));
                    intent.putExtra("type",6);
                    startActivity(intent);
                }
                break;
        }
    }
}
