// Stand-in for com.yanzhenjie.permission (AndPermission): asked to explain a permission the user turned down before.
package com.yanzhenjie.permission;

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
