// Stand-in for the ad SDK's internals (Pangle/GroMore): posts every callback to the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
