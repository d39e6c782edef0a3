/*
 * A modal status dialog that pairs an image with a line of text. showWithStatus shows a loading
 * GIF that stays open, while the info, success and error calls set their text and close the dialog
 * 1.5 seconds later. That delay runs through a Handler message, and every show call clears pending
 * messages first, so a newer status cancels an older countdown.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ProgressHUD;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

public class SVProgressHUD extends Dialog {

    /**
     * Any message received clears the image and closes the dialog, and scheduleDismiss is the only
     * code here that posts one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mHudIv.setImageDrawable(null);
            dismiss();
        }
    };

    private ImageView mHudIv;
    private TextView mHudTv;
    private final static long DISMISSDELAYED = 1500;

    /**
     * It is static, so the loaded rotation is shared by every instance and built only once.
     */
    private static Animation mOperatingAnim;

    public SVProgressHUD(Context context) {
        super(context, R.style.SVProgressDialog);
        setContentView(R.layout.dialog_svprogress_hud);
        setCanceledOnTouchOutside(false);

        mHudIv = findViewById(R.id.hud_iv);
        mHudTv = findViewById(R.id.hud_tv);
    }

    private void startAnim() {
        if(mOperatingAnim == null) {
            mOperatingAnim = AnimationUtils.loadAnimation(getContext(),R.anim.hud_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            mOperatingAnim.setInterpolator(lin);
        }
        mHudIv.startAnimation(mOperatingAnim);
    }

    private void stopAnim() {
        mHudIv.clearAnimation();
    }

    private void scheduleDismiss() {
        // Clearing first keeps at most one countdown pending, so repeated status calls restart the
        // 1500 ms timer instead of stacking closes.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, DISMISSDELAYED);
    }

    public void showWithStatus(String string) {
        if(!isShowing()) {
            show();
        }
        // Drops any pending timed close so the loading state stays until another status call or
        // dismiss.
        mHandler.removeCallbacksAndMessages(null);
        mHudIv.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_svstatus_loading));
        GlideUtils.loadImageView(getContext(),R.drawable.gif_loading,mHudIv);
        mHudTv.setText(string);
    }

    public void showInfoWithStatus(String string) {
        if(!isShowing()) {
            show();
        }
        // The image is left as the previous state set it, since this call sets no drawable of its
        // own.
        stopAnim();
        mHudTv.setText(string);
        scheduleDismiss();
    }

    public void showSuccessWithStatus(String string) {
        if(!isShowing()) {
            show();
        }
        stopAnim();
        mHudIv.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.success_page));
        mHudTv.setText(string);
        scheduleDismiss();
    }

    public void showErrorWithStatus(String string) {
        if(!isShowing()) {
            show();
        }
        stopAnim();
        mHudIv.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.error_page));
        mHudTv.setText(string);
        scheduleDismiss();
    }

    @Override
    public void dismiss() {
        // A dialog that is not showing is left alone; otherwise pending messages are dropped so no
        // delayed close fires afterwards.
        if(isShowing()) {
            mHandler.removeCallbacksAndMessages(null);
            super.dismiss();
        }
    }

}
