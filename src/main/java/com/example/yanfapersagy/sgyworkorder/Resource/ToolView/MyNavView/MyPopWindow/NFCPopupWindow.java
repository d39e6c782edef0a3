/*
 * Shows NFC scan progress in a full-width popup with a dimmed background and moves it through
 * prepare, scanning, success and failure states. setSearchStyle starts a 60 s timer in mTimeCount,
 * and when that timer ends it switches to the failure state. Success, failure and the cancel
 * button all cancel that timer, and success and failure also close the window 3 s later.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

import java.util.ArrayList;

public class NFCPopupWindow extends PopupWindow {
    public ArrayList<String> list = new ArrayList<>();
    private Context context;
    /**
     * Passed to AnimateUtil to choose the entry and exit animation resources.
     */
    private int gravity = Gravity.BOTTOM;
    private Animation inAnim;
    private Animation outAnim;
    private View mMenuView;
    private final ImageView mNfcIv;
    private final TextView mNfcTv;
    private final TextView mNfcCancel;
    private TimeOutCount mTimeCount;
    DisplayMetrics dm;

    @SuppressLint("InflateParams")
    public NFCPopupWindow(Activity context) {
        // Needs an Activity for getWindowManager; the entry animation starts on the content view
        // here, during construction.
        super(context);
        this.context=context;
        //获取屏幕显示参数
        dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        initAnimation();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_nfc_loading,
                null);
        mNfcIv = (ImageView) mMenuView.findViewById(R.id.nfc_iv);
        mNfcTv = (TextView) mMenuView.findViewById(R.id.nfc_tv);
        mNfcCancel = (TextView) mMenuView.findViewById(R.id.nfc_cancel);
        // 设置弹出窗口的View
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽为填满父布局
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高为内容的高
        this.setFocusable(true);// 设置弹出窗口可聚焦
        // Black at alpha 0xb0, which dims the whole popup area.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000)); // 设置弹出窗口的背景
        mMenuView.startAnimation(inAnim);
        // Cancels the timeout first so it cannot later call setFailStyle on the closed window.
        mNfcCancel.setOnClickListener(v -> {
            stopTimeOut();
            dismiss();
        });
    }

    /**
     * 设置寻找样式
     */
    public void setSearchStyle(){
        mNfcCancel.setVisibility(View.VISIBLE);
        mNfcTv.setText("准备扫描，请将手机贴近设备");
        mNfcIv.setImageDrawable(context.getResources().getDrawable(R.mipmap.nfc_prepare));
        // Each call replaces mTimeCount, so stopTimeOut only cancels the latest timer.
        countDownTimeOut();
    }
    /**
     * 设置验证样式
     */
    public void setCheckStyle(){
        mNfcCancel.setVisibility(View.VISIBLE);
        mNfcTv.setText("扫描中");
        // Leaves the timeout running, so a scan that stays in this state still fails once the 60 s
        // are up.
        GlideUtils.loadImageView(context,R.drawable.nfcing,mNfcIv);
    }
    /*设置成功样式
    * */
    public void setSuccessStyle(){
        mNfcCancel.setVisibility(View.INVISIBLE);
        mNfcTv.setText("扫描成功");
        mNfcIv.setImageDrawable(context.getResources().getDrawable(R.mipmap.nfc_loading_success));
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000)); // 设置弹出窗口的背景
        // The dismiss timer is not stored, so nothing can cancel it. Stopping the timeout keeps it
        // from replacing the success text with a failure.
        countDownDismiss();
        stopTimeOut();
    }
    /*设置失败样式
     * */
    public void setFailStyle(String content){
        mNfcCancel.setVisibility(View.INVISIBLE);
        mNfcTv.setText(content);
        mNfcIv.setImageDrawable(context.getResources().getDrawable(R.mipmap.nfc_loading_fail));
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000)); // 设置弹出窗口的背景
        countDownDismiss();
        stopTimeOut();
    }

    private void stopTimeOut(){
        if(mTimeCount!=null){
            mTimeCount.cancel();
        }
    }
    private void countDownDismiss(){
        // Runs 3000 ms with a tick every second; only onFinish does anything.
        new TimeCount(3000, 1000).start();
    }
    private void countDownTimeOut(){
        mTimeCount = new TimeOutCount(60000, 1000);
        mTimeCount.start();
    }
    /**
     * 加载动画
     */
    private void initAnimation() {

        if (inAnim == null) {
            inAnim = getInAnimation();
        }
        if (outAnim == null) {
            outAnim = getOutAnimation();
        }
    }

    private Animation getInAnimation() {
        int res = AnimateUtil.getAnimationResource(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    private Animation getOutAnimation() {
        int res = AnimateUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    /**
     * Closes the popup when its countdown ends.
     */
    class TimeCount extends CountDownTimer {

        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            dismiss();
        }

        @Override
        public void onTick(long l) {

        }
    }
    /**
     * Switches an unfinished scan to the failure state when its countdown ends.
     */
    class TimeOutCount extends CountDownTimer {

        private TimeOutCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            setFailStyle("超时失败");
        }

        @Override
        public void onTick(long l) {

        }
    }
}
