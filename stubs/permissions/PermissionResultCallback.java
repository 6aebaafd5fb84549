// Stand-in for the permission library's result callback (granted, and optionally denied).
package permissions;

import java.util.List;

public interface PermissionResultCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
