// Stand-in for the permission library's default interceptor behaviour (hands results to the callback).
package permissions;

import android.app.Activity;

import java.util.List;

public final class PermissionRequestHelper {
    private PermissionRequestHelper() {
    }

    public static void handleGranted(PermissionRequester requester, Activity activity, List<String> allPermissions, List<String> granted, boolean allGranted, PermissionResultCallback callback) {
        if (callback != null) {
            callback.onGranted(granted, allGranted);
        }
    }

    public static void handleDenied(PermissionRequester requester, Activity activity, List<String> allPermissions, List<String> denied, boolean doNotAskAgain, PermissionResultCallback callback) {
        if (callback != null) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    public static void handleFinish(PermissionRequester requester, Activity activity, List<String> allPermissions, boolean skipRequest, PermissionResultCallback callback) {
    }
}
