/*
 * Loads GDT native unified ads for a mediation draw loader and reports the outcome back to that
 * loader. load decides whether the request runs on TaskExecutor or on the calling thread.
 * requestAd then builds a NativeUnifiedAD whose listener pairs each returned ad with a fresh
 * bridge and wrapper, and passes the bridges to notifyAdSuccess. Empty results and errors go to
 * notifyAdFailed. The bidding flag set in load is read later by the listener and handed to every
 * wrapper.
 */
package app.concurrent;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdLoader {

    public final GdtDrawLoader loader;
    /**
     * Set on each load call and read inside the asynchronous onADLoaded callback.
     */
    public boolean bidding;

    public GdtNativeAdLoader(GdtDrawLoader loader) {
        this.loader = loader;
    }

    public void load(Context context, MediationAdSlotValueSet adSlotValueSet) {
        // 客户端bidding请求广告
        bidding = MediationAdapterUtils.isDynamicAdapter(adSlotValueSet);
        // The executor path is taken only when both the dynamic-adapter check and the loader's
        // client-bidding flag are true; otherwise the request starts synchronously.
        if (bidding && loader.isClientBidding()) {

            TaskExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    requestAd(context.getApplicationContext(), adSlotValueSet);
                    // This runs once requestAd returns, which only starts loading, not after
                    // results arrive; getClass() here is the anonymous Runnable's class.
                    TaskExecutor.saveSampledToPrefs(getClass().getName(), context.getApplicationContext());

                }
            });

        } else {
            requestAd(context.getApplicationContext(), adSlotValueSet);
        }
    }

    public final void requestAd(Context context, MediationAdSlotValueSet adSlotValueSet) {
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, adSlotValueSet.getADNId(),
                new NativeADUnifiedListener() {

                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> list) {
                        if (list != null && list.size() > 0) {
                            List<Bridge> wrapperList = new ArrayList<>();
                            for (NativeUnifiedADData itemAd : list) {
                                // A new bridge comes from the loader for each ad; the wrapper
                                // built below is not kept here, and only the bridge goes into the
                                // list.
                                Bridge bridge = loader.getGMBridge();
                                VideoOption option = new VideoOption.Builder().build();
                                // A null or non-VideoOption slot value fails instanceof, so the
                                // builder-default option stays.
                                if (adSlotValueSet.getGdtVideoOption() instanceof VideoOption) {
                                    option = (VideoOption) adSlotValueSet.getGdtVideoOption();
                                }
                                new GdtNativeAdWrapper(itemAd, loader, bridge, option, bidding);
                                wrapperList.add(bridge);
                            }
                            loader.notifyAdSuccess(wrapperList);
                        } else {
                            // A null or empty list reports code 80001, the same code used below
                            // when the error object is null.
                            loader.notifyAdFailed(80001, "请求成功，但无广告可用");
                        }
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        if (adError != null) {
                            loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                        } else {
                            loader.notifyAdFailed(80001, "error is null");
                        }
                    }
                });
        int maxVideoDuration = adSlotValueSet.getGdtMaxVideoDuration();
        int minVideoDuration = adSlotValueSet.getGdtMinVideoDuration();
        // Non-positive values leave the SDK setting untouched, e.g. min 0 and max 30 sets only the
        // maximum.
        if (minVideoDuration > 0) {
            nativeUnifiedAD.setMinVideoDuration(minVideoDuration);
        }
        if (maxVideoDuration > 0) {
            nativeUnifiedAD.setMaxVideoDuration(maxVideoDuration);
        }
        // Results arrive later through the listener above.
        nativeUnifiedAD.loadData(adSlotValueSet.getAdCount());
    }
}
