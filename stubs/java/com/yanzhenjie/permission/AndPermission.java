// Stand-in for com.yanzhenjie.permission.AndPermission (served only for the support library): checks with ContextCompat, asks through the activity's result registry (ActivityCompat.requestPermissions underneath) and calls the PermissionListener back.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class AndPermission {

    private static final AtomicInteger sKey = new AtomicInteger();

    private AndPermission() {
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext());
    }

    public static Request with(Context context) {
        return new Request(context);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static RationaleDialog rationaleDialog(Context context, Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

    /** A plain dialog that says why the permission is needed; go on resumes the request, cancel drops it. */
    public static final class RationaleDialog {
        private final AlertDialog.Builder builder;

        RationaleDialog(Context context, final Rationale rationale) {
            builder = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过我们申请授权，请您同意授权，否则功能无法正常使用！")
                    .setPositiveButton("继续", (DialogInterface d, int w) -> rationale.resume())
                    .setNegativeButton("取消", (DialogInterface d, int w) -> rationale.cancel());
        }

        public void show() {
            builder.show();
        }
    }

    public static final class Request implements Rationale {
        private final Context context;
        private int requestCode;
        private String[] permissions = new String[0];
        private Object callback;
        private RationaleListener rationaleListener;
        private String[] denied;

        Request(Context context) {
            this.context = context;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String[]... groups) {
            List<String> all = new ArrayList<>();
            for (String[] g : groups) {
                all.addAll(Arrays.asList(g));
            }
            permissions = all.toArray(new String[0]);
            return this;
        }

        /**
         * Only a PermissionListener is ever called back, because deliver returns early for any
         * other object; one that relies on the library's annotated result methods hears nothing
         * here.
         */
        public Request callback(Object callback) {
            this.callback = callback;
            return this;
        }

        public Request rationale(RationaleListener listener) {
            this.rationaleListener = listener;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                deliver();
                return;
            }
            denied = missing.toArray(new String[0]);
            Activity activity = findActivity(context);
            if (rationaleListener != null && activity != null) {
                for (String p : denied) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                        rationaleListener.showRequestPermissionRationale(requestCode, this);
                        return;
                    }
                }
            }
            resume();
        }

        @Override
        public void resume() {
            Activity activity = findActivity(context);
            if (activity instanceof ComponentActivity) {
                final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                        .register("AndPermission#" + sKey.incrementAndGet(),
                                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                                    holder[0].unregister();
                                    deliver();
                                });
                holder[0] = launcher;
                launcher.launch(denied);
            } else {
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity, denied, requestCode);
                }
                // No way to hear the answer here: report what is granted now.
                deliver();
            }
        }

        @Override
        public void cancel() {
            deliver();
        }

        private void deliver() {
            if (!(callback instanceof PermissionListener)) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> refused = new ArrayList<>();
            for (String p : permissions) {
                (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED ? granted : refused).add(p);
            }
            if (refused.isEmpty()) {
                ((PermissionListener) callback).onSucceed(requestCode, granted);
            } else {
                ((PermissionListener) callback).onFailed(requestCode, refused);
            }
        }

        private static Activity findActivity(Context c) {
            while (c instanceof ContextWrapper) {
                if (c instanceof Activity) {
                    return (Activity) c;
                }
                c = ((ContextWrapper) c).getBaseContext();
            }
            return null;
        }
    }
}
