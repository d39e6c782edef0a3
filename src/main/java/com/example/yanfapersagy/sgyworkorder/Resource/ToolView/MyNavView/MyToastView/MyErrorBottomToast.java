package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyToastView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.AnimateUtil;

public class MyErrorBottomToast {
    private static final long DISMISSDELAYED = 2000;
    private Context context;
    public ViewGroup viewGrop;
    public TextView textView;
    public ViewGroup view;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public CellDelegate myBlock = null;

    private Animation inAnim, outAnim;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            dismissImmediately();
        }

        ;
    };

    public MyErrorBottomToast(final Context context) {
        this.context = context;
        this.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        initViews();
    }

    protected void initViews() {
        viewGrop = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        view = this.getView(context);
        textView = (TextView) view.findViewById(R.id.centerToastTitle);
    }

    protected void initAnimation() {
        if (inAnim == null) {
            inAnim = getInAnimation();
        }
        if (outAnim == null) {
            outAnim = getOutAnimation();
        }
    }

    public void showError(String string) {
        textView.setText(string);
        this.addView();
        scheduleDismiss();
    }

    public ViewGroup getView(Context context) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.my_alert_error_view, null, false);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindow().getWindowManager()
                .getDefaultDisplay().getMetrics(dm);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        int px = (int) (dm.density * 50);
        params.bottomMargin = px;
        vg.setLayoutParams(params);
        return vg;
    }

    public void addView() {
        mHandler.removeCallbacksAndMessages(null);
        if (!isShowing()) {
            viewGrop.addView(view);
        }
    }

    public boolean isShowing() {
        return view.getParent() != null;
    }

    public void dismiss() {
        if (this.myBlock != null) {
            this.myBlock.cellClickFunction("EndShow", null);
            this.myBlock = null;
        }
    }

    private void scheduleDismiss() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, DISMISSDELAYED);
    }

    public Animation getInAnimation() {
        int res = AnimateUtil.getAnimationResource(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation getOutAnimation() {
        int res = AnimateUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    Animation.AnimationListener outAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            dismissImmediately();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    };

    public void dismissImmediately() {
        viewGrop.removeView(view);
        context = null;
    }
}
