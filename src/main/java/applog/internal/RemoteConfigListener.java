/*
 * Notified of remote config outcomes: a timeout, a throttle with its duration, or config JSON that
 * may be null.
 */
package applog.internal;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface RemoteConfigListener {
    void onTimeoutError();

    void onThrottle(long duration);

    void onRemoteConfig(@Nullable JSONObject config);
}
