package app.autotrack.filter;

import android.text.TextUtils;
import android.util.Log;

public final class CommonUtils {
    public static final String TAG = "AppLog";

    /**
     * Logs the message as a warning when the condition holds, and returns the condition.
     */
    public static boolean warnIf(boolean condition, String message) {
        if (condition) {
            Log.w(TAG, message);
        }
        return condition;
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * The app key names the database file; an empty key gives no prefix.
     */
    public static String dbPrefix(String appKey) {
        return isEmpty(appKey) ? "" : appKey;
    }
}
