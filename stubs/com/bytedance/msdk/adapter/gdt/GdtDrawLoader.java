// Stand-in for the mediation SDK's GDT draw-ad loader: keeps what the adapter reports.
package com.bytedance.msdk.adapter.gdt;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.List;

public class GdtDrawLoader {
    public boolean clientBidding;
    public List<Bridge> loadedAds;
    public int failCode;
    public String failMessage;

    public boolean isClientBidding() {
        return clientBidding;
    }

    public Bridge getGMBridge() {
        return new Bridge() {
            @Override
            public <T> T call(int id, ValueSet params, Class<T> type) {
                return null;
            }

            @Override
            public ValueSet values() {
                return null;
            }
        };
    }

    public void notifyAdSuccess(List<Bridge> ads) {
        loadedAds = ads;
    }

    public void notifyAdFailed(int code, String message) {
        failCode = code;
        failMessage = message;
    }
}
