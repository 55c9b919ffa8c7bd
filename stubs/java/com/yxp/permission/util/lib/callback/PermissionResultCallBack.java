/*
 * Stand-in for the yxp permission library (com.yxp.permission.util.lib): a small working
 * replacement written from this app's callers (my/UserInfoActivity).
 */
package com.yxp.permission.util.lib.callback;

/**
 * Outcome of {@link com.yxp.permission.util.lib.PermissionUtil#request}. When every permission is
 * held (at once or after the system's dialog), onPermissionGranted() and then
 * onPermissionGranted(permissions) are called; when some are refused, onPermissionDenied(refused).
 * This replacement never calls onRationalShow.
 */
public interface PermissionResultCallBack {
    void onPermissionGranted();

    void onPermissionGranted(String... permissions);

    void onPermissionDenied(String... permissions);

    void onRationalShow(String... permissions);
}
