// Stand-in for the ad SDK's splash ad: a blank view; once it is on screen, show then close are called.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.HashMap;
import java.util.Map;

public final class CSJSplashAd {
    private final MediationBaseManager mediationManager;
    private final FrameLayout splashView;
    private SplashAdListener listener;
    private boolean shown;

    CSJSplashAd(Context context, String codeId) {
        mediationManager = new MediationBaseManager(codeId);
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(Color.WHITE);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onOnScreen();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /**
     * Show and close are posted together once the view is attached, so no countdown runs and no
     * click is reported, unlike the real splash ad, which stays up until its countdown ends or it
     * is skipped.
     */
    private void onOnScreen() {
        SplashAdListener l = listener;
        if (shown || l == null) return;
        shown = true;
        mediationManager.markShown();
        StandIn.post(() -> l.onSplashAdShow(this));
        // 2: the countdown ended
        StandIn.post(() -> l.onSplashAdClose(this, 2));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
        if (splashView.isAttachedToWindow()) onOnScreen();
    }
}
