/*
 * Shows one image full screen in a dialog with pinch-zoom, loading it through GlideUtils from the
 * given url with the isFile flag passed through unchanged. All setup runs from the constructor, so
 * the dialog is ready to show once built. Tapping the photo, pressing back or touching outside
 * dismisses it, and every dismissal releases the zoom attacher.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 签名弹窗
 */
public class AutographDialog extends Dialog {

    private Context context;
    private PhotoView pv;
    private PhotoViewAttacher mAttacher;
    private String url;
    private boolean isFile;
    public AutographDialog(Context context,String url,boolean isFile) {
        super(context, R.style.style_dialog_pic);
        this.context= context;this.url= url;this.isFile=isFile;
        setDisplay();
    }

    private void setDisplay() {



        // The layout must be set before findViewById runs, or the photo view lookup returns null.
        setContentView(R.layout.dialog_autograph);
        pv = findViewById(R.id.photoView);mAttacher = new PhotoViewAttacher(pv);
        setProperty();

        setCancelable(true);setCanceledOnTouchOutside(true);

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        // Runs for every dismissal, whether it comes from the tap listener, the back key or an
        // outside touch, so the attacher's cleanup happens on each close.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAttacher.cleanup();
            }
        });



        GlideUtils.loadImage(context,url,pv,isFile);
        mAttacher.update();

        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }

            // PhotoView 1.2.4 has no outside-tap callback; kept for a listener that reports it
            public void onOutsidePhotoTap() {
                dismiss();
            }
        });

    }
    /***
     * 设置Dialog属性
     */
    public void setProperty() {
        // A width and height of -1 equal MATCH_PARENT. With zero offsets and centre gravity, the
        // window fills the screen at full opacity.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = -1; // 宽度
        lp.height = -1; // 高度
        lp.alpha = 1f; // 透明度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }




}
