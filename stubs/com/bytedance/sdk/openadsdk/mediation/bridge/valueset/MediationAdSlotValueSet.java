// Stand-in for the mediation SDK's ad slot values as an adapter reads them.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import java.util.Map;

public class MediationAdSlotValueSet {
    public String adnId;
    public int adCount = 1;
    public Object gdtVideoOption;
    public int gdtMinVideoDuration;
    public int gdtMaxVideoDuration;
    public Map<String, Object> extraObject;
    public Map<String, Object> params;

    public String getADNId() {
        return adnId;
    }

    public int getAdCount() {
        return adCount;
    }

    public Object getGdtVideoOption() {
        return gdtVideoOption;
    }

    public int getGdtMinVideoDuration() {
        return gdtMinVideoDuration;
    }

    public int getGdtMaxVideoDuration() {
        return gdtMaxVideoDuration;
    }

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
