// Stand-in for the mediation SDK's constants (bidding loss reasons).
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum BiddingLossReason {
        LOW_PRICE,
        TIME_OUT,
        NO_AD,
        AD_DATA_ERROR,
        OTHER
    }
}
