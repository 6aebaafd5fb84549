// Stand-in for the GDT ad SDK's native ad loader: every load is answered on the main thread with one blank ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    public final Context context;
    public final String posId;
    public final NativeADUnifiedListener listener;
    public int minVideoDuration;
    public int maxVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    /**
     * Ignores count and never calls onNoAD; the GDT SDK loads real ads over the network and can
     * report no fill.
     */
    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<NativeUnifiedADData> ads = new ArrayList<>();
                ads.add(new NativeUnifiedADData() {
                });
                listener.onADLoaded(ads);
            }
        });
    }
}
