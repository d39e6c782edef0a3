/*
 * Runs the personal-centre tab: a list built by PersonalViewModel whose entries open other
 * screens, plus a flow that replaces the user's avatar. The avatar entry opens a sheet that leads
 * to the camera (after a camera-permission check) or to the gallery, and either result goes
 * through the system crop activity. The returned bitmap is saved and uploaded on a background
 * thread, and the full-size original is downscaled, turned upright and uploaded as well. Upload
 * outcomes come back to the main thread as what-codes on PersonalHandler, which calls editPerson
 * once the needed uploads have succeeded; the view model then answers with commit_success, and the
 * list cells are patched and redrawn. EventBus events from other screens patch the same cells, so
 * registration in onCreateView is paired with unregistration in onDestroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.Personal_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ScheduleManage.ScheduleNewManageActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.taikang.TKHomeActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.eventbus.PersonCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.URIUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectPicPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonalViewModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields mCurrentPhotoFile, mCurrentPhotooOrgFile, key, id_key and file_count are shared by
 * onActivityResult, the upload threads and PersonalHandler, so their values when a handler message
 * is processed decide what gets submitted.
 */
public class Personal_Page extends BaseFragment{
    private final static int REQUEST_CODE_RECORDING = 1021; // 拍照识别页面requestcode
    /**
     * Used both as the AndPermission request code and as the camera activity's request code, so
     * the permission callback and onActivityResult recognise the same value.
     */
    private final static int REQUEST_CODE_CAPTURE_CAMEIA = 1022; // 拍照requestcode
    private final static int REQUEST_CODE_PICK_IMAGE = 1023; // 相册requestcode
    /**
     * In onActivityResult this code only shows a thank-you toast.
     */
    private static final int SUGGESTION = 1100;
    /**
     * Directory shared by captured photos, cropped files and re-saved originals; it is built once
     * when the class loads, so it reflects the external storage root at that moment.
     */
    private static final File PHOTO_DIR = new File(Uri.decode(Environment.getExternalStorageDirectory() + "/JianDan/Camera"));
    /**
     * Destination of the cropped 100x100 avatar; its file name is what gets submitted as key and
     * written into the list cells after commit_success.
     */
    File mCurrentPhotoFile;
    /**
     * The full-size source image: the camera's output file, or the gallery image's real path until
     * onActivityResult swaps it for a re-saved copy.
     */
    File mCurrentPhotooOrgFile;
    /**
     * Image name sent by editPerson to updatePersonById; PersonalHandler sets it to
     * mCurrentPhotoFile's name on every successful upload.
     */
    public String key;
    /**
     * Non-empty while an original-image upload is pending, which makes the first success message
     * skip editPerson; commit_success empties it again and deletes both local files.
     */
    public String id_key;
    ContentResolver resolver;
    public PersonalViewModel my_ViewModel;
    public MyPopWindow navMenu;
    public MyPopWindow leftMenu;
    public View view;
    public MyNavView myNavView;
    public MaintenanceDetails maintenanceDetails;
    public Boolean isSave = true;
    /**
     * Counts successful uploads for the current crop; reset to 0 before uploads start so the
     * handler can tell the first success from later ones.
     */
    private int file_count = 0;
    /**
     * True when the source came from the gallery, so the re-saved original goes to a new file
     * instead of overwriting the user's picture.
     */
    private boolean isPickedImage = false;

