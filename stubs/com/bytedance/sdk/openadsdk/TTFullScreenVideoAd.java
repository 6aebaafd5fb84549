// Stand-in for the ad SDK's full-screen (interstitial) ad: showing calls show, then close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFullScreenVideoAd {
    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and nothing is displayed; show, complete and close are posted at
     * once, unlike the real SDK, which plays a video.
     */
    public void showFullScreenVideoAd(Activity activity) {
        mediationManager.markShown();
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) return;
        StandIn.post(l::onAdShow);
        StandIn.post(() -> {
            l.onVideoComplete();
            l.onAdClose();
        });
    }
}
