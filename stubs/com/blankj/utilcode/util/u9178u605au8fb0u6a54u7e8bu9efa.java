// Stand-in for the utilcode library's logger class: writes its arguments to the Android log.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class u9178u605au8fb0u6a54u7e8bu9efa {
    private static final String TAG = "utilcode";

    private u9178u605au8fb0u6a54u7e8bu9efa() {
    }

    /** Debug-logs every argument. */
    public static void 丨il(Object... contents) {
        Log.d(TAG, contents == null ? "null" : Arrays.deepToString(contents));
    }
}
