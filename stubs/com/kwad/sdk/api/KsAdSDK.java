// Stand-in for the Kuaishou ad SDK entry (its version).
package com.kwad.sdk.api;

public class KsAdSDK {
    public static String getSDKVersion() {
        return "1.10.0";
    }
}
