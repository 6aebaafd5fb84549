// Stand-in for the utilcode library's logger class: writes its arguments to the Android log.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private static final String TAG = "utilcode";

    private LogUtils() {
    }

    /** Debug-logs every argument. */
    public static void d(Object... contents) {
        Log.d(TAG, contents == null ? "null" : Arrays.deepToString(contents));
    }
}
