// Stand-in for the permission library's request step: asks Android for the permissions for real.
package permissions;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionGranter {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private PermissionGranter() {
    }

    @SuppressWarnings("unchecked")
    public static void request(Activity activity, List<String> permissions, PermissionRequester requester, PermissionResultCallback callback) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions#" + NEXT.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean doNotAskAgain = false;
                    for (String permission : permissions) {
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                    }
                    if (!granted.isEmpty()) {
                        requester.onPermissionsGranted(activity, permissions, granted, denied.isEmpty(), callback);
                    }
                    if (!denied.isEmpty()) {
                        requester.onPermissionsDenied(activity, permissions, denied, doNotAskAgain, callback);
                    }
                    requester.onRequestFinished(activity, permissions, false, callback);
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }
}
