// Stand-in for the Pangle/GroMore ad SDK entry point: starting always succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static Context context;
    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TTAdSdk.config = config;
    }

    /**
     * Start succeeds whenever init ran, without checking the config, unlike the real SDK, which
     * can call fail.
     */
    public static void start(Callback callback) {
        if (context == null) {
            if (callback != null) callback.fail(4000, "TTAdSdk.init was not called");
            return;
        }
        ready = true;
        if (callback != null) callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
