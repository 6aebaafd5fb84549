// Stand-in for the ad SDK's mediation manager of a native ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    private final boolean express;

    public MediationNativeManager(String codeId, boolean express) {
        super(codeId);
        this.express = express;
    }

    public boolean isExpress() {
        return express;
    }
}
