// Stand-in for the GDT ad SDK's status (its version).
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "1.10.0";
    }
}
