/*
 * Returns a new sender from AutoTrackUtils.newSender for a log name, or null when
 * CommonUtils.isEmpty reports the name empty.
 */
package applog.internal;

import androidx.annotation.Nullable;

import app.autotrack.filter.AutoTrackUtils;
import app.autotrack.filter.CommonUtils;

public final class ConfigFactory {
    @Nullable
    public static TrackEventSender createConfig(String appLogName) {
        return CommonUtils.isEmpty(appLogName) ? null : AutoTrackUtils.newSender(appLogName);
    }
}
