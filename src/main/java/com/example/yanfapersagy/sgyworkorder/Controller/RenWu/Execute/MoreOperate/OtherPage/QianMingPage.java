/*
 * Page where the user draws a signature on a LinePathView and gets it back as an image file.
 * onCreate registers the activity with the application, styles the status bar, asks for storage
 * write permission and hides the hint on the first touch. fineClick refuses an untouched canvas,
 * saves the drawing through saveCropPic and then calls onBackPressed. onBackPressed returns the
 * saved path only when saving succeeded. deleteClick clears the canvas and shows the hint again.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ProgressHUD.SVProgressHUD;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.QianMingView.LinePathView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QianMingPage extends Activity {

    @BindView(R.id.tv_notice)           TextView        tv_notice;
    @BindView(R.id.linePathView)        LinePathView    linePathView;

    private     String      filePath;

    // Life Cycle
//===========================================================================================================
    public static void launch(Activity activity, int requestCode){
        // Started for a result: the caller reads the path from the imgPath_camera extra under this
        // requestCode.
        activity.startActivityForResult(new Intent(activity,QianMingPage.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qian_ming_page);
        ButterKnife.bind(this);

        // Paired with removeActivity in onDestroy.
        MyApplication.getSelf().addActivity(this);
        applyKitKatTranslucency();
        // Runs after applyKitKatTranslucency, so on API 23 and up its clearing of
        // FLAG_TRANSLUCENT_STATUS wins and the bar ends transparent with light icons. On API 19 to
        // 22 only the tinted translucent bar applies.
        initStatusBar();
        // The page carries on without waiting for the answer. If writing is refused, saveCropPic
        // catches the failure and leaves filePath null.
        requestWritePermission();

        // Returning false leaves the touch unconsumed, so LinePathView still gets the stroke.
        linePathView.setOnTouchListener((v, event) -> {
            tv_notice.setVisibility(View.GONE);
            return false;
        });
    }

    // Init Method
//===========================================================================================================
    /**
     * For set status bar
     */
    private void applyKitKatTranslucency() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            // Passes the resource id from this class's own getColor(), not a resolved color value.
            tintManager.setStatusBarTintResource(getColor());
        }
    }

    /**
     * For set status bar
     */
    private void initStatusBar(){
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * For set status bar
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and keeps the other window flags as
            // they are.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    /**
     * For request write permission
     */
    private void requestWritePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Click Event
//===========================================================================================================
    public void backClick(View view){
        onBackPressed();
    }

    public void deleteClick(View view){
        linePathView.clear();
        tv_notice.setVisibility(View.VISIBLE);
    }


    /**
     * 获取保存图片的地址
     */
    private String getFilePath() {
        // mkdir creates only the last directory, and its result is not checked; any failure shows
        // up when saveCropPic opens the stream.
        String Url = Environment.getExternalStorageDirectory() + "/mxyTest";
        File file = new File(Url);
        if (!file.exists()) {
            file.mkdir();
        }
        // Each save gets a new file named after the current millisecond, in the form
        // <external>/mxyTest/<millis>.jpg.
        Url = Url + "/" + System.currentTimeMillis() + ".jpg";
        return Url;
    }

    /**
     * 保存裁剪后的图片
     */
    private void saveCropPic(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. The whole image is encoded in
        // memory before the file is opened.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);//可自定义压缩比
        FileOutputStream fos = null;
        try {
            // filePath is set before the write. If writing fails it is cleared again, so
            // onBackPressed returns no path.
            filePath = getFilePath();
            fos = new FileOutputStream(filePath);
            fos.write(bos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            filePath = null;
        } finally {
            try {
                bos.close();
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                filePath = null;
            }
        }
    }

    public void fineClick(View view){
        // An untouched canvas shows a toast and keeps the page open without writing a file.
        if (!linePathView.getTouched()) {
            ToastUtils.showMyToast("请完成签名!");
            return;
        }

        Bitmap bitmap = linePathView.getBitMap();
        SVProgressHUD mHUD = new SVProgressHUD(this);
        mHUD.showWithStatus("正在生成签名");
        saveCropPic(bitmap);
        mHUD.dismiss();
        // Uses the back path to hand the result to the caller.
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        // With no saved file the page closes without calling setResult, so the caller gets
        // RESULT_CANCELED.
        if (!TextUtils.isEmpty(filePath)) {
            Intent it = new Intent(); // Intent就是我们要发送的内容
            it.putExtra("imgPath_camera", filePath); // 压缩后存放的路径
            setResult(RESULT_OK, it); // 设置返回数据
            finish();
        } else {
            finish();
        }
    }

    // Destory
//===========================================================================================================
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getSelf().removeActivity(this);
    }

    /**
     * Returns a color resource id for the tint manager. It takes no arguments, so it is separate
     * from Context.getColor(int).
     */
    public int getColor(){
        return R.color.BgBlue_2E3679;
    }
}
