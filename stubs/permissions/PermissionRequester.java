// Stand-in for the permission library's interceptor: asks, then hears granted / denied / finished.
package permissions;

import android.app.Activity;

import java.util.List;

public interface PermissionRequester {
    void requestPermissions(Activity activity, List<String> permissions, PermissionResultCallback callback);

    void onPermissionsGranted(Activity activity, List<String> allPermissions, List<String> granted, boolean allGranted, PermissionResultCallback callback);

    void onPermissionsDenied(Activity activity, List<String> allPermissions, List<String> denied, boolean doNotAskAgain, PermissionResultCallback callback);

    void onRequestFinished(Activity activity, List<String> allPermissions, boolean skipRequest, PermissionResultCallback callback);
}
