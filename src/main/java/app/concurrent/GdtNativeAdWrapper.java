package app.concurrent;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One loaded GDT native ad together with the loader, the mediation bridge it was handed over in,
 * its video option and whether it was loaded for client bidding.
 */
public class GdtNativeAdWrapper {
    public final NativeUnifiedADData ad;
    public final GdtDrawLoader loader;
    public final Bridge bridge;
    public final VideoOption videoOption;
    public final boolean bidding;

    public GdtNativeAdWrapper(NativeUnifiedADData ad, GdtDrawLoader loader, Bridge bridge, VideoOption videoOption, boolean bidding) {
        this.ad = ad;
        this.loader = loader;
        this.bridge = bridge;
        this.videoOption = videoOption;
        this.bidding = bidding;
    }
}
