// Stand-in for the Kuaishou ad SDK's native ad (video play reports).
package com.kwad.sdk.api;

public interface KsNativeAd {
    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();
}
