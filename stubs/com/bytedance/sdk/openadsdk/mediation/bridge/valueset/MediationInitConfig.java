// Stand-in for the mediation SDK's adapter init config.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public interface MediationInitConfig {
}
