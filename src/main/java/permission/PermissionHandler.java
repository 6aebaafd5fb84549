/*
 * Implements PermissionRequester so that a request first shows an explanation dialog built from
 * the denied permissions. If the user agrees, PermissionGranter carries out the actual request,
 * and its grant, deny and finish callbacks return to this handler. This handler passes them on to
 * PermissionRequestHelper.
 */
package permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnovia.zsxty.widget.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import permissions.PermissionRequester;
import permissions.PermissionRequestHelper;
import permissions.PermissionResultCallback;
import permissions.PermissionFilter;
import permissions.PermissionGranter;

public class PermissionHandler implements PermissionRequester {

    public AppCompatActivity activity;

    @Override
    public void requestPermissions(@NonNull Activity activity, @NonNull List<String> permissions, @Nullable PermissionResultCallback callback) {
        // The denied subset sets both the dialog text and the list reported to onDenied if the
        // user declines.
        List<String> deniedPermissions = PermissionFilter.getDeniedPermissions(activity, permissions);
        String msg = PermissionTextHelper.getPermissionMessage(activity, deniedPermissions);
        PermissionDialog permissionDialog = new PermissionDialog(msg, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer choice) {
                // 0: 用户同意，继续申请权限
                if (choice == 0) {
                    // Requests a copy of the full original list, not just the denied ones, and
                    // passes this handler as the requester so the results come back here.
                    PermissionGranter.request(activity, new ArrayList<>(permissions), PermissionHandler.this, callback);
                } else {
                    if (callback != null) {
                        // Any choice other than 0 reports only the denied permissions, with false
                        // as the second argument.
                        callback.onDenied(deniedPermissions, false);
                    }
                }
                // Function1 must return Unit; returning null meets that from Java.
                return null;
            }
        });
        // Uses the activity field, not the method parameter, so the field must be set before any
        // request.
        permissionDialog.show(this.activity.getSupportFragmentManager(), "123");
    }

    @Override
    public void onPermissionsGranted(Activity activity, List permissions, List types, boolean isContinued, PermissionResultCallback callback) {
        // This and the two methods below forward to PermissionRequestHelper, passing this handler
        // back in.
        PermissionRequestHelper.handleGranted(this, activity, permissions, types, isContinued, callback);
    }

    @Override
    public void onRequestFinished(Activity activity, List permissions, boolean isContinued, PermissionResultCallback callback) {
        PermissionRequestHelper.handleFinish(this, activity, permissions, isContinued, callback);
    }

    @Override
    public void onPermissionsDenied(Activity activity, List permissions, List types, boolean isContinued, PermissionResultCallback callback) {
        PermissionRequestHelper.handleDenied(this, activity, permissions, types, isContinued, callback);
    }

}
