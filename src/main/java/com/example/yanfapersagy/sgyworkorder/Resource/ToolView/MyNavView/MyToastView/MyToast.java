package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyToastView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

public class MyToast {
    private static final long DISMISSDELAYED = 3000;
    private Context context;
    public ViewGroup viewGrop;
    public TextView textView;
    public ViewGroup view;
    private int gravity = Gravity.CENTER;
    public CellDelegate myBlock = null;

    private Animation inAnim, outAnim;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            dismiss();
        }

        ;
    };

    public MyToast(final Context context) {
        this.context = context;
        this.gravity = Gravity.CENTER;
        initViews();
        initAnimation();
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

    public void showSuccess(String string) {
        this.view.setBackgroundColor(context.getResources().getColor(R.color.BgGreen_e6fbe7));
        this.textView.setText(string);
        this.textView.setTextColor(Color.parseColor("#00893a"));
        this.addView();
        scheduleDismiss();
    }

    public void showSuccess(String string, CellDelegate delegate) {
        this.myBlock = delegate;
        this.view.setBackgroundColor(context.getResources().getColor(R.color.BgGreen_e6fbe7));
        this.textView.setText(string);
        this.textView.setTextColor(Color.parseColor("#00893a"));
        this.addView();
        scheduleDismiss();
    }

    public void showError(String string) {
        this.view.setBackgroundColor(context.getResources().getColor(R.color.BgPink_ffdbdb));
        this.textView.setText(string);
        this.textView.setTextColor(context.getResources().getColor(R.color.red_D44D44));
        this.addView();
        scheduleDismiss();
    }

    public void showNoInternet(String string) {
        this.view.setBackgroundColor(context.getResources().getColor(R.color.BgYellow_fbefe6));
        this.textView.setText(string);
        this.textView.setTextColor(context.getResources().getColor(R.color.yellow_E88946));
        this.addView();
        scheduleDismiss();
    }

    // stays visible until dismissed explicitly
    public void showLoading(String string) {
        this.view.setBackgroundColor(context.getResources().getColor(R.color.BgGray_dddddd));
        this.textView.setText(string);
        this.textView.setTextColor(context.getResources().getColor(R.color.BgGray_656666));
        this.addView();
    }

    public ViewGroup getView(Context context) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.my_alert_view, null, false);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindow().getWindowManager()
                .getDefaultDisplay().getMetrics(dm);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) dm.density * 40);
        params.gravity = Gravity.TOP;
        int px = (int) dm.density * 68;
        params.topMargin = px;
        vg.setLayoutParams(params);
        return vg;
    }

    public void addView() {
        mHandler.removeCallbacksAndMessages(null);
        if (!isShowing()) {
            viewGrop.addView(view);
        }
        this.view.startAnimation(this.inAnim);
    }

    public boolean isShowing() {
        return view.getParent() != null;
    }

    public void dismiss() {
        this.outAnim.setAnimationListener(outAnimListener);
        this.view.startAnimation(this.outAnim);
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
    }
}
