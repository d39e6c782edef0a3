package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyToastView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.AnimateUtil;

public class MyErrorToast {
    private static final long DISMISSDELAYED = 3000;
    private Context context;
    public ViewGroup viewGrop;
    public TextView textView;
    public ViewGroup view;
    private int gravity = Gravity.CENTER;
    public CellDelegate myBlock = null;
    private static Toast myToast;

    private Animation inAnim, outAnim;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (myBlock != null) {
                dismiss();
            }
            dismissImmediately();
        }

        ;
    };

    public MyErrorToast(final Context context) {
        this.context = context;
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
        // a single shared Toast is reused so repeated messages replace each other
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_toast, null);
        TextView textView = view.findViewById(R.id.tv_tips);
        textView.setText(string);
        if (myToast == null) {
            myToast = new Toast(MyApplication.getContext());
        } else {
            myToast.setDuration(Toast.LENGTH_SHORT);
        }
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.setView(view);
        myToast.show();
    }

    public void showSuccess(String string) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_toast, null);
        TextView textView = view.findViewById(R.id.tv_tips);
        textView.setText(string);
        if (myToast == null) {
            myToast = new Toast(MyApplication.getContext());
        } else {
            myToast.setDuration(Toast.LENGTH_SHORT);
        }
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.setView(view);
        myToast.show();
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
        vg.setLayoutParams(params);
        return vg;
    }

    public void addView() {
        mHandler.removeCallbacksAndMessages(null);
        if (!isShowing()) {
            viewGrop.addView(view);
        }
    }

    public void dismiss() {
        if (this.myBlock != null) {
            this.myBlock.cellClickFunction("EndShow", null);
            this.myBlock = null;
        } else {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(0, 100);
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
        context = null;
    }

    public boolean isShowing() {
        return false;
    }
}
