// Stand-in for the mediation SDK's custom video report interface.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoPause(long currentTime);

    void reportVideoContinue(long currentTime);

    void reportVideoFinish();

    void reportVideoBreak(long currentTime);

    void reportVideoAutoStart();

    void reportVideoStartError(int code, int extra);

    void reportVideoError(long currentTime, int code, int extra);
}
