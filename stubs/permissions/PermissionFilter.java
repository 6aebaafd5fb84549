// Stand-in for the permission library's entry point: with(activity).permissions(...).interceptor(...).request(...).
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionFilter {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private PermissionRequester interceptor;

    private PermissionFilter(Activity activity) {
        this.activity = activity;
    }

    public static PermissionFilter with(Activity activity) {
        return new PermissionFilter(activity);
    }

    public PermissionFilter permissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionFilter interceptor(PermissionRequester interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Already granted: straight to granted; otherwise the interceptor asks. */
    public void request(PermissionResultCallback callback) {
        if (getDeniedPermissions(activity, permissions).isEmpty()) {
            interceptor.onPermissionsGranted(activity, permissions, permissions, true, callback);
            interceptor.onRequestFinished(activity, permissions, true, callback);
        } else {
            interceptor.requestPermissions(activity, permissions, callback);
        }
    }

    public static List<String> getDeniedPermissions(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
