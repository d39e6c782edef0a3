/*
 * Shows the newest photo of a step feedback that is handed over through MyApplication.pageParams,
 * and lets the user retake it with the camera. onCreate reads type and canReTakePhoto from the
 * intent. initPage then sets the title and the retake area by type and loads the last photo key
 * from ACache, or from the server through Glide when it is not cached. A retake asks for camera
 * permission, shoots into a new file, and onActivityResult decodes that file into myBitmap. On
 * back, the user is asked whether to pass myBitmap to pageBlock as "saveCamera".
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ACache;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.List;

public class ShowImagePage extends FatherActivity {

    @BindView(R.id.showImageView)
    ImageView showImageView;
    @BindView(R.id.chongPai)
    RelativeLayout chongPai;
    @BindView(R.id.show_image_time)
    TextView mTimeTv;

    /**
     * Request code for the camera permission; permissionListener compares it both by this name and
     * by its literal value.
     */
    public static final int CAMERA_CODE = 1634;
    /**
     * Request code for the camera capture activity, checked in onActivityResult; it is separate
     * from CAMERA_CODE, which is only used for the permission request.
     */
    private static int TEST = 3;
    //查看图片的类型
    int type;
    //是否能重拍
    boolean canReTakePhoto;
    /**
     * Set to the last index of feedback.photos. With an empty list it becomes -1, and the get call
     * that follows throws into initPage's catch.
     */
    int position;
    /**
     * Read from MyApplication.pageParams, which must hold a MatterStepsFB before this page is
     * created, because the cast in initPage sits outside its try block.
     */
    MatterStepsFB feedback;

    /**
     * The intent carries only type and canReTakePhoto; the feedback to show is read from
     * MyApplication.pageParams in initPage.
     */
    public static void launch(Activity activity, int type,boolean canReTakePhoto){
        Intent intent = new Intent(activity, ShowImagePage.class);
        intent.putExtra("type",type);
        intent.putExtra("canReTakePhoto",canReTakePhoto);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_page);
        ButterKnife.bind(this);
        // If the extras are missing, type defaults to 0, which hides the retake area and closes on
        // back without asking, and retakes are not allowed.
        type = getIntent().getIntExtra("type",0);
        canReTakePhoto = getIntent().getBooleanExtra("canReTakePhoto",false);
        initPage();
    }

    public void initPage(){
        MyNavView myNavView = (MyNavView) findViewById(R.id.myNav);
        // Blanking the right title is how the nav bar's retake entry is suppressed; the rightClick
        // handler below is registered either way.
        if(!canReTakePhoto)
            myNavView.setRightTitle("");
        //设置按钮的点击事件
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int tag) {
                onBackPressed();
            }

            @Override
            public void rightClick(View view, int tag) {
                // The nav bar's right action starts the same permission-then-camera path as
                // chongPaiClick.
                CheckPermission(CAMERA_CODE);
            }
        });

        // Types other than 0, 3, 6, 7 and 8 keep the nav bar's default title, and type 6 blanks
        // the right title even when retakes are allowed.
        if(type == 0){
            myNavView.setTitle("查看图片");
        }else if(type == 3){
            myNavView.setTitle("拍照预览");
        }else if(type == 6){
            myNavView.setTitle("结束后签字");
            myNavView.setRightTitle("");
        }else if(type == 7){
            myNavView.setTitle("结束后拍照");
        }else if(type == 8){
            myNavView.setTitle("开始前拍照");
        }

        // Types 6 and 0 are also the ones for which onBackPressed closes without offering to save.
        if(type == 6 || type == 0)
            chongPai.setVisibility(View.GONE);

        feedback = (MatterStepsFB) MyApplication.getSelf().pageParams;
        ACache aCache = ACache.get(MyApplication.getContext());
        String imageKey = "";
        try {
            // With no photo list, initPage ends here and the image view stays empty.
            if(feedback.photos == null) //图片为空
                return;
            // Only the newest photo is shown; for example, with three keys the index is 2.
            position = feedback.photos.size() - 1;
            imageKey = feedback.photos.get(position);
            // When the watermark flag is set the time label is hidden. Otherwise operate_time is
            // reformatted from a 14-digit form into a dotted date with hours and minutes.
            if(Constant.WATER_MARK)
                mTimeTv.setVisibility(View.GONE);
            else
                mTimeTv.setText(CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", feedback.operate_time));
            Log.e("GifHeaderParser","图片key值: "+ imageKey );
            // The same key serves as the ACache key and as the name appended to the download URL,
            // so a cache miss fetches the same image from the server.
            if(aCache.getAsBitmap(imageKey) == null){
                String url = API.IP.ServerImageDown + imageKey;
                Log.e("GifHeaderParser","图片url: "+ url );
                GlideUtils.loadCustomImage(MyApplication.getContext(),url,showImageView);
            }else {
                // If setting the cached bitmap throws, the server download below is tried instead.
                try {
                    showImageView.setImageBitmap(aCache.getAsBitmap(imageKey));
                }catch (Exception e){
                    try {
                        String url = API.IP.ServerImageDown + imageKey;
                        Log.e("GifHeaderParser","图片url: "+ url );
                        GlideUtils.loadCustomImage(MyApplication.getContext(),url,showImageView);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }




    }

    //图片展示页，点击重拍按钮，重新拍照，返回后照片显示在当前页面
    public void chongPaiClick(View view) {

        CheckPermission(CAMERA_CODE);
    }

    //拍照的路径
    private String filePath = "";
    private Bitmap myBitmap = null;
    @Override
    public String getFilePath() {
        // Each call returns a new path named by the current time in milliseconds inside a mxyTest
        // folder; mkdir creates only that one folder level.
        String path = Environment.getExternalStorageDirectory() + "/mxyTest";
        File appDir = new File(path);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        path = path + "/" + System.currentTimeMillis() + ".jpg";
        return path;
    }

    //权限监听
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 1634 is CAMERA_CODE's value, so only the camera permission request opens the camera.
            if (requestCode == 1634) {
                openCamera();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == CAMERA_CODE) {
                ToastUtils.showMyToast("相机权限获取失败");
            }
            ToastUtils.showMyToast("相机权限获取失败");
        }
    };

    /**
     * AndPermission reports the result to permissionListener with RequestCode. When it calls for a
     * rationale, its own dialog is shown so the user can continue or cancel the request.
     */
    public void CheckPermission(int RequestCode) {
        AndPermission.with(this).requestCode(RequestCode).permission(Permission.CAMERA).callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(ShowImagePage.this, rationale).show();
                    }
                }).start();
    }

    // 打开相机
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Set as soon as the camera opens, even if the shot is then cancelled. onBackPressed
        // treats a decoded bitmap as a retake to save.
        filePath = getFilePath();
        LogUtils.e("图片地址：" + filePath);
        // The camera writes the full image to this file URI, and onActivityResult reads it back
        // from filePath rather than from the returned intent.
        Uri uri = Uri.fromFile(new File(filePath));
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, TEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot leaves myBitmap unchanged, so any earlier decoded retake is still the
        // one offered for saving.
        if (resultCode == RESULT_OK&&requestCode==TEST) {
            LogUtils.e("Test");
            try {
                // The image is decoded scaled against MyApplication.width. If decoding or
                // watermarking throws, the error is only logged, and both the shown image and
                // myBitmap stay as they were.
                Bitmap bitmap = MyApplication.getScaledBitmap(filePath,MyApplication.width);
                if(Constant.WATER_MARK)
                    myBitmap = CommonUtils.canvasOnPic(ShowImagePage.this, bitmap);
                else
                    myBitmap = bitmap;
                showImageView.setImageBitmap(myBitmap);
            }catch (Exception e){
                LogUtils.e("错误："+e.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Types 6 and 0 never offer to save; other types ask only after a retake has been decoded.
        if(type == 6 || type == 0)  //结束后签字或查看图片
            finish();
        else {
            if (myBitmap == null)
                finish();
            else {
                MyDialogView myDialogView = new MyDialogView(this) {
                    @Override
                    protected void onRejectClick() {
                        // Rejecting simply closes the page and drops the retake.
                        finish();
                    }

                    @Override
                    protected void onApproveClick() {
                        // The callback gets myBitmap, the last decoded shot.
                        finish();
                        // finish only schedules the close, so the activity and myBitmap are still
                        // there when the delegate runs right after it.
                        MyApplication.getSelf().pageBlock.pageBackDelegate("saveCamera",myBitmap);
                    }
                };

                myDialogView.show();
                // The texts are set after show, on the dialog that is already visible.
                myDialogView.setTitleText(false,"是否保存重拍的图片？");
                myDialogView.setApproveText("保存");
                myDialogView.setRejectText("放弃");

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the global watermark flag when the page is destroyed, so a later page does not
        // watermark unless the flag is set again.
        Constant.WATER_MARK = false;
    }
}
