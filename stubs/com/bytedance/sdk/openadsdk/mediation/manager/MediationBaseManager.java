// Stand-in for the ad SDK's mediation manager of one ad: ready until shown, eCPM "0".
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private boolean ready = true;

    public MediationBaseManager(String codeId) {
        ecpm = new MediationAdEcpmInfo(codeId, "pangle", 1, "0");
    }

    public boolean isReady() {
        return ready;
    }

    /** Called by the stand-in once the ad is on screen: a shown ad is used up. */
    public void markShown() {
        ready = false;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpm;
    }
}
