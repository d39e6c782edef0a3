// Stand-in for com.yanzhenjie.permission (AndPermission, served only for the support library): the permission groups the app asks for.
package com.yanzhenjie.permission;

import android.Manifest;

/**
 * Only two groups are here; the library's Permission also has groups such as location, storage,
 * contacts, phone and SMS.
 */
public final class Permission {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};

    private Permission() {
    }
}
