/*
 * Static helpers for a Kuaishou mediation adapter: they read display metrics for screen width and
 * dp conversion, translate a slot type number, read and compare the Kuaishou SDK version, rebuild
 * a view binder from a bridge, and test a slot's extras for a dynamic adapter flag. The methods
 * hold no state, and only isSdkVersionAtLeast calls another of them, relying on getSdkVersion and
 * its fallback.
 */
package app.ads.kuaishou;

import android.content.Context;
import android.text.TextUtils;

import app.concurrent.MediationAdapterUtils;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.MApiIMediationViewBinderReversal;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;

import java.util.Map;

/**
 * 快手工具类，包含屏幕尺寸、视图绑定、SDK 版本检查等方法
 */
public class AdUtils {

    /**
     * Width comes from the application context's display metrics, in physical pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The result stays a float with 0.5 added after scaling, and a null context yields 0; at
     * density 2.0, 10 dp gives 20.5.
     */
    public static float dpToPx(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        return (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }



    // 映射广告类型，未知类型返回 -1
    public static int mapSlotType(int type) {
        // Input 1 maps to 4 and input 2 maps to 3; any other value, including 0 or negatives,
        // stays -1.
        int kuaishouAdType = -1;
        switch (type) {
            case 1:
                kuaishouAdType = 4;
                break;
            case 2:
                kuaishouAdType = 3;
                break;
            default:
                kuaishouAdType = -1;
        }
        return kuaishouAdType;
    }


    /**
     * 获取 SDK 版本
     *
     * @return 版本号字符串
     */
    public static String getSdkVersion() {
        // Catching Throwable rather than Exception also covers errors thrown while the SDK class
        // loads, so such a failure becomes the version string 0.0.
        try {
            return KsAdSDK.getSDKVersion();
        } catch (Throwable e) {
            return "0.0";
        }
    }


    public static MediationViewBinder createViewBinder(Bridge bridge) {
        MApiIMediationViewBinderReversal reversal = new MApiIMediationViewBinderReversal(bridge);
        // The reversal reads each view id from the bridge; the layout id goes to the Builder
        // constructor, and the other ids and the extras are copied one by one.
        return new MediationViewBinder.Builder(reversal.getLayoutId())
                .callToActionId(reversal.getCallToActionId())
                .addExtras(reversal.getExtras())
                .descriptionTextId(reversal.getDecriptionTextId())
                .groupImage1Id(reversal.getGroupImage1Id())
                .groupImage2Id(reversal.getGroupImage2Id())
                .groupImage3Id(reversal.getGroupImage3Id())
                .iconImageId(reversal.getIconImageId())
                .mainImageId(reversal.getMainImageId())
                .mediaViewIdId(reversal.getMediaViewId())
                .logoLayoutId(reversal.getLogoLayoutId())
                .shakeViewContainerId(reversal.getShakeViewContainerId())
                .titleId(reversal.getTitleId())
                .sourceId(reversal.getSourceId())
                .build();
    }

    /**
     * 检查 SDK 版本是否大于或等于指定版本
     *
     * @param version 版本号
     */
    public static boolean isSdkVersionAtLeast(String version) {
        // If the SDK lookup failed, the comparison runs against 0.0.
        String sdkVersion = getSdkVersion();
        // An empty string on either side gives false. The parts are compared as numbers.
        return !TextUtils.isEmpty(sdkVersion) && !TextUtils.isEmpty(version) && MediationAdapterUtils.compareVersions(sdkVersion, version) >= 0;
    }

    public static boolean isDynamicAdapter(MediationAdSlotValueSet adSlot) {
        Map<String, Object> extraObject = adSlot.getExtraObject();
        if (extraObject != null) {
            Object type = adSlot.getExtraObject().get("dynamic_adapter_type");
            // Only an Integer equal to 1 counts; a Long 1, a String "1" or a missing key gives
            // false.
            return type instanceof Integer && (int) type == 1;
        }
        return false;
    }

}
