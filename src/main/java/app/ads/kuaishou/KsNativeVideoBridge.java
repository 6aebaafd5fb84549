/*
 * Wraps a Kuaishou native ad as a mediation bridge for video events: call dispatches two method
 * codes to the start and finish reporters, which forward to the ad when one is held, while the
 * other video callbacks do nothing.
 */
package app.ads.kuaishou;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.kwad.sdk.api.KsNativeAd;

/**
 * 描述：快手视频播放回调 Bridge
 */
public class KsNativeVideoBridge implements Bridge, IMediationCustomizeVideo {

    /**
     * Public and settable after construction, so each reporter checks it for null before use.
     */
    public KsNativeAd nativeAd;

    public KsNativeVideoBridge(KsNativeAd ad) {
        this.nativeAd = ad;
    }

    //========== 核心 call 方法 ==========

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> returnType) {
        // Any other method code is ignored, and the result is null whatever the code.
        if (method == 8165) {
            // 上报素材开始播放
            reportVideoStart();
        } else if (method == 8168) {
            // 上报素材播放完成
            reportVideoFinish();
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }


    /**
     * 上报素材开始播放
     */
    @Override
    public void reportVideoStart() {
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayStart();
        }
    }


    /**
     * 上报素材播放完成
     */
    @Override
    public void reportVideoFinish() {
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayEnd();
        }
    }

    /**
     * This and the following pause, error, break and URL callbacks are empty or return null, so
     * only start and finish reach the ad.
     */
    @Override
    public void reportVideoStartError(int code, int extra) {

    }

    @Override
    public void reportVideoError(long currentTime, int code, int extra) {

    }

    @Override
    public void reportVideoPause(long currentTime) {

    }

    @Override
    public void reportVideoContinue(long currentTime) {

    }

    @Override
    public void reportVideoAutoStart() {

    }

    @Override
    public void reportVideoBreak(long currentTime) {

    }

    @Override
    public String getVideoUrl() {
        return null;
    }
}
