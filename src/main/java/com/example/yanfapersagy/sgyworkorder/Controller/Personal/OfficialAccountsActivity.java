/*
 * Shows a screen for following an official account. The nav bar's left button closes it and its
 * right button opens the inherited create-new popup. The copy button puts a fixed account name on
 * the clipboard, and the save button decodes the bundled QR code bitmap and writes it into the
 * phone gallery. Clicks reach onViewClicked through the ButterKnife binding, so ButterKnife.bind
 * must run after setContentView and before initView touches myNav.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 关注公众号
 */
public class OfficialAccountsActivity extends FatherActivity {

    @BindView(R.id.offcial_account_tv)
    TextView offcialAccountTv;
    @BindView(R.id.my_nav_view)
    MyNavView myNav;
    @BindView(R.id.offcial_account_copy)
    TextView offcialAccountCopy;
    @BindView(R.id.offcial_account_qrcode)
    ImageView offcialAccountQrcode;
    @BindView(R.id.offcial_account_save)
    TextView offcialAccountSave;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_accounts);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        myNav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int id) {
                finish();
            }

            @Override
            public void centerClick(View view, int id) {

            }

            @Override
            public void rightClick(View view, int id) {
                // The clicked nav view is passed on to showCreateNewPopup, which is inherited from
                // FatherActivity.
                showCreateNewPopup(view);
            }
        });
    }

    /**
     * Static entry point, so callers need only an Activity to open this screen; no extras are
     * sent, so the screen takes no input.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, OfficialAccountsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 进入微信
     */
    private void getWechatApi() {
        // Starts another app's launcher activity through an explicit component.
        // FLAG_ACTIVITY_NEW_TASK opens it in its own task. If that package is not installed,
        // startActivity throws ActivityNotFoundException, and the catch turns it into a toast
        // instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            //ComponentName的第一个参数：与应用程序的包名一致
            //ComponentName的第二个参数：应用程序第一个界面(入口Activity)的完整位置
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMyToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @OnClick({R.id.offcial_account_copy, R.id.offcial_account_save})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the view id decides the action; any other id matches
        // no case and does nothing.
        switch (view.getId()) {
            case R.id.offcial_account_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text","示例公众号"));
                ToastUtils.showMyToast("复制成功");
                break;
            case R.id.offcial_account_save:
                // The bitmap is decoded from the bundled mipmap resource, not read back from
                // offcialAccountQrcode.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.mipmap.qrcode_offacc);
                saveImageToGallery(this, bmp);
                break;
        }
    }

    /**
     * 保存图片到手机相册
     * @param context
     * @param bmp
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "example_app");
        // The folder sits directly under the external storage root, so mkdir has only this one
        // level to create.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Naming by the current millisecond gives each save its own file, so repeated saves add
        // new copies instead of overwriting one.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the top of the 0–100 range; PNG is lossless, so the value does not
            // change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into the media store with fileName as its title. A
            // FileNotFoundException here is only logged, and the method still goes on to broadcast
            // and toast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.showMyToast("保存成功");
    }
}
