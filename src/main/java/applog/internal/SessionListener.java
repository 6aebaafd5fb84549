/*
 * Receives session start, terminate and batch-event callbacks, each with a numeric id and a
 * non-null session id string; terminate and batch-event calls also pass optional JSON data.
 */
package applog.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface SessionListener {
    void onSessionStart(long id, @NonNull String sessionId);

    void onSessionTerminate(long id, @NonNull String sessionId, @Nullable JSONObject data);

    void onSessionBatchEvent(long id, @NonNull String sessionId, @Nullable JSONObject data);
}
