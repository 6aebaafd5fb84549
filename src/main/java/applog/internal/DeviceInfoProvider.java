/*
 * Supplies getImsi and getMac strings on request; either method may return null.
 */
package applog.internal;

import androidx.annotation.Nullable;

public interface DeviceInfoProvider {
    @Nullable
    String getImsi();

    @Nullable
    String getMac();
}
