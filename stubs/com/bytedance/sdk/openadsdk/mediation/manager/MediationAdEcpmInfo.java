// Stand-in for the ad SDK's eCPM description of an ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String slotId;
    private final String sdkName;
    private final int reqBiddingType;
    private final String ecpm;

    public MediationAdEcpmInfo(String slotId, String sdkName, int reqBiddingType, String ecpm) {
        this.slotId = slotId;
        this.sdkName = sdkName;
        this.reqBiddingType = reqBiddingType;
        this.ecpm = ecpm;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSdkName() {
        return sdkName;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }

    public String getEcpm() {
        return ecpm;
    }
}
