// Stand-in for com.yanzhenjie.permission (AndPermission): lets a rationale dialog go on with the request or drop it.
package com.yanzhenjie.permission;

public interface Rationale {
    /** Goes on and asks the system for the permissions. */
    void resume();

    /** Drops the request; the listener gets onFailed. */
    void cancel();
}