    /**
     * Receives AndPermission's result; on success it opens the camera only when the request code
     * is the capture code, so a grant under any other code does nothing.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {
                Log.e("tag","有拍照权限");
                openCamera(1);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Any denial, whatever the request code, ends the flow with a toast and no camera.
            ToastUtils.showMyToast("相机权限获取失败");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_personal_page,container,false);
        // Events are delivered on the main thread (MAIN mode), and onEvent relies on my_ViewModel
        // and maintenanceDetails, which initPage creates right after this registration.
        EventBus.getDefault().register(this);
        initPage();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the draft count each time the page returns to the foreground, then hands the
        // same data_Array to the list so the new count is drawn.
        my_ViewModel.changedDraftCount();
        maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonCenterEventBus person) {
        if (person.isChanged) {
            String newName = person.userName;
            // Any cell holding a UserContent gets the new name; cells of other types are left
            // alone.
            for (int i = 0; i < my_ViewModel.data_Array.size(); i++) {
                Object subVM = my_ViewModel.data_Array.get(i).cell_Value;
                if(subVM instanceof UserContent){
                    ((UserContent) subVM).name = newName;
                }
            }
            Constant.person_name = person.userName;
            // The header data is read from cell 0 as a Map; an empty data_Array skips this update.
            if(!CommonUtils.IsNull(my_ViewModel.data_Array)){
                Map map= (Map) my_ViewModel.data_Array.get(0).cell_Value;
                Map newMap = map;
                newMap.put("user_name",Constant.person_name);
            }
        } else if(person.headerIsChanged){
            String header = person.header;
            // Cell 0's Map gets the new header name, and the global user model is updated too so
            // other screens read the same avatar.
            Map map= (Map) my_ViewModel.data_Array.get(0).cell_Value;
            Map newMap = map;
            newMap.put("header",header);
            MyApplication.getSelf().my_UserModel.headPortrait=header;
        } else if (person.isDraftChanged){
            my_ViewModel.changedDraftCount();
        }
        // Runs for every event, including one with no flag set, so the list is redrawn each time.
        maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The message is shown only when the device is online and ShowType equals "Masage";
        // clearing mainShowMessage afterwards makes it a one-shot toast, so returning to the tab
        // won't show it again.
        if (my_ViewModel.isHaveInternet() && MyApplication.getSelf().mainShowMessage!=null && MyApplication.getSelf().mainShowMessage.get("ShowType")!=null && MyApplication.getSelf().mainShowMessage.get("ShowType").equals("Masage")) {
            ToastUtils.showToast(MyApplication.getSelf().mainShowMessage.get("Params").toString(),0);
            MyApplication.getSelf().mainShowMessage=null;
        }
    }

    //初始化
    public void initData() {}

    public void initPage() {
        myNavView = view.findViewById(R.id.myNavView);
        // The right-hand schedule icon is shown only when scheduling is enabled, while the
        // right-click handler below is attached in either case.
        if (Constant.appScheduling) {
            myNavView.setRightImage(R.mipmap.paiban);
        }

        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View leftButton, int index) {
                TKHomeActivity.launch(getActivity());
            }
            @Override
            public void rightClick(View rightButton, int index) {
                ScheduleNewManageActivity.launch(getMyActivity());
            }
        });

        // Every command from the list arrives here as a type string; commit_success is the view
        // model's reply to updatePersonById and returns early, and any other type is compared
        // against each label in turn with independent ifs, so a matching label opens its screen.
        my_ViewModel = new PersonalViewModel((type, params) -> {
            if (type.equals("commit_success")) {
                // After the server accepts the new avatar, UserContent cells and the header Map at
                // index 0 take the cropped file's name, the same value that was submitted as key.
                for (int i = 0; i < my_ViewModel.data_Array.size(); i++) {
                    Object subVM = my_ViewModel.data_Array.get(i).cell_Value;
                    if(subVM instanceof UserContent){
                        ((UserContent) subVM).headPortrait = mCurrentPhotoFile.getName();
                    }
                }
                if(my_ViewModel.data_Array.size()>0){
                    ((HashMap) my_ViewModel.data_Array.get(0).cell_Value).put("header",mCurrentPhotoFile.getName());
                }

                // A non-empty id_key means the original was uploaded too; both local copies are
                // deleted now that the server has them, and id_key is cleared so the next avatar
                // change starts from the first-success check again.
                if (!TextUtils.isEmpty(id_key)){
                    id_key = "";
                    mCurrentPhotooOrgFile.delete();
                    mCurrentPhotoFile.delete();
                }
                maintenanceDetails.shuaXin_Data(my_ViewModel.data_Array);
                dismiss();
                // The params value from the view model is shown as-is in the success status.
                showInfoWithStatus(params.toString());
                return;
            }

            // Avatar entry: opens the camera/gallery sheet that starts the upload flow.
            if (type.equals(getString(R.string.str_persoal_command_xgtx))) {
                select();
            }

            if (type.equals(getString(R.string.str_personal_wdcgx))) {
                PersonalDraftActivity.launch(getMyActivity());
            }

            if (type.equals(getString(R.string.str_personal_wfqdbx))){
                Personal_MyRepair_Page.launch(getMyActivity());
            }

            if (type.equals(getString(R.string.str_personal_wdgdjl))) {
                OrderRecordActivity.launch(getMyActivity());
            }

            if (type.equals(getString(R.string.str_personal_wwcddx))) {
                Personal_unFinishedObj.launch(getMyActivity());
            }
            if (type.equals("我的任务")){
                PersonTaskActivity.launch(getMyActivity());
            }

            if (type.equals("通讯录")){
                ContactActivity.launch(getMyActivity());
            }

            if (type.equals("公众号")){
                OfficialAccountsActivity.launch(getMyActivity());
            }
            if (type.equals(getString(R.string.str_personal_sz))) {
                Setting_Page.launch(getMyActivity());
            }

            //进入个人资料页面
            if (type.equals("个人信息")) {
                PersonalInfoDetailsActivity.launch(getMyActivity());
            }

            //进入我的应急预案
            if (type.equals("我的应急预案")) {
                // Without a selected project, every project of the logged-in user is joined with
                // commas: ids A, B and C give "A,B,C", and an empty content list leaves projectId
                // empty.
                String projectId ="";
                if (TextUtils.isEmpty(Constant.project_id)){
                    for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                        if(i==0){
                            projectId += MyApplication.getSelf().userModel.content.get(i).projectId;
                        } else{
                            projectId += ","+ MyApplication.getSelf().userModel.content.get(i).projectId;
                        }
                    }
                } else {
                    projectId = Constant.project_id;
                }

                int netWorkState = NetUtil.getNetWorkState(getActivity());
                // A network state of 0 is reported as "4g"; any other value is reported as "wifi".
                String connectionType = netWorkState == 0 ? "4g" : "wifi";

                String netType = connectionType;
                String version = Build.VERSION.RELEASE;
                String appVersion = CommonUtils.getVersionName(getActivity());

                // The plan page receives project, person, Android release, app version and network
                // type as query parameters in this order.
                String emergencyPlanURL = "http://fmapp.example/plan?"
                        + "projectId="+projectId
                        + "&personId="+Constant.person_id
                        + "&platform=android&ver="+version
                        + "&app="+appVersion
                        + "&net="+netType;

                EmergencyActivity.launch(getMyActivity(),emergencyPlanURL);
            }

            //进入我的审批
            if ("我的审批".equals(type)){
                PersonApprovalActivity.launch(getMyActivity());
            }

            //进入我的库存管理
            if ("我的库存管理".equals(type)){
                PersonInventoryManageActivity.launch(getMyActivity());
            }

            if (type.equals("我的公告")) {
                BulletinActivity.launch(getMyActivity());
            }
        },getMyActivity());

        maintenanceDetails = (MaintenanceDetails)view.findViewById(R.id.myRecyclerview);
        // The adapter gets the same data_Array list the view model owns, so in-place edits to
        // cells appear once shuaXin_Data is called.
        maintenanceDetails.init_Data(my_ViewModel.data_Array,new Personal_Adapter(my_ViewModel.data_Array));
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class position) {

            }
        });
    }

    SelectPicPopupWindow selectPicPopupWindow;

    /**
     * Shows the bottom sheet anchored to R.id.imageView in the host activity; each button's
     * Integer tag picks the source, 0 for camera and 1 for gallery, and any other tag only closes
     * the sheet.
     */
    public void select(){
        //拍照或打开相册
        selectPicPopupWindow = new SelectPicPopupWindow(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicPopupWindow.dismiss();
                isSave = false;
                switch ((Integer) v.getTag()) {
                    default:
                        break;
                    case 0:
                        //拍照
                        CheckPermission(REQUEST_CODE_CAPTURE_CAMEIA);
                        break;
                    case 1:
                        //相册
                        Log.e("相册","");
                        openCamera(2);
                        break;
                }
            }
        });

        //显示窗口
        selectPicPopupWindow.showAtLocation(getActivity().findViewById(R.id.imageView), Gravity.BOTTOM|Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置


    }

    //点击提交
    public void editPerson() {
        //服务器互通
        if (!isShowing()) showWithStatus("正在提交数据");
       // Submits the current key; the progress status is shown only if not already visible, since
       // onActivityResult may have opened it, and the view model answers through the
       // commit_success callback in initPage.
       my_ViewModel.updatePersonById(key);
    }

    //调用相机拍照或打开相册
    public void openCamera(int i){
        // Both sources need mounted external storage; if it isn't mounted, nothing is started and
        // no message is shown.
        if(i==1){
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //判断是否挂载了SD卡
                File dir = PHOTO_DIR;
                if (!dir.exists()) {
                    // mkdirs also creates a missing parent folder.
                    dir.mkdirs();// 创建照片的存储目录
                }
                // Names for the original and the cropped copy are set before the camera runs, so
                // onActivityResult and the crop step know where to read and write.
                mCurrentPhotooOrgFile = new File(dir, "org" + FatherActivity.getPhotoFileName());// 给新照的照片文件命名
                mCurrentPhotoFile = new File(dir, FatherActivity.getPhotoFileName());// 给新照的照片文件命名
                // Before Android N a file Uri is passed straight to the camera; from N on, a
                // MediaStore row whose DATA column holds the same path is inserted and its content
                // Uri is passed instead, so onActivityResult can look for the photo at
                // mCurrentPhotooOrgFile.
                if(Build.VERSION.SDK_INT< Build.VERSION_CODES.N){
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 打开相机的Intent
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotooOrgFile)); // 这样就将文件的存储方式和uri指定到了Camera应用中
                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
                }else{
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 打开相机的Intent
                    ContentValues mContentValues = new ContentValues(1);
                    mContentValues.put(MediaStore.Images.Media.DATA,mCurrentPhotooOrgFile.getAbsolutePath());
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mContentValues));//改变Uri
                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
                }
            }
        }else if(i==2){
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //判断是否挂载了SD卡
                File dir = PHOTO_DIR;
                if (!dir.exists()) {
                    dir.mkdirs();// 创建照片的存储目录
                }
                // The gallery path also sets mCurrentPhotoFile here because the crop result is
                // written to it; mCurrentPhotooOrgFile is replaced once the picked image's real
                // path is known.
                mCurrentPhotooOrgFile = new File(dir, "org" + FatherActivity.getPhotoFileName());// 给新照的照片文件命名
                mCurrentPhotoFile = new File(dir, FatherActivity.getPhotoFileName());// 给新照的照片文件命名
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
            }
        }
    }

    /**
     * Static with a weak reference so messages queued by upload threads don't keep a destroyed
     * fragment alive; messages arriving after it is collected are dropped.
     */
    private static class PersonalHandler extends Handler{
        WeakReference<Personal_Page> weakReference;
        private PersonalHandler(Personal_Page personal_page) {
             weakReference = new WeakReference<Personal_Page>(personal_page);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Personal_Page personal_page = weakReference.get();
            if (personal_page != null) {
                switch (msg.what) {
                    // 291 means one upload succeeded. Example: with both uploads started, id_key
                    // is set, so the first success (file_count 1) is skipped and the second
                    // (file_count 2) calls editPerson; with only the cropped upload, id_key is
                    // empty and the first success submits.
                    case 291:
                        personal_page.file_count = personal_page.file_count + 1;
                        personal_page.key = personal_page.mCurrentPhotoFile.getName();
                        if (personal_page.file_count == 1) {
                            if (TextUtils.isEmpty(personal_page.id_key)){
                                personal_page.editPerson();
                            }
                        } else {
                            personal_page.editPerson();
                        }
                        break;
                    // 292 covers any upload, parsing or network failure and is shown as an error
                    // status.
                    case 292:
                        personal_page.showErrorWithStatus("网络异常，请检查网络后重试");
                        break;
                    // 294 carries a File in msg.obj; it becomes the crop target and is cropped in
                    // place, since doCropPhoto writes its output to mCurrentPhotoFile.
                    case 294:
                        personal_page.dismiss();
                        personal_page.mCurrentPhotoFile = (File) msg.obj;
                        try {
                            if (personal_page.mCurrentPhotoFile.exists()) {
                                personal_page.doCropPhoto(Uri.fromFile(personal_page.mCurrentPhotoFile));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 295:
                        //保存图片成功后关闭进度框
                        personal_page.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * AndPermission shows a rationale dialog when the system asks for one and reports the outcome
     * to permissionListener under this request code.
     */
    public void CheckPermission(int RequestCode) {
        AndPermission.with(this)
                .requestCode(RequestCode)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(getActivity(), rationale).show();

                    }
                })
                .start();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; the upload threads post
     * their results to it.
     */
    Handler mHandler = new PersonalHandler(this);

    private Bitmap myBitmap;

    /**
     * Starts the crop activity on source l with request code 10086; output goes to
     * mCurrentPhotoFile, as a file Uri before N and as a newly inserted MediaStore content Uri
     * from N on. If starting it fails, the error is logged and the flow stops.
     */
    protected void doCropPhoto(Uri l) {
        try {
            if(Build.VERSION.SDK_INT< Build.VERSION_CODES.N){
                Intent intent = getCropImageIntent(l);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
                startActivityForResult(intent, 10086);
            }else{
                Intent intent = getCropImageIntent(l);
                ContentValues mContentValues = new ContentValues(1);
                mContentValues.put(MediaStore.Images.Media.DATA,mCurrentPhotoFile.getAbsolutePath());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mContentValues));//改变Uri
                startActivityForResult(intent, 10086);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the generic crop Intent: a 1:1 region scaled to 100x100 pixels, with return-data true
     * so the cropped bitmap comes back in the result's "data" extra, which onActivityResult reads.
     */
    public Intent getCropImageIntent(Uri l) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(l, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        return intent;
    }

    //拍照后截图
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {
                    MyLog.e("进入了！");
                    // A camera shot is the app's own new file, so its re-saved original may
                    // overwrite it in place.
                    isPickedImage = false;
                    try {
                        if (mCurrentPhotooOrgFile.exists()) {
                            doCropPhoto(Uri.fromFile(mCurrentPhotooOrgFile));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
            }
            else if (requestCode == REQUEST_CODE_PICK_IMAGE){
                if (data != null) {
                    Uri uri = data.getData();
                    try {
                        // The picked image's real path becomes mCurrentPhotooOrgFile, so the later
                        // resize reads from it and writes the result to a separate file.
                        String mImagePath = URIUtils.getRealPathFromUri(getActivity(), uri);
                        mCurrentPhotooOrgFile = new File(mImagePath);
                        isPickedImage = true;
                        Log.e("ContentValues", "onActivityResult: "+mCurrentPhotooOrgFile.getName());
                        // The content Uri, not the file path, is handed to the crop activity.
                        doCropPhoto(uri);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 10086) {
                // Without network nothing is saved or uploaded; only the error message is posted.
                if (!FatherActivity.isHaveInternet()) {
                    Message message = new Message();
                    message.what = 292;
                    mHandler.sendMessage(message);
                } else {
                    MyLog.e("tag=10086");
                    try {
                        Bundle d = data.getExtras(); // 获得Bundle
                        if (d != null) {
                            Log.e("data","10086");
                            showWithStatus("正在提交数据");
                            // The 100x100 crop arrives as a Parcelable Bitmap in the "data" extra
                            // because the crop intent asked for return-data.
                            myBitmap = d.getParcelable("data");

                            // The cropped bitmap is written as lossless PNG into
                            // mCurrentPhotoFile, the file uploaded first; PNG ignores the quality
                            // value of 100.
                            FileOutputStream fout = new FileOutputStream(mCurrentPhotoFile);
                            if (myBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)) {
                                fout.flush();
                                fout.close();
                            }
                            myBitmap = FatherActivity.getRoundedCornerBitmap(myBitmap, 2);
                            // Reset before any upload thread starts, so PersonalHandler counts
                            // this crop's successes from zero.
                            file_count = 0;
                            if (mCurrentPhotoFile.exists()) {
                                // The upload name is appended to ServerImageUp, so the cropped
                                // file's name is both the server name and the key submitted later.
                                String url = API.IP.ServerImageUp + mCurrentPhotoFile.getName();
                                LogUtils.e("url",url);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs off the main thread because the upload blocks; it
                                        // reports back only through mHandler with 291 or 292, and
                                        // a null reply posts nothing.
                                        String params = UploadImage.uploadFiles(mCurrentPhotoFile, url);
                                        if (params != null) {
                                            // This exact text is the uploader's network-failure
                                            // reply and is checked before JSON parsing.
                                            if (params.equals("网络异常，请检查网络后重试")) {
                                                Message message = new Message();
                                                message.what = 292;
                                                mHandler.sendMessage(message);
                                                return;
                                            }
                                            String result = null;
                                            try {
                                                result = new JSONObject(params).getString("Result");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                Message message = new Message();
                                                message.what = 292;
                                                mHandler.sendMessage(message);
                                            }
                                            // Only a Result field equal to "success" counts; a
                                            // missing or different value posts 292.
                                            if ("success".equals(result)) {
                                                Log.e("tag", "上传成功1");
                                                Message message = new Message();
                                                message.what = 291;
                                                mHandler.sendMessage(message);
                                            } else {
                                                Log.e("params", "上传失败");
                                                Message message = new Message();
                                                message.what = 292;
                                                mHandler.sendMessage(message);
                                            }
                                        }
                                    }
                                }).start();
                            }

                            // The original is uploaded only if its file exists; when it doesn't,
                            // id_key is not set here and the first 291 submits the cropped image
                            // alone.
                            if (mCurrentPhotooOrgFile != null && mCurrentPhotooOrgFile.exists()) {
                                // 调整大小以便于内存使用
                                Bitmap mBitmap = PictureUtils.getSmallBitmap(mCurrentPhotooOrgFile.getPath());
                                // The EXIF rotation is applied so the re-saved original is
                                // upright; 0 means no rotation is needed.
                                int mBitmapdegree = PictureUtils.readPictureDegree(mCurrentPhotooOrgFile.getPath());//获取图片角度
                                if (mBitmapdegree != 0) {//不为0代表图片被旋转过
                                    mBitmap = PictureUtils.rotateBitmap(mBitmap, mBitmapdegree);//图片转正
                                }
                                //保存原图
                                File mOrgFile = isPickedImage ? new File(PHOTO_DIR, "org" + FatherActivity.getPhotoFileName()) : new File(mCurrentPhotooOrgFile.getPath());
                                mCurrentPhotooOrgFile = mOrgFile;
                                try {
                                    // An existing file is deleted first so the PNG replaces it;
                                    // otherwise the parent folder is created. Write errors are
                                    // swallowed, and the upload below still runs.
                                    if (!mOrgFile.exists()) {
                                        mOrgFile.getParentFile().mkdirs();
                                    } else {
                                        mOrgFile.delete();
                                    }
                                    FileOutputStream fout2 = new FileOutputStream(mOrgFile);
                                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout2);
                                } catch (Exception e) {
                                }

                                // Set on the main thread before this method returns, so no 291 can
                                // be handled before it; the handler therefore always sees an
                                // original upload pending.
                                id_key = "org" + FatherActivity.getPhotoFileName();
                                String url = API.IP.ServerImageUp + id_key;
                                LogUtils.e("url",url);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reads mCurrentPhotooOrgFile when the thread runs, which
                                        // by then points at mOrgFile.
                                        String params = UploadImage.uploadFiles(mCurrentPhotooOrgFile, url);
                                        if (params != null) {
                                            String result2 = null;
                                            try {
                                                result2 = new JSONObject(params).getString("Result");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                Message message = new Message();
                                                message.what = 292;
                                                mHandler.sendMessage(message);
                                            }
                                            // Same success rule as the first upload; this message
                                            // and the cropped upload's can arrive in either order,
                                            // and file_count treats them alike.
                                            if ("success".equals(result2)) {
                                                Log.e("tag", "上传成功2");
                                                Message message = new Message();
                                                message.what = 291;
                                                mHandler.sendMessage(message);
                                            } else {
                                                Log.e("params", "上传失败");
                                                Message message = new Message();
                                                message.what = 292;
                                                mHandler.sendMessage(message);
                                            }
                                        }
                                    }
                                }).start();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == SUGGESTION) {
                ToastUtils.showToast("感谢您的反馈!",0);
            }
        }
    }
}
