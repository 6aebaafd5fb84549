// Stand-in for the ad SDK's feed (native) ad: a blank, self-rendered ad; render() reports a blank express view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd extends TTNativeAd {
    private final MediationNativeManager mediationManager;
    private final Context context;
    private MediationExpressRenderListener expressRenderListener;
    private View adView;

    TTFeedAd(Context context, String codeId) {
        this.context = context;
        mediationManager = new MediationNativeManager(codeId, false);
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        expressRenderListener = listener;
    }

    public View getAdView() {
        if (adView == null) adView = new FrameLayout(context);
        return adView;
    }

    /**
     * Render always succeeds and then reports a show in this stub, unlike the real SDK, which can
     * call onRenderFail.
     */
    public void render() {
        MediationExpressRenderListener l = expressRenderListener;
        if (l == null) return;
        View view = getAdView();
        StandIn.post(() -> {
            l.onRenderSuccess(view, -1f, -2f, true);
            mediationManager.markShown();
            l.onAdShow();
        });
    }
}
