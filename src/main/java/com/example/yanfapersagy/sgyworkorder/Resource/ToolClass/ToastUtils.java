/*
 * Shows short messages, either as a system toast or, on a FatherActivity, through its success,
 * info or error status methods. Only one toast is kept in sToast, and each show cancels the
 * previous one first, so quick calls replace each other instead of queueing. Calls from other
 * threads are reposted to the main looper, which is the only place sToast is read or written.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;

/**
 * Toasts shown with the application context; a new toast replaces the one on screen. Notices on
 * a FatherActivity use its HUD.
 */
public class ToastUtils {
    private static Toast sToast;
    /**
     * Handler on the main looper, used to move off-thread calls onto it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showMyToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The reposted call runs later on the main thread, after the work already queued
            // there.
            MAIN.post(() -> showToast(msg, duration));
            return;
        }
        // The old toast is cancelled and forgotten before the new one is made, so at most one is
        // on screen.
        cancel();
        sToast = Toast.makeText(MyApplication.getContext(), msg, duration);
        sToast.show();
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    public static void showNoticeSuccess(Activity activity, String msg) {
        // A null activity or one that isn't a FatherActivity fails instanceof and falls back to a
        // short toast; the two methods below do the same.
        if (activity instanceof FatherActivity) {
            ((FatherActivity) activity).showSuccessWithStatus(msg);
        } else {
            showMyToast(msg);
        }
    }

    public static void showNoticeFaild(Activity activity, String msg) {
        if (activity instanceof FatherActivity) {
            ((FatherActivity) activity).showInfoWithStatus(msg);
        } else {
            showMyToast(msg);
        }
    }

    public static void showNoticeError(Activity activity, String msg) {
        if (activity instanceof FatherActivity) {
            ((FatherActivity) activity).showErrorWithStatus(msg);
        } else {
            showMyToast(msg);
        }
    }
}
