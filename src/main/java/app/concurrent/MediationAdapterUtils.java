/*
 * Static helpers for a mediation adapter: read the integration SDK version and test it against a
 * minimum, read flags from an ad slot's extra object and params map, map a bidding loss reason to
 * a numeric code, and build a view binder from a bridge value set. They share no state;
 * isSdkVersionAtLeast is the one chain, going through getIntegrationSdkVersion, then
 * compareVersions, which parses each part with versionPart.
 */
package app.concurrent;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MApiIMediationViewBinderReversal;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationInitConfig;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Map;

public class MediationAdapterUtils {
    public static String getIntegrationSdkVersion() {
        String sdkVersion = "0.0";
        // Catching Throwable also covers linkage errors thrown at run time, so a failed lookup
        // leaves the default "0.0" in place.
        try {
            sdkVersion = SDKStatus.getIntegrationSDKVersion();
        } catch (Throwable ignored) {
        }
        return sdkVersion;
    }

    public static void applyInitConfig(MediationInitConfig config) {
    }

    public static boolean isDynamicAdapter(MediationAdSlotValueSet adSlotValueSet) {
        if (adSlotValueSet.getExtraObject() != null) {
            Object dynamicType = adSlotValueSet.getExtraObject().get("dynamic_adapter_type");
            // Only an Integer equal to 1 counts; a Long 1 or the string "1" gives false, as does a
            // missing key.
            return dynamicType instanceof Integer && (int) dynamicType == 1;
        }
        return false;
    }

    public static int getBiddingLossCode(MediationConstant.BiddingLossReason reason) {
        // A null reason, a failing ordinal lookup and any position past 2 all end in the same code
        // 10001.
        if (reason == null) {
            return 10001;
        }
        int ordinal;
        try {
            ordinal = reason.ordinal();
        } catch (Throwable e) {
            e.printStackTrace();
            return 10001;
        }
        // Maps the loss reason by its declaration position to the network's loss code
        switch (ordinal) {
            case 0:
                return 1;
            case 1:
                return 101;
            case 2:
                return 2;
            default:
                return 10001;
        }
    }

    public static MediationViewBinder createViewBinder(Bridge viewBinderValueSet) {
        // The reversal exposes the bridge's values as getters; each one goes to the builder setter
        // of the same role, with the layout id required up front by the Builder constructor.
        MApiIMediationViewBinderReversal reversal = new MApiIMediationViewBinderReversal(viewBinderValueSet);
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

    public static boolean isSdkVersionAtLeast(String minVersion) {
        String sdkVersion = MediationAdapterUtils.getIntegrationSdkVersion();
        // The versions are compared part by part as numbers, so 4.10 is newer than 4.9. An empty
        // value on either side gives false.
        return !TextUtils.isEmpty(sdkVersion) && !TextUtils.isEmpty(minVersion) && compareVersions(sdkVersion, minVersion) >= 0;
    }

    /** Compares dotted versions part by part by their leading digits; a missing part counts as 0. */
    public static int compareVersions(String version, String other) {
        // Example: "4.10.2" against "4.9" ties on 4, then 10 beats 9, so the result is positive
        // before the third part is read.
        String[] parts = version.split("\\."), otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int diff = Integer.compare(versionPart(parts, i), versionPart(otherParts, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int index) {
        // Stripping from the first non-digit keeps leading digits, so "3rc1" gives 3 and "beta"
        // gives 0; an index past the end also gives 0, making "4.9" equal to "4.9.0".
        String digits = index < parts.length ? parts[index].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static boolean isBannerNativeExpAutoHeight(MediationAdSlotValueSet adSlotValueSet) {
        Map<String, Object> params = adSlotValueSet.getParams();
        if (params == null) {
            return false;
        }
        // Only a Boolean value is honoured; a missing key or the string "true" gives false.
        Object isAutoHeight = params.get("banner_native_exp_auto_height");
        try {
            return isAutoHeight instanceof Boolean ? (Boolean) isAutoHeight : false;
        } catch (Throwable ignore) {
        }
        return false;
    }
}
